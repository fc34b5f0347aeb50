/*
 * Callbacks that the registration view model forwards its button presses to.
 */
package com.garmevo.sw.viewmodels.device

interface DeviceRegistrationDelegate {
    fun didPressConnectButton()
    fun didPressSkipButton()
}
