/*
 * Holds an immutable proto3 message of five string fields and the adapter that turns it into
 * protobuf wire bytes and back. Callers go through ADAPTER: encodedSize measures the message, one
 * of the two encode overloads writes it, and decode rebuilds an instance from tags read in any
 * order. Empty strings are never written, so an absent field and an empty one decode to the same
 * value. Tags the decoder does not recognise are kept as raw bytes in unknownFields and written
 * back out, so they survive a decode and re-encode.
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
import okio.ByteString

/**
 * Each field defaults to the empty string, and tags 1 to 5 fix its wire position; the JSON names
 * turn the two workspace fields into camel case.
 */
public class ExternalTokenRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val uid: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val name: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "workspaceUid",
    schemaIndex = 2,
  )
  public val workspace_uid: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "workspaceName",
    schemaIndex = 3,
  )
  public val workspace_name: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val secret: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ExternalTokenRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers; calling it from Java always throws AssertionError, so instances
   * are built with the constructor or copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two messages are equal only if their retained unknown bytes and all five strings match.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExternalTokenRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (uid != other.uid) return false
    if (name != other.name) return false
    if (workspace_uid != other.workspace_uid) return false
    if (workspace_name != other.workspace_name) return false
    if (secret != other.secret) return false
    return true
  }

  /**
   * The value is cached in the inherited hashCode field, where 0 means not yet computed; a message
   * whose hash really is 0 recomputes it on every call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running result by 37 before adding the next field, so the same
      // strings in different fields give different hashes.
      result = result * 37 + uid.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + workspace_uid.hashCode()
      result = result * 37 + workspace_name.hashCode()
      result = result * 37 + secret.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Every field, secret included, appears in the output after going through sanitize, for example
   * ExternalTokenRequest{uid=..., name=..., ...}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """uid=${sanitize(uid)}"""
    result += """name=${sanitize(name)}"""
    result += """workspace_uid=${sanitize(workspace_uid)}"""
    result += """workspace_name=${sanitize(workspace_name)}"""
    result += """secret=${sanitize(secret)}"""
    return result.joinToString(prefix = "ExternalTokenRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this message's value, including its unknown fields.
   */
  public fun copy(
    uid: String = this.uid,
    name: String = this.name,
    workspace_uid: String = this.workspace_uid,
    workspace_name: String = this.workspace_name,
    secret: String = this.secret,
    unknownFields: ByteString = this.unknownFields,
  ): ExternalTokenRequest = ExternalTokenRequest(uid, name, workspace_uid, workspace_name, secret,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ExternalTokenRequest> = object :
        ProtoAdapter<ExternalTokenRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ExternalTokenRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.ExternalTokenRequest", 
      Syntax.PROTO_3, 
      null, 
      "api/user.proto"
    ) {
      // Adds the retained unknown bytes to each non-empty field's tagged size; uid "ab" alone
      // costs 4 bytes: one key byte, one length byte and two data bytes.
      public override fun encodedSize(`value`: ExternalTokenRequest): Int {
        var size = value.unknownFields.size
        if (value.uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        if (value.workspace_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.workspace_uid)
        if (value.workspace_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.workspace_name)
        if (value.secret != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.secret)
        return size
      }

      // Writes the fields in ascending tag order, skipping empty ones, then appends the unknown
      // bytes; its output length must match encodedSize.
      public override fun encode(writer: ProtoWriter, `value`: ExternalTokenRequest): Unit {
        if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.workspace_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.workspace_uid)
        if (value.workspace_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.workspace_name)
        if (value.secret != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.secret)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so steps run in the opposite order to
      // produce the same bytes as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: ExternalTokenRequest): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.secret != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.secret)
        if (value.workspace_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.workspace_name)
        if (value.workspace_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.workspace_uid)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
      }

      // Fields start at the empty default, so a tag missing from the input leaves its field empty.
      public override fun decode(reader: ProtoReader): ExternalTokenRequest {
        var uid: String = ""
        var name: String = ""
        var workspace_uid: String = ""
        var workspace_name: String = ""
        var secret: String = ""
        // If a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uid = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> workspace_uid = ProtoAdapter.STRING.decode(reader)
            4 -> workspace_name = ProtoAdapter.STRING.decode(reader)
            5 -> secret = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ExternalTokenRequest(
          uid = uid,
          name = name,
          workspace_uid = workspace_uid,
          workspace_name = workspace_name,
          secret = secret,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with the unknown bytes dropped and all five declared strings carried over
      // unchanged.
      public override fun redact(`value`: ExternalTokenRequest): ExternalTokenRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
