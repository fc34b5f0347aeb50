/*
 * Publishes how many given members are in range, e.g. 2 of 3, to meshGroupMembersInRange.
 */
package com.garmevo.sw.ui.tracking

import com.garmevo.sw.ui.radio.MeshNetworkMember

fun MapHomeSceneViewModel.updateMeshGroupMembersInRange(inRangeMembers: List<MeshNetworkMember>) {
    this.meshGroupMembersInRange.onNext(inRangeMembers.count { it.inRange })
}
