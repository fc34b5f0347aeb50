/*
 * Wraps an UpdateUserAccount proto as a device payload of type UpdateUserAccount that is retried
 * after a timeout. parse builds one from received bytes, and build makes an outbound one from a
 * proto.
 */
package com.garmevo.somewearcore.api

import com.aldanex.gen.PackageProto
import com.aldanex.gen.UserProto
import com.garmevo.somewearcore.internal.util.tryOrNull
import com.garmevo.somewearshared.core.api.DevicePayloadRetry
import com.garmevo.somewearshared.core.api.PayloadInfo
import kotlin.jvm.JvmStatic

/**
 * Payload to update User account proto data
 */
class UpdateUserAccountPayload internal constructor(
    val proto: UserProto.UpdateUserAccount,
    info: PayloadInfo
) : DevicePayload(
    info,
    PackageProto.Package.PackageType.UpdateUserAccount,
    retry = DevicePayloadRetry.AfterTimeout
) {

    /**
     * The proto is encoded only on first access, and later reads reuse the same bytes.
     */
    override val serializedData: ByteArray by lazy { proto.toByteArray() }

    companion object : Log() {
        fun parse(data: ByteArray, info: PayloadInfo): UpdateUserAccountPayload? {
            // Malformed bytes make parseFrom throw, and tryOrNull turns that into a null result
            // instead.
            val proto = tryOrNull { UserProto.UpdateUserAccount.parseFrom(data) } ?: return null
            return UpdateUserAccountPayload(proto, info)
        }

        @JvmStatic
        fun build(proto: UserProto.UpdateUserAccount): UpdateUserAccountPayload {
            // PayloadInfo.buildOutbound() supplies the info, so callers pass only the proto.
            return UpdateUserAccountPayload(proto, PayloadInfo.buildOutbound())
        }
    }

}
