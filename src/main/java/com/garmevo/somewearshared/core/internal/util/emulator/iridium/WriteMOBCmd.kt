/*
 * Sends AT+SBDWB with the byte length, awaits onReady when the reply is exactly READY, then counts
 * the one-byte replies that follow until acks of them arrive, and finishes only when the stored
 * code is "0".
 */
package com.garmevo.somewearshared.core.internal.util.emulator.iridium

class WriteMOBCmd(
    private val len: Int,
    private val onReady: suspend () -> Unit
): IridiumCommand(
    commandString = "AT+SBDWB=$len",
    acks = 2
) {
    var code = ""
    var writing = false

    override suspend fun callback(byteArray: ByteArray): IridiumCommandResult {
        log.debug("callback: received ${byteArray.decodeToString()}")
        return when {
            // onReady is awaited after writing is set, so one-byte replies that come later are
            // counted.
            byteArray.decodeToString() == "READY" -> {
                writing = true
                onReady()
                IridiumCommandResult.IridiumCommandContinue
            }
            // With acks = 2, the first byte sets receivedAcks to 1 and is stored in code. The
            // second byte reaches 2, resets both counters and judges the stored code, so its own
            // value is not used.
            byteArray.size == 1 && writing -> {
                receivedAcks++
                if (receivedAcks < acks) {
                    code = byteArray.decodeToString()
                    IridiumCommandResult.IridiumCommandContinue
                } else {
                    receivedAcks = 0
                    writing = false
                    if (code == "0") IridiumCommandResult.IridiumCommandDone else checkRetry()
                }
            }
            else -> checkRetry()
        }
    }
}
