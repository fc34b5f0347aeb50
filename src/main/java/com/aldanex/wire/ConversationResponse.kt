/*
 * Holds one conversation's participant and workspace details as an immutable proto3 message, and
 * converts it to and from protobuf bytes through the companion ADAPTER. The nine fields map to
 * tags 1 to 9. A field equal to its default (an empty string, or a null updated_date) is never
 * written, and on reading it comes back as that default, so an empty value and an absent one
 * cannot be told apart. Tags this class does not know are kept as raw bytes in unknownFields,
 * written back on encode, and counted in equals and hashCode. To change a value, call copy to
 * build a new instance, because builders are not available.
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
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Each property is a public JVM field that cannot change after construction. The annotations tie
 * each one to its tag, its adapter and its camel-case JSON name. Unknown-field bytes go to the
 * Message base together with ADAPTER.
 */
class ConversationResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.wire.Timestamp#ADAPTER",
    jsonName = "updatedDate",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  public val updated_date: Timestamp? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "participantId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  @JvmField
  public val participant_id: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "participantEmail",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  @JvmField
  public val participant_email: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "participantFullName",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  @JvmField
  public val participant_full_name: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "participantPhone",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  @JvmField
  public val participant_phone: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "workspaceId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  @JvmField
  public val workspace_id: String = "",
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "participantIdentityId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  @JvmField
  public val participant_identity_id: String = "",
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "participantUsername",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  @JvmField
  public val participant_username: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ConversationResponse, Nothing>(ADAPTER, unknownFields) {
  // Hidden from Kotlin callers. The override exists only to satisfy the Message base.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws, so any caller that reaches it fails at runtime; use copy to derive changed
  // instances instead.
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Checks identity, then type, then unknownFields, then every field in tag order. Two messages
  // with equal known fields but different unknown bytes are therefore unequal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ConversationResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (updated_date != other.updated_date) return false
    if (participant_id != other.participant_id) return false
    if (participant_email != other.participant_email) return false
    if (participant_full_name != other.participant_full_name) return false
    if (participant_phone != other.participant_phone) return false
    if (workspace_id != other.workspace_id) return false
    if (participant_identity_id != other.participant_identity_id) return false
    if (participant_username != other.participant_username) return false
    return true
  }

  // The hash is cached in the base class's hashCode slot, and 0 there means not yet computed. If
  // the combined hash itself works out to 0, it is recomputed on every call. Each step multiplies
  // the running value by 37 and adds the next field's hash, with Int overflow wrapping silently,
  // so the field order here decides the result.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + (updated_date?.hashCode() ?: 0)
      result = result * 37 + participant_id.hashCode()
      result = result * 37 + participant_email.hashCode()
      result = result * 37 + participant_full_name.hashCode()
      result = result * 37 + participant_phone.hashCode()
      result = result * 37 + workspace_id.hashCode()
      result = result * 37 + participant_identity_id.hashCode()
      result = result * 37 + participant_username.hashCode()
      super.hashCode = result
    }
    return result
  }

  // String fields always appear, even when empty, and each goes through sanitize first.
  // updated_date appears only when non-null and uses its own toString. unknownFields is never
  // included.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    if (updated_date != null) result += """updated_date=$updated_date"""
    result += """participant_id=${sanitize(participant_id)}"""
    result += """participant_email=${sanitize(participant_email)}"""
    result += """participant_full_name=${sanitize(participant_full_name)}"""
    result += """participant_phone=${sanitize(participant_phone)}"""
    result += """workspace_id=${sanitize(workspace_id)}"""
    result += """participant_identity_id=${sanitize(participant_identity_id)}"""
    result += """participant_username=${sanitize(participant_username)}"""
    return result.joinToString(prefix = "ConversationResponse{", separator = ", ", postfix = "}")
  }

  // Each argument defaults to this instance's current value, so unknownFields carries over unless
  // it is replaced explicitly.
  public fun copy(
    id: String = this.id,
    updated_date: Timestamp? = this.updated_date,
    participant_id: String = this.participant_id,
    participant_email: String = this.participant_email,
    participant_full_name: String = this.participant_full_name,
    participant_phone: String = this.participant_phone,
    workspace_id: String = this.workspace_id,
    participant_identity_id: String = this.participant_identity_id,
    participant_username: String = this.participant_username,
    unknownFields: ByteString = this.unknownFields,
  ): ConversationResponse = ConversationResponse(id, updated_date, participant_id, participant_email,
      participant_full_name, participant_phone, workspace_id, participant_identity_id,
      participant_username, unknownFields)

  public companion object {
    // LENGTH_DELIMITED is the encoding used when this message is nested inside another. The same
    // object is passed to the Message base and serves for all encoding, decoding and redaction.
    @JvmField
    public val ADAPTER: ProtoAdapter<ConversationResponse> = object :
        ProtoAdapter<ConversationResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ConversationResponse::class, 
      "type.googleapis.com/ConversationResponse", 
      Syntax.PROTO_3, 
      null, 
      "conversation_proto.proto"
    ) {
      // Must equal, byte for byte, what either encode writes, so it skips exactly the same default
      // fields. For example, id = "ab" adds one key byte, one length byte and two data bytes, 4 in
      // total. Any other empty strings and a null date add nothing, and unknownFields adds its raw
      // size.
      public override fun encodedSize(`value`: ConversationResponse): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.updated_date != null) size += Timestamp.ADAPTER.encodedSizeWithTag(2,
            value.updated_date)
        if (value.participant_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.participant_id)
        if (value.participant_email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.participant_email)
        if (value.participant_full_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
            value.participant_full_name)
        if (value.participant_phone != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
            value.participant_phone)
        if (value.workspace_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7,
            value.workspace_id)
        if (value.participant_identity_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8,
            value.participant_identity_id)
        if (value.participant_username != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9,
            value.participant_username)
        return size
      }

      // Writes known fields in ascending tag order and then appends the preserved unknown bytes,
      // so the unknown data follows the fields this class understands.
      public override fun encode(writer: ProtoWriter, `value`: ConversationResponse) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.updated_date != null) Timestamp.ADAPTER.encodeWithTag(writer, 2,
            value.updated_date)
        if (value.participant_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.participant_id)
        if (value.participant_email != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.participant_email)
        if (value.participant_full_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.participant_full_name)
        if (value.participant_phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.participant_phone)
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.workspace_id)
        if (value.participant_identity_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
            value.participant_identity_id)
        if (value.participant_username != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
            value.participant_username)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run backwards: unknown
      // bytes first, then tags 9 down to 1. The resulting byte layout matches the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: ConversationResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.participant_username != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
            value.participant_username)
        if (value.participant_identity_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
            value.participant_identity_id)
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.workspace_id)
        if (value.participant_phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.participant_phone)
        if (value.participant_full_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.participant_full_name)
        if (value.participant_email != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.participant_email)
        if (value.participant_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.participant_id)
        if (value.updated_date != null) Timestamp.ADAPTER.encodeWithTag(writer, 2,
            value.updated_date)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      // Every local starts at the same default that encode skips, so a field missing from the
      // input decodes to that default. If a tag appears more than once, the last occurrence wins;
      // this holds for updated_date too, which is replaced rather than merged.
      public override fun decode(reader: ProtoReader): ConversationResponse {
        var id: String = ""
        var updated_date: Timestamp? = null
        var participant_id: String = ""
        var participant_email: String = ""
        var participant_full_name: String = ""
        var participant_phone: String = ""
        var workspace_id: String = ""
        var participant_identity_id: String = ""
        var participant_username: String = ""
        // forEachTag reads until the message ends and returns the bytes collected by
        // readUnknownField for any tag outside 1 to 9.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> updated_date = Timestamp.ADAPTER.decode(reader)
            3 -> participant_id = ProtoAdapter.STRING.decode(reader)
            4 -> participant_email = ProtoAdapter.STRING.decode(reader)
            5 -> participant_full_name = ProtoAdapter.STRING.decode(reader)
            6 -> participant_phone = ProtoAdapter.STRING.decode(reader)
            7 -> workspace_id = ProtoAdapter.STRING.decode(reader)
            8 -> participant_identity_id = ProtoAdapter.STRING.decode(reader)
            9 -> participant_username = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments bind each decoded local to its property, so the constructor's parameter
        // order does not matter here.
        return ConversationResponse(
          id = id,
          updated_date = updated_date,
          participant_id = participant_id,
          participant_email = participant_email,
          participant_full_name = participant_full_name,
          participant_phone = participant_phone,
          workspace_id = workspace_id,
          participant_identity_id = participant_identity_id,
          participant_username = participant_username,
          unknownFields = unknownFields
        )
      }

      // Only updated_date is redacted, through the Timestamp adapter, and a null date stays null.
      // All string fields pass through unchanged, and unknown bytes are dropped because their
      // content cannot be inspected.
      public override fun redact(`value`: ConversationResponse): ConversationResponse =
          value.copy(
        updated_date = value.updated_date?.let(Timestamp.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version for Java serialization through the Message base, so serialized instances stay
    // compatible as long as it is left unchanged.
    private const val serialVersionUID: Long = 0L
  }
}
