package com.garmevo.somewearcore.internal.util.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import com.garmevo.somewearcore.api.LogModule
import java.lang.reflect.Method

class BleBondManager {
    // IMPORTANT: In lowercase
    private val nodeNames = setOf("aldanex node", "aldanex v2")

    // Matched as a substring of the lowercase device name
    private val aldanexName = "aldanex"

    fun removeBondedAldanexDevices() {
        LogModule.logger<BleBondManager>().debug("Removing any Aldanex bluetooth bonded devices")

        BluetoothAdapter.getDefaultAdapter().bondedDevices
            .forEach { device ->
                val deviceName = device.name?.lowercase()
                // Devices with no name are skipped. This is a substring match, so any name
                // containing "aldanex" in any letter case qualifies.
                if (deviceName?.contains(aldanexName) == true) {
                    removeBond(device)
                }
            }
    }

    fun removeBondedNodes() {
        LogModule.logger<BleBondManager>().debug("Removing any bluetooth bonded Nodes")

        BluetoothAdapter.getDefaultAdapter().bondedDevices
            .forEach { device ->
                if (device.name?.lowercase() in this.nodeNames) {
                    removeBond(device)
                }
            }
    }

    private fun removeBond(device: BluetoothDevice) {
        // Devices that are already unbonded return here, before the reflective call is attempted.
        if (device.bondState == BluetoothDevice.BOND_NONE) {
            LogModule.logger<BleBondManager>().debug("removeBond: device is not bonded")
            return
        }

        LogModule.logger<BleBondManager>().debug("removeBond: will remove; address=${device.address}")

        try {
            // removeBond is a hidden API, so it is invoked through reflection
            val method: Method = device.javaClass.getMethod("removeBond")
            method.invoke(device)
        } catch (e: Exception) {
            LogModule.logger<BleBondManager>().warn("removeBond: failed", e)
        }
    }
}
