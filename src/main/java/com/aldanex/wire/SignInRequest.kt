/*
 * Carries a username and password as a two-field protobuf message, with the companion ADAPTER
 * converting it to bytes and back. Each field is written only when non-empty, in tag order 1 then
 * 2, followed by any unknown fields kept from decoding. Equality, hashing and copy cover both
 * strings and the unknown bytes, and the hash is computed once and cached in the Message base.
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
 * User Sign in request
 */
@Suppress("unused")
class SignInRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val username: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val password: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SignInRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws AssertionError; build new values with the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SignInRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (username != other.username) return false
    if (password != other.password) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + username.hashCode()
      // The hash starts from unknownFields.hashCode(), is multiplied by 37 and has the username
      // hash added, then is multiplied by 37 again and has the password hash added; Int overflow
      // wraps silently.
      result = result * 37 + password.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """username=${sanitize(username)}"""
    result += """password=${sanitize(password)}"""
    return result.joinToString(prefix = "SignInRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    username: String = this.username,
    password: String = this.password,
    unknownFields: ByteString = this.unknownFields
  ): SignInRequest = SignInRequest(username, password, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SignInRequest> = object : ProtoAdapter<SignInRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SignInRequest::class, 
      "type.googleapis.com/SignInRequest", 
      Syntax.PROTO_3, 
      null, 
      "user_proto.proto"
    ) {
      override fun encodedSize(value: SignInRequest): Int {
        var size = value.unknownFields.size
        if (value.username != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.username)
        // Each non-empty string adds one tag byte, a varint length and its UTF-8 bytes; username
        // "ab" with an empty password gives 4 bytes plus the unknown fields.
        if (value.password != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.password)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SignInRequest) {
        if (value.username != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.username)
        if (value.password != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.password)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so the steps run backwards (unknown fields, then tag 2, then
      // tag 1) and produce the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: SignInRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.password != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.password)
        if (value.username != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.username)
      }

      override fun decode(reader: ProtoReader): SignInRequest {
        var username: String = ""
        var password: String = ""
        // forEachTag hands every tag to this block and returns the bytes of any tag passed to
        // readUnknownField; both strings default to empty when absent.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> username = ProtoAdapter.STRING.decode(reader)
            // A field that appears twice keeps its last value.
            2 -> password = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SignInRequest(
          username = username,
          password = password,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are cleared; neither string is marked redacted, so both are kept
      // unchanged.
      override fun redact(value: SignInRequest): SignInRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
