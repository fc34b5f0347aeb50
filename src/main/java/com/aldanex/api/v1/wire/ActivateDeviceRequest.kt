/*
 * Holds an activation request made of a serial string and a DeviceActivationStateType, and turns
 * it into protobuf bytes and back through the companion ADAPTER. Encoding uses encodedSize plus
 * one of the two encode methods, and decoding uses decode. Both follow proto3 rules: a field equal
 * to its default is never written, and it comes back as that default when it is absent. Bytes
 * under tags the adapter does not know are kept in unknownFields, written back on encode and
 * dropped by redact.
 */
package com.aldanex.api.v1.wire

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Activate a device with the given serial number.
 */
public class ActivateDeviceRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val serial: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.api.v1.wire.DeviceActivationStateType#ADAPTER",
    jsonName = "currentState",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val current_state: DeviceActivationStateType =
      DeviceActivationStateType.STATUS_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ActivateDeviceRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; instances are changed through copy, and the hidden deprecation keeps Kotlin
   * callers from reaching this.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality includes unknownFields, so two requests with the same serial and state but different
   * unrecognized bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ActivateDeviceRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (serial != other.serial) return false
    if (current_state != other.current_state) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // A cached value of zero means not yet computed; a hash that really works out to zero is just
    // recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + serial.hashCode()
      result = result * 37 + current_state.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are always listed, even at their defaults, e.g. ActivateDeviceRequest{serial=,
    // current_state=STATUS_NONE}; serial goes through sanitize first.
    result += """serial=${sanitize(serial)}"""
    result += """current_state=$current_state"""
    return result.joinToString(prefix = "ActivateDeviceRequest{", separator =
        ", ", postfix = "}")
  }

  public fun copy(
    serial: String = this.serial,
    current_state: DeviceActivationStateType = this.current_state,
    unknownFields: ByteString = this.unknownFields,
  ): ActivateDeviceRequest = ActivateDeviceRequest(serial, current_state,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ActivateDeviceRequest> = object :
        ProtoAdapter<ActivateDeviceRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ActivateDeviceRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.ActivateDeviceRequest", 
      PROTO_3, 
      null, 
      "api/device.proto"
    ) {
      // Must skip exactly the fields that encode skips, or a length prefix sized from this would
      // not match the bytes actually written.
      override fun encodedSize(value: ActivateDeviceRequest): Int {
        var size = value.unknownFields.size
        if (value.serial != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.serial)
        if (value.current_state !== DeviceActivationStateType.STATUS_NONE)
            size += DeviceActivationStateType.ADAPTER.encodedSizeWithTag(2,
            value.current_state)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ActivateDeviceRequest) {
        if (value.serial != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.serial)
        if (value.current_state !== DeviceActivationStateType.STATUS_NONE)
            DeviceActivationStateType.ADAPTER.encodeWithTag(writer, 2,
            value.current_state)
        // Unknown bytes follow the known fields, so re-encoding a decoded message keeps what it
        // did not understand.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end, so these steps run opposite to the forward
      // encode and produce the same byte order.
      override fun encode(writer: ReverseProtoWriter, value: ActivateDeviceRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.current_state !== DeviceActivationStateType.STATUS_NONE)
            DeviceActivationStateType.ADAPTER.encodeWithTag(writer, 2,
            value.current_state)
        if (value.serial != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.serial)
      }

      override fun decode(reader: ProtoReader): ActivateDeviceRequest {
        var serial: String = ""
        // Starting at the proto3 defaults means a field missing from the input stays empty or
        // STATUS_NONE.
        var current_state: DeviceActivationStateType = DeviceActivationStateType.STATUS_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> serial = ProtoAdapter.STRING.decode(reader)
            // A number with no matching constant, say 99, leaves current_state at STATUS_NONE and
            // is kept as a varint unknown field, so re-encoding writes it back.
            2 -> try {
              current_state = DeviceActivationStateType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT,
                  e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ActivateDeviceRequest(
          serial = serial,
          current_state = current_state,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; serial and current_state are kept as they are.
      override fun redact(value: ActivateDeviceRequest): ActivateDeviceRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
