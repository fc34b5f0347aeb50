/*
 * Calls toggleTracking on the view model's trackingSource, which holds the toggle logic.
 */
package com.garmevo.sw.viewmodels

suspend fun DeviceSetupViewModel.toggleTrackingSource() {
    trackingSource.toggleTracking()
}
