// Stand-in for the class of the same name in the served Mapbox Android SDK 9.2.1, whose layers
// live in the map renderer's native library (libmapbox-gl.so), which has no build for this JVM.
// Plain: it keeps what the Layer stand-in keeps; nothing draws it.
package com.mapbox.mapboxsdk.style.layers;

import androidx.annotation.NonNull;

public class SymbolLayer extends Layer {
  public SymbolLayer(String layerId, String sourceId) {
    super(layerId, sourceId);
  }

  @NonNull
  public SymbolLayer withProperties(@NonNull PropertyValue<?>... properties) {
    setProperties(properties);
    return this;
  }
}
