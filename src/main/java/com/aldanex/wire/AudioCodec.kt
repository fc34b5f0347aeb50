/*
 * Maps the integers 0 through 6 to audio codec constants. fromValue returns null for any other
 * integer, and ADAPTER delegates its lookups to fromValue. AudioCodecNone, with value 0, is passed
 * to the adapter as the proto3 identity value.
 */
package com.aldanex.wire

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class AudioCodec(
  override val value: Int,
) : WireEnum {
  AudioCodecNone(0),
  AudioCodecTwo700C(1),
  AudioCodecTwo1300(2),
  AudioCodecTwo2400(3),
  AudioCodecTwo3200(4),
  AudioCodecOpus(5),
  AudioCodecOpusCustom(6),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AudioCodec> = object : EnumAdapter<AudioCodec>(
        AudioCodec::class, 
        Syntax.PROTO_3, 
        AudioCodecNone
    ) {
      override fun fromValue(`value`: Int): AudioCodec? = AudioCodec.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): AudioCodec? = when (value) {
      0 -> AudioCodecNone
      1 -> AudioCodecTwo700C
      2 -> AudioCodecTwo1300
      3 -> AudioCodecTwo2400
      4 -> AudioCodecTwo3200
      5 -> AudioCodecOpus
      6 -> AudioCodecOpusCustom
      else -> null
    }
  }
}
