/*
 * Holds a latitude and a longitude as two proto3 doubles under tags 1 and 2, and keeps any
 * unrecognised fields alongside them. The companion ADAPTER sizes, writes and reads the message.
 * It skips a coordinate that equals 0.0, so a value of exactly zero does not appear on the wire
 * and decodes back to the default. The forward and reverse writers produce the same byte order.
 * equals, hashCode and copy cover both coordinates plus the unknown bytes.
 */
package com.aldanex.wire

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class CoordinateDto(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val latitude: Double = 0.0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val longitude: Double = 0.0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CoordinateDto, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CoordinateDto) return false
    if (unknownFields != other.unknownFields) return false
    if (latitude != other.latitude) return false
    if (longitude != other.longitude) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class, where 0 means not yet computed, so a hash that really
    // comes out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Fields fold in as result * 37 + field hash, latitude before longitude, so swapping these
      // lines changes every hash.
      result = result * 37 + latitude.hashCode()
      result = result * 37 + longitude.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """latitude=$latitude"""
    result += """longitude=$longitude"""
    return result.joinToString(prefix = "CoordinateDto{", separator = ", ", postfix = "}")
  }

  public fun copy(
    latitude: Double = this.latitude,
    longitude: Double = this.longitude,
    unknownFields: ByteString = this.unknownFields,
  ): CoordinateDto = CoordinateDto(latitude, longitude, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CoordinateDto> = object : ProtoAdapter<CoordinateDto>(
      FieldEncoding.LENGTH_DELIMITED, 
      CoordinateDto::class, 
      "type.googleapis.com/CoordinateDto", 
      Syntax.PROTO_3, 
      null, 
      "coordinate_proto.proto"
    ) {
      public override fun encodedSize(`value`: CoordinateDto): Int {
        var size = value.unknownFields.size
        // Each nonzero double costs a 1-byte key plus 8 fixed bytes, so (1.5, -2.0) with no
        // unknown fields sizes to 18.
        if (!value.latitude.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1,
            value.latitude)
        if (!value.longitude.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2,
            value.longitude)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CoordinateDto) {
        if (!value.latitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1,
            value.latitude)
        if (!value.longitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2,
            value.longitude)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: CoordinateDto) {
        // The reverse writer fills from the end, so unknown bytes go first and tags descend here.
        // The output still reads tag 1, tag 2, then the unknown bytes, matching the forward
        // encode.
        writer.writeBytes(value.unknownFields)
        if (!value.longitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2,
            value.longitude)
        if (!value.latitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1,
            value.latitude)
      }

      public override fun decode(reader: ProtoReader): CoordinateDto {
        var latitude: Double = 0.0
        var longitude: Double = 0.0
        // A repeated tag overwrites the earlier value, so the last latitude or longitude in the
        // input wins; any other tag is kept as an unknown field.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> latitude = ProtoAdapter.DOUBLE.decode(reader)
            2 -> longitude = ProtoAdapter.DOUBLE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CoordinateDto(
          latitude = latitude,
          longitude = longitude,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are cleared; both coordinates survive redaction.
      public override fun redact(`value`: CoordinateDto): CoordinateDto = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
