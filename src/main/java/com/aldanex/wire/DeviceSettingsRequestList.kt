/*
 * DeviceSettingsRequestList wraps a repeated list of DeviceSettingsRequest messages under tag 1,
 * and its ADAPTER does all the encoding and decoding. Each element is written as its own
 * length-delimited tag-1 record. Decoding appends those records in the order they are read, so an
 * empty list and an absent field decode the same way. Unknown tags are kept as raw bytes, written
 * after the list and counted in equals and hashCode. Per-element work such as sizing and redaction
 * is handed to DeviceSettingsRequest.ADAPTER.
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

class DeviceSettingsRequestList(
  requests: List<DeviceSettingsRequest> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceSettingsRequestList, Nothing>(ADAPTER, unknownFields) {
  /**
   * The list is passed through Wire's immutableCopyOf, so the property is set from the constructor
   * argument only once, when the message is built.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.DeviceSettingsRequest#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  val requests: List<DeviceSettingsRequest> = immutableCopyOf("requests", requests)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceSettingsRequestList) return false
    if (unknownFields != other.unknownFields) return false
    if (requests != other.requests) return false
    return true
  }

  /**
   * The hash is cached in the base class, as in DeviceSettingsRequest, and it depends on element
   * order because List.hashCode does.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + requests.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * An empty list prints nothing, so an empty message shows as "DeviceSettingsRequestList{}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (requests.isNotEmpty()) result += """requests=$requests"""
    return result.joinToString(prefix = "DeviceSettingsRequestList{", separator = ", ", postfix =
        "}")
  }

  /**
   * The new list goes through the constructor again, so it gets the same immutableCopyOf handling
   * as the original.
   */
  fun copy(requests: List<DeviceSettingsRequest> = this.requests, unknownFields: ByteString =
      this.unknownFields): DeviceSettingsRequestList = DeviceSettingsRequestList(requests,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceSettingsRequestList> = object :
        ProtoAdapter<DeviceSettingsRequestList>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceSettingsRequestList::class, 
      "type.googleapis.com/DeviceSettingsRequestList", 
      Syntax.PROTO_3, 
      null, 
      "device_proto.proto"
    ) {
      // Each element adds its own tag, length prefix and body, and an empty list adds 0 bytes; for
      // example, two elements of 5 bytes each add 2*(1+1+5) = 14.
      override fun encodedSize(`value`: DeviceSettingsRequestList): Int {
        var size = value.unknownFields.size
        size += DeviceSettingsRequest.ADAPTER.asRepeated().encodedSizeWithTag(1, value.requests)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DeviceSettingsRequestList) {
        DeviceSettingsRequest.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.requests)
        writer.writeBytes(value.unknownFields)
      }

      // The unknown bytes are written first because the reverse writer builds output from the end,
      // so they land after the list just as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: DeviceSettingsRequestList) {
        writer.writeBytes(value.unknownFields)
        DeviceSettingsRequest.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.requests)
      }

      // Each tag-1 record holds exactly one element, so a list of n elements needs n calls to add.
      override fun decode(reader: ProtoReader): DeviceSettingsRequestList {
        val requests = mutableListOf<DeviceSettingsRequest>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> requests.add(DeviceSettingsRequest.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceSettingsRequestList(
          requests = requests,
          unknownFields = unknownFields
        )
      }

      // Every element is redacted through DeviceSettingsRequest.ADAPTER, which also clears each
      // element's unknown bytes, and the outer unknown bytes are cleared too.
      override fun redact(`value`: DeviceSettingsRequestList): DeviceSettingsRequestList =
          value.copy(
        requests = value.requests.redactElements(DeviceSettingsRequest.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
