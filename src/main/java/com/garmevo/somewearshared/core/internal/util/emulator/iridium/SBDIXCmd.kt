/*
 * Runs the session command and turns its status reply into an Iridium.SBDStatus. The reply's
 * comma-separated fields are parsed and held until a success code arrives. The status is then
 * handed to onValue, and the result from onValue becomes the command's result.
 */
package com.garmevo.somewearshared.core.internal.util.emulator.iridium

import com.garmevo.somewearshared.core.extension.removeWhiteSpaces
import com.garmevo.somewearshared.core.internal.util.emulator.iridium.IridiumCommand.IridiumCommandResult
import com.garmevo.somewearshared.core.internal.util.emulator.iridium.IridiumCommand.IridiumCommandResult.IridiumCommandContinue

/**
 * When ring is true, takeUnless yields null, so the elvis operator picks SBDIXA_COMMAND.
 */
class SBDIXCmd(
  ring: Boolean,
  private val onValue: suspend (sbdStatus: Iridium.SBDStatus) -> IridiumCommandResult,
) : IridiumCommand(SBDIX_COMMAND.takeUnless { ring } ?: SBDIXA_COMMAND) {
  
  private var sbdStatus: Iridium.SBDStatus? = null
  
  override suspend fun callback(byteArray: ByteArray): IridiumCommandResult {
    log.debug("callback: received ${byteArray.decodeToString()}")
    return if (byteArray.decodeToString().contains("")) {
      val list = byteArray.decodeToString().removeWhiteSpaces().split(*charArrayOf())[1].split(',')
      
      val moStatus = list[0].toInt()
      var moMsn = list[1].toInt()
      
      // For a status of 4 or lower, the sequence number is raised by one. For example, a reply of
      // "0,12,…" gives moSqn 13, while "5,12,…" keeps 12.
      if (moStatus <= 4) {
        moMsn += 1
      }
      
      sbdStatus = Iridium.SBDStatus(
        moStatus = moStatus,
        moSqn = moMsn,
        mtStatus = list[2].toInt(),
        mtSqn = list[3].toInt(),
        mtLen = list[4].toInt(),
        mtQueued = list[5].toInt(),
      )
      IridiumCommandContinue
    } else if (byteArray.isResponseSuccess() && sbdStatus != null) {
      if (sbdStatus!!.isError()) {
        retryCount += 1
        // An error status counts as a retry, and failureCount is reset, so repeated error statuses
        // never reach the abort limit.
        failureCount = 0
        log.debug("callback: SBDIX retry count=$retryCount")
      }
      
      // The status is cleared after use, so a later success code with no new status line goes to
      // checkRetry.
      onValue(sbdStatus!!).also { sbdStatus = null }
    } else {
      checkRetry()
    }
  }
}
