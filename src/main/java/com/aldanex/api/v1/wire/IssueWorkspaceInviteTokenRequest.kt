/*
 * Holds a proto3 request with a single string field, workspace_id, under tag 1, and pairs it with
 * a companion ProtoAdapter that sizes, encodes, decodes and redacts it. The field uses proto3
 * identity omission: an empty string is neither counted nor written. Decoding starts from an empty
 * string, so a message without tag 1 yields "". Other tags are kept as unknown-field bytes,
 * written after the known field and counted by equality and hashing.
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
 * The OMIT_IDENTITY label matches the "" default: the adapter skips the field when it holds the
 * empty string.
 */
public class IssueWorkspaceInviteTokenRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "workspaceId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val workspace_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IssueWorkspaceInviteTokenRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IssueWorkspaceInviteTokenRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (workspace_id != other.workspace_id) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A zero result is treated as uncomputed, so it is cached only when non-zero; otherwise it
      // is unknownFields.hashCode() * 37 + workspace_id.hashCode().
      result = result * 37 + workspace_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike the size and encode paths, the field is printed even when empty, for example
    // IssueWorkspaceInviteTokenRequest{workspace_id=}.
    result += """workspace_id=${sanitize(workspace_id)}"""
    return result.joinToString(prefix = "IssueWorkspaceInviteTokenRequest{", separator = ", ",
        postfix = "}")
  }

  public fun copy(workspace_id: String = this.workspace_id, unknownFields: ByteString =
      this.unknownFields): IssueWorkspaceInviteTokenRequest =
      IssueWorkspaceInviteTokenRequest(workspace_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IssueWorkspaceInviteTokenRequest> = object :
        ProtoAdapter<IssueWorkspaceInviteTokenRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      IssueWorkspaceInviteTokenRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.IssueWorkspaceInviteTokenRequest", 
      Syntax.PROTO_3, 
      null, 
      "api/workspace.proto"
    ) {
      public override fun encodedSize(`value`: IssueWorkspaceInviteTokenRequest): Int {
        var size = value.unknownFields.size
        // Example: "ws" costs one key byte, one length byte and two content bytes, 4 in all; ""
        // adds nothing.
        if (value.workspace_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.workspace_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: IssueWorkspaceInviteTokenRequest) {
        // This check must match encodedSize, or the written length would differ from the computed
        // size.
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.workspace_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          `value`: IssueWorkspaceInviteTokenRequest) {
        // ReverseProtoWriter builds from the end, so unknown fields go first here to land after
        // the field, as in the forward encoder.
        writer.writeBytes(value.unknownFields)
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.workspace_id)
      }

      public override fun decode(reader: ProtoReader): IssueWorkspaceInviteTokenRequest {
        var workspace_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each read overwrites the last, so the final value
            // wins.
            1 -> workspace_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IssueWorkspaceInviteTokenRequest(
          workspace_id = workspace_id,
          unknownFields = unknownFields
        )
      }

      // workspace_id is kept as is; only the unknown fields are cleared, since their contents
      // can't be inspected.
      public override fun redact(`value`: IssueWorkspaceInviteTokenRequest):
          IssueWorkspaceInviteTokenRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
