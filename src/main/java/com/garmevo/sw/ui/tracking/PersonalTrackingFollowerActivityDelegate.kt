/*
 * Receives every user event from the tracking people screen; the coordinator implements it and
 * owns all state changes.
 */
package com.garmevo.sw.ui.tracking

internal interface PersonalTrackingFollowerActivityDelegate {
    fun trackingFollowerActivityDidPressAdd()
    suspend fun trackingFollowerActivityDidClickItem(item: TrackingFollowerItem)
    fun trackingFollowerActivityDidLongClickItem(item: TrackingFollowerItem)

    fun trackingFollowerActivityDidSelectDeleteAction()
    fun trackingFollowerActivityDidFinishActionMode()
}
