/*
 * Holds a viewer's numeric id, email and phone number as an immutable proto3 message, and the
 * ADAPTER in the companion converts it to and from protobuf bytes. Encoding skips each field that
 * holds its default (0 or an empty string), and decoding starts from those defaults, so a missing
 * field and a default field look the same. Tags not declared here are kept in unknownFields on
 * decode and written back on encode, so they survive a round trip; equals, hashCode and redact all
 * take them into account.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class TrackingViewerDto(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val email: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val phoneNumber: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TrackingViewerDto, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; copy is the way to derive a changed message.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TrackingViewerDto) return false
    // Unknown fields count here, so two messages whose visible fields match but whose extra tags
    // differ are not equal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (email != other.email) return false
    if (phoneNumber != other.phoneNumber) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class, and 0 means not yet computed, so a message whose hash
    // really is 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + email.hashCode()
      result = result * 37 + phoneNumber.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=$id"""
    // Both strings pass through sanitize before they are printed; id is printed as it is.
    result += """email=${sanitize(email)}"""
    result += """phoneNumber=${sanitize(phoneNumber)}"""
    return result.joinToString(prefix = "TrackingViewerDto{", separator = ", ", postfix = "}")
  }

  public fun copy(
    id: Long = this.id,
    email: String = this.email,
    phoneNumber: String = this.phoneNumber,
    unknownFields: ByteString = this.unknownFields,
  ): TrackingViewerDto = TrackingViewerDto(id, email, phoneNumber, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TrackingViewerDto> = object :
        ProtoAdapter<TrackingViewerDto>(
      FieldEncoding.LENGTH_DELIMITED, 
      TrackingViewerDto::class, 
      "type.googleapis.com/TrackingViewerDto", 
      Syntax.PROTO_3, 
      null, 
      "tracking_session_proto.proto"
    ) {
      public override fun encodedSize(`value`: TrackingViewerDto): Int {
        var size = value.unknownFields.size
        // The size must match what encode writes: each field is counted only under the same
        // condition encode uses, plus the raw unknown bytes.
        if (value.id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.id)
        if (value.email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.email)
        if (value.phoneNumber != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.phoneNumber)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TrackingViewerDto) {
        // id is written as UINT64, so a negative Long is encoded as its unsigned 64-bit value.
        if (value.id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.id)
        if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.email)
        if (value.phoneNumber != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.phoneNumber)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: TrackingViewerDto) {
        // The reverse writer fills its buffer from the end, so it writes the unknown bytes first
        // and then the fields in descending tag order. The result is the same bytes as the forward
        // encode.
        writer.writeBytes(value.unknownFields)
        if (value.phoneNumber != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.phoneNumber)
        if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.email)
        if (value.id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.id)
      }

      public override fun decode(reader: ProtoReader): TrackingViewerDto {
        var id: Long = 0L
        var email: String = ""
        var phoneNumber: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag overwrites the earlier value, so the last occurrence wins.
            1 -> id = ProtoAdapter.UINT64.decode(reader)
            2 -> email = ProtoAdapter.STRING.decode(reader)
            3 -> phoneNumber = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TrackingViewerDto(
          id = id,
          email = email,
          phoneNumber = phoneNumber,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknown fields; email and phone number are kept as they are.
      public override fun redact(`value`: TrackingViewerDto): TrackingViewerDto = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
