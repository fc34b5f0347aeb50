/*
 * Publishes a router payload to the view model's payloadFlow and suspends until emit returns.
 */
package com.garmevo.sw.viewmodels

import com.garmevo.somewearcore.api.RouterPayload

suspend fun DeviceSetupViewModel.emitPayload(payload: RouterPayload) {
    payloadFlow.emit(payload)
}
