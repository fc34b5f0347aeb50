// Stand-in for the class of the same name in the served Mapbox Android SDK 9.2.1, whose static
// initialiser loads the map renderer's native library (libmapbox-gl.so), which has no build for
// this JVM. Mapbox.getInstance registers it with the ConnectivityReceiver to tell the native
// file source about network changes; with no native renderer here it is plain and tells nobody.
package com.mapbox.mapboxsdk.net;

class NativeConnectivityListener implements ConnectivityListener {
  @Override
  public void onNetworkStateChanged(boolean connected) {
  }
}
