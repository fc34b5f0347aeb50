/*
 * Carries the reply to an upload-URL request: a string signed_upload_url and an optional nested
 * FileMetadata, converted to and from protobuf bytes by the companion ADAPTER. Size, encode,
 * decode and redact for the nested value all delegate to FileMetadata.ADAPTER, while the string
 * follows proto3 rules and is skipped when empty. A null file_ means the field is absent on the
 * wire. Unrecognised tags are kept in unknownFields and written back out after the known fields.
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
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * declaredName ties file_ to the schema field named file. Because a message field has no default
 * value to compare against, its presence is tracked by null rather than by an empty value.
 */
class GetUploadUrlResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "signedUploadUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val signed_upload_url: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.wire.FileMetadata#ADAPTER",
    declaredName = "file",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val file_: FileMetadata? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetUploadUrlResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * newBuilder is hidden and throws AssertionError, leaving the constructor and copy as the only
   * ways to build instances.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * file_ is compared with FileMetadata's own equals, and two null values count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetUploadUrlResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (signed_upload_url != other.signed_upload_url) return false
    if (file_ != other.file_) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + signed_upload_url.hashCode()
      // A null file_ adds 0 after the multiply, so it still shifts the running hash.
      result = result * 37 + (file_?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """signed_upload_url=${sanitize(signed_upload_url)}"""
    // file_ is omitted entirely when null instead of printing as file_=null.
    if (file_ != null) result += """file_=$file_"""
    return result.joinToString(prefix = "GetUploadUrlResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    signed_upload_url: String = this.signed_upload_url,
    file_: FileMetadata? = this.file_,
    unknownFields: ByteString = this.unknownFields,
  ): GetUploadUrlResponse = GetUploadUrlResponse(signed_upload_url, file_, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetUploadUrlResponse> = object :
        ProtoAdapter<GetUploadUrlResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetUploadUrlResponse::class, 
      "type.googleapis.com/aldanex.api.v1.wire.GetUploadUrlResponse", 
      Syntax.PROTO_3, 
      null, 
      "api/file.proto"
    ) {
      // A non-null FileMetadata counts even when it encodes to zero bytes: its tag byte plus a
      // zero length byte add 2, so presence survives a round trip.
      override fun encodedSize(value: GetUploadUrlResponse): Int {
        var size = value.unknownFields.size
        if (value.signed_upload_url != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.signed_upload_url)
        if (value.file_ != null) size += FileMetadata.ADAPTER.encodedSizeWithTag(2, value.file_)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetUploadUrlResponse) {
        if (value.signed_upload_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.signed_upload_url)
        if (value.file_ != null) FileMetadata.ADAPTER.encodeWithTag(writer, 2, value.file_)
        writer.writeBytes(value.unknownFields)
      }

      // The steps mirror the forward encode in reverse, so the bytes still end up as tag 1, tag 2,
      // then unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: GetUploadUrlResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.file_ != null) FileMetadata.ADAPTER.encodeWithTag(writer, 2, value.file_)
        if (value.signed_upload_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.signed_upload_url)
      }

      // Each tag 2 occurrence decodes a fresh FileMetadata and replaces file_, so only the last
      // one is kept.
      override fun decode(reader: ProtoReader): GetUploadUrlResponse {
        var signed_upload_url: String = ""
        var file_: FileMetadata? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> signed_upload_url = ProtoAdapter.STRING.decode(reader)
            2 -> file_ = FileMetadata.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetUploadUrlResponse(
          signed_upload_url = signed_upload_url,
          file_ = file_,
          unknownFields = unknownFields
        )
      }

      // Unlike the request's redact, this one reaches into the nested message and applies
      // FileMetadata's own redaction, while signed_upload_url is copied through unchanged.
      override fun redact(value: GetUploadUrlResponse): GetUploadUrlResponse = value.copy(
        file_ = value.file_?.let(FileMetadata.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
