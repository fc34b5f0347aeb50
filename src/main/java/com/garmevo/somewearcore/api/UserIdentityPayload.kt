/*
 * Wraps a UserIdentityDto proto as a UserIdentity device payload. parse decodes it from received
 * bytes and returns null when they are not a valid message.
 */
package com.garmevo.somewearcore.api

import com.aldanex.gen.PackageProto
import com.aldanex.gen.UserProto
import com.garmevo.somewearcore.internal.util.tryOrNull
import com.garmevo.somewearshared.core.api.PayloadInfo

/**
 * Payload to get User identity proto data
 */
class UserIdentityPayload internal constructor(
    val proto: UserProto.UserIdentityDto,
    info: PayloadInfo
) : DevicePayload(info, PackageProto.Package.PackageType.UserIdentity) {

    /**
     * The proto is encoded once, on first read, and the bytes are reused after that.
     */
    override val serializedData: ByteArray by lazy { proto.toByteArray() }

    companion object : Log() {
        fun parse(data: ByteArray, info: PayloadInfo): UserIdentityPayload? {
            val proto = tryOrNull { UserProto.UserIdentityDto.parseFrom(data) } ?: return null
            return UserIdentityPayload(proto, info)
        }
    }

}
