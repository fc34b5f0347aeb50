
package com.garmevo.somewearcore.audio

import com.aldanex.gen.MediaProto.AudioCodec

/**
 * The Codec2 mode number of a Codec2 codec (Codec2's own numbering: 3200 = 0, 2400 = 1,
 * 1300 = 4, 700C = 8); null for the other codecs.
 */
fun AudioCodec.toCodecMode(): Int? = when (this) {
    AudioCodec.AudioCodecTwo3200 -> 0
    AudioCodec.AudioCodecTwo2400 -> 1
    AudioCodec.AudioCodecTwo1300 -> 4
    AudioCodec.AudioCodecTwo700C -> 8
    else -> null
}
