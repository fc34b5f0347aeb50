/*
 * Carries a refresh token as a one-field proto3 message and encodes and decodes it through the
 * companion ADAPTER. An empty token is treated as unset: it is never written, and decoding yields
 * the default when tag 1 is absent. Tags other than 1 are kept as unknownFields and written after
 * the token, so they survive a round trip.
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
import kotlin.DeprecationLevel

/**
 * A request to create a new access and refresh token.
 */
public class RefreshAccessTokenRequest(
  /**
   * The refresh token of the user.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "refreshToken",
    schemaIndex = 0,
  )
  @JvmField
  public val refresh_token: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RefreshAccessTokenRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality includes unknownFields as well as the token.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RefreshAccessTokenRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (refresh_token != other.refresh_token) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, with 0 meaning not computed. The value is the
   * unknownFields hash times 37 plus the token's string hash.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + refresh_token.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The token is always included, even when empty, and passes through sanitize before being
    // joined.
    result += """refresh_token=${sanitize(refresh_token)}"""
    return result.joinToString(prefix = "RefreshAccessTokenRequest{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    refresh_token: String = this.refresh_token,
    unknownFields: ByteString = this.unknownFields,
  ): RefreshAccessTokenRequest = RefreshAccessTokenRequest(refresh_token, unknownFields)

  public companion object {
    // Declares length-delimited encoding, the type URL used when the message is packed into an
    // Any, proto3 syntax and the source .proto path.
    @JvmField
    public val ADAPTER: ProtoAdapter<RefreshAccessTokenRequest> = object :
        ProtoAdapter<RefreshAccessTokenRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      RefreshAccessTokenRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.RefreshAccessTokenRequest", 
      Syntax.PROTO_3, 
      null, 
      "api/user.proto"
    ) {
      // Example: the token "abc" adds 5 bytes, one for the tag-1 key, one for the length varint
      // and three for the UTF-8 bytes. An empty token adds 0, matching encode.
      public override fun encodedSize(`value`: RefreshAccessTokenRequest): Int {
        var size = value.unknownFields.size
        if (value.refresh_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.refresh_token)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: RefreshAccessTokenRequest) {
        if (value.refresh_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.refresh_token)
        writer.writeBytes(value.unknownFields)
      }

      // Written in reverse order because the reverse writer builds output from the end, giving the
      // same layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: RefreshAccessTokenRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.refresh_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.refresh_token)
      }

      // A repeated tag 1 overwrites the earlier value, so the last occurrence wins.
      public override fun decode(reader: ProtoReader): RefreshAccessTokenRequest {
        var refresh_token: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> refresh_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RefreshAccessTokenRequest(
          refresh_token = refresh_token,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; refresh_token is copied unchanged.
      public override fun redact(`value`: RefreshAccessTokenRequest): RefreshAccessTokenRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
