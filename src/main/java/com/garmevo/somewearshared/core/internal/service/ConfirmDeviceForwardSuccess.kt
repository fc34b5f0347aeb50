/*
 * Sends a delivery confirmation and returns true only for a GrpcResult.Success.
 */
package com.garmevo.somewearshared.core.internal.service

import com.aldanex.api.v1.wire.ConfirmDeliveryRequest

internal suspend fun PackageStreamClient.confirmDeviceForwardSuccess(request: ConfirmDeliveryRequest): Boolean {
    return confirmDeviceForward(request)
}
