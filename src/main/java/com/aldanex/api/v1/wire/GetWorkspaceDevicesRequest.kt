/*
 * Holds a proto3 request with no declared fields, so its whole content is the unknownFields bytes.
 * The companion ADAPTER hands every tag to readUnknownField when decoding. It sizes the message as
 * exactly the unknown byte count and writes those bytes back unchanged. Equality and the hash
 * depend on nothing else.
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

public class GetWorkspaceDevicesRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetWorkspaceDevicesRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Throws AssertionError on any call and is hidden from Kotlin, so the constructor or copy must
   * be used.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetWorkspaceDevicesRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Not cached; the hash is simply that of the unknown bytes.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Constant text that never shows the unknown bytes, so two unequal requests can print the same.
   */
  override fun toString(): String = "GetWorkspaceDevicesRequest{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): GetWorkspaceDevicesRequest =
      GetWorkspaceDevicesRequest(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetWorkspaceDevicesRequest> = object :
        ProtoAdapter<GetWorkspaceDevicesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetWorkspaceDevicesRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.GetWorkspaceDevicesRequest", 
      Syntax.PROTO_3, 
      null, 
      "api/user.proto"
    ) {
      override fun encodedSize(value: GetWorkspaceDevicesRequest): Int {
        // With no declared fields, the size is the unknown byte count; a redacted instance encodes
        // to 0 bytes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetWorkspaceDevicesRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetWorkspaceDevicesRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetWorkspaceDevicesRequest {
        // Every tag goes to readUnknownField, so all fields in the payload are kept as unknown
        // bytes.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetWorkspaceDevicesRequest(
          unknownFields = unknownFields
        )
      }

      // Redacting drops all content, leaving a request equal to a default-constructed one.
      override fun redact(value: GetWorkspaceDevicesRequest): GetWorkspaceDevicesRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
