/*
 * Holds the placement offsets and view sizes for waypoint images on the map, and exposes three
 * ready-made StyleLayerImagePlacement values that each pair a drawable from StyleLayerImage with
 * its layer id from StyleLayerImageId.
 */
package com.garmevo.sw.ui.map

class WaypointImageOffsets {

    companion object {

        private val waypointOffset = Pair(0.0f, -11.0f)
        private const val waypointImageHeight = 32.0f
        /**
         * Shared by the error and on-X placements; compared with waypointOffset (0, -11) it shifts
         * x by +1.5 and y by -1.
         */
        private val waypointWithBadgeOffset = Pair(1.5f, -12.0f)
        private const val waypointWithBadgeOffsetX = 1.5f
        private const val waypointErrorImageHeight = 34.0f
        private const val waypointMapStyleLayerOffsetY = 5.0f

        /**
         * Dp sizes of the waypoint image view and of its shadow offset.
         */
        const val waypointImageViewWidthDp = 27.0f
        const val waypointImageViewHeightDp = 32.333332f
        const val waypointImageViewShadowOffsetYDp = 6.0f
        const val waypointImageViewShadowOffsetXDp = 0.0f

        val waypoint: StyleLayerImagePlacement = StyleLayerImagePlacement(
            StyleLayerImage.Waypoint.imageRes,
            StyleLayerImageId.WaypointImageId.rawValue,
            waypointOffset
        )

        val waypointError: StyleLayerImagePlacement = StyleLayerImagePlacement(
            StyleLayerImage.WaypointError.imageRes,
            StyleLayerImageId.WaypointErrorImageId.rawValue,
            waypointWithBadgeOffset
        )

        val waypointOnX: StyleLayerImagePlacement = StyleLayerImagePlacement(
            StyleLayerImage.WaypointOnX.imageRes,
            StyleLayerImageId.WaypointOnXImageId.rawValue,
            waypointWithBadgeOffset
        )
    }
}
