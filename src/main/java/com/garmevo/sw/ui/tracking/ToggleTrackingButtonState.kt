/*
 * Lists the three display states of the tracking toggle button: on, off, or hidden.
 */
package com.garmevo.sw.ui.tracking

enum class ToggleTrackingButtonState {
    TrackingOn,
    TrackingOff,
    Hidden,
}
