// Stand-in for the class of the same name in the served Mapbox Android SDK 9.2.1, the bridge to
// the map renderer's native library (libmapbox-gl.so), which has no build for this JVM. A plain
// renderer stand-in that draws nothing: it keeps the camera (centre, zoom, bearing, pitch,
// padding) and projects between screen points and coordinates (Web Mercator, 512-pixel tiles),
// takes a style by URL or JSON and reports it loaded, keeps the style's sources, layers and
// images by id, and answers queryRenderedFeatures from the GeoJSON features of the queried layers
// that lie in the queried box. Each change is reported as a rendered frame. Annotations get ids
// and are not drawn; there are no snapshots, tiles or light.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mapbox.geojson.CoordinateContainer;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.GeometryCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.Polygon;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.geometry.ProjectedMeters;
import com.mapbox.mapboxsdk.maps.renderer.MapRenderer;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.CannotAddLayerException;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.TransitionOptions;
import com.mapbox.mapboxsdk.style.light.Light;
import com.mapbox.mapboxsdk.style.sources.CannotAddSourceException;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class NativeMapView implements NativeMap {
  private static final double EARTH_RADIUS = 6378137;

  private final float pixelRatio;
  private final StateCallback stateCallback;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private int width;
  private int height;
  private double latitude;
  private double longitude;
  private double zoom;
  private double bearing;
  private double pitch;
  private double[] padding = new double[4];
  private double minZoom = 0;
  private double maxZoom = 25.5;
  private double minPitch = 0;
  private double maxPitch = 60;
  private String styleUri = "";
  private String styleJson = "";
  private int styleLoads;
  private boolean styleLoaded;
  private final List<Layer> layers = new ArrayList<>();
  private final Map<String, Source> sources = new LinkedHashMap<>();
  private final Map<String, Bitmap> images = new HashMap<>();
  private TransitionOptions transitionOptions = new TransitionOptions(300, 0);
  private long nextAnnotationId = 1;
  private boolean framePending;
  private boolean destroyed;
  private boolean debug;
  private boolean prefetchTiles = true;
  private int prefetchZoomDelta = 4;

  /**
   * Only the pixel ratio and state callback are kept, and nothing here renders. The library hands
   * the renderer and the other arguments to its native map.
   */
  public NativeMapView(Context context, float pixelRatio, boolean crossSourceCollisions,
      ViewCallback viewCallback, StateCallback stateCallback, MapRenderer mapRenderer) {
    this.pixelRatio = pixelRatio;
    this.stateCallback = stateCallback;
  }

  // Camera

  private double worldSize() {
    return 512 * pixelRatio * Math.pow(2, zoom);
  }

  private static double mercatorX(double lng) {
    return (lng + 180) / 360;
  }

  private static double mercatorY(double lat) {
    double phi = Math.toRadians(Math.max(-85.0511287798, Math.min(85.0511287798, lat)));
    return (1 - Math.log(Math.tan(Math.PI / 4 + phi / 2)) / Math.PI) / 2;
  }

  private double centerX() {
    return (width + padding[0] - padding[2]) / 2;
  }

  private double centerY() {
    return (height + padding[1] - padding[3]) / 2;
  }

  private static boolean given(double value) {
    return value != -1 && !Double.isNaN(value);
  }

  private void cameraChanged(boolean animated) {
    stateCallback.onCameraWillChange(animated);
    stateCallback.onCameraIsChanging();
    stateCallback.onCameraDidChange(animated);
    invalidate();
  }

  /** Sets the camera; -1 or NaN keeps a value, as does a null centre or padding. */
  private void setCamera(@Nullable LatLng center, double zoom, double bearing, double pitch,
      @Nullable double[] padding, boolean animated) {
    if (center != null) {
      latitude = Math.max(-85.0511287798, Math.min(85.0511287798, center.getLatitude()));
      longitude = center.getLongitude();
    }
    if (given(zoom)) {
      this.zoom = Math.max(minZoom, Math.min(maxZoom, zoom));
    }
    if (given(bearing)) {
      this.bearing = bearing;
    }
    if (given(pitch)) {
      this.pitch = Math.max(minPitch, Math.min(maxPitch, pitch));
    }
    if (padding != null) {
      this.padding = padding.clone();
    }
    cameraChanged(animated);
  }

  /** Runs [change], then moves the camera so that the coordinate under [focal] stays under it. */
  private void around(@Nullable PointF focal, Runnable change) {
    LatLng fixed = focal == null ? null : latLngForPixel(focal);
    change.run();
    if (fixed != null) {
      PointF now = pixelForLatLng(fixed);
      moveCenterBy(focal.x - now.x, focal.y - now.y);
    }
  }

  private void moveCenterBy(double dx, double dy) {
    LatLng center = latLngForPixel(new PointF((float) (centerX() - dx), (float) (centerY() - dy)));
    latitude = center.getLatitude();
    longitude = center.getLongitude();
  }

  @Override
  public void resizeView(int width, int height) {
    this.width = width;
    this.height = height;
    invalidate();
  }

  @Override
  public void jumpTo(@NonNull LatLng center, double zoom, double pitch, double bearing, double[] padding) {
    setCamera(center, zoom, bearing, pitch, padding, false);
  }

  @Override
  public void easeTo(@NonNull LatLng center, double zoom, double bearing, double pitch, double[] padding,
      long duration, boolean easingInterpolator) {
    // Duration and easing are ignored here: the camera jumps at once and the three camera
    // callbacks run together. The library animates the camera over the duration.
    setCamera(center, zoom, bearing, pitch, padding, true);
  }

  @Override
  public void flyTo(@NonNull LatLng center, double zoom, double bearing, double pitch, double[] padding,
      long duration) {
    setCamera(center, zoom, bearing, pitch, padding, true);
  }

  @Override
  public void moveBy(double deltaX, double deltaY, long duration) {
    moveCenterBy(deltaX, deltaY);
    cameraChanged(duration > 0);
  }

  @NonNull
  @Override
  public CameraPosition getCameraPosition() {
    return new CameraPosition.Builder().target(getLatLng()).zoom(zoom).bearing(bearing).tilt(pitch)
        .padding(padding.clone()).build();
  }

  @Override
  public CameraPosition getCameraForLatLngBounds(@NonNull LatLngBounds bounds, int[] padding, double bearing,
      double pitch) {
    double west = mercatorX(bounds.getLonWest());
    double east = mercatorX(bounds.getLonEast());
    double north = mercatorY(bounds.getLatNorth());
    double south = mercatorY(bounds.getLatSouth());
    double fitZoom = zoom;
    if (width > 0 && height > 0) {
      double scale = Math.min((width - padding[0] - padding[2]) / (east - west),
          (height - padding[1] - padding[3]) / (south - north));
      fitZoom = Math.max(minZoom, Math.min(maxZoom, Math.log(scale / (512 * pixelRatio)) / Math.log(2)));
    }
    // The box's middle goes to the middle of the padded frame.
    double world = 512 * pixelRatio * Math.pow(2, fitZoom);
    double x = (west + east) / 2 - (padding[0] - padding[2]) / 2.0 / world;
    double y = (north + south) / 2 - (padding[1] - padding[3]) / 2.0 / world;
    LatLng target = new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
    return new CameraPosition.Builder().target(target).zoom(fitZoom).bearing(bearing).tilt(pitch).build();
  }

  @Override
  public CameraPosition getCameraForGeometry(@NonNull Geometry geometry, int[] padding, double bearing,
      double pitch) {
    List<Point> points = new ArrayList<>();
    collectPoints(geometry, points);
    double north = -90, south = 90, east = -180, west = 180;
    for (Point point : points) {
      north = Math.max(north, point.latitude());
      south = Math.min(south, point.latitude());
      east = Math.max(east, point.longitude());
      west = Math.min(west, point.longitude());
    }
    return getCameraForLatLngBounds(LatLngBounds.from(north, east, south, west), padding, bearing, pitch);
  }

  @Override
  public void resetPosition() {
    setCamera(new LatLng(), 0, 0, 0, new double[4], false);
  }

  @Override
  public void setLatLng(@NonNull LatLng latLng, long duration) {
    setCamera(latLng, -1, -1, -1, null, duration > 0);
  }

  @Override
  public LatLng getLatLng() {
    return new LatLng(latitude, longitude).wrap();
  }

  @Override
  public void setLatLngBounds(@Nullable LatLngBounds latLngBounds) {
  }

  @Override
  public void setVisibleCoordinateBounds(@NonNull LatLng[] coordinates, @NonNull RectF padding, double direction,
      long duration) {
    LatLngBounds bounds = new LatLngBounds.Builder().includes(Arrays.asList(coordinates)).build();
    int[] insets = {(int) padding.left, (int) padding.top, (int) padding.right, (int) padding.bottom};
    CameraPosition camera = getCameraForLatLngBounds(bounds, insets, direction, pitch);
    setCamera(camera.target, camera.zoom, camera.bearing, -1, null, duration > 0);
  }

  @Override
  public void setPitch(double pitch, long duration) {
    setCamera(null, -1, -1, pitch, null, duration > 0);
  }

  @Override
  public double getPitch() {
    return pitch;
  }

  @Override
  public void setZoom(double zoom, @NonNull PointF focalPoint, long duration) {
    around(focalPoint, () -> this.zoom = Math.max(minZoom, Math.min(maxZoom, zoom)));
    cameraChanged(duration > 0);
  }

  @Override
  public double getZoom() {
    return zoom;
  }

  @Override
  public void setMinZoom(double zoom) {
    minZoom = zoom;
  }

  @Override
  public double getMinZoom() {
    return minZoom;
  }

  @Override
  public void setMaxZoom(double zoom) {
    maxZoom = zoom;
  }

  @Override
  public double getMaxZoom() {
    return maxZoom;
  }

  @Override
  public void setMinPitch(double pitch) {
    minPitch = pitch;
  }

  @Override
  public double getMinPitch() {
    return minPitch;
  }

  @Override
  public void setMaxPitch(double pitch) {
    maxPitch = pitch;
  }

  @Override
  public double getMaxPitch() {
    return maxPitch;
  }

  @Override
  public void resetZoom() {
    setCamera(null, minZoom, -1, -1, null, false);
  }

  @Override
  public void rotateBy(double sx, double sy, double ex, double ey, long duration) {
    double angle = Math.atan2(ey - centerY(), ex - centerX()) - Math.atan2(sy - centerY(), sx - centerX());
    setCamera(null, -1, bearing - Math.toDegrees(angle), -1, null, duration > 0);
  }

  @Override
  public void setBearing(double degrees, long duration) {
    setCamera(null, -1, degrees, -1, null, duration > 0);
  }

  @Override
  public void setBearing(double degrees, double fx, double fy, long duration) {
    around(new PointF((float) fx, (float) fy), () -> bearing = degrees);
    cameraChanged(duration > 0);
  }

  @Override
  public double getBearing() {
    return bearing;
  }

  @Override
  public void resetNorth() {
    setBearing(0, 0);
  }

  @Override
  public void cancelTransitions() {
  }

  @Override
  public void setContentPadding(double[] padding) {
    this.padding = padding.clone();
  }

  @Override
  public double[] getContentPadding() {
    return padding.clone();
  }

  // Projection

  @NonNull
  @Override
  public PointF pixelForLatLng(@NonNull LatLng latLng) {
    // The projection here is flat and ignores pitch. The library shows a tilted view in
    // perspective, so away from the centre its points differ from these.
    double dx = (mercatorX(latLng.getLongitude()) - mercatorX(longitude)) * worldSize();
    double dy = (mercatorY(latLng.getLatitude()) - mercatorY(latitude)) * worldSize();
    double cos = Math.cos(Math.toRadians(bearing));
    double sin = Math.sin(Math.toRadians(bearing));
    return new PointF((float) (centerX() + dx * cos + dy * sin), (float) (centerY() - dx * sin + dy * cos));
  }

  @Override
  public LatLng latLngForPixel(@NonNull PointF pixel) {
    double sx = pixel.x - centerX();
    double sy = pixel.y - centerY();
    double cos = Math.cos(Math.toRadians(bearing));
    double sin = Math.sin(Math.toRadians(bearing));
    double x = mercatorX(longitude) + (sx * cos - sy * sin) / worldSize();
    double y = mercatorY(latitude) + (sx * sin + sy * cos) / worldSize();
    y = Math.max(0, Math.min(1, y));
    return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180).wrap();
  }

  @Override
  public void pixelsForLatLngs(@NonNull double[] input, @NonNull double[] output) {
    for (int i = 0; i + 1 < input.length; i += 2) {
      PointF pixel = pixelForLatLng(new LatLng(input[i], input[i + 1]));
      output[i] = pixel.x;
      output[i + 1] = pixel.y;
    }
  }

  @Override
  public void latLngsForPixels(@NonNull double[] input, @NonNull double[] output) {
    for (int i = 0; i + 1 < input.length; i += 2) {
      LatLng latLng = latLngForPixel(new PointF((float) input[i], (float) input[i + 1]));
      output[i] = latLng.getLatitude();
      output[i + 1] = latLng.getLongitude();
    }
  }

  /** North, east, south and west of what the view shows. */
  @Override
  public void getVisibleCoordinateBounds(@NonNull double[] output) {
    LatLngBounds.Builder builder = new LatLngBounds.Builder();
    for (PointF corner : new PointF[] {new PointF(0, 0), new PointF(width, 0), new PointF(0, height),
        new PointF(width, height)}) {
      builder.include(latLngForPixel(corner));
    }
    LatLngBounds bounds = builder.build();
    output[0] = bounds.getLatNorth();
    output[1] = bounds.getLonEast();
    output[2] = bounds.getLatSouth();
    output[3] = bounds.getLonWest();
  }

  @Override
  public double getMetersPerPixelAtLatitude(double lat) {
    return Math.cos(Math.toRadians(lat)) * 2 * Math.PI * EARTH_RADIUS / worldSize();
  }

  @Override
  public ProjectedMeters projectedMetersForLatLng(@NonNull LatLng latLng) {
    return new ProjectedMeters((0.5 - mercatorY(latLng.getLatitude())) * 2 * Math.PI * EARTH_RADIUS,
        Math.toRadians(latLng.getLongitude()) * EARTH_RADIUS);
  }

  @Override
  public LatLng latLngForProjectedMeters(@NonNull ProjectedMeters projectedMeters) {
    double y = 0.5 - projectedMeters.getNorthing() / (2 * Math.PI * EARTH_RADIUS);
    return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))),
        Math.toDegrees(projectedMeters.getEasting() / EARTH_RADIUS));
  }

  @NonNull
  @Override
  public RectF getDensityDependantRectangle(RectF rectangle) {
    // The library divides each edge by the pixel ratio; this stub returns an unscaled copy.
    return new RectF(rectangle);
  }

  // Style

  @Override
  public void setStyleUri(String url) {
    // The URL is never fetched, so onDidFailLoadingMap is never raised and no style sources or
    // layers appear. The library loads the style and adds what it defines.
    styleUri = url;
    styleJson = "";
    loadStyle();
  }

  @NonNull
  @Override
  public String getStyleUri() {
    return styleUri;
  }

  @Override
  public void setStyleJson(String newStyleJson) {
    styleJson = newStyleJson;
    styleUri = "";
    loadStyle();
  }

  @NonNull
  @Override
  public String getStyleJson() {
    return styleJson;
  }

  /** A new style starts empty; it reports itself loaded on the main looper, unless another replaced it. */
  private void loadStyle() {
    layers.clear();
    sources.clear();
    images.clear();
    styleLoaded = false;
    int load = ++styleLoads;
    stateCallback.onWillStartLoadingMap();
    handler.post(() -> {
      if (destroyed || load != styleLoads) {
        return;
      }
      styleLoaded = true;
      stateCallback.onDidFinishLoadingStyle();
      stateCallback.onDidFinishLoadingMap();
      invalidate();
    });
  }

  @Override
  public boolean isFullyLoaded() {
    return styleLoaded;
  }

  private int layerIndex(String layerId) {
    for (int i = 0; i < layers.size(); i++) {
      if (layers.get(i).getId().equals(layerId)) {
        return i;
      }
    }
    return -1;
  }

  private void insertLayer(@NonNull Layer layer, int index) {
    if (layerIndex(layer.getId()) >= 0) {
      throw new CannotAddLayerException("Layer " + layer.getId() + " already exists");
    }
    if (index < 0) {
      throw new CannotAddLayerException("No layer to place " + layer.getId() + " by");
    }
    layers.add(Math.min(index, layers.size()), layer);
    invalidate();
  }

  @Override
  public void addLayer(@NonNull Layer layer) {
    insertLayer(layer, layers.size());
  }

  @Override
  public void addLayerBelow(@NonNull Layer layer, @NonNull String below) {
    insertLayer(layer, layerIndex(below));
  }

  @Override
  public void addLayerAbove(@NonNull Layer layer, @NonNull String above) {
    int index = layerIndex(above);
    insertLayer(layer, index < 0 ? -1 : index + 1);
  }

  @Override
  public void addLayerAt(@NonNull Layer layer, int index) {
    insertLayer(layer, index);
  }

  @NonNull
  @Override
  public List<Layer> getLayers() {
    return new ArrayList<>(layers);
  }

  @Override
  public Layer getLayer(String layerId) {
    int index = layerIndex(layerId);
    return index < 0 ? null : layers.get(index);
  }

  @Override
  public boolean removeLayer(@NonNull String layerId) {
    return removeLayerAt(layerIndex(layerId));
  }

  @Override
  public boolean removeLayer(@NonNull Layer layer) {
    return removeLayer(layer.getId());
  }

  @Override
  public boolean removeLayerAt(int index) {
    if (index < 0 || index >= layers.size()) {
      return false;
    }
    layers.remove(index);
    invalidate();
    return true;
  }

  @Override
  public void addSource(@NonNull Source source) {
    if (sources.containsKey(source.getId())) {
      throw new CannotAddSourceException("Source " + source.getId() + " already exists");
    }
    sources.put(source.getId(), source);
    invalidate();
  }

  @NonNull
  @Override
  public List<Source> getSources() {
    return new ArrayList<>(sources.values());
  }

  @Override
  public Source getSource(@NonNull String sourceId) {
    return sources.get(sourceId);
  }

  /** A source that a layer still uses stays. */
  @Override
  public boolean removeSource(@NonNull String sourceId) {
    for (Layer layer : layers) {
      if (sourceId.equals(layer.getSourceId())) {
        return false;
      }
    }
    return sources.remove(sourceId) != null;
  }

  @Override
  public boolean removeSource(@NonNull Source source) {
    return removeSource(source.getId());
  }

  @Override
  public void setTransitionOptions(@NonNull TransitionOptions transitionOptions) {
    this.transitionOptions = transitionOptions;
  }

  @NonNull
  @Override
  public TransitionOptions getTransitionOptions() {
    return transitionOptions;
  }

  /** Keeps each image as a bitmap under its name (Image holds them in private fields only). */
  @Override
  public void addImages(Image[] images) {
    try {
      for (Image image : images) {
        Bitmap bitmap = Bitmap.createBitmap((int) field(image, "width"), (int) field(image, "height"),
            Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap((byte[]) field(image, "buffer")));
        this.images.put((String) field(image, "name"), bitmap);
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    invalidate();
  }

  private static Object field(Image image, String name) throws ReflectiveOperationException {
    java.lang.reflect.Field field = Image.class.getDeclaredField(name);
    field.setAccessible(true);
    return field.get(image);
  }

  @Override
  public Bitmap getImage(String name) {
    return images.get(name);
  }

  @Override
  public void removeImage(String name) {
    images.remove(name);
  }

  @Override
  public Light getLight() {
    // No light is kept here. The library returns the style's light object.
    return null;
  }

  // Queries

  @NonNull
  @Override
  public List<Feature> queryRenderedFeatures(@NonNull PointF coordinates, @Nullable String[] layerIds,
      @Nullable Expression filter) {
    return queryRenderedFeatures(new RectF(coordinates.x, coordinates.y, coordinates.x, coordinates.y),
        layerIds, filter);
  }

  /** The features of the queried visible layers' GeoJSON sources with a point in the box, top layer first. */
  @NonNull
  @Override
  public List<Feature> queryRenderedFeatures(@NonNull RectF coordinates, @Nullable String[] layerIds,
      @Nullable Expression filter) {
    List<String> wanted = layerIds == null || layerIds.length == 0 ? null : Arrays.asList(layerIds);
    List<Feature> found = new ArrayList<>();
    // Only vertices are tested, with a one-pixel margin, so a line or polygon that crosses the box
    // between its points is missed. The library tests the rendered shape.
    for (int i = layers.size() - 1; i >= 0; i--) {
      Layer layer = layers.get(i);
      Source source = sources.get(layer.getSourceId());
      if ((wanted != null && !wanted.contains(layer.getId())) || !(source instanceof GeoJsonSource)
          || Property.NONE.equals(layer.getVisibility().value)) {
        continue;
      }
      Expression layerFilter = layer.getFilter();
      Expression both = filter == null ? layerFilter : layerFilter == null ? filter : Expression.all(layerFilter, filter);
      for (Feature feature : ((GeoJsonSource) source).querySourceFeatures(both)) {
        List<Point> points = new ArrayList<>();
        collectPoints(feature.geometry(), points);
        for (Point point : points) {
          PointF pixel = pixelForLatLng(new LatLng(point.latitude(), point.longitude()));
          if (pixel.x >= coordinates.left - 1 && pixel.x <= coordinates.right + 1
              && pixel.y >= coordinates.top - 1 && pixel.y <= coordinates.bottom + 1) {
            found.add(feature);
            break;
          }
        }
      }
    }
    return found;
  }

  private static void collectPoints(@Nullable Object geometry, List<Point> points) {
    if (geometry instanceof Point) {
      points.add((Point) geometry);
    } else if (geometry instanceof GeometryCollection) {
      for (Geometry part : ((GeometryCollection) geometry).geometries()) {
        collectPoints(part, points);
      }
    } else if (geometry instanceof CoordinateContainer) {
      collectPoints(((CoordinateContainer<?>) geometry).coordinates(), points);
    } else if (geometry instanceof List) {
      for (Object part : (List<?>) geometry) {
        collectPoints(part, points);
      }
    }
  }

  // Frames

  /** One rendered frame is reported on the main looper after changes. */
  private void invalidate() {
    // The idle and whole-map render callbacks are never raised here. The library's renderer
    // reports them as the map finishes rendering.
    if (framePending || destroyed) {
      return;
    }
    framePending = true;
    handler.post(() -> {
      framePending = false;
      if (!destroyed) {
        stateCallback.onWillStartRenderingFrame();
        stateCallback.onDidFinishRenderingFrame(true);
      }
    });
  }

  @Override
  public void triggerRepaint() {
    invalidate();
  }

  @Override
  public void setOnFpsChangedListener(@NonNull MapboxMap.OnFpsChangedListener listener) {
  }

  @Override
  public void addSnapshotCallback(@NonNull MapboxMap.SnapshotReadyCallback callback) {
  }

  // Annotations: given ids, not drawn

  @Override
  public long addMarker(Marker marker) {
    return nextAnnotationId++;
  }

  @NonNull
  @Override
  public long[] addMarkers(@NonNull List<Marker> markers) {
    return newAnnotationIds(markers.size());
  }

  @Override
  public long addPolyline(Polyline polyline) {
    return nextAnnotationId++;
  }

  @NonNull
  @Override
  public long[] addPolylines(@NonNull List<Polyline> polylines) {
    return newAnnotationIds(polylines.size());
  }

  @Override
  public long addPolygon(Polygon polygon) {
    return nextAnnotationId++;
  }

  @NonNull
  @Override
  public long[] addPolygons(@NonNull List<Polygon> polygons) {
    return newAnnotationIds(polygons.size());
  }

  private long[] newAnnotationIds(int count) {
    long[] ids = new long[count];
    for (int i = 0; i < count; i++) {
      ids[i] = nextAnnotationId++;
    }
    return ids;
  }

  @Override
  public void updateMarker(@NonNull Marker marker) {
  }

  @Override
  public void updatePolygon(@NonNull Polygon polygon) {
  }

  @Override
  public void updatePolyline(@NonNull Polyline polyline) {
  }

  @Override
  public void removeAnnotation(long id) {
  }

  @Override
  public void removeAnnotations(long[] ids) {
  }

  @Override
  public double getTopOffsetPixelsForAnnotationSymbol(String symbolName) {
    return 0;
  }

  @Override
  public void addAnnotationIcon(String symbol, int width, int height, float scale, byte[] pixels) {
  }

  @Override
  public void removeAnnotationIcon(String symbol) {
  }

  @NonNull
  @Override
  public long[] queryPointAnnotations(RectF rectF) {
    // Annotations are never drawn here, so no box ever finds one. The library reports the visible
    // annotations under the box.
    return new long[0];
  }

  @NonNull
  @Override
  public long[] queryShapeAnnotations(RectF rectF) {
    return new long[0];
  }

  // The rest of the native map's settings

  @Override
  public void onLowMemory() {
  }

  @Override
  public void destroy() {
    destroyed = true;
  }

  @Override
  public boolean isDestroyed() {
    return destroyed;
  }

  @Override
  public void setDebug(boolean debug) {
    this.debug = debug;
  }

  @Override
  public boolean getDebug() {
    return debug;
  }

  @Override
  public void setReachability(boolean status) {
  }

  @Override
  public void setApiBaseUrl(String baseUrl) {
  }

  @Override
  public void setPrefetchTiles(boolean enable) {
    prefetchTiles = enable;
  }

  @Override
  public boolean getPrefetchTiles() {
    return prefetchTiles;
  }

  @Override
  public void setPrefetchZoomDelta(int delta) {
    prefetchZoomDelta = delta;
  }

  @Override
  public int getPrefetchZoomDelta() {
    return prefetchZoomDelta;
  }

  @Override
  public void setGestureInProgress(boolean inProgress) {
  }

  @Override
  public float getPixelRatio() {
    return pixelRatio;
  }

  @Override
  public long getNativePtr() {
    // There is no native peer here, so the pointer is 0.
    return 0;
  }

  public interface ViewCallback {
    @Nullable
    Bitmap getViewContent();
  }

  interface StyleCallback {
    void onWillStartLoadingMap();

    void onDidFinishLoadingStyle();
  }

  interface StateCallback extends StyleCallback {
    void onCameraWillChange(boolean animated);

    void onCameraIsChanging();

    void onCameraDidChange(boolean animated);

    void onDidFinishLoadingMap();

    void onDidFailLoadingMap(String error);

    void onWillStartRenderingFrame();

    void onDidFinishRenderingFrame(boolean fully);

    void onWillStartRenderingMap();

    void onDidFinishRenderingMap(boolean fully);

    void onDidBecomeIdle();

    void onSourceChanged(String sourceId);

    void onStyleImageMissing(String imageId);

    boolean onCanRemoveUnusedStyleImage(String imageId);
  }
}
