/*
 * Holds an optional WorkspaceResponse as a proto3 message, with its binary codec in the companion
 * ADAPTER. Encoding writes tag 1 only when the workspace is present, then appends any unknown
 * fields kept from decoding, so fields this type doesn't recognise survive a decode-then-encode
 * round trip. Decoding walks the tags, fills the workspace from tag 1 and keeps everything else as
 * unknown bytes. Equality, hashing and copy all take those unknown bytes into account.
 */
package com.aldanex.api.v1.wire

import com.aldanex.wire.WorkspaceResponse
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Immutable value. A null workspace means tag 1 was absent on the wire, and it is left out again
 * on encode.
 */
public class JoinWorkspaceByInviteResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.WorkspaceResponse#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val workspace: WorkspaceResponse? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<JoinWorkspaceByInviteResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so Kotlin callers derive changed instances with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is JoinWorkspaceByInviteResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (workspace != other.workspace) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result on the message and zero means not yet computed, so the
    // fields are hashed once and the stored value is reused afterwards.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (workspace?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null workspace is left out entirely, so an empty message prints as
    // JoinWorkspaceByInviteResponse{}.
    if (workspace != null) result += """workspace=$workspace"""
    return result.joinToString(prefix = "JoinWorkspaceByInviteResponse{", separator = ", ",
        postfix = "}")
  }

  public fun copy(workspace: WorkspaceResponse? = this.workspace,
      unknownFields: ByteString = this.unknownFields): JoinWorkspaceByInviteResponse =
      JoinWorkspaceByInviteResponse(workspace, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<JoinWorkspaceByInviteResponse> = object :
        ProtoAdapter<JoinWorkspaceByInviteResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      JoinWorkspaceByInviteResponse::class, 
      "type.googleapis.com/aldanex.api.v1.wire.JoinWorkspaceByInviteResponse", 
      Syntax.PROTO_3, 
      null, 
      "api/workspace.proto"
    ) {
      override fun encodedSize(value: JoinWorkspaceByInviteResponse): Int {
        var size = value.unknownFields.size
        if (value.workspace != null) size +=
            WorkspaceResponse.ADAPTER.encodedSizeWithTag(1, value.workspace)
        return size
      }

      override fun encode(writer: ProtoWriter, value: JoinWorkspaceByInviteResponse) {
        if (value.workspace != null) WorkspaceResponse.ADAPTER.encodeWithTag(writer, 1,
            value.workspace)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the unknown bytes are written first
      // here in order to land after tag 1 in the output, matching the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: JoinWorkspaceByInviteResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.workspace != null) WorkspaceResponse.ADAPTER.encodeWithTag(writer, 1,
            value.workspace)
      }

      override fun decode(reader: ProtoReader): JoinWorkspaceByInviteResponse {
        var workspace: WorkspaceResponse? = null
        // forEachTag hands each tag to the block and returns the bytes of every field passed to
        // readUnknownField; if tag 1 appears twice, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> workspace = WorkspaceResponse.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return JoinWorkspaceByInviteResponse(
          workspace = workspace,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the workspace through its own adapter, keeps null as null and
      // drops all unknown fields.
      override fun redact(value: JoinWorkspaceByInviteResponse): JoinWorkspaceByInviteResponse =
          value.copy(
        workspace = value.workspace?.let(WorkspaceResponse.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
