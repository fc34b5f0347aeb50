/*
 * Defines an immutable proto3 response message that wraps one optional DeviceRecord under tag 1,
 * along with the ProtoAdapter that sizes, encodes, decodes and redacts it. A null device means the
 * field is absent: encodedSize and both encode paths skip tag 1, and decode leaves device null
 * when tag 1 never appears. Nested sizing, encoding, decoding and redaction are delegated to
 * DeviceRecord.ADAPTER. Any tag other than 1 is kept as unknownFields and written after tag 1 in
 * the encoded output.
 */
package com.aldanex.api.v1.wire

import com.aldanex.wire.DeviceRecord
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class AssignDeviceResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.DeviceRecord#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val device: DeviceRecord? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AssignDeviceResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws, so copy is how a changed instance is made.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AssignDeviceResponse) return false
    // Retained unknown bytes count toward equality as well as device.
    if (unknownFields != other.unknownFields) return false
    if (device != other.device) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in super.hashCode, with 0 read as not yet computed. A null device adds
    // 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (device?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // device is printed with its own toString and no sanitize. When device is null it is left out,
    // giving AssignDeviceResponse{}.
    if (device != null) result += """device=$device"""
    return result.joinToString(prefix = "AssignDeviceResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(device: DeviceRecord? = this.device, unknownFields: ByteString =
      this.unknownFields): AssignDeviceResponse = AssignDeviceResponse(device, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AssignDeviceResponse> = object :
        ProtoAdapter<AssignDeviceResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      AssignDeviceResponse::class, 
      "type.googleapis.com/aldanex.api.v1.wire.AssignDeviceResponse", 
      Syntax.PROTO_3, 
      null, 
      "api/device.proto"
    ) {
      override fun encodedSize(`value`: AssignDeviceResponse): Int {
        var size = value.unknownFields.size
        if (value.device != null) size += DeviceRecord.ADAPTER.encodedSizeWithTag(1, value.device)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AssignDeviceResponse) {
        if (value.device != null) DeviceRecord.ADAPTER.encodeWithTag(writer, 1, value.device)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so writing the unknown bytes first places them
      // after tag 1 in the final output.
      override fun encode(writer: ReverseProtoWriter, `value`: AssignDeviceResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.device != null) DeviceRecord.ADAPTER.encodeWithTag(writer, 1, value.device)
      }

      override fun decode(reader: ProtoReader): AssignDeviceResponse {
        var device: DeviceRecord? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second tag 1 replaces the earlier device rather than merging with it.
            1 -> device = DeviceRecord.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AssignDeviceResponse(
          device = device,
          unknownFields = unknownFields
        )
      }

      // redact recurses here: a present device goes through DeviceRecord.ADAPTER.redact, and this
      // level's unknownFields are dropped.
      override fun redact(`value`: AssignDeviceResponse): AssignDeviceResponse =
          value.copy(device = value.device?.let(DeviceRecord.ADAPTER::redact),
          unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
