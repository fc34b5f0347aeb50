/*
 * Holds an emergency contact as three proto3 string fields and converts it to and from the
 * protobuf wire format through the shared ADAPTER in the companion object. Equality, hashing and
 * copy all include the unknownFields bytes, so tags this type does not recognise survive a
 * decode-then-encode round trip. Encoding skips any field equal to the empty string, and decoding
 * starts each field at the empty string, so an empty value and a missing one read back the same.
 * Instances are immutable, and copy builds a new one.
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
import okio.ByteString

class EmergencyContactDto(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "fullName",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val full_name: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val phone: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val email: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmergencyContactDto, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Kotlin callers build instances with the constructor or copy, and calling this always throws.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmergencyContactDto) return false
    // Unknown fields count here, so two contacts with equal strings but different retained bytes
    // are not equal.
    if (unknownFields != other.unknownFields) return false
    if (full_name != other.full_name) return false
    if (phone != other.phone) return false
    if (email != other.email) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, where 0 means not yet computed, so a hash that works
    // out to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + full_name.hashCode()
      result = result * 37 + phone.hashCode()
      result = result * 37 + email.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // All three fields are listed even when they are empty.
    result += """full_name=${sanitize(full_name)}"""
    result += """phone=${sanitize(phone)}"""
    result += """email=${sanitize(email)}"""
    return result.joinToString(prefix = "EmergencyContactDto{", separator = ", ", postfix = "}")
  }

  fun copy(
    full_name: String = this.full_name,
    phone: String = this.phone,
    email: String = this.email,
    unknownFields: ByteString = this.unknownFields,
  ): EmergencyContactDto = EmergencyContactDto(full_name, phone, email, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<EmergencyContactDto> = object :
        ProtoAdapter<EmergencyContactDto>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmergencyContactDto::class, 
      "type.googleapis.com/EmergencyContactDto", 
      Syntax.PROTO_3, 
      null, 
      "user_info_proto.proto"
    ) {
      override fun encodedSize(`value`: EmergencyContactDto): Int {
        // For example, a full_name of "Ann" with the other fields empty adds one tag byte, one
        // length byte and three UTF-8 bytes, giving 5 plus the unknown-field bytes.
        var size = value.unknownFields.size
        if (value.full_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.full_name)
        if (value.phone != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.phone)
        if (value.email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.email)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EmergencyContactDto) {
        // Fields are written in tag order 1, 2, 3, followed by the retained unknown bytes.
        if (value.full_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.full_name)
        if (value.phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.phone)
        if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.email)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: EmergencyContactDto) {
        // The reverse writer prepends, so writing the unknown fields first and the tags from 3
        // down to 1 yields the same byte order as the forward encoder.
        writer.writeBytes(value.unknownFields)
        if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.email)
        if (value.phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.phone)
        if (value.full_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.full_name)
      }

      override fun decode(reader: ProtoReader): EmergencyContactDto {
        var full_name: String = ""
        var phone: String = ""
        var email: String = ""
        // forEachTag gathers the bytes of every tag passed to readUnknownField into the returned
        // ByteString, and a repeated known tag overwrites the earlier value, so the last one wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> full_name = ProtoAdapter.STRING.decode(reader)
            2 -> phone = ProtoAdapter.STRING.decode(reader)
            3 -> email = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EmergencyContactDto(
          full_name = full_name,
          phone = phone,
          email = email,
          unknownFields = unknownFields
        )
      }

      // Returns a copy that drops the retained unknown bytes and keeps all three strings
      // unchanged.
      override fun redact(`value`: EmergencyContactDto): EmergencyContactDto = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
