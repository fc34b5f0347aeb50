/*
 * Sends ATVE0 and waits through any reply longer than one byte, then ends on a success response
 * and sends other short replies to checkRetry.
 */
package com.garmevo.somewearshared.core.internal.util.emulator.iridium

class VerboseOffCmd: IridiumCommand(
    commandString = "ATVE0"
) {
    override suspend fun callback(byteArray: ByteArray): IridiumCommandResult {
        log.debug("callback: received ${byteArray.decodeToString()}")
        return when {
            // Only a reply of one byte or less can finish or retry the command.
            byteArray.size > 1 -> IridiumCommandResult.IridiumCommandContinue
            byteArray.isResponseSuccess() -> IridiumCommandResult.IridiumCommandDone
            else -> checkRetry()
        }
    }
}
