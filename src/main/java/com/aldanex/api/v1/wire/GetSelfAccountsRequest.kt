/*
 * Holds a proto3 request with no declared fields, whose only content is the unknown-field bytes it
 * was built or decoded with. The companion ADAPTER writes those bytes verbatim, decodes by routing
 * every tag to readUnknownField, and redacts by emptying them, so a redacted request encodes to
 * zero bytes.
 */
package com.aldanex.api.v1.wire

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.DeprecationLevel
import okio.ByteString

public class GetSelfAccountsRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetSelfAccountsRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    level = DeprecationLevel.HIDDEN,
    message = "Shouldn't be used in Kotlin",
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetSelfAccountsRequest) return false
    // With no declared fields, equality rests only on the retained bytes.
    return unknownFields == other.unknownFields
  }

  /**
   * Unlike the messages that have fields, the hash is not cached and is recomputed from the bytes
   * on each call.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String {
    // There is nothing to list, so this always prints GetSelfAccountsRequest{}, even when unknown
    // bytes are present.
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "GetSelfAccountsRequest{", separator = ", ", postfix =
        "}")
  }

  public fun copy(unknownFields: ByteString = this.unknownFields): GetSelfAccountsRequest =
      GetSelfAccountsRequest(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetSelfAccountsRequest> = object :
        ProtoAdapter<GetSelfAccountsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetSelfAccountsRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.GetSelfAccountsRequest", 
      Syntax.PROTO_3, 
      null, 
      "api/user.proto"
    ) {
      override fun encodedSize(value: GetSelfAccountsRequest): Int {
        // The size is just the unknown-byte count; a request built with defaults gives 0.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetSelfAccountsRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetSelfAccountsRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetSelfAccountsRequest {
        // Every tag is kept as unknown, so fields from a newer schema survive decode and
        // re-encode.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetSelfAccountsRequest(
          unknownFields = unknownFields
        )
      }

      // Clearing the bytes leaves an empty request, equal to one built with defaults.
      override fun redact(value: GetSelfAccountsRequest): GetSelfAccountsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
