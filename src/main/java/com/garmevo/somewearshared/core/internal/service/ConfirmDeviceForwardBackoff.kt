/*
 * Confirms delivery of one package id by passing the call through backoff with the Backoff.api
 * settings. On failure, the request goes into the client's single cache slot, which is resent when
 * cell connectivity returns.
 */
package com.garmevo.somewearshared.core.internal.service

import com.aldanex.api.v1.wire.ConfirmDeliveryRequest
import com.garmevo.somewearshared.core.util.Backoff
import com.garmevo.somewearshared.core.util.backoff

internal suspend fun PackageStreamClient.confirmDeviceForwardBackoff(packageId: Long) {
    val request = ConfirmDeliveryRequest(package_ids = listOf(packageId))
    val succeeded = backoff(Backoff.api) { confirmDeviceForwardSuccess(request) }
    // Keep the request so it can be sent again later
    if (!succeeded) {
        cachedConfirmDeviceForward = request
    }
}
