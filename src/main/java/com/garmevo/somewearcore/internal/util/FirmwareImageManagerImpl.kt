package com.garmevo.somewearcore.internal.util

import com.garmevo.somewearshared.core.common.FirmwareVersion

internal const val FIRMWARE_ENCRYPTED_FILE_EXTENSION = ".enc"

/**
 * Converts a [FirmwareVersion] to a unique file path.
 *
 * This extension function generates a path by concatenating the `hardwareFlavor`, `softwareType`, **cohort**
 * (or "default" when absent), `firmwareFlavor`, and `displayString` properties of the [FirmwareVersion] to form a
 * string that serves as a unique identifier for the firmware version's encrypted file path
 */
private fun FirmwareVersion.toFilePath(): String =
  "${this.hardwareFlavor.name}/${this.softwareType.name}/${this.cohort ?: "default"}/${this.firmwareFlavor.name}/${this.displayString}"
