/*
 * Models a proto3 message carrying one string, new_password, at tag 1, and converts it to and from
 * the protobuf wire format through the companion ADAPTER. Under proto3 identity rules the empty
 * string is the default: it is not written, and a decode that finds no tag 1 yields an empty
 * string. As a result, an absent password and an empty one cannot be told apart. Unrecognised
 * bytes are kept in unknownFields, take part in equality and hashing, and are written after the
 * declared field.
 */
package com.aldanex.api.v1.wire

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

public class UpdateUserPasswordRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "newPassword",
    schemaIndex = 0,
  )
  public val new_password: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateUserPasswordRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws and is hidden from Kotlin callers; changed values come from copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateUserPasswordRequest) return false
    // Unknown bytes are compared before the password, and both must match for equality.
    if (unknownFields != other.unknownFields) return false
    if (new_password != other.new_password) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // With unknown-field hash h, the cached value is h * 37 + new_password.hashCode(); a total
      // of 0 counts as not yet computed and is recomputed.
      result = result * 37 + new_password.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike the nullable field in other messages, new_password is always listed, even when empty,
    // after passing through Wire's sanitize helper.
    result += """new_password=${sanitize(new_password)}"""
    return result.joinToString(prefix = "UpdateUserPasswordRequest{", separator = ", ", postfix =
        "}")
  }

  public fun copy(new_password: String = this.new_password, unknownFields: ByteString =
      this.unknownFields): UpdateUserPasswordRequest =
      UpdateUserPasswordRequest(new_password, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateUserPasswordRequest> = object :
        ProtoAdapter<UpdateUserPasswordRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateUserPasswordRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.UpdateUserPasswordRequest", 
      Syntax.PROTO_3, 
      null, 
      "api/user.proto"
    ) {
      override fun encodedSize(value: UpdateUserPasswordRequest): Int {
        var size = value.unknownFields.size
        // Must use the same test as encode. A non-empty string costs a tag byte, a length varint
        // and its UTF-8 bytes, so "abc" adds 1 + 1 + 3 = 5.
        if (value.new_password != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.new_password)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UpdateUserPasswordRequest) {
        if (value.new_password != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.new_password)
        // Unknown bytes follow the declared field in the forward writer.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: UpdateUserPasswordRequest) {
        writer.writeBytes(value.unknownFields)
        // The reverse writer takes the unknown bytes first so that, read front to back, tag 1
        // comes before them as in the forward encode.
        if (value.new_password != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.new_password)
      }

      override fun decode(reader: ProtoReader): UpdateUserPasswordRequest {
        var new_password: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value overwrites the earlier ones.
            1 -> new_password = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateUserPasswordRequest(
          new_password = new_password,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with the unknown bytes dropped.
      override fun redact(value: UpdateUserPasswordRequest): UpdateUserPasswordRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
