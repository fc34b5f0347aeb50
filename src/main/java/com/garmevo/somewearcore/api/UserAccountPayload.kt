/*
 * Wraps a UserAccountDto proto as a UserAccount device payload. parse decodes it from received
 * bytes and returns null when they are not a valid message.
 */
package com.garmevo.somewearcore.api

import com.aldanex.gen.PackageProto
import com.aldanex.gen.UserProto
import com.garmevo.somewearcore.internal.util.tryOrNull
import com.garmevo.somewearshared.core.api.PayloadInfo

/**
 * Payload to get User account proto data
 */
class UserAccountPayload internal constructor(
    val proto: UserProto.UserAccountDto,
    info: PayloadInfo
) : DevicePayload(info, PackageProto.Package.PackageType.UserAccount) {

    /**
     * The proto is encoded once, on first read, and the bytes are reused after that.
     */
    override val serializedData: ByteArray by lazy { proto.toByteArray() }

    companion object : Log() {
        fun parse(data: ByteArray, info: PayloadInfo): UserAccountPayload? {
            val proto = tryOrNull { UserProto.UserAccountDto.parseFrom(data) } ?: return null
            return UserAccountPayload(proto, info)
        }
    }

}
