/*
 * Connects to a motion sensor over a bonded BLE link, then starts a MetaWear service whose raw
 * altitude readings are forwarded to rawAltitudeEvents. The altimeter is told of this connection
 * only after both steps succeed, and is released on a clean disconnect or an unexpected link drop.
 */
package com.garmevo.sw.utils.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.internal.util.description
import com.garmevo.sw.model.entities.HasAltimeter

class MotionSensorConnection(
    context: Context,
    private val device: BluetoothDevice
) : BleConnectionInstance, HasAltimeter {
    private val ble = GeneralBleConnection(context, device)
    /**
     * The init block reads this, so despite lazy it is built during construction.
     */
    private val metaWearService by lazy { MetaWearMotionService(device, context) }

    var rawAltitudeEvents: ((Float) -> Unit)? = null

    init {
        metaWearService.rawAltitudeCallback = {
            rawAltitudeEvents?.invoke(it)
        }
        // On an unexpected drop, the altimeter is released before the caller's handler gets the
        // Int.
        ble.onUnexpectedDisconnect = {
            altimeter.isDisconnectedFrom(this)
            onUnexpectedDisconnect?.invoke(it)
        }
    }

    override suspend fun bondedConnect(): Boolean {
        log.debug("requestBondedConnect: start; device=${device.description}")
        // A failing step returns false without undoing earlier steps, so a failed service start
        // leaves BLE connected.
        if (!ble.bondedConnect()) {
            return false
        }

        if (!metaWearService.start()) {
            return false
        }

        altimeter.isConnectedThrough(this)
        return true
    }

    override suspend fun disconnect(): Boolean {
        log.debug("requestDisconnect: start")
        // BLE is dropped before the service is stopped.
        if (!ble.disconnectToDevice()) {
            log.debug("requestDisconnect: failed to disconnect from bluetooth. Leaving everything connected.")
            return false
        }

        if (!metaWearService.stop()) {
            log.error("Bluetooth disconnected but failed to disconnect from MetaWear Service. MetaWear will still push data.")
            return false
        }

        altimeter.isDisconnectedFrom(this)
        return true
    }

    override var onUnexpectedDisconnect: ((Int) -> Unit)? = null

    companion object : Log()
}
