/*
 * Names Float values for map layers: opacities from 0.3 to 1, offsets, touch padding and two zoom
 * cutoffs, read through value.
 */
package com.garmevo.sw.ui.map

enum class StyleLayerConstant(val value: Float) {
    FullOpacity(1f),
    MutedOpacity(0.4f),
    VeryMutedOpacity(0.3f),
    TouchPadding(22f),
    HeadPointLabelOffsetY(22f),
    HeadPointSendingLabelOffsetY(38f),
    HeadPointHealthLabelOffsetY(42f),
    WaypointSendingLabelOffsetY(10f),
    TrailPointSendingLabelOffsetX(36f),
    ExpandPointOffsetX(24f),
    ClusterZoomCutoff(15f),
    SendingLabelZoomCutoff(20f)
}
