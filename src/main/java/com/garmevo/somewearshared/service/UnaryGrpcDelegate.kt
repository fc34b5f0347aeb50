/*
 * Contract for a single-response gRPC call whose raw response bytes come back wrapped in a
 * GrpcResult.
 */
package com.garmevo.somewearshared.service

interface UnaryGrpcDelegate {
    suspend fun unaryCall(
        servicePackage: String,
        service: String,
        method: String,
        request: ByteArray,
        metadata: SharedGrpcDelegate.Metadata?
    ): GrpcResult<ByteArray>
}
