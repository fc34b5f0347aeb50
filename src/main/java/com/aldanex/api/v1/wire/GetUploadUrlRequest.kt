/*
 * Holds the five values of an upload-URL request and converts them to and from protobuf bytes
 * through the companion ADAPTER. Instances are built by named arguments with proto3 defaults (""
 * and 0L), and copy is the way to derive changed ones. equals, hashCode and toString cover all
 * five fields plus the preserved unknownFields. The encodedSize and both encode methods skip any
 * field still at its default. decode rebuilds an instance from those defaults, keeps bytes for
 * unrecognised tags in unknownFields, and encode writes those bytes back out after the known
 * fields.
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
 * Every property is a val, so any change goes through copy. Tag numbers skip 4, so a field 4
 * arriving on the wire lands in unknownFields rather than in any property. file_size travels as an
 * unsigned 64-bit varint held in a signed Long, so wire values above Long.MAX_VALUE appear
 * negative here.
 */
class GetUploadUrlRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val name: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "mimeType",
    schemaIndex = 1,
  )
  val mime_type: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "hashSha256",
    schemaIndex = 2,
  )
  val hash_sha256: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "workspaceId",
    schemaIndex = 3,
  )
  val workspace_id: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "fileSize",
    schemaIndex = 4,
  )
  val file_size: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetUploadUrlRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * newBuilder is hidden from Kotlin callers and throws AssertionError if reached, so instances
   * come only from the constructor or copy.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two requests with identical known fields but different unknownFields bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetUploadUrlRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (mime_type != other.mime_type) return false
    if (hash_sha256 != other.hash_sha256) return false
    if (workspace_id != other.workspace_id) return false
    if (file_size != other.file_size) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
   * sum that itself comes out as 0 is recomputed on each call. Multiplying by 37 before adding
   * each field makes the order of fields matter.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + mime_type.hashCode()
      result = result * 37 + hash_sha256.hashCode()
      result = result * 37 + workspace_id.hashCode()
      result = result * 37 + file_size.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * String fields pass through sanitize before display, while file_size prints as its raw Long;
   * all five fields are listed even when at their defaults.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """name=${sanitize(name)}"""
    result += """mime_type=${sanitize(mime_type)}"""
    result += """hash_sha256=${sanitize(hash_sha256)}"""
    result += """workspace_id=${sanitize(workspace_id)}"""
    result += """file_size=$file_size"""
    return result.joinToString(prefix = "GetUploadUrlRequest{", separator = ", ", postfix = "}")
  }

  /**
   * unknownFields carries over unless passed explicitly, which redact relies on to drop only those
   * bytes.
   */
  fun copy(
    name: String = this.name,
    mime_type: String = this.mime_type,
    hash_sha256: String = this.hash_sha256,
    workspace_id: String = this.workspace_id,
    file_size: Long = this.file_size,
    unknownFields: ByteString = this.unknownFields,
  ): GetUploadUrlRequest = GetUploadUrlRequest(name, mime_type, hash_sha256, workspace_id,
      file_size, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetUploadUrlRequest> = object :
        ProtoAdapter<GetUploadUrlRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetUploadUrlRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.GetUploadUrlRequest", 
      Syntax.PROTO_3, 
      null, 
      "api/file.proto"
    ) {
      // The total must equal exactly what the encode methods write, so it uses the same default
      // checks. Example: name "a.txt" and file_size 1000 give 1 tag byte + 1 length byte + 5 = 7
      // for tag 1, plus 1 tag byte + 2 varint bytes = 3 for tag 6, so 10 plus the unknownFields
      // length.
      override fun encodedSize(value: GetUploadUrlRequest): Int {
        var size = value.unknownFields.size
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        if (value.mime_type != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.mime_type)
        if (value.hash_sha256 != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.hash_sha256)
        if (value.workspace_id != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(5, value.workspace_id)
        if (value.file_size != 0L) size +=
            ProtoAdapter.UINT64.encodedSizeWithTag(6, value.file_size)
        return size
      }

      // Known fields go out in ascending tag order, with the unknown bytes last. A default-valued
      // field writes nothing, so decode cannot tell an explicit "" or 0 from an absent one.
      override fun encode(writer: ProtoWriter, value: GetUploadUrlRequest) {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        if (value.mime_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mime_type)
        if (value.hash_sha256 != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.hash_sha256)
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.workspace_id)
        if (value.file_size != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.file_size)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run backwards (unknown
      // bytes, then tags 6 down to 1) to give the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GetUploadUrlRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.file_size != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.file_size)
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.workspace_id)
        if (value.hash_sha256 != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.hash_sha256)
        if (value.mime_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mime_type)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      // Fields start at their defaults, so any tag absent from the input leaves its default, and a
      // repeated tag overwrites the earlier value.
      override fun decode(reader: ProtoReader): GetUploadUrlRequest {
        var name: String = ""
        var mime_type: String = ""
        var hash_sha256: String = ""
        var workspace_id: String = ""
        var file_size: Long = 0L
        // forEachTag runs the block once per field read and returns the bytes of every tag routed
        // to readUnknownField, which become the result's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> mime_type = ProtoAdapter.STRING.decode(reader)
            3 -> hash_sha256 = ProtoAdapter.STRING.decode(reader)
            5 -> workspace_id = ProtoAdapter.STRING.decode(reader)
            6 -> file_size = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetUploadUrlRequest(
          name = name,
          mime_type = mime_type,
          hash_sha256 = hash_sha256,
          workspace_id = workspace_id,
          file_size = file_size,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared. No field carries a redacted flag, so all five values stay
      // as they were.
      override fun redact(value: GetUploadUrlRequest): GetUploadUrlRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
