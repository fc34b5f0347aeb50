/*
 * Base type for commands sent to the modem emulator. It holds the command string, the number of
 * replies expected, the delay and timeout values, and counters that live for each instance. Each
 * reply is passed to callback, which returns an IridiumCommandResult telling the caller to keep
 * waiting, finish, retry or abort. Subclasses override callback, and they use checkRetry and
 * isResponseSuccess so that failures are counted the same way in every command.
 */
package com.garmevo.somewearshared.core.internal.util.emulator.iridium

import com.garmevo.somewearshared.core.internal.util.emulator.iridium.IridiumCommand.IridiumCommandResult.IridiumCommandAbort
import com.garmevo.somewearshared.core.internal.util.emulator.iridium.IridiumCommand.IridiumCommandResult.IridiumCommandContinue
import com.garmevo.somewearshared.core.internal.util.emulator.iridium.IridiumCommand.IridiumCommandResult.IridiumCommandDone
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule

open class IridiumCommand(
  val commandString: String,
  val acks: Int = 1,
  val retryDelay: Long = 5_000,
  val timeout: Long = 60_000,
  val onSuccess: ((ByteArray) -> Unit)? = null,
) {
  /**
   * The tag is the base class name, so every subclass logs under the same tag.
   */
  val log: Logger = LoggerModule.provider.invoke(IridiumCommand::class.simpleName ?: "")
  /**
   * failureCount is increased only by checkRetry and leads to an abort. retryCount is increased
   * only by subclasses and is used just for logging.
   */
  var failureCount = 0
  var retryCount = 0
  var receivedAcks = 0
  
  open suspend fun callback(byteArray: ByteArray): IridiumCommandResult {
    log.debug("callback: received ${byteArray.decodeToString()}")
    receivedAcks += 1
    
    return when {
      // With acks = 2, the first reply makes receivedAcks 1 and returns Continue. Only the second
      // reply is checked for success. The counter is never reset here.
      receivedAcks < acks -> IridiumCommandContinue
      
      byteArray.isResponseSuccess() -> {
        onSuccess?.invoke(byteArray)
        IridiumCommandDone
      }
      
      else -> checkRetry()
    }
  }
  
  /**
   * Each call counts one failure. Calls one to three return Retry, and the fourth call returns
   * Abort because failureCount reaches COMMAND_MAX_RETRIES.
   */
  fun checkRetry(): IridiumCommandResult {
    failureCount += 1
    log.debug("retry: command=$commandString; retryCount=$retryCount")
    
    if (failureCount >= COMMAND_MAX_RETRIES) {
      log.error("retry: command=$commandString exceeded retries")
      return IridiumCommandAbort
    }
    return IridiumCommandResult.IridiumCommandRetry
  }
  
  // A lone ASCII '0' is the numeric OK result code
  fun ByteArray.isResponseSuccess() = this.size == 1 && this[0] == 0x30.toByte()
  
  companion object {
    const val ON_CMD = ""
    const val VERBOSE_CMD = "ATVE0"
    const val SAVE_CMD = ""
    const val PING_CMD = ""
    const val SBDRB_COMMAND = ""
    const val SBDWB_COMMAND = ""
    const val SBDIX_COMMAND = ""
    const val SBDIXA_COMMAND = ""
    const val SBDD_COMMAND = ""
    const val SBDC_COMMAND = ""
    const val SBDS_CMD = ""
    const val CSQ_COMMAND = ""
    const val IMEI_CMD = ""
    const val RING_CMD = ""
    const val SBDLOE_CODE = 38
    const val SBDLOE_COMMAND = ""
    const val MOB_RESPONSE = "READY"
    const val RING_CODE = "126"
    const val EVENTS_CMD = "AT+CIER=1,1,0,1"
    const val AUTO_CSQ_RESP = "+CIEV"
    
    private const val COMMAND_MAX_RETRIES = 4
  }
  
  sealed interface IridiumCommandResult {
    data object IridiumCommandDone : IridiumCommandResult
    data object IridiumCommandRetry : IridiumCommandResult
    data object IridiumCommandDelay : IridiumCommandResult
    data object IridiumCommandAbort : IridiumCommandResult
    data object IridiumCommandContinue : IridiumCommandResult
    
    fun asString() = when (this) {
      IridiumCommandDone -> "Done"
      IridiumCommandRetry -> "Retry"
      IridiumCommandDelay -> "Delay"
      IridiumCommandAbort -> "Abort"
      IridiumCommandContinue -> "Continue"
    }
  }
}
