/*
 * Handles a USB link that drops unexpectedly. It shows a short toast for the two known reasons,
 * then launches a reconnect on the coordinator's scope if the device reads as disconnected.
 * Nothing happens at all when there is no active presenter or it has no context.
 */
package com.garmevo.uicomponent.ui.device

import android.widget.Toast
import com.garmevo.somewearcore.api.UsbBridgeReason
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.uicomponent.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@PublishedApi
internal suspend fun DeviceScanCoordinator.onUnexpectedUsbDisconnect(reason: UsbBridgeReason) {

    LoggerModule.provider(CoroutineScope::class.simpleName ?: "")
        .debug("handleUnexpectedUsbDisconnect: start; reason=$reason; activePresenter=$activePresenter")
    // Both early returns also skip the reconnect, not just the toast.
    val presenter = activePresenter ?: return
    val context = presenter.context ?: return

    when (reason) {
        UsbBridgeReason.DeviceUnplugged -> {
            Toast.makeText(
                context,
                context.getString(R.string.swui_usb_disconnected),
                Toast.LENGTH_SHORT,
            ).show()
        }

        UsbBridgeReason.UnexpectedConnectionInterrupt -> {
            Toast.makeText(
                context,
                context.getString(R.string.swui_usb_interrupted),
                Toast.LENGTH_SHORT,
            ).show()
        }

        else -> {
            /* no-op */
        }
    }

    // initiate reconnect flow
    scope.launch {
        // The state flow's current value is read inside the launched coroutine, so toggleConnect
        // runs only while the device still reads Disconnected at that moment.
        if (aldanexDevice.connectionStateFlow.value == DeviceConnectionState.Disconnected) {
            toggleConnect(aldanexDevice)
        } else {
            LoggerModule.provider(CoroutineScope::class.simpleName ?: "")
                .debug("handleUnexpectedUsbDisconnect: device is still connected; will not attempt to reconnect")
        }
    }
}
