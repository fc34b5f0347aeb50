/*
 * Holds a protobuf message with one repeated field of FileMetadata entries, and turns it into and
 * out of proto3 wire bytes with the Wire library. The companion ADAPTER does all sizing, encoding,
 * decoding and redaction, and the Message base class is given that adapter plus the raw bytes of
 * any fields this schema does not know. Decoding gathers one element per tag-1 entry, keeps every
 * other tag as unknown bytes, and hands both to the constructor. Encoding writes the same two
 * parts back, so unrecognised data survives a decode and re-encode round trip.
 */
package com.aldanex.api.v1.wire

import com.aldanex.wire.FileMetadata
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
import okio.ByteString

public class GetFileMetadataResponse(
  files: List<FileMetadata> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetFileMetadataResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.FileMetadata#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Field tag 1. On the wire each element is its own length-delimited entry under tag 1, so list
   * order follows the order of those entries.
   */
  public val files: List<FileMetadata> = immutableCopyOf("files", files)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and always throws; a changed message is made with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetFileMetadataResponse) return false
    // Unknown fields count toward equality, so two responses with the same files but different
    // unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (files != other.files) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero means the hash cached in the base class has not been computed yet. A message whose hash
    // really comes out as 0 is therefore recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + files.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a response without files prints as GetFileMetadataResponse{}.
    if (files.isNotEmpty()) result += """files=$files"""
    return result.joinToString(prefix = "GetFileMetadataResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(files: List<FileMetadata> = this.files, unknownFields: ByteString = this.unknownFields):
      GetFileMetadataResponse = GetFileMetadataResponse(files, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetFileMetadataResponse> = object :
        ProtoAdapter<GetFileMetadataResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetFileMetadataResponse::class, 
      "type.googleapis.com/aldanex.api.v1.wire.GetFileMetadataResponse", 
      Syntax.PROTO_3, 
      null, 
      "api/file.proto"
    ) {
      override fun encodedSize(`value`: GetFileMetadataResponse): Int {
        var size = value.unknownFields.size
        // An empty list adds nothing, so a response with no files and no unknown fields has an
        // encoded size of 0.
        size += FileMetadata.ADAPTER.asRepeated().encodedSizeWithTag(1, value.files)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetFileMetadataResponse) {
        FileMetadata.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.files)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetFileMetadataResponse) {
        // ReverseProtoWriter fills its output back to front. Writing unknown fields first
        // therefore places them after the files, which gives the same byte order as the forward
        // encode above.
        writer.writeBytes(value.unknownFields)
        FileMetadata.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.files)
      }

      override fun decode(reader: ProtoReader): GetFileMetadataResponse {
        val files = mutableListOf<FileMetadata>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 entry decodes one FileMetadata and appends it; three such entries give a
            // three-element list.
            1 -> files.add(FileMetadata.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetFileMetadataResponse(
          files = files,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted by FileMetadata's own adapter, and all unknown fields are
      // dropped, because no per-field rule can be applied to raw bytes.
      override fun redact(`value`: GetFileMetadataResponse): GetFileMetadataResponse = value.copy(
        files = value.files.redactElements(FileMetadata.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
