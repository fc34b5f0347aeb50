/*
 * Wraps a list of DeviceRecord messages as one proto3 reply and converts it to and from bytes
 * through ADAPTER, which hands each element to DeviceRecord.ADAPTER. The list given to the
 * constructor is stored through immutableCopyOf. Decode fills a fresh mutable list and passes it
 * through that same constructor path. Unknown tags are kept in unknownFields and written back
 * after the records.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

class GetDevicesResponse(
  device: List<DeviceRecord> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetDevicesResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.DeviceRecord#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The property is declared in the body rather than in the constructor, so it holds whatever
   * immutableCopyOf returns for the caller's list, and that is the list equals, hashCode and
   * encode read.
   */
  val device: List<DeviceRecord> = immutableCopyOf("device", device)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetDevicesResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (device != other.device) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached the same way as in the usage reply, and list hashing covers each record
    // in order.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + device.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list prints as GetDevicesResponse{}.
    if (device.isNotEmpty()) result += """device=$device"""
    return result.joinToString(prefix = "GetDevicesResponse{", separator = ", ", postfix = "}")
  }

  fun copy(device: List<DeviceRecord> = this.device, unknownFields: ByteString = this.unknownFields): GetDevicesResponse = GetDevicesResponse(device, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetDevicesResponse> = object : ProtoAdapter<GetDevicesResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetDevicesResponse::class, 
      "type.googleapis.com/aldanex.api.v1.wire.GetDevicesResponse", 
      Syntax.PROTO_3, 
      null, 
      "api/device.proto"
    ) {
      // Each record is its own tag-1 entry, so two records cost two keys and two length prefixes
      // plus their bodies, while an empty list adds 0.
      override fun encodedSize(value: GetDevicesResponse): Int = value.unknownFields.size +
          DeviceRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.device)

      override fun encode(writer: ProtoWriter, value: GetDevicesResponse) {
        DeviceRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.device)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetDevicesResponse) {
        // The unknown bytes go first here because the reverse writer places them after the records
        // in the final output.
        writer.writeBytes(value.unknownFields)
        DeviceRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.device)
      }

      override fun decode(reader: ProtoReader): GetDevicesResponse {
        val device = mutableListOf<DeviceRecord>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every tag-1 entry appends one record, keeping the order they appear on the wire.
            1 -> device.add(DeviceRecord.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetDevicesResponse(
          device = device,
          unknownFields = unknownFields
        )
      }

      // Each record is redacted by DeviceRecord.ADAPTER's own rules, and the unknown bytes are
      // dropped.
      override fun redact(value: GetDevicesResponse): GetDevicesResponse = value.copy(
        device = value.device.redactElements(DeviceRecord.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
