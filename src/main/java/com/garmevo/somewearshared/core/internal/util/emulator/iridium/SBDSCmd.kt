/*
 * Sends AT+SBDS, passes each reply that contains "+SBDS" to onSuccess and keeps waiting, then ends
 * on a success response, sending anything else to checkRetry.
 */
package com.garmevo.somewearshared.core.internal.util.emulator.iridium

class SBDSCmd(onSuccess: ((ByteArray) -> Unit)?): IridiumCommand(
    commandString = "AT+SBDS",
    onSuccess = onSuccess
) {
    var read = false
        private set

    override suspend fun callback(byteArray: ByteArray): IridiumCommandResult {
        log.debug("callback: received ${byteArray.decodeToString()}")
        // The "+SBDS" check comes first, so the status line is reported rather than being judged
        // as a plain response.
        return if (byteArray.decodeToString().contains("+SBDS")) {
            onSuccess?.invoke(byteArray)
            IridiumCommandResult.IridiumCommandContinue
        }
        else if (byteArray.isResponseSuccess())
            IridiumCommandResult.IridiumCommandDone
        else
            checkRetry()
    }
}
