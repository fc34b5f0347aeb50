/*
 * Models a proto3 request carrying a file id and a workspace id, with a Wire ProtoAdapter that
 * sizes, writes, reads and redacts it. Decoding fills local defaults tag by tag and keeps
 * unrecognised field bytes in unknownFields, which both encoders write back out. An empty id is
 * never written, so an empty id and a missing id decode alike.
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
import okio.ByteString

/**
 * Each id defaults to the empty string, the proto3 identity value that OMIT_IDENTITY leaves off
 * the wire.
 */
public class GetSingleFileUrlRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "fileId",
    schemaIndex = 0,
  )
  public val file_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "workspaceId",
    schemaIndex = 1,
  )
  public val workspace_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetSingleFileUrlRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, and is hidden from Kotlin callers; use copy to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Retained unknownFields take part in equality, so two requests with the same ids but different
   * extra bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetSingleFileUrlRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (file_id != other.file_id) return false
    if (workspace_id != other.workspace_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the cached hash as not yet computed; a hash that itself comes out as zero is
    // recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + file_id.hashCode()
      result = result * 37 + workspace_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only the two ids are printed, each passed through sanitize; unknownFields are left out.
    result += """file_id=${sanitize(file_id)}"""
    result += """workspace_id=${sanitize(workspace_id)}"""
    return result.joinToString(prefix = "GetSingleFileUrlRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    file_id: String = this.file_id,
    workspace_id: String = this.workspace_id,
    unknownFields: ByteString = this.unknownFields,
  ): GetSingleFileUrlRequest = GetSingleFileUrlRequest(file_id, workspace_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetSingleFileUrlRequest> = object :
        ProtoAdapter<GetSingleFileUrlRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetSingleFileUrlRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.GetSingleFileUrlRequest", 
      Syntax.PROTO_3, 
      null, 
      "api/file.proto"
    ) {
      override fun encodedSize(`value`: GetSingleFileUrlRequest): Int {
        var size = value.unknownFields.size
        // Example: file_id "abc" costs one key byte, one length byte and three content bytes, 5 in
        // all; an empty id adds nothing.
        if (value.file_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.file_id)
        if (value.workspace_id != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.workspace_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetSingleFileUrlRequest) {
        if (value.file_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.file_id)
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.workspace_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run backwards (unknown
      // bytes, tag 2, tag 1) to yield the same byte order as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: GetSingleFileUrlRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.workspace_id)
        if (value.file_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.file_id)
      }

      override fun decode(reader: ProtoReader): GetSingleFileUrlRequest {
        var file_id: String = ""
        var workspace_id: String = ""
        // A tag that appears more than once simply overwrites the earlier value; any other tag is
        // read as unknown and collected into the ByteString returned here.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> file_id = ProtoAdapter.STRING.decode(reader)
            2 -> workspace_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetSingleFileUrlRequest(
          file_id = file_id,
          workspace_id = workspace_id,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps both ids and drops only the unknown field bytes.
      override fun redact(`value`: GetSingleFileUrlRequest): GetSingleFileUrlRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
