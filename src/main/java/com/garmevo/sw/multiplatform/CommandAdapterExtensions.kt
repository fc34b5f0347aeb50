/*
 * Converts a protobuf settings command to the Wire type by reserialising its bytes.
 */
package com.garmevo.sw.multiplatform

import com.aldanex.gen.CommandProto
import com.aldanex.wire.SettingsCommand

fun CommandProto.SettingsCommand.toKmmSettingsCommand(): SettingsCommand {
    return SettingsCommand.ADAPTER.decode(this.toByteArray())
}
