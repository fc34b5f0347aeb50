/*
 * On an unexpected BLE disconnect, cancels the session job and decides whether to rescan.
 * Missing-services and firmware-update reasons stop here, and an invalid-hotspot-data reason waits
 * 100 ms first. A rescan runs only if the registration check allows a reconnect.
 */
package com.garmevo.uicomponent.ui.device

import com.garmevo.somewearcore.api.BleUtilityReason
import com.garmevo.somewearshared.util.LoggerModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun DeviceScanCoordinator.handleUnexpectedBleDisconnect(reason: BleUtilityReason) {
    // The cancel runs before any return, so every reason stops the old session.
    sessionJob?.cancel()

    LoggerModule.provider(CoroutineScope::class.simpleName.orEmpty())
        .debug("toggleDeviceScan2: unexpected disconnect; reason=$reason")

    if (
        reason == BleUtilityReason.SessionErrorDeviceMissingServices ||
        reason == BleUtilityReason.DueToFirmwareUpdate
    ) {
        return
    } else if (reason == BleUtilityReason.SessionErrorInvalidHotspotData) {
        delay(100L)
    }

    if (userDeviceRegistrationUtil.shouldAttemptReconnect()) {
        toggleDeviceScan(aldanexDevice, null, true, null)
    } else {
        LoggerModule.provider(CoroutineScope::class.simpleName.orEmpty())
            .debug("not attempting a reconnect because this is not the user's device")
    }
}
