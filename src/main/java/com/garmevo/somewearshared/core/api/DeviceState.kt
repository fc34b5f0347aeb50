/*
 * Works out whether and how firmware should be updated by checking flavor first, then the overall
 * numeric part, then major, minor and patch in turn, so the first matching rule picks the status.
 */
package com.garmevo.somewearshared.core.api

import com.garmevo.somewearshared.core.common.FirmwareVersion

/**
 * Shows the signed and unsigned readings together, e.g. -1 prints "-1;
 * parcelId.uint32=4294967295".
 */
internal val Int.debugString get() = this.toString() + "; parcelId.uint32=" + this.toUInt()

// A flavor change takes precedence as long as the target is not older than the current version.
fun FirmwareVersion.toUpdateStatus(
    targetVersion: FirmwareVersion,
    path: FirmwareImagePath,
): FirmwareUpdateStatus {
    return if (firmwareFlavor != targetVersion.firmwareFlavor && targetVersion.numericPart >= numericPart) {
        FirmwareUpdateStatus.FlavorSwitch(
            current = firmwareFlavor,
            target = targetVersion.firmwareFlavor,
            filePath = path,
        )
    } else if (numericPart >= targetVersion.numericPart) {
        FirmwareUpdateStatus.None
    } else if (major < targetVersion.major) {
        FirmwareUpdateStatus.Required(path)
    } else if (major == targetVersion.major && minor < targetVersion.minor) {
        // For example, current 1.2.3 against target 1.3.0 has an equal major and a lower minor, so
        // the result is Recommended.
        FirmwareUpdateStatus.Recommended(path)
    } else if (major == targetVersion.major &&
        minor == targetVersion.minor &&
        patch < targetVersion.patch
    ) {
        FirmwareUpdateStatus.Available(path)
    } else {
        FirmwareUpdateStatus.None
    }
}
