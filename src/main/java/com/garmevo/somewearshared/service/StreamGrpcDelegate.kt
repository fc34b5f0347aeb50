/*
 * Contract for a streaming gRPC call: encoded request bytes and optional metadata go in, and a
 * Flow of byte arrays comes out.
 */
package com.garmevo.somewearshared.service

import kotlinx.coroutines.flow.Flow

interface StreamGrpcDelegate {
    suspend fun streamCall(
        servicePackage: String,
        service: String,
        method: String,
        request: ByteArray,
        metadata: SharedGrpcDelegate.Metadata?
    ): Flow<ByteArray>
}
