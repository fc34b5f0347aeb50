/*
 * Holds a user identity record as an immutable proto3 message, together with the adapter that
 * converts it to and from protobuf bytes. Its six fields map to tags 1 to 6. A field at its
 * default value (0, empty string or null) is left out of the encoded bytes, and decode restores it
 * as that default. Tags the decoder does not recognise are kept as raw bytes in unknownFields and
 * written back on encode, so a decode-then-encode round trip keeps them. encodedSize, both encode
 * methods and decode must agree on the same tags and skip rules, so a change to one needs the same
 * change in the others.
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
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * A default value and an absent field encode the same way, so a decoded message cannot tell
 * "unset" from "0" or "". Only style_settings can be null.
 */
public class UserIdentityDto(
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
    jsonName = "phoneNumber",
    schemaIndex = 2,
  )
  public val phone_number: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "fullName",
    schemaIndex = 3,
  )
  public val full_name: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "organizationId",
    schemaIndex = 4,
  )
  public val organization_id: Long = 0L,
  @field:WireField(
    tag = 6,
    adapter = "com.aldanex.wire.StyleSettings#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "styleSettings",
    schemaIndex = 5,
  )
  public val style_settings: StyleSettings? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserIdentityDto, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so new instances come only from the constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserIdentityDto) return false
    // unknownFields takes part in equality, so two messages with the same six fields but different
    // unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (email != other.email) return false
    if (phone_number != other.phone_number) return false
    if (full_name != other.full_name) return false
    if (organization_id != other.organization_id) return false
    if (style_settings != other.style_settings) return false
    return true
  }

  public override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, and 0 means "not yet computed". If the
    // mix itself happens to come out as 0, it is simply recomputed on each call, which is still
    // correct.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + email.hashCode()
      result = result * 37 + phone_number.hashCode()
      result = result * 37 + full_name.hashCode()
      result = result * 37 + organization_id.hashCode()
      // A null style_settings adds 0, so it hashes the same as a nested message whose own hash is
      // 0.
      result = result * 37 + (style_settings?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=$id"""
    // String fields pass through sanitize before they are embedded in the text.
    result += """email=${sanitize(email)}"""
    result += """phone_number=${sanitize(phone_number)}"""
    result += """full_name=${sanitize(full_name)}"""
    result += """organization_id=$organization_id"""
    // style_settings is printed only when present, while the five scalar fields are always
    // printed, even at their defaults.
    if (style_settings != null) result += """style_settings=$style_settings"""
    return result.joinToString(prefix = "UserIdentityDto{", separator = ", ", postfix = "}")
  }

  /**
   * unknownFields is carried over by default, so a copy of a decoded message still re-emits the
   * tags that were not recognised.
   */
  public fun copy(
    id: Long = this.id,
    email: String = this.email,
    phone_number: String = this.phone_number,
    full_name: String = this.full_name,
    organization_id: Long = this.organization_id,
    style_settings: StyleSettings? = this.style_settings,
    unknownFields: ByteString = this.unknownFields,
  ): UserIdentityDto = UserIdentityDto(id, email, phone_number, full_name, organization_id,
      style_settings, unknownFields)

  public companion object {
    // A single shared, stateless adapter declared as length-delimited proto3, with the type URL
    // used when the message is packed into an Any.
    @JvmField
    public val ADAPTER: ProtoAdapter<UserIdentityDto> = object : ProtoAdapter<UserIdentityDto>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserIdentityDto::class, 
      "type.googleapis.com/UserIdentityDto", 
      Syntax.PROTO_3, 
      null, 
      "user_proto.proto"
    ) {
      public override fun encodedSize(`value`: UserIdentityDto): Int {
        // The size starts from the raw unknown bytes and adds each non-default field with its key.
        // For example, id = 5 and nothing else gives 0 + 1 key byte + 1 varint byte = 2.
        var size = value.unknownFields.size
        if (value.id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.id)
        if (value.email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.email)
        if (value.phone_number != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.phone_number)
        if (value.full_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.full_name)
        if (value.organization_id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(5,
            value.organization_id)
        if (value.style_settings != null) size +=
            StyleSettings.ADAPTER.encodedSizeWithTag(6, value.style_settings)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UserIdentityDto) {
        // Fields go out in ascending tag order, and the preserved unknown bytes are appended after
        // them.
        if (value.id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.id)
        if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.email)
        if (value.phone_number != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.phone_number)
        if (value.full_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.full_name)
        if (value.organization_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 5,
            value.organization_id)
        if (value.style_settings != null) StyleSettings.ADAPTER.encodeWithTag(writer, 6,
            value.style_settings)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: UserIdentityDto) {
        // The reverse writer fills its buffer from the end, so the steps here run backwards:
        // unknown bytes first and tag 1 last. This yields the same byte order as the forward
        // encode, and the two must stay mirrored.
        writer.writeBytes(value.unknownFields)
        if (value.style_settings != null) StyleSettings.ADAPTER.encodeWithTag(writer, 6,
            value.style_settings)
        if (value.organization_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 5,
            value.organization_id)
        if (value.full_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.full_name)
        if (value.phone_number != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.phone_number)
        if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.email)
        if (value.id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.id)
      }

      public override fun decode(reader: ProtoReader): UserIdentityDto {
        var id: Long = 0L
        var email: String = ""
        var phone_number: String = ""
        var full_name: String = ""
        var organization_id: Long = 0L
        var style_settings: StyleSettings? = null
        // forEachTag reads keys until the message ends and returns the bytes gathered by
        // readUnknownField. If a tag appears more than once, each occurrence overwrites the
        // variable, so the last one wins. This also holds for tag 6, whose nested messages are
        // replaced, not merged.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.UINT64.decode(reader)
            2 -> email = ProtoAdapter.STRING.decode(reader)
            3 -> phone_number = ProtoAdapter.STRING.decode(reader)
            4 -> full_name = ProtoAdapter.STRING.decode(reader)
            5 -> organization_id = ProtoAdapter.UINT64.decode(reader)
            6 -> style_settings = StyleSettings.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Any tag absent from the input keeps the default it was given above.
        return UserIdentityDto(
          id = id,
          email = email,
          phone_number = phone_number,
          full_name = full_name,
          organization_id = organization_id,
          style_settings = style_settings,
          unknownFields = unknownFields
        )
      }

      // Only the nested style_settings is passed to its own redact, and all unknown bytes are
      // dropped. The scalar fields are copied unchanged.
      public override fun redact(`value`: UserIdentityDto): UserIdentityDto = value.copy(
        style_settings = value.style_settings?.let(StyleSettings.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // The value is fixed at 0L, so serialized instances carry that version number.
    private const val serialVersionUID: Long = 0L
  }
}
