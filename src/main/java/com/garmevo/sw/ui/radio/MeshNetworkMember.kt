/*
 * Immutable record of a mesh member's node distance, range, signal, backhaul ability and update
 * time.
 */
package com.garmevo.sw.ui.radio

import java.util.Date

data class MeshNetworkMember(
    val name: String,
    val workspaceId: String,
    val numNodesAway: Int,
    val inRange: Boolean,
    val signalRssi: Int,
    val canBackhaulData: Boolean,
    val lastUpdatedTime: Date,
)
