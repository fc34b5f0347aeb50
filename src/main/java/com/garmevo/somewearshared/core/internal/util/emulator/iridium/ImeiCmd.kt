/*
 * Collects the reply to the IMEI command. Any reply longer than one byte is passed to onSuccess
 * and the command keeps waiting. A lone success code ends the command, and any other single byte
 * goes through the shared retry counting.
 */
package com.garmevo.somewearshared.core.internal.util.emulator.iridium

import com.garmevo.somewearshared.core.internal.util.emulator.iridium.IridiumCommand.IridiumCommandResult
import com.garmevo.somewearshared.core.internal.util.emulator.iridium.IridiumCommand.IridiumCommandResult.IridiumCommandContinue
import com.garmevo.somewearshared.core.internal.util.emulator.iridium.IridiumCommand.IridiumCommandResult.IridiumCommandDone

class ImeiCmd(
  onSuccess: ((ByteArray) -> Unit)?,
) : IridiumCommand(
  commandString = IMEI_CMD,
  onSuccess = onSuccess,
) {
  
  override suspend fun callback(byteArray: ByteArray): IridiumCommandResult {
    log.debug("callback: received ${byteArray.decodeToString()}")
    // A single byte is a result code, so only longer replies are treated as data.
    return if (byteArray.size > 1) {
      onSuccess?.invoke(byteArray)
      IridiumCommandContinue
    } else if (byteArray.isResponseSuccess()) {
      IridiumCommandDone
    } else {
      checkRetry()
    }
  }
}
