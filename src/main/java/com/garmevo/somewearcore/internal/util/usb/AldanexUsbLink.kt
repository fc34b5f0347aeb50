package com.garmevo.somewearcore.internal.util.usb

import android.content.Context
import com.aldanex.gen.CommandPublicProto
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearcore.extension.resumeIfActive
import com.garmevo.somewearcore.internal.extension.toByteArray
import com.garmevo.somewearcore.internal.util.usb.UsbLink.UnexpectedDisconnectReason
import com.garmevo.somewearshared.core.api.ScopeProvider
import com.garmevo.somewearshared.core.internal.util.CommandParser
import com.garmevo.somewearshared.core.internal.util.CommandParserDelegateImpl
import com.garmevo.somewearshared.core.internal.util.DeviceBridge.ConnectResult
import com.garmevo.somewearshared.core.internal.util.DeviceBridge.ErrorCode
import com.garmevo.somewearshared.core.internal.util.SharedCommand
import com.garmevo.somewearshared.util.Scopes
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Wrapper around [UsbLink] that handles verifying we are connected to a Aldanex hotspot,
 * and sending plain byte arrays over USB.
 */
internal class AldanexUsbLink(
    context: Context,
    private val usbLink: UsbLink = RawUsbLink.getAldanexRawUsbLink(context),
    private val scopeProvider: ScopeProvider = Scopes,
) :
    CommandParserDelegateImpl.Delegate {

    var onDataReceived: ((ByteArray) -> Unit)? = null
    var onUnexpectedDisconnect: ((UnexpectedDisconnectReason) -> Unit)? = null

    var commandParser: CommandParser? = null
    private var didConnect: Boolean = false

    // To be able to learn if USB receiver is Aldanex hotspot.
    // We assume it's Aldanex hotspot if we get any command, and we get info command if specifically we're communicating with Aldanex hotspot.
    private var foundAnyCommand: Boolean = false
    private var foundInfoCommand: Boolean = false
    private var waitForAldanexConfirmation: CancellableContinuation<ConnectResult>? = null
    private var waitForAldanexConfirmationTimer: Job? = null
    private val waitTimeoutMs = 1000L
    private val disposable = CompositeDisposable()

    // Sometimes we might receive data before we confirmed that the hotspot is indeed Aldanex hotspot, so we need to wait before we process that data
    var dataToWaitToProcess = mutableListOf<ByteArray>()

    // Wrap any attempt to shutdown which will cause USB disconnect in this flag
    // so that data received from the USB link during shutdown is ignored
    val isShuttingDown = AtomicBoolean(false)

    val deviceConnectionScope = scopeProvider.deviceConnection()

    /**
     * Returns Success only after the device is confirmed as a hotspot. Returns Error if the USB
     * link fails to connect, or if no command is parsed within waitTimeoutMs.
     */
    suspend fun connect(): ConnectResult {
        LogModule.logger("AldanexUsbLink").debug("connect: start")

        // Reset this to be certain there are not some leftovers from before we started connecting
        didConnect = false

        // build may return null. In that case incoming data is only buffered, and confirmation can
        // come only from the timeout path.
        val commandParser = CommandParser.build(this, true)
        this.commandParser = commandParser
        commandParser?.enable()

        val connectionResult = usbLink.connect()

        usbLink.onDataReceived {
            // Data that arrives while disconnect() is running is dropped instead of buffered or
            // forwarded.
            if (isShuttingDown.get()) return@onDataReceived
            if (didConnect) {
                // If we are already connected, forward the data as we usually would
                onDataReceived?.invoke(it)
                return@onDataReceived
            }

            // If we are not yet connected, collect data and wait until we confirm (by any type of valid command from hotspot) that we are indeed receiving from Aldanex hotspot; in which case we will recieve/process that data
            dataToWaitToProcess.add(it)
            LogModule.logger("AldanexUsbLink").debug("connect: received raw data from USB link. Parsing data into command...; dataToWaitToProcess.count=${dataToWaitToProcess.size}; commandParser=${this.commandParser}")


            this.commandParser?.parseData(it)
        }

        usbLink.onUnexpectedDisconnect { reason ->
            if (!didConnect) return@onUnexpectedDisconnect
            deviceConnectionScope.launch {
                disconnect()
            }
            // The callback fires right away; disconnect() runs in a launched coroutine, so it may
            // not have finished yet.
            onUnexpectedDisconnect?.invoke(reason)
        }

        return if (connectionResult == ConnectResult.Success) {
            // Suspends until confirmConnection() or the timeout resumes the continuation.
            suspendCancellableCoroutine { continuation ->
                this.waitToConfirmThisIsAldanexHotspot(continuation)
            }
        } else {
            ConnectResult.Error(ErrorCode("Failed to connect to USB link"))
        }
    }

    suspend fun writeData(byteArray: ByteArray): ByteArray? {
        // Every outgoing write is prefixed with the parser's sync bytes.
        val dataToWrite = CommandParser.syncBytes + byteArray
        return usbLink.writeSync(dataToWrite)
    }

    private fun waitToConfirmThisIsAldanexHotspot(continuation: CancellableContinuation<ConnectResult>) {
        // If we remain in this block are more than waitTimeoutMs, that means we probably didn't connect to Aldanex hotspot, so we notify that we didn't connect and disconnect
        waitForAldanexConfirmation = continuation
        waitForAldanexConfirmationTimer = Scopes.default().launch {
            delay(waitTimeoutMs)
            LogModule.logger(CoroutineScope::class.java.simpleName ?: "").debug("waitToConfirmThisIsAldanexHotspot: isActive=$isActive; foundAnyCommand=$foundAnyCommand")
            // Skips the decision if the timer was cancelled while the delay was completing.
            if (!isActive) return@launch

            // Commands other than Info still show that a hotspot is talking, so they are accepted
            // when the timer runs out.
            if (foundAnyCommand) {
                // If we found any command but we didn't find the info command,
                // this could be an error in the data exchange from Aldanex hotspot,
                // so confirm the connection anyway
                confirmConnection()
            } else {
                // If we didn't find any command, notify that we didn't connect after this timeout
                waitForAldanexConfirmation?.resumeIfActive(ConnectResult.Error(ErrorCode("IncorrectDeviceDetected")))
                cancelConnectingInProgressTasks()
                disconnect()
            }
        }

        writeStartCommand()
    }

    private fun writeStartCommand() {
        deviceConnectionScope.launch {
            val startBytes =
                listOf(CommandPublicProto.CommandType.CommandTypeStart.number, 0, 0).toByteArray()

            // Repeatedly send the start command to hotspot until we get a response back (that confirms we have established 2 way communication), or we abort the attempt to connect
            val maxIterations = 20
            val ms = 25L
            var i = 0
            // The loop stops early once an Info command arrives, or when
            // cancelConnectingInProgressTasks cancels the jobs in deviceConnectionScope.
            while (i < maxIterations && !foundInfoCommand && isActive) {
                LogModule.logger(CoroutineScope::class.java.simpleName ?: "").debug("Write startCommand: i=$i")
                val res = writeData(startBytes)
                // A null result is only logged; the loop keeps retrying until its limit.
                LogModule.logger(CoroutineScope::class.java.simpleName ?: "").debug("Write result; isSuccess=${res != null}")
                i++
                delay(ms)
            }
        }

    }

    fun disconnect(): ConnectResult {
        // isShuttingDown stays true only while teardown and the USB disconnect run. This method
        // always returns Success.
        isShuttingDown.set(true)
        tearDownOnDisconnect()
        cancelConnectingInProgressTasks()
        usbLink.disconnect()
        isShuttingDown.set(false)
        return ConnectResult.Success
    }

    private fun tearDownOnDisconnect() {
        didConnect = false
        commandParser = null
        dataToWaitToProcess.clear()
        foundInfoCommand = false
        foundAnyCommand = false
        disposable.dispose()
    }


    private fun cancelConnectingInProgressTasks() {
        waitForAldanexConfirmation?.cancel()
        waitForAldanexConfirmation = null
        waitForAldanexConfirmationTimer?.cancel()
        waitForAldanexConfirmationTimer = null
        deviceConnectionScope.coroutineContext.cancelChildren()
    }

    /**
     * This is called once it's confirmed that the connected device is indeed Aldanex hotspot
     */
    private fun confirmConnection() {
        // Both an Info command and the timeout path can reach here, so the second call must do
        // nothing.
        if (didConnect) return

        didConnect = true
        // Resume before cancelConnectingInProgressTasks, which cancels this continuation.
        // Otherwise connect() would end with a CancellationException instead of Success.
        waitForAldanexConfirmation?.resumeIfActive(ConnectResult.Success)
        cancelConnectingInProgressTasks()
        LogModule.logger("AldanexUsbLink").debug("Confirmed that USB device is Aldanex hotspot; data waiting to process count=${dataToWaitToProcess.size}")

        // The buffered data is replayed right away, so it is forwarded before any newer data.
        run {
            dataToWaitToProcess.forEach {
                onDataReceived?.invoke(it)
            }

            dataToWaitToProcess.clear()
            // The parser is only needed for confirmation, so it is released once the buffered data
            // has been forwarded.
            commandParser = null
        }
    }


    override fun commandParserDidParseCommand(
        parser: CommandParser,
        command: SharedCommand,
    ) {
        // After confirmation the parser is no longer used; raw data goes straight to
        // onDataReceived.
        if (didConnect) return // Already connected so we don't need to parse the command

        if (command is SharedCommand.Info) {
            // If the command is info command, that will confirm we can exchange data; and indicate that the device is Aldanex hotspot.
            LogModule.logger("AldanexUsbLink").debug("commandParser: InfoCommand was sent from hotspot, which confirms we can exchange data - finishing.")
            foundInfoCommand = true
            confirmConnection()
        } else {
            LogModule.logger("AldanexUsbLink").debug("commandParser: Command was sent from hotspot that wasn't InfoCommand, so there could be an error with data exchange. Will wait some more for InfoCommand; command=${command::class.java.simpleName} ")
            foundAnyCommand = true
        }
    }

    override fun commandParserDidParseInvalidDataLength(
        parser: CommandParser,
        invalidDataLength: Int,
    ) {
        LogModule.logger("AldanexUsbLink").debug("commandParser error: didParseInvalidDataLength")

    }

    override fun commandParserDidError(parser: CommandParser, exception: Exception) {
        LogModule.logger("AldanexUsbLink").debug("commandParser error: exceptionOccurred $exception")
    }


}
