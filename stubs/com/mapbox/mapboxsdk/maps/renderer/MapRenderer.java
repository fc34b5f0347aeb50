// Stand-in for the class of the same name in the served Mapbox Android SDK 9.2.1, whose static
// set-up loads the map renderer's native library (libmapbox-gl.so), which has no build for this
// JVM, and whose native peer draws the map on the GL surface. A plain renderer stand-in: no GL
// surface comes up on this host and nothing is drawn; when the map view first resumes, it reports
// its surface as created, as the GL thread does once the surface is there, which lets the
// MapView set up its MapboxMap (the NativeMapView stand-in keeps the map itself).
package com.mapbox.mapboxsdk.maps.renderer;

import android.content.Context;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class MapRenderer implements MapRendererScheduler {
  private boolean surfaceCreated;

  public MapRenderer(@NonNull Context context, String localIdeographFontFamily) {
  }

  public void onStart() {
  }

  public void onPause() {
  }

  public void onResume() {
    if (!surfaceCreated) {
      surfaceCreated = true;
      onSurfaceCreated(null, null);
    }
  }

  public void onStop() {
  }

  public void onDestroy() {
  }

  public void setOnFpsChangedListener(MapboxMap.OnFpsChangedListener listener) {
  }

  @CallSuper
  protected void onSurfaceCreated(GL10 gl, EGLConfig config) {
  }

  @CallSuper
  protected void onSurfaceChanged(@NonNull GL10 gl, int width, int height) {
  }

  @CallSuper
  protected void onSurfaceDestroyed() {
  }

  @CallSuper
  protected void onDrawFrame(GL10 gl) {
  }

  protected void nativeReset() {
  }

  public void setMaximumFps(int maximumFps) {
  }
}
