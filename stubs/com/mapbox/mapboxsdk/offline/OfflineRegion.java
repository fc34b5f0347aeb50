// Stand-in for the class of the same name in the served Mapbox Android SDK 9.2.1, whose offline
// tile store lives in the map renderer's native library (libmapbox-gl.so), which has no build for
// this JVM. Written from the app's calls (sw/utils/SingleMapDownloadSession.kt,
// sw/utils/OfflineMapsExtensions.kt, sw/model/sources/OfflineMapsSourceImpl.kt): a region kept in
// memory by the OfflineManager stand-in for the process, with its definition and metadata. No
// tiles are fetched: set active, its download counts the definition's tiles as required and
// reports them done on the main looper, half and then all, so that its status reaches complete.
package com.mapbox.mapboxsdk.offline;

import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import java.lang.reflect.Constructor;

public class OfflineRegion {
  public static final int STATE_INACTIVE = 0;
  public static final int STATE_ACTIVE = 1;

  public interface OfflineRegionObserver {
    void onStatusChanged(OfflineRegionStatus status);

    void onError(OfflineRegionError error);

    void mapboxTileCountLimitExceeded(long limit);
  }

  public interface OfflineRegionStatusCallback {
    void onStatus(OfflineRegionStatus status);

    void onError(String error);
  }

  public interface OfflineRegionDeleteCallback {
    void onDelete();

    void onError(String error);
  }

  public interface OfflineRegionUpdateMetadataCallback {
    void onUpdate(byte[] metadata);

    void onError(String error);
  }

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final OfflineManager manager;
  private final OfflineRegionDefinition definition;
  private byte[] metadata;
  private OfflineRegionObserver observer;
  private int downloadState = STATE_INACTIVE;
  private long completed;
  private int downloads;

  OfflineRegion(OfflineManager manager, OfflineRegionDefinition definition, byte[] metadata) {
    this.manager = manager;
    this.definition = definition;
    this.metadata = metadata;
  }

  @NonNull
  public OfflineRegionDefinition getDefinition() {
    return definition;
  }

  @NonNull
  public byte[] getMetadata() {
    return metadata;
  }

  public void setObserver(OfflineRegionObserver observer) {
    this.observer = observer;
  }

  public synchronized void setDownloadState(int state) {
    downloadState = state;
    int download = ++downloads;
    if (state != STATE_ACTIVE) {
      return;
    }
    long required = requiredTiles();
    for (long done : new long[] {Math.max(completed, required / 2), required}) {
      handler.post(() -> {
        synchronized (this) {
          if (download != downloads) {
            return;
          }
          completed = done;
        }
        if (observer != null) {
          observer.onStatusChanged(status());
        }
      });
    }
  }

  public void getStatus(@NonNull OfflineRegionStatusCallback callback) {
    callback.onStatus(status());
  }

  public void updateMetadata(@NonNull byte[] metadata, @NonNull OfflineRegionUpdateMetadataCallback callback) {
    this.metadata = metadata;
    callback.onUpdate(metadata);
  }

  public void delete(@NonNull OfflineRegionDeleteCallback callback) {
    synchronized (this) {
      downloads++;
    }
    if (manager.remove(this)) {
      callback.onDelete();
    } else {
      callback.onError("the region was deleted already");
    }
  }

  /** The tiles that cover the definition's bounds at each whole zoom from its minimum to its maximum. */
  private long requiredTiles() {
    LatLngBounds bounds = definition.getBounds();
    long tiles = 0;
    for (int z = (int) Math.floor(definition.getMinZoom()); z <= (int) Math.floor(definition.getMaxZoom()); z++) {
      tiles += (tile(z, bounds.getLonEast(), true) - tile(z, bounds.getLonWest(), true) + 1)
          * (tile(z, bounds.getLatSouth(), false) - tile(z, bounds.getLatNorth(), false) + 1);
    }
    return tiles;
  }

  private static long tile(int zoom, double degrees, boolean longitude) {
    double phi = Math.toRadians(Math.max(-85.0511287798, Math.min(85.0511287798, degrees)));
    double unit = longitude ? (degrees + 180) / 360 : (1 - Math.log(Math.tan(Math.PI / 4 + phi / 2)) / Math.PI) / 2;
    long count = 1L << zoom;
    return Math.max(0, Math.min(count - 1, (long) Math.floor(unit * count)));
  }

  /** OfflineRegionStatus is made by the native tile store only, through its private constructor. */
  private synchronized OfflineRegionStatus status() {
    long required = requiredTiles();
    try {
      Constructor<OfflineRegionStatus> constructor = OfflineRegionStatus.class.getDeclaredConstructor(
          int.class, long.class, long.class, long.class, long.class, long.class, boolean.class);
      constructor.setAccessible(true);
      return constructor.newInstance(downloadState, completed, 0L, completed, 0L, required, true);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
