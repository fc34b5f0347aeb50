/*
 * Carries a viewer record as a proto3 message: a string id, an optional updatedDate Timestamp, an
 * email and a phone number, encoded and decoded by the companion ADAPTER. The string fields use
 * empty strings as their defaults, but updatedDate uses null for absent. It is written only when
 * set, and it goes through Timestamp.ADAPTER for size, encoding, decoding and redaction. Unknown
 * tags are kept in unknownFields across decode and encode, and copy is how callers derive changed
 * instances, since newBuilder throws.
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

public class TrackingViewerResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.wire.Timestamp#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val updatedDate: Timestamp? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val email: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val phoneNumber: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TrackingViewerResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Kotlin callers cannot see this; any Java call fails at once with AssertionError.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TrackingViewerResponse) return false
    // Comparison starts with unknown fields and then checks each declared field; updatedDate
    // relies on Timestamp's own equals.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (updatedDate != other.updatedDate) return false
    if (email != other.email) return false
    if (phoneNumber != other.phoneNumber) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached like the other messages: the hash is computed only while the stored value is 0, and a
    // null updatedDate contributes 0 to the mix.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + (updatedDate?.hashCode() ?: 0)
      result = result * 37 + email.hashCode()
      result = result * 37 + phoneNumber.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    // updatedDate is left out of the text when null, while the string fields always appear, even
    // when empty.
    if (updatedDate != null) result += """updatedDate=$updatedDate"""
    result += """email=${sanitize(email)}"""
    result += """phoneNumber=${sanitize(phoneNumber)}"""
    return result.joinToString(prefix = "TrackingViewerResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    id: String = this.id,
    updatedDate: Timestamp? = this.updatedDate,
    email: String = this.email,
    phoneNumber: String = this.phoneNumber,
    unknownFields: ByteString = this.unknownFields,
  ): TrackingViewerResponse = TrackingViewerResponse(id, updatedDate, email, phoneNumber,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TrackingViewerResponse> = object :
        ProtoAdapter<TrackingViewerResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      TrackingViewerResponse::class, 
      "type.googleapis.com/TrackingViewerResponse", 
      Syntax.PROTO_3, 
      null, 
      "tracking_session_proto.proto"
    ) {
      public override fun encodedSize(`value`: TrackingViewerResponse): Int {
        var size = value.unknownFields.size
        // Each check mirrors the one in both encode methods; if they disagreed, the length prefix
        // written for this message would not match its body.
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        // Tag 2 is a nested message, so its size includes the tag and a length prefix around
        // Timestamp's own encoded size.
        if (value.updatedDate != null) size += Timestamp.ADAPTER.encodedSizeWithTag(2,
            value.updatedDate)
        if (value.email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.email)
        if (value.phoneNumber != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.phoneNumber)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TrackingViewerResponse) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.updatedDate != null) Timestamp.ADAPTER.encodeWithTag(writer, 2, value.updatedDate)
        if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.email)
        if (value.phoneNumber != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.phoneNumber)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: TrackingViewerResponse) {
        // Written in reverse, first the unknown bytes and then tags 4 down to 1, so the finished
        // buffer reads in ascending tag order like the forward encoder's.
        writer.writeBytes(value.unknownFields)
        if (value.phoneNumber != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.phoneNumber)
        if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.email)
        if (value.updatedDate != null) Timestamp.ADAPTER.encodeWithTag(writer, 2, value.updatedDate)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      public override fun decode(reader: ProtoReader): TrackingViewerResponse {
        var id: String = ""
        var updatedDate: Timestamp? = null
        var email: String = ""
        var phoneNumber: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            // If tag 2 occurs more than once, the later Timestamp replaces the earlier one rather
            // than being merged.
            2 -> updatedDate = Timestamp.ADAPTER.decode(reader)
            3 -> email = ProtoAdapter.STRING.decode(reader)
            4 -> phoneNumber = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Fields never seen in the input keep the defaults set above: empty strings and a null
        // updatedDate.
        return TrackingViewerResponse(
          id = id,
          updatedDate = updatedDate,
          email = email,
          phoneNumber = phoneNumber,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested Timestamp with its own adapter, keeping null as null, and drops unknown
      // fields; the string fields are copied unchanged.
      public override fun redact(`value`: TrackingViewerResponse): TrackingViewerResponse =
          value.copy(
        updatedDate = value.updatedDate?.let(Timestamp.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
