/*
 * Models a proto3 response carrying one signed download URL string, with a Wire ProtoAdapter that
 * sizes, writes, reads and redacts it. Unrecognised fields met while decoding are kept in
 * unknownFields and written back on encode. An empty URL is never put on the wire, so an empty URL
 * and an absent URL decode identically.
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
 * The URL defaults to the empty string, which is also what a message lacking tag 1 decodes to.
 */
public class GetSingleFileUrlResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "signedDownloadUrl",
    schemaIndex = 0,
  )
  public val signed_download_url: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetSingleFileUrlResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError; build changed instances with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetSingleFileUrlResponse) return false
    // Unknown field bytes count toward equality, not just the URL.
    if (unknownFields != other.unknownFields) return false
    if (signed_download_url != other.signed_download_url) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is cached in the base Message with zero meaning not computed, so a genuine zero
    // hash is recomputed each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + signed_download_url.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The URL is shown through sanitize; unknownFields are omitted from the text.
    result += """signed_download_url=${sanitize(signed_download_url)}"""
    return result.joinToString(prefix = "GetSingleFileUrlResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    signed_download_url: String = this.signed_download_url,
    unknownFields: ByteString = this.unknownFields,
  ): GetSingleFileUrlResponse = GetSingleFileUrlResponse(signed_download_url, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetSingleFileUrlResponse> = object :
        ProtoAdapter<GetSingleFileUrlResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetSingleFileUrlResponse::class, 
      "type.googleapis.com/aldanex.api.v1.wire.GetSingleFileUrlResponse", 
      Syntax.PROTO_3, 
      null, 
      "api/file.proto"
    ) {
      override fun encodedSize(`value`: GetSingleFileUrlResponse): Int {
        var size = value.unknownFields.size
        // Example: a 100-character ASCII URL needs one key byte, one length byte (100 fits in a
        // single varint byte) and 100 content bytes, 102 in all.
        if (value.signed_download_url != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.signed_download_url)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetSingleFileUrlResponse) {
        if (value.signed_download_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.signed_download_url)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetSingleFileUrlResponse) {
        // Written first because the reverse writer prepends, which puts the unknown bytes after
        // the URL in the final output.
        writer.writeBytes(value.unknownFields)
        if (value.signed_download_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.signed_download_url)
      }

      override fun decode(reader: ProtoReader): GetSingleFileUrlResponse {
        var signed_download_url: String = ""
        // Repeated occurrences of tag 1 overwrite one another, so the last wins; other tags are
        // gathered as unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> signed_download_url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetSingleFileUrlResponse(
          signed_download_url = signed_download_url,
          unknownFields = unknownFields
        )
      }

      // Redaction leaves the URL in place and only clears unknown field bytes.
      override fun redact(`value`: GetSingleFileUrlResponse): GetSingleFileUrlResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
