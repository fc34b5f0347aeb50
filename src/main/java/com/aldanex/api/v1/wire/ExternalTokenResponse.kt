/*
 * Holds a proto3 message with a single string, token, and the adapter that writes it to and reads
 * it from the protobuf wire format. An empty token is never written, so decoding yields an empty
 * token when tag 1 is absent. Any other tag is kept as raw bytes in unknownFields and written back
 * after the token, so a decode followed by a re-encode does not lose it.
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

public class ExternalTokenResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val token: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ExternalTokenResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers; from Java it always throws AssertionError, so instances come from
   * the constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality needs matching unknown bytes as well as an equal token.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExternalTokenResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (token != other.token) return false
    return true
  }

  /**
   * The inherited hashCode field caches the result, with 0 meaning not yet computed, so a real
   * hash of 0 is recomputed each time.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + token.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """token=${sanitize(token)}"""
    return result.joinToString(prefix = "ExternalTokenResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Parameters left out keep the current token and unknown bytes.
   */
  public fun copy(token: String = this.token, unknownFields: ByteString = this.unknownFields):
      ExternalTokenResponse = ExternalTokenResponse(token, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ExternalTokenResponse> = object :
        ProtoAdapter<ExternalTokenResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ExternalTokenResponse::class, 
      "type.googleapis.com/aldanex.api.v1.wire.ExternalTokenResponse", 
      Syntax.PROTO_3, 
      null, 
      "api/user.proto"
    ) {
      // A token of "abc" adds 5 bytes: one key byte, one length byte and three data bytes, plus
      // the size of any unknown bytes.
      public override fun encodedSize(`value`: ExternalTokenResponse): Int {
        var size = value.unknownFields.size
        if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ExternalTokenResponse): Unit {
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds its output from the end, so the unknown bytes go first here in
      // order to land after the token.
      public override fun encode(writer: ReverseProtoWriter, `value`: ExternalTokenResponse): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
      }

      public override fun decode(reader: ProtoReader): ExternalTokenResponse {
        var token: String = ""
        // A repeated tag 1 overwrites the earlier token, so the last one read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ExternalTokenResponse(
          token = token,
          unknownFields = unknownFields
        )
      }

      // Drops the unknown bytes and keeps the token as it is.
      public override fun redact(`value`: ExternalTokenResponse): ExternalTokenResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
