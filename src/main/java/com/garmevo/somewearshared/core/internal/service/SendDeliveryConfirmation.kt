/*
 * Sends a delivery confirmation through grpcClient and logs, under the CoroutineScope class name,
 * only when it succeeds. A failure is neither logged nor reported to the caller.
 */
package com.garmevo.somewearshared.core.internal.service

import com.aldanex.api.v1.wire.ConfirmDeliveryRequest
import com.garmevo.somewearshared.service.GrpcResult
import com.garmevo.somewearshared.util.LoggerModule

import kotlinx.coroutines.CoroutineScope

internal suspend fun PackageStreamClient.sendDeliveryConfirmation(request: ConfirmDeliveryRequest, tempTraceId: Int) {
    val result = grpcClient.confirmPackageDelivery(request)
    if (result is GrpcResult.Success) {
        LoggerModule.provider(CoroutineScope::class.simpleName ?: "")
            .debug("didReceivePackageFromStream: did confirm delivery; tempTraceId=$tempTraceId")
    }
}
