@file:JvmName("AldanexGrpcClientImplKt")

package com.garmevo.somewearcore.internal.service

import com.garmevo.somewearshared.service.GrpcResult

import io.grpc.Status

/**
 * Maps by numeric gRPC code value, for example OK is 0 and NOT_FOUND is 5.
 */
private fun Status.adapt(): GrpcResult.Status? {
    return GrpcResult.Status.fromCode(code.value())
}
