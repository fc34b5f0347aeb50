/*
 * Holds a request of four proto3 string fields (name, secret, token and organization_id), with its
 * binary codec in the companion ADAPTER. Each field defaults to the empty string, and the encoders
 * skip any field equal to that default, so a request with all fields empty encodes to nothing but
 * its unknown bytes. encodedSize tallies exactly the conditional writes that encode performs, so
 * the two must be changed together. Decoding starts every field at the default and overwrites it
 * only when its tag is present, keeping unrecognised tags as unknown fields.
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

/**
 * organization_id keeps its wire field name in Kotlin, while the annotation maps it to
 * organizationId for JSON.
 */
public class JoinWorkspaceRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val name: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val secret: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val token: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "organizationId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val organization_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<JoinWorkspaceRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so callers use copy to change individual fields.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is JoinWorkspaceRequest) return false
    // Unknown fields count toward equality, so two requests with the same four strings but
    // different unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (secret != other.secret) return false
    if (token != other.token) return false
    if (organization_id != other.organization_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in super.hashCode, with zero meaning not yet computed, so the strings
    // are hashed only on the first call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The fields are folded in declaration order with a multiplier of 37; reordering these lines
      // changes the hash values but not which requests are equal.
      result = result * 37 + name.hashCode()
      result = result * 37 + secret.hashCode()
      result = result * 37 + token.hashCode()
      result = result * 37 + organization_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike the first file's message, every field is printed even when empty, each passed through
    // sanitize.
    result += """name=${sanitize(name)}"""
    result += """secret=${sanitize(secret)}"""
    result += """token=${sanitize(token)}"""
    result += """organization_id=${sanitize(organization_id)}"""
    return result.joinToString(prefix = "JoinWorkspaceRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    name: String = this.name,
    secret: String = this.secret,
    token: String = this.token,
    organization_id: String = this.organization_id,
    unknownFields: ByteString = this.unknownFields,
  ): JoinWorkspaceRequest = JoinWorkspaceRequest(name, secret, token, organization_id,
      unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<JoinWorkspaceRequest> = object :
        ProtoAdapter<JoinWorkspaceRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      JoinWorkspaceRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.JoinWorkspaceRequest", 
      Syntax.PROTO_3, 
      null, 
      "api/user.proto"
    ) {
      override fun encodedSize(value: JoinWorkspaceRequest): Int {
        var size = value.unknownFields.size
        // Example: name "ab" costs one key byte for tag 1, one length byte and two UTF-8 bytes, 4
        // in all; an empty name adds nothing.
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        if (value.secret != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.secret)
        if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.token)
        if (value.organization_id != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(4, value.organization_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: JoinWorkspaceRequest) {
        // The forward encoder emits tags in ascending order and then appends the unknown bytes
        // unchanged.
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        if (value.secret != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.secret)
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.token)
        if (value.organization_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.organization_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: JoinWorkspaceRequest) {
        // This mirrors the forward encoder in reverse, because ReverseProtoWriter prepends; the
        // unknown bytes go first and tag 1 last, so the finished output reads tags 1 to 4 and then
        // the unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (value.organization_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.organization_id)
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.token)
        if (value.secret != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.secret)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      override fun decode(reader: ProtoReader): JoinWorkspaceRequest {
        var name: String = ""
        var secret: String = ""
        var token: String = ""
        var organization_id: String = ""
        // forEachTag returns the bytes of every field routed to readUnknownField. A repeated
        // string tag simply overwrites the earlier value, so the last occurrence wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> secret = ProtoAdapter.STRING.decode(reader)
            3 -> token = ProtoAdapter.STRING.decode(reader)
            4 -> organization_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Tags missing from the input leave their field as the empty string, which is
        // indistinguishable from an explicitly sent empty value.
        return JoinWorkspaceRequest(
          name = name,
          secret = secret,
          token = token,
          organization_id = organization_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are cleared; name, secret, token and organization_id are carried
      // through unchanged by copy.
      override fun redact(value: JoinWorkspaceRequest): JoinWorkspaceRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
