/*
 * Checks a message read from the buffer. The reply is laid out as a two-byte length, then the
 * message, then a two-byte checksum, then one last byte. The length must equal mtLen, and
 * Iridium.calculateChecksum of the message must match the checksum. If both hold, the message goes
 * to onValue and the command is done. Any other reply goes through checkRetry.
 */
package com.garmevo.somewearshared.core.internal.util.emulator.iridium

import com.garmevo.somewearshared.core.extension.toPositiveInt
import com.garmevo.somewearshared.core.internal.util.emulator.iridium.IridiumCommand.IridiumCommandResult
import com.garmevo.somewearshared.core.internal.util.emulator.iridium.IridiumCommand.IridiumCommandResult.IridiumCommandDone

class SBDRBCmd(
  private val mtLen: Int,
  private val onValue: suspend (bytes: ByteArray) -> Unit,
) : IridiumCommand(SBDRB_COMMAND) {
  
  override suspend fun callback(byteArray: ByteArray): IridiumCommandResult = when {
    byteArray.size == 1 && byteArray[0] != 0x30.toByte() -> checkRetry()
    
    byteArray.size > mtLen -> {
      // Big-endian message length in the first two bytes
      val mtb = byteArray[0].toPositiveInt() shl 8 or byteArray[1].toPositiveInt()
      
      if (mtb != mtLen) {
        log.error("callback: MTB $mtb is not equal to mtLen $mtLen")
        checkRetry()
      } else {
        // The checksum is read from the third-last and second-last bytes, so the last byte is left
        // out. With mtLen 3, a reply of eight bytes has its message at indices 2 to 4 and its
        // checksum at 5 and 6.
        val mtbChecksum = byteArray[byteArray.size - 3].toPositiveInt() shl 8 or byteArray[byteArray.size - 2].toPositiveInt()
        val rawMessage = byteArray.copyOfRange(2, mtb + 2)
        val checksum = Iridium.calculateChecksum(rawMessage)
        if (checksum != mtbChecksum) {
          log.error("callback: MTB checksum does not match $checksum != $mtbChecksum")
          checkRetry()
        } else {
          onValue(rawMessage)
          IridiumCommandDone
        }
      }
    }
    
    else -> checkRetry()
  }
}
