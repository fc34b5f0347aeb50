/*
 * Re-runs allowed-interaction configuration whenever a firmware version arrives, without reading
 * the version itself.
 */
package com.garmevo.sw.ui.messages

import com.garmevo.somewearshared.core.common.FirmwareVersion

private class ReconfigureOnFirmwareVersion(
    private val coordinator: MessagesCoordinator
) {
    suspend operator fun invoke(firmwareVersion: FirmwareVersion) {
        coordinator.configureAllowedInteractions()
    }
}
