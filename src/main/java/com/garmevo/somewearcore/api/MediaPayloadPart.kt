/*
 * Wraps a MediaPartDto as a MediaPart device payload whose bytes are the DTO's proto encoding.
 * Outbound parts use the public constructor, which builds outbound PayloadInfo from the workspace
 * and target user. Inbound parts come from parse, which returns null when the bytes do not decode.
 */
package com.garmevo.somewearcore.api

import com.aldanex.gen.MediaProto
import com.aldanex.gen.PackageProto
import com.garmevo.somewearcore.internal.util.tryOrNull
import com.garmevo.somewearshared.core.api.PayloadInfo

class MediaPayloadPart private constructor(
    val mediaDto: MediaProto.MediaPartDto,
    info: PayloadInfo
) : DevicePayload(info, PackageProto.Package.PackageType.MediaPart) {

    constructor(
        mediaDto: MediaProto.MediaPartDto,
        targetUserId: Long,
        workspaceId: Long
    ) : this(
        mediaDto,
        PayloadInfo.buildOutbound(
            workspaceId = workspaceId,
            targetUserId = targetUserId
        )
    )

    override val serializedData: ByteArray get() {
        return mediaDto.toByteArray()
    }
    companion object {
        fun parse(mediaPayloadData: ByteArray, info: PayloadInfo): MediaPayloadPart? {
            val dto = tryOrNull { MediaProto.MediaPartDto.parseFrom(mediaPayloadData) } ?: return null
            return MediaPayloadPart(dto, info)
        }
    }
}
