/*
 * On an unexpected USB bridge disconnect, logs the reason, cancels any running session job, then
 * passes the reason to handleUnexpectedUsbDisconnect.
 */
package com.garmevo.uicomponent.ui.device

import com.garmevo.somewearcore.api.UsbBridgeReason
import com.garmevo.somewearshared.util.LoggerModule
import kotlinx.coroutines.CoroutineScope

internal suspend fun DeviceScanCoordinator.handleUsbUnexpectedDisconnect(reason: UsbBridgeReason) {
    LoggerModule.provider(CoroutineScope::class.simpleName.orEmpty())
        .debug("toggleUsbConnect: unexpected disconnect; reason=$reason")
    sessionJob?.cancel()
    handleUnexpectedUsbDisconnect(reason)
}
