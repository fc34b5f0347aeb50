/*
 * Keeps one BLE session's scanning and connection flags and forwards each request to a
 * BleSessionDelegate, passing itself as the session. The callbacks didConnect, didDisconnect,
 * didReceiveData, onBondingFailed and onScanFinished update those flags and turn reports into
 * BleEvents for onEvent, or into reasons for the unexpected-disconnect block. Nothing is delivered
 * while no listener is set.
 */
package com.garmevo.somewearcore.internal.util

import android.bluetooth.BluetoothDevice
import com.garmevo.somewearcore.api.BleUtilityReason
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.api.ToggleScanError
import com.garmevo.somewearcore.api.ToggleScanResult
import com.garmevo.somewearshared.util.LoggerModule

/**
 * Class delegation supplies the didRequest methods and the two-argument writeData from the
 * delegate.
 */
class BleSessionImpl(delegate: BleSessionDelegate) : BleSession, BleSessionDelegate by delegate {
    companion object : Log()

    override var isScanning = false
    override var isConnected = false
    override var connectedDevice: BluetoothDevice? = null
    override var onEvent: ((event: BleEvent) -> Unit)? = null
    /**
     * Only one block is held; each onUnexpectedDisconnect call replaces the previous one.
     */
    private var onUnexpectedDisconnectBlock: ((BleUtilityReason) -> Unit)? = null

    override suspend fun scanAndConnect(bleSelectorEnabled: Boolean): ToggleScanResult {
        LoggerModule.provider(BleSessionImpl::class.simpleName ?: "").debug("connect: start")
        isScanning = true

        val result = didRequestStartScanAndConnect(
            session = this,
            bleSelectorEnabled = bleSelectorEnabled,
        )

        // On any error scanning stops. The session is cleared unless the error is
        // ExpectedRawConnectCancellation, which keeps isConnected and connectedDevice as they
        // were.
        if (result is ToggleScanResult.Error) {
            isScanning = false

            if (result.code != ToggleScanError.ExpectedRawConnectCancellation) {
                clearSession()
            }
        }

        return result
    }

    override suspend fun disconnect() {
        LoggerModule.provider(BleSessionImpl::class.simpleName ?: "").debug("disconnect: start")
        isScanning = false
        didRequestDisconnect(this)
    }

    override suspend fun writeData(data: ByteArray): ByteArray? {
        // Resolves to the delegated two-argument writeData, not to this method.
        return writeData(this, data)
    }

    fun didConnect(device: BluetoothDevice, isInBootloaderMode: Boolean) {
        LoggerModule.provider(BleSessionImpl::class.simpleName ?: "")
            .debug("didConnect: start; isScanning=$isScanning isConnected=$isConnected")

        isScanning = false
        isConnected = true
        connectedDevice = device

        // Connection state is set before the event, so a listener already sees isConnected true.
        if (isInBootloaderMode) {
            eventDidOccur(BleBootloaderEvent)
        }
    }

    override suspend fun scanForDevices() {
        isScanning = true
        didRequestScan(this)
    }

    internal fun didDisconnect(device: BluetoothDevice?, reason: BleUtility.DisconnectedReason) {
        LoggerModule.provider(BleSessionImpl::class.simpleName ?: "")
            .debug("didDisconnect: device=${device?.address}; reason=$reason isConnected=$isConnected")

        // Only a drop while connected that we did not initiate goes to the unexpected block,
        // mapped from its reason; such drops emit no BleDisconnectEvent.
        if (isConnected && reason != BleUtility.DisconnectedReason.WeInitiated) {
            if (reason == BleUtility.DisconnectedReason.DeviceMissingServices) {
                onUnexpectedDisconnectBlock?.invoke(BleUtilityReason.SessionErrorDeviceMissingServices)
            } else if (reason == BleUtility.DisconnectedReason.DueToFirmwareUpdate) {
                onUnexpectedDisconnectBlock?.invoke(BleUtilityReason.DueToFirmwareUpdate)
            } else {
                onUnexpectedDisconnectBlock?.invoke(BleUtilityReason.SessionError)
            }
        } else {
            eventDidOccur(BleDisconnectEvent)
        }

        // Runs on every path, so the session is always cleared after a disconnect report.
        clearSession()
    }

    fun onBondingFailed() {
        eventDidOccur(BleBondingErrorEvent)
    }

    fun onScanFinished() {
        eventDidOccur(BleScanFinishedEvent)
    }

    private fun clearSession() {
        LoggerModule.provider(BleSessionImpl::class.simpleName ?: "").debug("clearSession: start; session=$this")

        isConnected = false
        isScanning = false
        connectedDevice = null
    }

    override fun onUnexpectedDisconnect(block: (BleUtilityReason) -> Unit) {
        onUnexpectedDisconnectBlock = block
    }

    fun didReceiveData(data: ByteArray) {
        eventDidOccur(BleReceiveEvent(data))
    }

    private fun eventDidOccur(event: BleEvent) {
        onEvent?.invoke(event)
    }

    override fun toString(): String {
        return "BleSessionImpl(isScanning=$isScanning, isConnected=$isConnected, connectedDevice=$connectedDevice)"
    }
}
