/*
 * Models a proto3 request carrying a workspace id, an identity id and an on/off flag, and converts
 * it to and from protobuf bytes through the companion ADAPTER. Encoding leaves out any field still
 * at its default (empty string or false), so a decoder cannot tell an explicit default from an
 * absent field. Tags the decoder does not recognise are kept in unknownFields and written back
 * after the known fields, so the message passes through unchanged. Instances are immutable, and
 * copy is the way to derive a changed one.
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
import com.squareup.wire.`internal`.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

public class ToggleWorkspaceIntegrationRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "workspaceId",
    schemaIndex = 0,
  )
  public val workspace_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "identityId",
    schemaIndex = 1,
  )
  public val identity_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "enableIntegration",
    schemaIndex = 2,
  )
  public val enable_integration: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ToggleWorkspaceIntegrationRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; the annotation hides it from Kotlin callers, who use the constructor or copy
   * instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ToggleWorkspaceIntegrationRequest) return false
    // Unknown fields take part in equality, so two messages with identical known fields but
    // different retained bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (workspace_id != other.workspace_id) return false
    if (identity_id != other.identity_id) return false
    if (enable_integration != other.enable_integration) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed; a hash that
    // happens to work out to 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + workspace_id.hashCode()
      result = result * 37 + identity_id.hashCode()
      result = result * 37 + enable_integration.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The string fields pass through sanitize before they are placed in the text.
    result += """workspace_id=${sanitize(workspace_id)}"""
    result += """identity_id=${sanitize(identity_id)}"""
    result += """enable_integration=$enable_integration"""
    return result.joinToString(prefix = "ToggleWorkspaceIntegrationRequest{", separator = ", ",
        postfix = "}")
  }

  public fun copy(
    workspace_id: String = this.workspace_id,
    identity_id: String = this.identity_id,
    enable_integration: Boolean = this.enable_integration,
    unknownFields: ByteString = this.unknownFields,
  ): ToggleWorkspaceIntegrationRequest = ToggleWorkspaceIntegrationRequest(workspace_id,
      identity_id, enable_integration, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ToggleWorkspaceIntegrationRequest> = object :
        ProtoAdapter<ToggleWorkspaceIntegrationRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ToggleWorkspaceIntegrationRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.ToggleWorkspaceIntegrationRequest", 
      Syntax.PROTO_3, 
      null, 
      "api/workspace.proto"
    ) {
      // Must count exactly what encode writes, skipping the same default-valued fields. Example:
      // workspace_id "ab" costs one tag byte, one length byte and two content bytes, 4 in all;
      // enable_integration true adds 2 more, false adds nothing.
      override fun encodedSize(`value`: ToggleWorkspaceIntegrationRequest): Int {
        var size = value.unknownFields.size
        if (value.workspace_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.workspace_id)
        if (value.identity_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.identity_id)
        if (value.enable_integration != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(3, value.enable_integration)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ToggleWorkspaceIntegrationRequest) {
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.workspace_id)
        if (value.identity_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.identity_id)
        if (value.enable_integration != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.enable_integration)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields are written last to first; the
      // finished bytes come out in the same order as the forward encode: tag 1, tag 2, tag 3, then
      // unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: ToggleWorkspaceIntegrationRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.enable_integration != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.enable_integration)
        if (value.identity_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.identity_id)
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.workspace_id)
      }

      // Fields absent from the input keep their defaults; if a tag repeats, the later value
      // overwrites the earlier one. forEachTag returns the bytes of every tag handed to
      // readUnknownField.
      override fun decode(reader: ProtoReader): ToggleWorkspaceIntegrationRequest {
        var workspace_id: String = ""
        var identity_id: String = ""
        var enable_integration: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> workspace_id = ProtoAdapter.STRING.decode(reader)
            2 -> identity_id = ProtoAdapter.STRING.decode(reader)
            3 -> enable_integration = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ToggleWorkspaceIntegrationRequest(
          workspace_id = workspace_id,
          identity_id = identity_id,
          enable_integration = enable_integration,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops the unknown fields; the known field values are returned as they are.
      override fun redact(`value`: ToggleWorkspaceIntegrationRequest): ToggleWorkspaceIntegrationRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
