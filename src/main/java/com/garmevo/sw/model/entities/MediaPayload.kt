/*
 * Wraps a media protobuf as a Media-type device payload, created either directly for sending or by
 * parsing received bytes. The public constructor builds outbound payload info from a parcel id,
 * while parse decodes the bytes and rewrites the media's user id before calling the private
 * constructor, and serializedData re-encodes the held message.
 */
package com.garmevo.sw.model.entities

import com.aldanex.gen.MediaProto
import com.aldanex.gen.PackageProto
import com.garmevo.somewearcore.api.DevicePayload
import com.garmevo.somewearcore.internal.extension.build
import com.garmevo.somewearshared.core.api.PayloadInfo
import com.garmevo.sw.common.tryOrNull

class MediaPayload private constructor(
    val mediaDto: MediaProto.MediaDto,
    info: PayloadInfo,
) : DevicePayload(info, PackageProto.Package.PackageType.Media) {
    constructor(
        mediaDto: MediaProto.MediaDto,
        parcelId: Int,
        targetUserId: Long = 0L,
        workspaceId: Long = 0L,
    ) : this(
        mediaDto,
        PayloadInfo.buildOutbound(
            parcelId,
            targetUserId = targetUserId,
            workspaceId = workspaceId,
        ),
    )

    override val serializedData: ByteArray get() = mediaDto.toByteArray()

    companion object {
        fun parse(
            mediaPayloadData: ByteArray,
            info: PayloadInfo,
        ): MediaPayload? {
            var mediaDto =
                tryOrNull {
                    MediaProto.MediaDto.parseFrom(mediaPayloadData)
                } ?: return null

            // Stamp the remote party's user id onto the media
            if (info.sourceUserId != 0L || info.targetUserId != 0L) {
                // Outbound payloads take the target id and inbound payloads the source id, so an
                // inbound payload with sourceUserId 5 stamps 5. When both ids are 0, the decoded
                // userId is kept.
                val userId = if (info.isOutbound) info.targetUserId else info.sourceUserId
                mediaDto = mediaDto.toBuilder().build { this.userId = userId }
            }

            return MediaPayload(mediaDto, info)
        }
    }
}
