/*
 * Handles the replies to the signal quality command in two steps. First, a data reply is split
 * after its whitespace is removed, and the second field is stored as the signal value. Then a lone
 * success code reports that value through onValue, and the command finishes only if the value
 * reaches requiredSignal.
 */
package com.garmevo.somewearshared.core.internal.util.emulator.iridium

import com.garmevo.somewearshared.core.extension.removeWhiteSpaces
import com.garmevo.somewearshared.core.internal.util.emulator.iridium.IridiumCommand.IridiumCommandResult
import com.garmevo.somewearshared.core.internal.util.emulator.iridium.IridiumCommand.IridiumCommandResult.IridiumCommandContinue
import com.garmevo.somewearshared.core.internal.util.emulator.iridium.IridiumCommand.IridiumCommandResult.IridiumCommandDone
import com.garmevo.somewearshared.core.internal.util.emulator.iridium.IridiumCommand.IridiumCommandResult.IridiumCommandRetry

class CsqCmd(
  private val requiredSignal: Int,
  private val onValue: (Int) -> Unit,
) : IridiumCommand(CSQ_COMMAND) {
  
  var read = false
  var value = 0
  
  override suspend fun callback(byteArray: ByteArray): IridiumCommandResult {
    log.debug("callback: received ${byteArray.decodeToString()}")
    return if (byteArray.decodeToString().contains("")) {
      value = byteArray.decodeToString().removeWhiteSpaces().split(*charArrayOf())[1].toInt()
      read = true
      IridiumCommandContinue
    } else if (byteArray.isResponseSuccess() && this.read) {
      // Clearing the flag means a retried command must read a new value before the next success
      // code is accepted.
      read = false
      onValue(value)
      // With requiredSignal 3 and a value of 2, retryCount becomes 1 and the command retries.
      // failureCount is not touched, so weak-signal retries never lead to an abort.
      if (value >= requiredSignal) {
        IridiumCommandDone
      } else {
        retryCount += 1
        log.debug("callback: csq retry count=$retryCount")
        IridiumCommandRetry
      }
    } else {
      checkRetry()
    }
  }
}
