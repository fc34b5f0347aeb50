/*
 * Holds a proto3 message with one optional field, tag 1, carrying a DeviceRecord, plus any
 * unrecognised bytes. A null device means the field is absent: it adds nothing to the size, writes
 * no bytes, and decodes back to null. The companion ADAPTER passes the record to
 * DeviceRecord.ADAPTER for sizing, writing, reading and redaction. Instances are immutable and are
 * changed only through copy.
 */
package com.aldanex.api.v1.wire

import com.aldanex.wire.DeviceRecord
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import kotlin.DeprecationLevel
import okio.ByteString

public class CheckDeviceRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.DeviceRecord#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val device: DeviceRecord? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CheckDeviceRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; use the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CheckDeviceRequest) return false
    // Unknown bytes count toward equality along with the device.
    if (unknownFields != other.unknownFields) return false
    if (device != other.device) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null device contributes 0, so the hash is then just the unknown-field hash times 37.
      result = result * 37 + (device?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null device is left out, so an empty request prints as CheckDeviceRequest{}.
    if (device != null) result += """device=$device"""
    return result.joinToString(prefix = "CheckDeviceRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(device: DeviceRecord? = this.device, unknownFields: ByteString =
      this.unknownFields): CheckDeviceRequest = CheckDeviceRequest(device, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CheckDeviceRequest> = object :
        ProtoAdapter<CheckDeviceRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CheckDeviceRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.CheckDeviceRequest", 
      PROTO_3, 
      null, 
      "api/device.proto"
    ) {
      override fun encodedSize(value: CheckDeviceRequest): Int {
        var size = value.unknownFields.size
        // A null device is skipped entirely, which is how proto3 represents an absent message
        // field.
        if (value.device != null) size += DeviceRecord.ADAPTER.encodedSizeWithTag(1, value.device)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CheckDeviceRequest) {
        if (value.device != null) DeviceRecord.ADAPTER.encodeWithTag(writer, 1, value.device)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: CheckDeviceRequest) {
        // Reverse writer: unknown bytes are written first so they end up last, just as in the
        // forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.device != null) DeviceRecord.ADAPTER.encodeWithTag(writer, 1, value.device)
      }

      override fun decode(reader: ProtoReader): CheckDeviceRequest {
        var device: DeviceRecord? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the later record replaces the earlier one rather
            // than being merged into it.
            1 -> device = DeviceRecord.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CheckDeviceRequest(
          device = device,
          unknownFields = unknownFields
        )
      }

      // The device is redacted through its own adapter, a null stays null, and unknown bytes are
      // discarded.
      override fun redact(value: CheckDeviceRequest): CheckDeviceRequest = value.copy(
        device = value.device?.let(DeviceRecord.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
