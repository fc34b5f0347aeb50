/*
 * Verdicts produced by toUpdateStatus; every variant except None carries the path of the image to
 * install.
 */
package com.garmevo.somewearshared.core.api

import com.aldanex.wire.FirmwareFlavor

sealed class FirmwareUpdateStatus {
    data object None : FirmwareUpdateStatus()
    data class Available(val filePath: FirmwareImagePath) : FirmwareUpdateStatus()
    data class Recommended(val filePath: FirmwareImagePath) : FirmwareUpdateStatus()
    data class Required(val filePath: FirmwareImagePath) : FirmwareUpdateStatus()
    /**
     * Chosen when the flavors differ and the target's numeric part is not lower; holds both
     * flavors.
     */
    data class FlavorSwitch(
        val current: FirmwareFlavor,
        val target: FirmwareFlavor,
        val filePath: FirmwareImagePath,
    ) : FirmwareUpdateStatus()
}
