/*
 * Adapts Bluetooth profile service callbacks into two lambdas for the headset profile only: a
 * connection passes the proxy, cast to BluetoothHeadset, and a disconnection calls the no-argument
 * callback. Events for any other profile are logged and otherwise ignored.
 */
package com.garmevo.somewearcore.bluetoothheadset

import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.util.LoggerModule

class BluetoothHeadsetProfileListener(
    val didConnect: (BluetoothHeadset) -> Unit,
    val didDisconnect: () -> Unit
) : BluetoothProfile.ServiceListener {
    override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
        LoggerModule.provider(BluetoothHeadsetProfileListener::class.simpleName ?: "")
            .debug("connected. profile value=$profile")
        if (profile == BluetoothProfile.HEADSET) {
            // The cast depends on the HEADSET check above, since the proxy for that profile is a
            // BluetoothHeadset.
            didConnect(proxy as BluetoothHeadset)
        }
    }

    override fun onServiceDisconnected(profile: Int) {
        LoggerModule.provider(BluetoothHeadsetProfileListener::class.simpleName ?: "")
            .debug("disconnected. profile value=$profile")
        if (profile == BluetoothProfile.HEADSET) {
            didDisconnect()
        }
    }

    companion object : Log()
}
