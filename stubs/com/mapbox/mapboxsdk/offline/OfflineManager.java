// Stand-in for the class of the same name in the served Mapbox Android SDK 9.2.1, whose offline
// tile store lives in the map renderer's native library (libmapbox-gl.so), which has no build for
// this JVM. Written from the app's calls (sw/model/sources/OfflineMapsSourceImpl.kt,
// sw/utils/OfflineMapsExtensions.kt): it keeps the regions created in memory for the process
// (OfflineRegion stand-in), lists them and accepts the ambient cache size; no tiles are stored.
package com.mapbox.mapboxsdk.offline;

import android.content.Context;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class OfflineManager {
  private static OfflineManager instance;
  private final List<OfflineRegion> regions = new CopyOnWriteArrayList<>();

  public interface ListOfflineRegionsCallback {
    void onList(OfflineRegion[] offlineRegions);

    void onError(String error);
  }

  public interface CreateOfflineRegionCallback {
    void onCreate(OfflineRegion offlineRegion);

    void onError(String error);
  }

  public interface FileSourceCallback {
    void onSuccess();

    void onError(String message);
  }

  private OfflineManager() {
  }

  public static synchronized OfflineManager getInstance(Context context) {
    if (instance == null) {
      instance = new OfflineManager();
    }
    return instance;
  }

  public void listOfflineRegions(ListOfflineRegionsCallback callback) {
    callback.onList(regions.toArray(new OfflineRegion[0]));
  }

  public void setMaximumAmbientCacheSize(long size, FileSourceCallback callback) {
    callback.onSuccess();
  }

  public void createOfflineRegion(OfflineRegionDefinition definition, byte[] metadata,
      CreateOfflineRegionCallback callback) {
    OfflineRegion region = new OfflineRegion(this, definition, metadata);
    regions.add(region);
    callback.onCreate(region);
  }

  boolean remove(OfflineRegion region) {
    return regions.remove(region);
  }
}
