/*
 * Holds a protobuf message made of a list of workspace records and a list of deleted workspace id
 * strings, and converts it to and from the wire format through the companion ADAPTER. Decoding
 * gathers each tag-1 and tag-2 entry into a list and keeps unrecognized tags as raw bytes in
 * unknownFields, which encode writes back after the known fields. equals, hashCode and copy cover
 * unknownFields too. Instances come only from the constructor or copy, because newBuilder always
 * throws.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Every argument defaults to empty, so GetWorkspacesResponse() encodes to zero bytes.
 */
public class GetWorkspacesResponse(
  workspaces: List<WorkspaceResponse> = emptyList(),
  deleted_workspace_ids: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetWorkspacesResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.WorkspaceResponse#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  public val workspaces: List<WorkspaceResponse> = immutableCopyOf("workspaces", workspaces)

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "deletedWorkspaceIds",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * Repeated strings are written one tag per element, so the id "ab" costs a key byte, a length
   * byte and 2 data bytes, 4 bytes in all.
   */
  public val deleted_workspace_ids: List<String> = immutableCopyOf("deleted_workspace_ids",
      deleted_workspace_ids)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; derive a changed instance with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetWorkspacesResponse) return false
    // Unknown fields take part in equality, so two responses with equal lists but different
    // unrecognized tags are unequal.
    if (unknownFields != other.unknownFields) return false
    if (workspaces != other.workspaces) return false
    if (deleted_workspace_ids != other.deleted_workspace_ids) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the value, with 0 meaning not yet computed, so a hash that really is 0
    // is recomputed on each call; part hashes 1, 2 and 3 give (1*37+2)*37+3 = 1446.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + workspaces.hashCode()
      result = result * 37 + deleted_workspace_ids.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists are omitted, so an empty response prints as GetWorkspacesResponse{}; ids pass
    // through sanitize, while workspaces use their own toString.
    if (workspaces.isNotEmpty()) result += """workspaces=$workspaces"""
    if (deleted_workspace_ids.isNotEmpty()) result +=
        """deleted_workspace_ids=${sanitize(deleted_workspace_ids)}"""
    return result.joinToString(prefix = "GetWorkspacesResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    workspaces: List<WorkspaceResponse> = this.workspaces,
    deleted_workspace_ids: List<String> = this.deleted_workspace_ids,
    unknownFields: ByteString = this.unknownFields,
  ): GetWorkspacesResponse = GetWorkspacesResponse(workspaces, deleted_workspace_ids,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetWorkspacesResponse> = object :
        ProtoAdapter<GetWorkspacesResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetWorkspacesResponse::class, 
      "type.googleapis.com/aldanex.api.v1.wire.GetWorkspacesResponse", 
      Syntax.PROTO_3, 
      null, 
      "api/user.proto"
    ) {
      override fun encodedSize(value: GetWorkspacesResponse): Int {
        // Must agree with what encode writes.
        var size = value.unknownFields.size
        size += WorkspaceResponse.ADAPTER.asRepeated().encodedSizeWithTag(1, value.workspaces)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.deleted_workspace_ids)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetWorkspacesResponse) {
        WorkspaceResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.workspaces)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.deleted_workspace_ids)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so fields go in reverse order here to produce the
      // same bytes as the forward encode: tag 1 entries, tag 2 entries, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: GetWorkspacesResponse) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.deleted_workspace_ids)
        WorkspaceResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.workspaces)
      }

      override fun decode(reader: ProtoReader): GetWorkspacesResponse {
        val workspaces = mutableListOf<WorkspaceResponse>()
        val deleted_workspace_ids = mutableListOf<String>()
        // forEachTag returns the bytes captured by readUnknownField, so unrecognized tags survive
        // a decode and re-encode.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> workspaces.add(WorkspaceResponse.ADAPTER.decode(reader))
            2 -> deleted_workspace_ids.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetWorkspacesResponse(
          workspaces = workspaces,
          deleted_workspace_ids = deleted_workspace_ids,
          unknownFields = unknownFields
        )
      }

      // deleted_workspace_ids stays as it is; only the workspace elements are redacted and the
      // unknown fields cleared.
      override fun redact(value: GetWorkspacesResponse): GetWorkspacesResponse = value.copy(
        workspaces = value.workspaces.redactElements(WorkspaceResponse.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
