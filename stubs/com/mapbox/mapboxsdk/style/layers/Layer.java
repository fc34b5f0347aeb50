// Stand-in for the class of the same name in the served Mapbox Android SDK 9.2.1, whose layers
// live in the map renderer's native library (libmapbox-gl.so), which has no build for this JVM.
// Written from the callers (the app's map code, the SDK's Style and location layers, the
// NativeMapView stand-in): a layer keeps its id, source, filter, minimum zoom and properties as
// plain values; nothing draws it.
package com.mapbox.mapboxsdk.style.layers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import java.util.HashMap;
import java.util.Map;

public abstract class Layer {
  private final String id;
  private final String sourceId;
  private final Map<String, Object> properties = new HashMap<>();
  @Nullable
  private Expression filter;
  private float minZoom;
  private boolean detached;

  protected Layer(String id, String sourceId) {
    this.id = id;
    this.sourceId = sourceId;
  }

  public void setProperties(@NonNull PropertyValue<?>... properties) {
    if (detached) {
      return;
    }
    for (PropertyValue<?> property : properties) {
      this.properties.put(property.name, property.value);
    }
  }

  @NonNull
  public String getId() {
    return id;
  }

  @NonNull
  public String getSourceId() {
    return sourceId;
  }

  @NonNull
  public PropertyValue<String> getVisibility() {
    Object visibility = properties.get("visibility");
    return new LayoutPropertyValue<>("visibility", visibility == null ? Property.VISIBLE : (String) visibility);
  }

  public void setFilter(@NonNull Expression filter) {
    this.filter = filter;
  }

  @Nullable
  public Expression getFilter() {
    return filter;
  }

  public float getMinZoom() {
    return minZoom;
  }

  public void setMinZoom(float zoom) {
    minZoom = zoom;
  }

  public void setDetached() {
    detached = true;
  }
}
