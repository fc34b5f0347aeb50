/*
 * When a connect toggle finds the device already connected, asks the optional delegate and calls
 * disconnect unless it answers false.
 */
package com.garmevo.uicomponent.ui.device

import com.garmevo.somewearshared.util.LoggerModule
import kotlinx.coroutines.CoroutineScope

internal suspend fun DeviceScanCoordinator.checkDisconnectAfterConnect(statusBarDelegate: DeviceStatusBarDelegate?) {
    LoggerModule.provider(CoroutineScope::class.simpleName.orEmpty())
        .debug("toggleConnect: connected; checking if should disconnect...")
    // Without a delegate to ask, disconnect by default.
    val shouldDisconnect = statusBarDelegate?.didTapToDisconnect() != false
    LoggerModule.provider(CoroutineScope::class.simpleName.orEmpty())
        .debug("toggleConnect: shouldDisconnect=$shouldDisconnect")
    // Only an explicit false from the delegate keeps the connection.
    if (shouldDisconnect) {
        disconnect()
    }
}
