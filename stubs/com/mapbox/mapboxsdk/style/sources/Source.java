// Stand-in for the class of the same name in the served Mapbox Android SDK 9.2.1, whose sources
// live in the map renderer's native library (libmapbox-gl.so), which has no build for this JVM.
// Plain: a source keeps its id; it has no attribution.
package com.mapbox.mapboxsdk.style.sources;

import androidx.annotation.NonNull;

public abstract class Source {
  private final String id;
  protected boolean detached;

  protected Source(String id) {
    this.id = id;
  }

  @NonNull
  public String getId() {
    return id;
  }

  @NonNull
  public String getAttribution() {
    return "";
  }

  public void setDetached() {
    detached = true;
  }
}
