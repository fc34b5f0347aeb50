package com.garmevo.somewearshared.service

import com.aldanex.api.v1.wire.CheckDeviceResponse
import com.aldanex.wire.DeviceRecord
import com.aldanex.wire.IridiumAccount

/**
 * @return the data received from the platform if it succeeded, if not returns null
 */
fun <V : Any> GrpcResult<V>.okData(): V? = (this as? GrpcResult.Success<V>)?.data

/**
 * A null response means Failure. An Active account with no device still succeeds, using an empty
 * DeviceRecord. Any other status requires activation.
 */
fun CheckDeviceResponse?.toResult(): SharedGrpcClient.CheckDeviceResult {
    return when {
        this == null -> SharedGrpcClient.CheckDeviceResult.Failure
        account_status == IridiumAccount.Status.Active -> SharedGrpcClient.CheckDeviceResult.Success(device ?: DeviceRecord())
        else -> SharedGrpcClient.CheckDeviceResult.ActivationRequired
    }
}
