/*
 * An immutable protobuf message that carries a device serial string and a
 * DeviceActivationStateType, with a companion ProtoAdapter that sizes, encodes, decodes and
 * redacts it. A field that holds its proto3 default (an empty serial, or STATUS_NONE) is left off
 * the wire and comes back as that default on decode. Tags the decoder does not know, and enum
 * numbers it cannot map, are kept in unknownFields and written out again, so they survive a
 * decode-then-encode round trip.
 */
package com.aldanex.api.v1.wire

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class DisableDeviceRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val serial: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.api.v1.wire.DeviceActivationStateType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "currentState",
    schemaIndex = 1,
  )
  val current_state: DeviceActivationStateType = DeviceActivationStateType.STATUS_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DisableDeviceRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and always throws AssertionError; use copy to derive a changed
   * message.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Retained unknown bytes take part in equality, so two requests with the same serial and state
   * but different unknownFields are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DisableDeviceRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (serial != other.serial) return false
    if (current_state != other.current_state) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. Each
   * step multiplies the running value by 37 and adds the next field's hash, in declaration order.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + serial.hashCode()
      result = result * 37 + current_state.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """serial=${sanitize(serial)}"""
    result += """current_state=$current_state"""
    return result.joinToString(prefix = "DisableDeviceRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    serial: String = this.serial,
    current_state: DeviceActivationStateType = this.current_state,
    unknownFields: ByteString = this.unknownFields,
  ): DisableDeviceRequest = DisableDeviceRequest(serial, current_state, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<DisableDeviceRequest> = object :
        ProtoAdapter<DisableDeviceRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      DisableDeviceRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.DisableDeviceRequest", 
      Syntax.PROTO_3, 
      null, 
      "api/device.proto"
    ) {
      // This must skip exactly the fields that encode skips, or the length prefix written for this
      // message would disagree with its bytes; an all-default request sizes to unknownFields.size
      // alone.
      override fun encodedSize(`value`: DisableDeviceRequest): Int {
        var size = value.unknownFields.size
        if (value.serial != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.serial)
        if (value.current_state != DeviceActivationStateType.STATUS_NONE) size +=
            DeviceActivationStateType.ADAPTER.encodedSizeWithTag(2, value.current_state)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DisableDeviceRequest) {
        if (value.serial != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.serial)
        if (value.current_state != DeviceActivationStateType.STATUS_NONE)
            DeviceActivationStateType.ADAPTER.encodeWithTag(writer, 2, value.current_state)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields are visited last to first to
      // give the same byte order as the forward encode: tag 1, tag 2, then unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: DisableDeviceRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.current_state != DeviceActivationStateType.STATUS_NONE)
            DeviceActivationStateType.ADAPTER.encodeWithTag(writer, 2, value.current_state)
        if (value.serial != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.serial)
      }

      override fun decode(reader: ProtoReader): DisableDeviceRequest {
        var serial: String = ""
        var current_state: DeviceActivationStateType = DeviceActivationStateType.STATUS_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag repeats in the input, each occurrence overwrites the last, so the final one
            // wins.
            1 -> serial = ProtoAdapter.STRING.decode(reader)
            // A number with no matching DeviceActivationStateType constant is stored as a VARINT
            // unknown field under tag 2, and current_state keeps whatever it held before, which is
            // STATUS_NONE unless an earlier tag 2 set it.
            2 -> try {
              current_state = DeviceActivationStateType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return DisableDeviceRequest(
          serial = serial,
          current_state = current_state,
          unknownFields = unknownFields
        )
      }

      // Only the retained unknown bytes are dropped; serial and current_state are returned
      // unchanged.
      override fun redact(`value`: DisableDeviceRequest): DisableDeviceRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
