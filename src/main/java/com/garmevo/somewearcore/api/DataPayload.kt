/*
 * Carries an arbitrary byte array as a Raw package and sends the bytes unchanged as its serialized
 * data. The build overloads create outbound payloads and differ only in which of parcelId and
 * workspaceId they pass to PayloadInfo.buildOutbound.
 */
package com.garmevo.somewearcore.api

import com.aldanex.gen.PackageProto
import com.garmevo.somewearshared.core.api.PayloadInfo

/**
 * Define a class for raw data which doesn't exist in the proto-buf.
 */
class DataPayload(
    val data: ByteArray,
    info: PayloadInfo,
): DevicePayload(
    info = info,
    packageType = PackageProto.Package.PackageType.Raw,
) {
    /**
     * Returns the caller's array itself, so later changes to it alter what is sent.
     */
    override val serializedData: ByteArray get() { return data }

    companion object: Log() {
        @JvmStatic
        fun build(data: ByteArray)
                = DataPayload(data, PayloadInfo.buildOutbound())
        @JvmStatic
        fun build(data: ByteArray, parcelId: Int)
                = DataPayload(data, PayloadInfo.buildOutbound(parcelId))
        @JvmStatic
        fun build(data: ByteArray, workspaceId: Long)
                = DataPayload(data, PayloadInfo.buildOutbound(workspaceId = workspaceId))
        @JvmStatic
        fun build(data: ByteArray, parcelId: Int, workspaceId: Long)
                = DataPayload(data, PayloadInfo.buildOutbound(parcelId, workspaceId = workspaceId))
    }
}
