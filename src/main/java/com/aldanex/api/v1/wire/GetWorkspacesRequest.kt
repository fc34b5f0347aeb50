/*
 * Holds a proto3 request with a repeated string field, known_workspace_ids, alongside
 * unknown-field bytes. The constructor stores the list through immutableCopyOf. The companion
 * ADAPTER writes each id as its own tag-1 entry and reads the ids back in wire order. Any other
 * tag is kept as unknown bytes. equals compares the list in order, so the same ids in a different
 * order make a different request.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

public class GetWorkspacesRequest(
  known_workspace_ids: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetWorkspacesRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "knownWorkspaceIds",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The property is set from the result of immutableCopyOf, not from the constructor argument
   * directly; the string passed is the field name.
   */
  public val known_workspace_ids: List<String> = immutableCopyOf("known_workspace_ids",
      known_workspace_ids)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetWorkspacesRequest) return false
    if (unknownFields != other.unknownFields) return false
    // List equality depends on order and counts duplicates.
    if (known_workspace_ids != other.known_workspace_ids) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the base class field, with 0 meaning not yet computed.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + known_workspace_ids.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a request with no ids prints as GetWorkspacesRequest{};
    // otherwise the list goes through sanitize first.
    if (known_workspace_ids.isNotEmpty()) result += """known_workspace_ids=${sanitize(known_workspace_ids)}"""
    return result.joinToString(prefix = "GetWorkspacesRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(known_workspace_ids: List<String> = this.known_workspace_ids, unknownFields:
      ByteString = this.unknownFields): GetWorkspacesRequest =
      GetWorkspacesRequest(known_workspace_ids, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetWorkspacesRequest> = object :
        ProtoAdapter<GetWorkspacesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetWorkspacesRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.GetWorkspacesRequest", 
      Syntax.PROTO_3, 
      null, 
      "api/user.proto"
    ) {
      override fun encodedSize(value: GetWorkspacesRequest): Int {
        var size = value.unknownFields.size
        // Strings are length-delimited and never packed, so each element pays its own key and
        // length. For example, ["ab", "c"] costs (1+1+2)+(1+1+1)=7 bytes, and an empty list costs
        // 0.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.known_workspace_ids)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetWorkspacesRequest) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.known_workspace_ids)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetWorkspacesRequest) {
        writer.writeBytes(value.unknownFields)
        // ReverseProtoWriter fills from the end, so writing the unknown bytes first still puts the
        // ids before them, as in the forward encode.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.known_workspace_ids)
      }

      override fun decode(reader: ProtoReader): GetWorkspacesRequest {
        val known_workspace_ids = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 entry appends one id, keeping wire order and duplicates; a message
            // without tag 1 yields an empty list.
            1 -> known_workspace_ids.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetWorkspacesRequest(
          known_workspace_ids = known_workspace_ids,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; the ids are kept because none is marked redacted.
      override fun redact(value: GetWorkspacesRequest): GetWorkspacesRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
