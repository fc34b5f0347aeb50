/*
 * Drives an Iridium SBD modem with AT commands, writing command lines to txChannel and reading
 * replies from rxChannel. Commands wait in commandQueue and only the head is sent. parseData
 * splits incoming bytes into frames, and parseResponse hands each frame to the head command's
 * callback, whose result decides whether the head is dropped, resent or the whole queue cleared.
 * sendReceive allows one activeMessage at a time, queues the MO write and the mailbox sequence,
 * and reports progress through the message's statusUpdate and transactionCompleted callbacks. init
 * must run first so that received bytes are consumed; on() then sends the setup commands in order.
 */
package com.garmevo.somewearshared.core.internal.util.emulator.iridium

import com.aldanex.wire.ParcelStatus
import com.aldanex.wire.Package
import com.garmevo.somewearshared.core.extension.removeWhiteSpaces
import com.garmevo.somewearshared.core.extension.sendIfOpen
import com.garmevo.somewearshared.util.CommonStateFlow
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.util.Scopes
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Keeps one command queue and one active message, shared by the sending side and the receiving
 * coroutine; delegate gets each decoded MT package.
 */
class Iridium(
    val delegate: Delegate,
    val dataChannels: DataChannels,
) {
    /**
     * replay 1 with DROP_OLDEST lets tryEmit always succeed and gives a new collector the latest
     * event.
     */
    val eventFlow: MutableSharedFlow<IridiumEvent?> = MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Filled from CSQ replies or unsolicited +CIEV reports; sendReceive compares it with the
     * message's minSignal.
     */
    val csq: CommonStateFlow<Int> = CommonStateFlow(0)
    val imei: CommonStateFlow<String> = CommonStateFlow("")

    private val log: Logger = LoggerModule.provider.invoke(Iridium::class.simpleName.orEmpty())

    /**
     * rxBuffer gathers the current line up to '\r'; mtBuffer gathers the binary MT message while
     * mtReadInProgress is set.
     */
    private var rxBuffer: MutableList<Byte> = mutableListOf()
    private var mtBuffer: MutableList<Byte> = mutableListOf()

    /**
     * Index 0 is the command last sent and awaiting its reply.
     */
    private var commandQueue: MutableList<IridiumCommand> = mutableListOf()
    /**
     * Replaced by each SBDIX result; mtStatus and mtLen steer the SBDRB read.
     */
    private var sbdStatus: SBDStatus = SBDStatus(0, 0, 0, 0, 0, 0)

    private var activeMessage: IridiumMessage? = null
    /**
     * Set by sendCommands when SBDRB goes out; it switches parseData from line framing to counting
     * MT bytes.
     */
    private var mtReadInProgress = false
    private var online = false
    /**
     * Set by an unsolicited ring alert and passed to the next SBDIX; cleared once an SBDIX
     * succeeds.
     */
    private var ringAlert = false

    data class SBDStatus(
        var moStatus: Int,
        var moSqn: Int,
        var mtStatus: Int,
        var mtSqn: Int,
        var mtLen: Int,
        var mtQueued: Int
    ) {
        /**
         * Example: moStatus 32 or mtStatus 2 counts as an error, while moStatus 0..4 with mtStatus
         * 0 or 1 does not.
         */
        fun isError(): Boolean {
            return this.moStatus > 4 || this.mtStatus == 2
        }
    }

    sealed interface IridiumEvent {
        data object IridiumRingAlert : IridiumEvent
        data object IridiumMailboxTimer : IridiumEvent
        data object IridiumMtQueued : IridiumEvent
    }

    /**
     * statusUpdate may return IridiumCommandAbort to cancel a send; transactionCompleted runs once
     * the queue drains or is aborted.
     */
    data class IridiumMessage(
        val statusUpdate: ((message: IridiumMessage, status: ParcelStatus) -> IridiumCommand.IridiumCommandResult)?,
        val transactionCompleted: ((result: IridiumCommand.IridiumCommandResult) -> Unit)?,
        val pack: Package?,
        val minSignal: Int,
        val skipEncryption: Boolean
    )

    data class DataChannels(
        val txChannel: Channel<ByteArray>,
        val rxChannel: Channel<ByteArray>
    )

    interface Delegate {
        fun onPayloadReceived(pack: Package)
    }

    /**
     * The rx consumer runs in a network-scope coroutine until rxChannel is closed, and it is
     * started before on() so the setup replies are read.
     */
    suspend fun init() {
        delay(100)

        Scopes.network().launch {
            dataChannels.rxChannel.consumeEach { parseData(it) }
        }

        on()
    }

    /**
     * Only the first queueCommand sends. Each later command goes out when the previous one returns
     * IridiumCommandDone, so online, set by the final plain AT, turns true only after every
     * earlier setup step was answered.
     */
    suspend fun on() {
        val verbOffCmd = VerboseOffCmd()
        val S1Cmd = IridiumCommand(commandString = "AT*S1")
        val ciER = IridiumCommand(commandString = "AT+CIER=1,1,0,1")
        val sbdmta = IridiumCommand(commandString = "AT+SBDMTA=1")
        val w0 = IridiumCommand(commandString = "AT&W0")
        val imeiCmd = ImeiCmd { uid ->
            imei.value = uid.decodeToString()
        }

        // The reply is split on commas after whitespace is removed; the second and fourth fields
        // give the MO and MT sequence numbers.
        val sbdCmd = SBDSCmd {
            val parts = it.decodeToString().removeWhiteSpaces().split(",")
            sbdStatus.moSqn = parts[1].toInt()
            sbdStatus.mtSqn = parts[3].toInt()
        }

        val echoOff = IridiumCommand(commandString = "AT", onSuccess = {
            online = true
        })

        queueCommand(verbOffCmd)
        queueCommand(S1Cmd)
        queueCommand(ciER)
        queueCommand(sbdmta)
        queueCommand(w0)
        queueCommand(imeiCmd)
        queueCommand(sbdCmd)
        queueCommand(echoOff)
    }

    /**
     * Returns what the active message's statusUpdate returns, or IridiumCommandContinue when there
     * is no active message or no callback.
     */
    private fun updateMessageStatus(status: ParcelStatus): IridiumCommand.IridiumCommandResult {
        return activeMessage?.statusUpdate?.let {
            val msg = activeMessage!!
            it(msg, status)
        } ?: IridiumCommand.IridiumCommandResult.IridiumCommandContinue
    }

    /**
     * Callback for SBDIX results; its return value decides whether parseResponse drops the SBDIX
     * from the queue.
     */
    internal suspend fun checkSbdix(
        status: SBDStatus
    ): IridiumCommand.IridiumCommandResult {
        sbdStatus = status

        if (sbdStatus.isError()) {
            // moStatus 38 ends the SBDIX as done without a retry, so the rest of the queue
            // proceeds.
            if (sbdStatus.moStatus == 38) {
                return IridiumCommand.IridiumCommandResult.IridiumCommandDone
            }

            // On any other error a CSQ is placed before the still-queued SBDIX and sent at once.
            // Returning Continue keeps SBDIX queued, so it is sent again after the CSQ reply.
            // Example: [SBDIX, SBDD2] becomes [CSQ, SBDIX, SBDD2].
            callCSq(pushFront = true)
            sendCommands() // Restart queue
            return IridiumCommand.IridiumCommandResult.IridiumCommandContinue
        }

        updateMessageStatus(ParcelStatus.ParcelStatusDelivered)

        if (sbdStatus.mtQueued > 0) {
            eventFlow.tryEmit(IridiumEvent.IridiumMtQueued)
        }

        ringAlert = false

        // mtStatus 1 queues a mailbox read at index 1, right after this SBDIX, so it runs before
        // the queued SBDD2; the read bytes are decoded as a Package for the delegate.
        if (sbdStatus.mtStatus == 1) {
            // Get message from mailbox
            val sbrdCmd = SBDRBCmd(mtLen = sbdStatus.mtLen) { data ->
                val pack = Package.ADAPTER.decode(data)
                delegate.onPayloadReceived(pack)
            }
            commandQueue.add(1, sbrdCmd)
        }

        return IridiumCommand.IridiumCommandResult.IridiumCommandDone
    }

    /**
     * The required signal comes from the active message, or 4 when there is none; the CSQ result
     * also updates csq.
     */
    private suspend fun callCSq(pushFront: Boolean) {
        val csqCmd = CsqCmd(
            requiredSignal = activeMessage?.minSignal ?: 4
        ) {
            csq.value = it
        }

        queueCommand(csqCmd, pushFront = pushFront)
    }

    private suspend fun callSbdd() {
        queueCommand(IridiumCommand("AT+SBDD2", 2))
    }

    /**
     * Queues an optional CSQ, then SBDIX carrying the current ringAlert flag, then SBDD2.
     */
    private suspend fun mailboxSequence(includeCsq: Boolean) {
        if (includeCsq) {
            callCSq(pushFront = false)
        }

        val sbdix = SBDIXCmd(
            ring = ringAlert,
            onValue = ::checkSbdix
        )
        queueCommand(sbdix)
        callSbdd()
    }

    /**
     * Only one message may be in flight, so a second call before completion throws. A payload
     * whose encoding exceeds MO_MTU (340 bytes) also throws and clears activeMessage.
     */
    suspend fun sendReceive(payload: IridiumMessage) {
        if (activeMessage != null) {
            log.error("sendReceive: iridium busy can't send")
            throw IllegalStateException("iridium busy")
        }

        // Setup is repeated only when not online and nothing is queued, so a setup chain already
        // in the queue is not doubled.
        if (!online && commandQueue.isEmpty()) {
            // Make sure Iridium is good to go!
            on()
        }

        activeMessage = payload

        if (payload.pack != null) {
            val data = payload.pack.encode()
            if (data.size > MO_MTU) {
                activeMessage = null
                throw IllegalArgumentException("payload must be smaller than $MO_MTU")
            }

            // When the modem signals ready, the raw payload is sent followed by its 16-bit
            // checksum, high byte first; for example, checksum 0x0101 appends the bytes 0x01,
            // 0x01.
            val command = WriteMOBCmd(len = data.size, onReady = {
                val checkSum = calculateChecksum(data)
                val checkSumBytes = byteArrayOf(
                    (checkSum shr 8).toByte(),
                    (checkSum and 0x00ff).toByte()
                )
                val pack = data.plus(checkSumBytes)
                dataChannels.txChannel.sendIfOpen(pack)
            })

            queueCommand(command)
        }

        // The comparison is strict: with csq 3 and minSignal 3 the CSQ check still runs.
        if (csq.value > payload.minSignal) {
            log.debug("sendReceive: Strong signal, skipping CSQ check")
            mailboxSequence(includeCsq = false)
        } else {
            mailboxSequence(includeCsq = true)
        }
    }

    /**
     * Only a queue that was empty before the add triggers a send; otherwise the new command waits
     * for the head to finish. pushFront puts the command at index 0 but does not send it when the
     * queue already had entries.
     */
    private suspend fun queueCommand(command: IridiumCommand, pushFront: Boolean = false) {
        log.debug("queueCommand: queueing ${command.commandString}")

        val autoSend = commandQueue.isEmpty()
        if (pushFront) {
            commandQueue.add(0, command)
        } else {
            commandQueue.add(command)
        }

        if (autoSend) {
            sendCommands()
        }
    }

    /**
     * Sends only the head without removing it; parseResponse removes it when its reply returns
     * Done or Delay.
     */
    private suspend fun sendCommands() {
        if (dataChannels.txChannel.isClosedForSend) {
            log.warn("sendCommands: invalid channel")
            return
        }

        if (commandQueue.isEmpty()) {
            log.debug("sendCommands: empty queue, skipping")
            return
        }

        var command = commandQueue.first()
        // An SBDRB is dropped when the last SBDIX reported nothing waiting, and the next command
        // is sent instead; otherwise parseData is switched to binary MT reading before the command
        // goes out.
        if (command.commandString == "AT+SBDRB") {
            if (sbdStatus.mtStatus == 0) {
                // Nothing waiting in the mailbox
                log.debug("sendCommands: MT is empty, skipping ${command.commandString}")
                commandQueue.removeAt(0)
                command = commandQueue.first()
            } else {
                log.debug("sendCommands: reading mtb")
                mtReadInProgress = true
            }
        }

        // CSQ and SBDIX report Connecting and Sending to the active message. A statusUpdate
        // returning IridiumCommandAbort drops the queue, completes the transaction as aborted and
        // queues SBDD2, which is sent because the queue is then empty.
        val status = when (command.commandString) {
            "AT+CSQ" -> ParcelStatus.ParcelStatusConnecting
            "AT+SBDIX" -> ParcelStatus.ParcelStatusSending
            else -> null
        }

        if (status != null) {
            val result = updateMessageStatus(status).takeIf {
                it == IridiumCommand.IridiumCommandResult.IridiumCommandAbort
            }

            result?.let {
                log.debug("sendCommands: Update callback returned IridiumCommandAbort. Aborting send")
                commandQueue = mutableListOf()
                completeTransaction(IridiumCommand.IridiumCommandResult.IridiumCommandAbort)
                callSbdd()
                return
            }
        }

        log.debug("sendCommands: executing ${command.commandString}")
        dataChannels.txChannel.send("${command.commandString}\r\n".encodeToByteArray())
    }

    /**
     * Example: "+CIEV: 0,3" leaves "0,3" after the colon, so indicator 0 sets csq to 3; other
     * indicators are ignored.
     */
    private fun parseCIEV(response: String) {
        val parts = response.removeWhiteSpaces().split(':')[1].split(",")
        val command = parts[0]
        val value = parts[1]

        if (command == "0") {
            csq.value = value.toInt()
        }
    }

    /**
     * activeMessage is cleared only after the callback returns, so a sendReceive made from inside
     * transactionCompleted still finds it set and throws.
     */
    private fun completeTransaction(result: IridiumCommand.IridiumCommandResult) {
        activeMessage?.transactionCompleted?.let {
            it(result)
        }

        activeMessage = null
    }

    /**
     * Unsolicited +CIEV and ring-alert frames are handled before the queue is consulted, so they
     * never reach the head command's callback.
     */
    private suspend fun parseResponse(response: ByteArray) {
        val frame = response.decodeToString()
        log.debug("parseResponse: received $frame")

        if (frame.contains("+CIEV")) { // CSQ registered
            parseCIEV(response.decodeToString())
            return
        }

        if (frame == "126") { // Ring alert
            log.debug("parseResponse: ring alert!")
            ringAlert = true
            eventFlow.tryEmit(IridiumEvent.IridiumRingAlert)
            return
        }

        val command = commandQueue.firstOrNull() ?: run {
            log.debug("parseResponse: no active command, skipping")
            return
        }
        val status = command.callback(response)
        log.debug("parseResponse: command=${command.commandString} ${status.asString()}")

        // Done drops the head and sends the next command, or completes the transaction once the
        // queue is empty; Continue leaves the head waiting for more frames.
        when (status) {
            is IridiumCommand.IridiumCommandResult.IridiumCommandDone -> {
                commandQueue.removeAt(0)

                if (commandQueue.isEmpty()) {
                    // All done
                    completeTransaction(IridiumCommand.IridiumCommandResult.IridiumCommandDone)
                } else {
                    sendCommands()
                }
            }

            is IridiumCommand.IridiumCommandResult.IridiumCommandContinue -> {
                // Empty
            }

            is IridiumCommand.IridiumCommandResult.IridiumCommandAbort -> {
                // Abort reports ParcelStatusError, clears the queue and completes as aborted
                // without sending anything else.
                log.error("parseResponse: Command: ${command.commandString}; abort, resetting Iridium")
                updateMessageStatus(ParcelStatus.ParcelStatusError)
                commandQueue = mutableListOf()
                completeTransaction(IridiumCommand.IridiumCommandResult.IridiumCommandAbort)
            }

            is IridiumCommand.IridiumCommandResult.IridiumCommandRetry -> {
                // Retry resends the same head command, after retryDelay milliseconds when that is
                // positive.
                if (command.retryDelay > 0L) {
                    delay(command.retryDelay)
                }

                sendCommands()
            }

            is IridiumCommand.IridiumCommandResult.IridiumCommandDelay -> {
                // Delay drops the head without sending the next command.
                commandQueue.removeAt(0)
            }

            else -> {
            }
        }
    }

    /**
     * Bytes may arrive in any chunking, so framing state is kept in rxBuffer and mtBuffer across
     * calls.
     */
    internal suspend fun parseData(data: ByteArray) {
        data.forEach { byte ->
            rxBuffer.add(byte)
            when {
                mtReadInProgress -> {
                    // Before the first MT byte is stored, bytes from 2 to 127 are skipped; bytes
                    // are signed, so values of 0x80 and above pass through.
                    if (mtBuffer.size == 0 && byte > 1) {
                        log.debug("parseData: skipping byte ${byte.toInt().toChar()}")
                    } else {
                        mtBuffer.add(byte)
                        // Collects mtLen + 6 bytes and drops the last one. For example, mtLen 10
                        // collects 16 bytes and hands 15 to the SBDRB callback; both buffers are
                        // then reset and line framing resumes.
                        if (mtBuffer.size == sbdStatus.mtLen + 6) { // Read an entire MT message
                            mtBuffer.removeLast()
                            parseResponse(mtBuffer.toByteArray())
                            rxBuffer = mutableListOf()
                            mtBuffer = mutableListOf()
                            mtReadInProgress = false
                        }
                    }
                }
                // A '\n' that opens a new line is discarded, so a "\r\n" ending does not leave it
                // at the front of the next frame.
                rxBuffer.size == 1 && byte == '\n'.code.toByte() -> {
                    rxBuffer.removeAt(0)
                }

                // '\r' ends a frame; it is removed and the rest, which may be empty, is parsed.
                byte == '\r'.code.toByte() -> {
                    rxBuffer.removeLast()
                    parseResponse(rxBuffer.toByteArray())
                    rxBuffer = mutableListOf()
                }

                else -> {
                    // Do nothing special
                }
            }
        }
    }

    /**
     * Closing both channels ends the rx consumer started by init and makes later sendCommands
     * calls return early; activeMessage, online and ringAlert keep their values.
     */
    fun reset() {
        rxBuffer = mutableListOf()
        mtBuffer = mutableListOf()
        commandQueue = mutableListOf()
        sbdStatus = SBDStatus(0, 0, 0, 0, 0, 0)
        mtReadInProgress = false
        imei.value = ""
        csq.value = 0
        dataChannels.txChannel.close()
        dataChannels.rxChannel.close()
    }

    companion object {
        const val MO_MTU = 340
        /**
         * Sums the unsigned byte values and keeps the low 16 bits; for example, bytes 0xFF and
         * 0x02 give 257, returned as 0x0101.
         */
        fun calculateChecksum(data: ByteArray): Int {
            val sum = data.sumOf {
                it.toInt() and 0xff
            }
            return sum and 0xffff
        }
    }
}
