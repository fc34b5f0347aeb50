package com.garmevo.somewearcore.audio

import com.aldanex.gen.MediaProto
import com.garmevo.somewearcore.api.MediaPayloadPart
import com.google.protobuf.ByteString

/**
 * One encoded chunk of a push-to-talk stream; index orders the chunks of a session from 0.
 */
class AudioRecordPart(
    val audioBytes: ByteArray,
    val codec: MediaProto.AudioCodec,
    val index: Int,
) {
    fun toMediaPayloadPart(targetUserId: Long, workspaceId: Long): MediaPayloadPart =
        MediaPayloadPart(
            MediaProto.MediaPartDto.newBuilder()
                .setContent(ByteString.copyFrom(audioBytes))
                .setAudioCodec(codec)
                .setIndex(index)
                .build(),
            targetUserId,
            workspaceId
        )
}
