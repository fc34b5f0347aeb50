package com.aldanex.wire

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Values other than 0 and 1 give null, and the adapter uses MediaTypeAudio as the proto3 default
 * for value 0.
 */
public enum class MediaType(
  override val `value`: Int,
) : WireEnum {
  MediaTypeAudio(0),
  MediaTypePhoto(1),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MediaType> = object : EnumAdapter<MediaType>(
      MediaType::class,
      Syntax.PROTO_3,
      MediaTypeAudio
    ) {
      override fun fromValue(`value`: Int): MediaType? = MediaType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): MediaType? = when (value) {
      0 -> MediaTypeAudio
      1 -> MediaTypePhoto
      else -> null
    }
  }
}
