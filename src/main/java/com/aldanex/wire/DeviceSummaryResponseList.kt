/*
 * Wraps a list of DeviceSummaryResponse messages as a proto3 message with one repeated field, tag
 * 1, plus unknownFields. The companion ADAPTER handles each element as its own tag-1 record by
 * delegating to DeviceSummaryResponse.ADAPTER. decode collects those records, in input order, into
 * the list it passes to the constructor.
 */
package com.aldanex.wire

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

class DeviceSummaryResponseList(
  devices: List<DeviceSummaryResponse> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceSummaryResponseList, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.DeviceSummaryResponse#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The property holds what immutableCopyOf returns for the constructor argument, with the field
   * name "devices" passed along.
   */
  val devices: List<DeviceSummaryResponse> = immutableCopyOf("devices", devices)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceSummaryResponseList) return false
    if (unknownFields != other.unknownFields) return false
    // List equality is element by element and ordered, so the same devices in a different order
    // make two messages unequal.
    if (devices != other.devices) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Uses the same caching as DeviceSummaryResponse: 0 in hashCode means not yet computed, and
      // the list's hash is folded in with the factor 37.
      result = result * 37 + devices.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list prints as DeviceSummaryResponseList{} with no devices entry.
    if (devices.isNotEmpty()) result += """devices=$devices"""
    return result.joinToString(prefix = "DeviceSummaryResponseList{", separator = ", ", postfix =
        "}")
  }

  fun copy(devices: List<DeviceSummaryResponse> = this.devices, unknownFields: ByteString =
      this.unknownFields): DeviceSummaryResponseList = DeviceSummaryResponseList(devices,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceSummaryResponseList> = object :
        ProtoAdapter<DeviceSummaryResponseList>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceSummaryResponseList::class, 
      "type.googleapis.com/DeviceSummaryResponseList", 
      Syntax.PROTO_3, 
      null, 
      "device_proto.proto"
    ) {
      override fun encodedSize(`value`: DeviceSummaryResponseList): Int {
        var size = value.unknownFields.size
        // asRepeated sizes one tag-plus-length record per element. Two devices add two tag-1
        // headers plus both bodies, and an empty list adds 0.
        size += DeviceSummaryResponse.ADAPTER.asRepeated().encodedSizeWithTag(1, value.devices)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DeviceSummaryResponseList) {
        // Each device is written as a separate tag-1 record before the unknown fields, the same
        // order encodedSize assumes.
        DeviceSummaryResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.devices)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: DeviceSummaryResponseList) {
        // The reverse writer starts with unknownFields so they end up after the device records,
        // exactly as in the forward encode.
        writer.writeBytes(value.unknownFields)
        DeviceSummaryResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.devices)
      }

      override fun decode(reader: ProtoReader): DeviceSummaryResponseList {
        val devices = mutableListOf<DeviceSummaryResponse>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record appends one element, so the list follows the order of records in
            // the input.
            1 -> devices.add(DeviceSummaryResponse.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceSummaryResponseList(
          devices = devices,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted through DeviceSummaryResponse.ADAPTER and unknown fields are
      // dropped.
      override fun redact(`value`: DeviceSummaryResponseList): DeviceSummaryResponseList =
          value.copy(
        devices = value.devices.redactElements(DeviceSummaryResponse.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
