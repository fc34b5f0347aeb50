/*
 * Defines the contract for a device transport. Suspending scan, connect, disconnect and write
 * calls return results directly, while asynchronous events come back through the Delegate. The
 * defaults say no sync bytes are needed, ignore parser success and ask for a disconnect on a
 * parser error.
 */
package com.garmevo.somewearshared.core.internal.util

interface DeviceBridge {
    val requiresSyncBytes get() = false

    suspend fun writeData(byteArray: ByteArray): ByteArray?
    suspend fun scan()
    suspend fun connect(bleSelectorEnabled: Boolean): ConnectResult
    suspend fun connectToDevice(deviceAddress: String): ConnectResult
    suspend fun disconnect(): ConnectResult

    var delegate: Delegate?

    fun notifyCommandParserSuccess() = Unit
    /**
     * Implementations may override this to return Ignore, or DisconnectWithError carrying a
     * specific ErrorCode.
     */
    fun notifyCommandParserError(): NotifyCommandParserErrorResult = NotifyCommandParserErrorResult.Disconnect

    interface Delegate {
        fun onScanFinished()
        fun onConnect()
        fun onDisconnect(bridge: DeviceBridge, reason: ErrorCode?)
        fun onBootloaderMode(bridge: DeviceBridge, reason: String?)
        fun onBondingFailed()
        fun onDataReceived(bridge: DeviceBridge, data: ByteArray)
    }

    sealed interface ConnectResult {
        data object Success : ConnectResult
        data object MultipleDevicesFound : ConnectResult
        data object Skip : ConnectResult
        data class Error(val code: ErrorCode) : ConnectResult
    }

    sealed interface NotifyCommandParserErrorResult {
        data object Disconnect : NotifyCommandParserErrorResult
        data object Ignore : NotifyCommandParserErrorResult
        data class DisconnectWithError(val code: ErrorCode) : NotifyCommandParserErrorResult
    }

    @JvmInline
    value class ErrorCode(val name: String)
}
