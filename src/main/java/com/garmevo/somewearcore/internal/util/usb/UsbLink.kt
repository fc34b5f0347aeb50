package com.garmevo.somewearcore.internal.util.usb

import com.garmevo.somewearshared.core.internal.util.DeviceBridge

/**
 * Handler setters return the link, so calls can be chained.
 */
interface UsbLink {
    fun onDataReceived(handler: (ByteArray) -> Unit): UsbLink

    fun onUnexpectedDisconnect(handler: (UnexpectedDisconnectReason) -> Unit): UsbLink

    suspend fun connect(): DeviceBridge.ConnectResult
    suspend fun writeSync(byteArray: ByteArray): ByteArray?
    fun disconnect()

    /**
     * For Ignore, the bridge marks itself disconnected without notifying its delegate.
     */
    enum class UnexpectedDisconnectReason {
        Ignore,
        DeviceUnplugged,
        UnexpectedConnectionInterrupt,
    }
}
