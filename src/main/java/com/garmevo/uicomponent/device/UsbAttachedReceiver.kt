/*
 * Handles USB broadcasts and starts a device connection when a device is attached while none is
 * connected. The connection-state check and the connect call run in a coroutine on the
 * device-connection scope, so onReceive returns before they finish. A detach is only logged.
 */
package com.garmevo.uicomponent.device

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbManager
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearcore.api.AldanexDevice
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.api.ScopeProvider
import com.garmevo.somewearshared.core.util.HasDeviceUtil
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.uicomponent.ui.device.HasDeviceScanCoordinator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UsbAttachedReceiver(scopeProvider: ScopeProvider = Scopes) :
    BroadcastReceiver(),
    HasDeviceScanCoordinator,
    HasDeviceUtil {

    /**
     * The scope comes from the constructor's ScopeProvider, which defaults to Scopes. Work
     * launched here keeps running after onReceive has returned.
     */
    private val scope = scopeProvider.deviceConnection()

    override fun onReceive(context: Context, intent: Intent) {
        when(intent.action) {
            UsbManager.ACTION_USB_DEVICE_ATTACHED -> {
                connectIfNeeded()
            }
            UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                // A detach does nothing beyond this debug log.
                LogModule.logger("UsbAttachedReceiver").debug("Received ACTION_USB_DEVICE_DETACHED")

            }
            else -> {}
        }
    }

    private fun connectIfNeeded() {
        scope.launch {
            // toggleConnect is called only in the Disconnected state. Any other state just logs,
            // so an attach while connecting or connected does not call toggleConnect.
            if (deviceUtil.connectionState.value == DeviceConnectionState.Disconnected) {
                LogModule.logger(CoroutineScope::class.java.simpleName ?: "").debug("Received ACTION_USB_DEVICE_ATTACHED. Will connect.")
                deviceScanCoordinator.toggleConnect(AldanexDevice.instance)
            } else {
                LogModule.logger(CoroutineScope::class.java.simpleName ?: "").debug("Received ACTION_USB_DEVICE_ATTACHED.")
            }
        }
    }
}
