/*
 * Does the scanning, connecting, disconnecting and writing a session requests, and receives that
 * session as an argument.
 */
package com.garmevo.somewearcore.internal.util

import com.garmevo.somewearcore.api.ToggleScanResult

interface BleSessionDelegate {
    /**
     * BleSessionImpl always passes bleSelectorEnabled explicitly, so this default applies only to
     * other callers.
     */
    suspend fun didRequestStartScanAndConnect(
        session: BleSession,
        bleSelectorEnabled: Boolean = true,
    ): ToggleScanResult
    suspend fun didRequestScan(session: BleSession)
    suspend fun didRequestDisconnect(session: BleSession)
    suspend fun writeData(session: BleSession, data: ByteArray): ByteArray?
}
