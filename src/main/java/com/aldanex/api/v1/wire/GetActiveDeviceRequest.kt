/*
 * Models a request message that declares no fields of its own, so an instance only carries the raw
 * bytes of any fields it did not recognise when decoded. The companion ADAPTER handles sizing,
 * encoding, decoding and redaction. Every path passes those unknown bytes through unchanged,
 * except redaction, which drops them.
 */
package com.aldanex.api.v1.wire

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class GetActiveDeviceRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetActiveDeviceRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Throws instead of returning a builder. The HIDDEN level keeps Kotlin callers from reaching it,
   * and copy is the way to derive a modified instance.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two instances are equal only when their unknown-field bytes match, since there is no other
   * state to compare.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetActiveDeviceRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "GetActiveDeviceRequest{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): GetActiveDeviceRequest =
      GetActiveDeviceRequest(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetActiveDeviceRequest> = object :
        ProtoAdapter<GetActiveDeviceRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetActiveDeviceRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.GetActiveDeviceRequest", 
      Syntax.PROTO_3, 
      null, 
      "api/device.proto"
    ) {
      // An instance with no unknown fields encodes to zero bytes.
      public override fun encodedSize(value: GetActiveDeviceRequest): Int =
          value.unknownFields.size

      public override fun encode(writer: ProtoWriter, value: GetActiveDeviceRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: GetActiveDeviceRequest): Unit {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag falls into the else branch, so each field read is kept as unknown bytes for
      // later re-encoding.
      public override fun decode(reader: ProtoReader): GetActiveDeviceRequest {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return GetActiveDeviceRequest(
          unknownFields = unknownFields
        )
      }

      public override fun redact(value: GetActiveDeviceRequest): GetActiveDeviceRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
