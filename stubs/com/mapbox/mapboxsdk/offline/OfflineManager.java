// Stand-in for the class of the same name in the served Mapbox Android SDK 9.2.1, whose offline
// tile store lives in the map renderer's native library (libmapbox-gl.so), which has no build for
// this JVM. Written from the app's calls (sw/model/sources/OfflineMapsSourceImpl.kt,
// sw/utils/OfflineMapsExtensions.kt): plain, with no tile store behind it. It lists no regions,
// accepts the ambient cache size, and creating a region fails through the callback's onError.
package com.mapbox.mapboxsdk.offline;

import android.content.Context;

public class OfflineManager {
  private static OfflineManager instance;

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
    callback.onList(new OfflineRegion[0]);
  }

  public void setMaximumAmbientCacheSize(long size, FileSourceCallback callback) {
    callback.onSuccess();
  }

  public void createOfflineRegion(OfflineRegionDefinition definition, byte[] metadata,
      CreateOfflineRegionCallback callback) {
    callback.onError("no offline tile store: the map renderer's native library is not here");
  }
}
