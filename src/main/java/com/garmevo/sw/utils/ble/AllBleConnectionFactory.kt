/*
 * Picks a device-specific BleConnectionInstance for a BluetoothDevice by matching the device's
 * name against fixed keywords. createConnectionInstanceFor tests the keywords in a fixed order
 * (motion sensor, heart rate, headset) and logs the outcome. It returns null for headsets and for
 * unmatched devices.
 */
package com.garmevo.sw.utils.ble

import android.bluetooth.BluetoothDevice
import android.content.Context

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.internal.util.description
import com.garmevo.somewearcore.internal.util.nameMatches

class AllBleConnectionFactory {

    companion object : Log() {
        /**
         * Each keyword is passed to nameMatches by one of the predicates below.
         */
        private var metaWearKeyword = "metawear"

        private var polarKeyword = "polar"

        private var phonakKeyword = "phonak"

        private var pttKeyword = "ptt-z"

        private fun isPttButton(device: BluetoothDevice) = device.nameMatches(pttKeyword)
        private fun isMotionSensor(device: BluetoothDevice) = device.nameMatches(metaWearKeyword)
        private fun isHeartRateDevice(device: BluetoothDevice) = device.nameMatches(polarKeyword)
        private fun isHeadset(device: BluetoothDevice) = device.nameMatches(phonakKeyword)
    }

    // Create the appropriate connection class depending on BleDevice type
    fun createConnectionInstanceFor(context: Context, device: BluetoothDevice)
            : BleConnectionInstance? {
        // Assigned only on the two branches that build a connection; every other branch returns
        // first.
        val connectionWithDevice: BleConnectionInstance
        // Checks run in this order, so a name matching both keywords gets a
        // MotionSensorConnection.
        if (isMotionSensor(device)) {
            log.debug("createConnectionInstanceFor: initiating motion sensor connection " +
                    "object; deviceAddress=${device.description}")
            connectionWithDevice = MotionSensorConnection(context, device)
        } else if (isHeartRateDevice(device)) {
            log.debug("createConnectionInstanceFor: initiating heart rate connection object; " +
                    "deviceAddress=${device.description}")
            connectionWithDevice = HeartRateConnection(context, device)
        } else if (isHeadset(device)) {
            log.warn("createConnectionInstanceFor: found Bluetooth PTT headset but this is not " +
                    "implemented yet; deviceAddress=${device.description}")
            // A headset is recognised, but the caller gets the same null as for an unknown device.
            return null
        }
        else {
            log.error("could not create connection for device; device=$device")
            return null
        }
        return connectionWithDevice
    }
}
