package com.garmevo.sw.ui.map

/**
 * String values used by map style layers.
 *
 * @property value string
 */
enum class StyleLayerString(val value: String) {
    /**
     * Font name handed to map style layers as a plain string.
     */
    PointCountFont("Roboto Bold")
}
