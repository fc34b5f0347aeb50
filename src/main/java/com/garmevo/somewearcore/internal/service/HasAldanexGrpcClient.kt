package com.garmevo.somewearcore.internal.service

import com.garmevo.somewearcore.api.AldanexGrpcClient

/**
 * Contract for classes that have access to the gRPC client through the instance in
 * [AldanexGrpcClient].
 */
interface HasAldanexGrpcClient {
    /**
     * Both properties call AldanexGrpcClient.instance on every access. Implementers cache
     * nothing, so a replaced instance is picked up.
     */
    val grpcClient: AldanexGrpcClient?
        get() = AldanexGrpcClient.instance

    /**
     * Convenience property for getting the gRPC client instance as a non-null type.
     */
    val requireGrpcClient: AldanexGrpcClient
        get() = AldanexGrpcClient.instance
}
