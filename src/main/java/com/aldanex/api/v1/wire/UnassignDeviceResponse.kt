/*
 * Models a proto3 message with one optional DeviceRecord at tag 1 and converts it to and from the
 * protobuf wire format through the companion ADAPTER. The constructor passes ADAPTER and any
 * unrecognised bytes to Wire's Message base, so fields this schema does not define survive a
 * decode and re-encode. equals, hashCode and copy all treat unknownFields as part of the value.
 * The adapter's encodedSize, both encode paths and decode must agree on tag 1 and on skipping a
 * null device.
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
import kotlin.DeprecationLevel
import okio.ByteString

public class UnassignDeviceResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.DeviceRecord#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val device: DeviceRecord? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UnassignDeviceResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws and is hidden from Kotlin callers, so a changed instance has to come from copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UnassignDeviceResponse) return false
    // Unknown bytes count toward equality, so two responses with the same device but different
    // unrecognised fields are unequal.
    if (unknownFields != other.unknownFields) return false
    if (device != other.device) return false
    return true
  }

  override fun hashCode(): Int {
    // Message keeps a cached hash in super.hashCode, where 0 means not yet computed; a result that
    // happens to be 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Folds in the device hash with multiplier 37 and uses 0 for a missing device, so an
      // unknown-field hash h and no device gives h * 37.
      result = result * 37 + (device?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null device is left out, so a response without one prints as UnassignDeviceResponse{}.
    if (device != null) result += """device=$device"""
    return result.joinToString(prefix = "UnassignDeviceResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Each default argument takes the current value, so copy(device = null) clears only the device
   * and keeps the unknown bytes.
   */
  public fun copy(device: DeviceRecord? = this.device, unknownFields: ByteString = this.unknownFields): UnassignDeviceResponse =
      UnassignDeviceResponse(device, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UnassignDeviceResponse> = object :
        ProtoAdapter<UnassignDeviceResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      UnassignDeviceResponse::class, 
      "type.googleapis.com/aldanex.api.v1.wire.UnassignDeviceResponse", 
      Syntax.PROTO_3, 
      null, 
      "api/device.proto"
    ) {
      override fun encodedSize(value: UnassignDeviceResponse): Int {
        var size = value.unknownFields.size
        // Must skip a null device exactly as encode does, or a size prefix written by an enclosing
        // message would not match the bytes.
        if (value.device != null) size += DeviceRecord.ADAPTER.encodedSizeWithTag(1, value.device)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UnassignDeviceResponse) {
        // The forward writer emits the declared field first and then the unknown bytes.
        if (value.device != null) DeviceRecord.ADAPTER.encodeWithTag(writer, 1, value.device)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: UnassignDeviceResponse) {
        // ReverseProtoWriter fills its buffer from the end, so the calls run in reverse to give
        // the same order as the forward encode: tag 1 first, then the unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (value.device != null) DeviceRecord.ADAPTER.encodeWithTag(writer, 1, value.device)
      }

      override fun decode(reader: ProtoReader): UnassignDeviceResponse {
        var device: DeviceRecord? = null
        // forEachTag reads tags until the end of this message and returns the bytes collected by
        // readUnknownField; if tag 1 never appears, device stays null.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> device = DeviceRecord.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UnassignDeviceResponse(
          device = device,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested record through its own adapter, keeps a null device null and drops all
      // unknown bytes.
      override fun redact(value: UnassignDeviceResponse): UnassignDeviceResponse = value.copy(
        device = value.device?.let(DeviceRecord.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
