/*
 * Re-runs the coordinator's allowed-interaction configuration on any device connection state; the
 * state value itself is not read.
 */
package com.garmevo.sw.ui.messages

import com.garmevo.somewearshared.core.api.DeviceConnectionState

private class ReconfigureOnDeviceConnectionState(
    private val coordinator: MessagesCoordinator
) {
    suspend operator fun invoke(deviceConnectionState: DeviceConnectionState) {
        coordinator.configureAllowedInteractions()
    }
}
