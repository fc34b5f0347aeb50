/*
 * Carries one participant entry as an immutable proto3 message of four strings and a boolean, each
 * defaulting to empty or false. The companion ADAPTER sizes, writes, reads and redacts it. Each
 * field is skipped at its default, so encodedSize and both encode methods share the same checks.
 * An all-default instance therefore encodes to nothing but its unknown bytes. Tags other than 1 to
 * 5 are kept in unknownFields on decode and appended on encode, and equals, hashCode and copy all
 * include them.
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

/**
 * Every field is a plain constructor property with its tag; there are no lists or nested messages
 * to copy or redact.
 */
public class TrackingIntervalResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "userId",
    schemaIndex = 0,
  )
  public val user_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isSelf",
    schemaIndex = 1,
  )
  public val is_self: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "participantEmail",
    schemaIndex = 2,
  )
  public val participant_email: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "participantPhone",
    schemaIndex = 3,
  )
  public val participant_phone: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "participantFullName",
    schemaIndex = 4,
  )
  public val participant_full_name: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TrackingIntervalResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin callers and always throws AssertionError; use copy to change fields.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes are compared first, then each field in tag order. Two messages that differ only
   * in a preserved unknown tag are therefore unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TrackingIntervalResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (user_id != other.user_id) return false
    if (is_self != other.is_self) return false
    if (participant_email != other.participant_email) return false
    if (participant_phone != other.participant_phone) return false
    if (participant_full_name != other.participant_full_name) return false
    return true
  }

  /**
   * Cached in the inherited hashCode slot, where 0 means not computed yet. Fields are folded in
   * tag order with a factor of 37, and a result of exactly 0 is recomputed on each call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + user_id.hashCode()
      result = result * 37 + is_self.hashCode()
      result = result * 37 + participant_email.hashCode()
      result = result * 37 + participant_phone.hashCode()
      result = result * 37 + participant_full_name.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Every field is printed whether empty or not, with strings passed through sanitize; unknown
   * bytes are not shown.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """user_id=${sanitize(user_id)}"""
    result += """is_self=$is_self"""
    result += """participant_email=${sanitize(participant_email)}"""
    result += """participant_phone=${sanitize(participant_phone)}"""
    result += """participant_full_name=${sanitize(participant_full_name)}"""
    return result.joinToString(prefix = "TrackingIntervalResponse{", separator = ", ", postfix =
        "}")
  }

  /**
   * Passes values to the constructor by position, so its parameter order must match.
   */
  public fun copy(
    user_id: String = this.user_id,
    is_self: Boolean = this.is_self,
    participant_email: String = this.participant_email,
    participant_phone: String = this.participant_phone,
    participant_full_name: String = this.participant_full_name,
    unknownFields: ByteString = this.unknownFields,
  ): TrackingIntervalResponse = TrackingIntervalResponse(user_id, is_self, participant_email,
      participant_phone, participant_full_name, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TrackingIntervalResponse> = object :
        ProtoAdapter<TrackingIntervalResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      TrackingIntervalResponse::class, 
      "type.googleapis.com/TrackingIntervalResponse", 
      Syntax.PROTO_3, 
      null, 
      "tracking_interval_proto.proto"
    ) {
      // Sums only the fields the encode methods write. Example: user_id "u1" costs 4 bytes (tag,
      // length, two data bytes) and is_self true costs 2, making 6. An all-default instance
      // measures as just its unknown-field size.
      public override fun encodedSize(`value`: TrackingIntervalResponse): Int {
        var size = value.unknownFields.size
        if (value.user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id)
        if (value.is_self != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_self)
        if (value.participant_email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.participant_email)
        if (value.participant_phone != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.participant_phone)
        if (value.participant_full_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
            value.participant_full_name)
        return size
      }

      // Writes fields in ascending tag order with the unknown bytes last, matching encodedSize
      // field for field.
      public override fun encode(writer: ProtoWriter, `value`: TrackingIntervalResponse) {
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id)
        if (value.is_self != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_self)
        if (value.participant_email != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.participant_email)
        if (value.participant_phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.participant_phone)
        if (value.participant_full_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.participant_full_name)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds from the end, so unknown bytes go first and then tags 5 down to
      // 1. The finished output has the same layout as the forward encoder.
      public override fun encode(writer: ReverseProtoWriter, `value`: TrackingIntervalResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.participant_full_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.participant_full_name)
        if (value.participant_phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.participant_phone)
        if (value.participant_email != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.participant_email)
        if (value.is_self != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_self)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id)
      }

      // Each field starts at its default, and a duplicated tag keeps its last value. Any other tag
      // goes through readUnknownField and ends up in the returned unknownFields.
      public override fun decode(reader: ProtoReader): TrackingIntervalResponse {
        var user_id: String = ""
        var is_self: Boolean = false
        var participant_email: String = ""
        var participant_phone: String = ""
        var participant_full_name: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> user_id = ProtoAdapter.STRING.decode(reader)
            2 -> is_self = ProtoAdapter.BOOL.decode(reader)
            3 -> participant_email = ProtoAdapter.STRING.decode(reader)
            4 -> participant_phone = ProtoAdapter.STRING.decode(reader)
            5 -> participant_full_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TrackingIntervalResponse(
          user_id = user_id,
          is_self = is_self,
          participant_email = participant_email,
          participant_phone = participant_phone,
          participant_full_name = participant_full_name,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so all five values are kept and only the unknown bytes are
      // cleared.
      public override fun redact(`value`: TrackingIntervalResponse): TrackingIntervalResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version id for Java serialization of this message.
    private const val serialVersionUID: Long = 0L
  }
}
