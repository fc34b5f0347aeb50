/*
 * Builds the factory-reset frame: the command-type byte followed by a zero 16-bit length and no
 * payload.
 */
package com.garmevo.somewearshared.core.internal.extension

import com.aldanex.wire.CommandType

object FactoryResetCommand {
    fun toByteArray(): ByteArray {
        val header = byteArrayOf(
            CommandType.CommandTypeFactoryReset.value.toByte(), 0x00, 0x00
        )
        return header
    }
}
