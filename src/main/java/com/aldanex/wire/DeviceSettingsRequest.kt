/*
 * DeviceSettingsRequest is a proto3 message that pairs a serial string with an optional nested
 * DeviceSettings, and its companion ADAPTER does all of its binary work through Wire. encodedSize,
 * the two encode paths and decode share one rule: an empty serial or a null settings is left off
 * the wire, so decoding turns a missing field back into that default. Unknown tags met while
 * decoding are kept as raw bytes and written back out after the known fields. equals and hashCode
 * count those bytes too, so two requests with the same fields can still differ.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class DeviceSettingsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val serial: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.wire.DeviceSettings#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val settings: DeviceSettings? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceSettingsRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Fields are compared in a fixed order: unknown bytes, then serial, then settings.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceSettingsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (serial != other.serial) return false
    if (settings != other.settings) return false
    return true
  }

  /**
   * The hash is cached in the base class, and 0 means it has not been computed yet; for example,
   * unknown-bytes hash 1, serial hash 2 and null settings give (1*37+2)*37+0 = 1443.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + serial.hashCode()
      result = result * 37 + (settings?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * serial is always printed, passed through sanitize, while settings appears only when it is
   * non-null.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """serial=${sanitize(serial)}"""
    if (settings != null) result += """settings=$settings"""
    return result.joinToString(prefix = "DeviceSettingsRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    serial: String = this.serial,
    settings: DeviceSettings? = this.settings,
    unknownFields: ByteString = this.unknownFields,
  ): DeviceSettingsRequest = DeviceSettingsRequest(serial, settings, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceSettingsRequest> = object :
        ProtoAdapter<DeviceSettingsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceSettingsRequest::class, 
      "type.googleapis.com/DeviceSettingsRequest", 
      Syntax.PROTO_3, 
      null, 
      "device_proto.proto"
    ) {
      // A field skipped here must also be skipped by both encode paths, or the declared length
      // will not match the bytes written.
      override fun encodedSize(`value`: DeviceSettingsRequest): Int {
        var size = value.unknownFields.size
        if (value.serial != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.serial)
        if (value.settings != null) size +=
            DeviceSettings.ADAPTER.encodedSizeWithTag(2, value.settings)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DeviceSettingsRequest) {
        if (value.serial != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.serial)
        if (value.settings != null) DeviceSettings.ADAPTER.encodeWithTag(writer, 2, value.settings)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds the output from the end, so the steps run opposite to the
      // forward encode and the final byte order is the same: tag 1, then tag 2, then unknown
      // bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: DeviceSettingsRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.settings != null) DeviceSettings.ADAPTER.encodeWithTag(writer, 2, value.settings)
        if (value.serial != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.serial)
      }

      // If a tag repeats, the later value replaces the earlier one.
      override fun decode(reader: ProtoReader): DeviceSettingsRequest {
        var serial: String = ""
        var settings: DeviceSettings? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> serial = ProtoAdapter.STRING.decode(reader)
            2 -> settings = DeviceSettings.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceSettingsRequest(
          serial = serial,
          settings = settings,
          unknownFields = unknownFields
        )
      }

      // serial is kept as it is, settings is redacted through its own adapter, and unknown bytes
      // are dropped.
      override fun redact(`value`: DeviceSettingsRequest): DeviceSettingsRequest = value.copy(
        settings = value.settings?.let(DeviceSettings.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
