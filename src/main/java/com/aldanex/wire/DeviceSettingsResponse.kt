/*
 * Holds one device-settings reply as an immutable proto3 message and converts it to and from wire
 * bytes through the companion ADAPTER, which is also passed to the Message base class. Writing
 * runs encodedSize first to size the output, then one of the two encode methods. All three skip
 * any field still at its proto3 default, so size and bytes agree field by field. Decoding starts
 * from the defaults, overwrites them for each tag read, and keeps unrecognised tags as
 * unknownFields, which equals, hashCode and both encoders carry along.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * OMIT_IDENTITY leaves a field out of the bytes when it equals its default (null, empty string,
 * SettingsUpdated), so a reader cannot tell an omitted field from one set to that default.
 */
class DeviceSettingsResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.Timestamp#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val timestamp: Timestamp? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val serial: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.aldanex.wire.DeviceSettings#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val settings: DeviceSettings? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.aldanex.wire.DeviceSettingsEventType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val type: DeviceSettingsEventType = DeviceSettingsEventType.SettingsUpdated,
  @field:WireField(
    tag = 5,
    adapter = "com.aldanex.wire.SettingsCommand#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "settingsCommand",
    schemaIndex = 4
  )
  val settings_command: SettingsCommand? = null,
  unknownFields: okio.ByteString = okio.ByteString.EMPTY
) : Message<DeviceSettingsResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws, so instances come only from the constructor, copy or ADAPTER.decode.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields are compared too, so two replies with equal declared fields but different
   * preserved unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceSettingsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (timestamp != other.timestamp) return false
    if (serial != other.serial) return false
    if (settings != other.settings) return false
    if (type != other.type) return false
    if (settings_command != other.settings_command) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cache field from Message where 0 means not yet computed, so a true result of 0
    // is recomputed on every call. Each step folds in one field as result * 37 + hash, with 0
    // standing for a null message field.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (timestamp?.hashCode() ?: 0)
      result = result * 37 + serial.hashCode()
      result = result * 37 + (settings?.hashCode() ?: 0)
      result = result * 37 + type.hashCode()
      result = result * 37 + (settings_command?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null message fields are left out, but serial and type are always listed; serial goes through
   * sanitize before printing.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (timestamp != null) result += """timestamp=$timestamp"""
    result += """serial=${sanitize(serial)}"""
    if (settings != null) result += """settings=$settings"""
    result += """type=$type"""
    if (settings_command != null) result += """settings_command=$settings_command"""
    return result.joinToString(prefix = "DeviceSettingsResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument left out keeps this object's value, unknownFields included.
   */
  fun copy(
    timestamp: Timestamp? = this.timestamp,
    serial: String = this.serial,
    settings: DeviceSettings? = this.settings,
    type: DeviceSettingsEventType = this.type,
    settings_command: SettingsCommand? = this.settings_command,
    unknownFields: okio.ByteString = this.unknownFields
  ): DeviceSettingsResponse = DeviceSettingsResponse(timestamp, serial, settings, type,
      settings_command, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceSettingsResponse> = object :
        ProtoAdapter<DeviceSettingsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceSettingsResponse::class, 
      "type.googleapis.com/DeviceSettingsResponse", 
      Syntax.PROTO_3, 
      null, 
      "device_proto.proto"
    ) {
      // Must skip exactly the fields encode skips. For example, serial "AB" adds 4 bytes: 1 tag
      // byte, 1 length byte and 2 data bytes. A null timestamp adds nothing, because
      // encodedSizeWithTag yields 0 for null.
      override fun encodedSize(value: DeviceSettingsResponse): Int {
        var size = value.unknownFields.size
        size += Timestamp.ADAPTER.encodedSizeWithTag(1, value.timestamp)
        if (value.serial != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.serial)
        size += DeviceSettings.ADAPTER.encodedSizeWithTag(3, value.settings)
        if (value.type != DeviceSettingsEventType.SettingsUpdated) size +=
            DeviceSettingsEventType.ADAPTER.encodedSizeWithTag(4, value.type)
        size += SettingsCommand.ADAPTER.encodedSizeWithTag(5, value.settings_command)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DeviceSettingsResponse) {
        Timestamp.ADAPTER.encodeWithTag(writer, 1, value.timestamp)
        if (value.serial != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.serial)
        DeviceSettings.ADAPTER.encodeWithTag(writer, 3, value.settings)
        if (value.type != DeviceSettingsEventType.SettingsUpdated)
            DeviceSettingsEventType.ADAPTER.encodeWithTag(writer, 4, value.type)
        SettingsCommand.ADAPTER.encodeWithTag(writer, 5, value.settings_command)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written back to front, so the finished bytes read tags 1 to 5 and then
      // unknownFields, the same layout as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: DeviceSettingsResponse) {
        writer.writeBytes(value.unknownFields)
        SettingsCommand.ADAPTER.encodeWithTag(writer, 5, value.settings_command)
        if (value.type != DeviceSettingsEventType.SettingsUpdated)
            DeviceSettingsEventType.ADAPTER.encodeWithTag(writer, 4, value.type)
        DeviceSettings.ADAPTER.encodeWithTag(writer, 3, value.settings)
        if (value.serial != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.serial)
        Timestamp.ADAPTER.encodeWithTag(writer, 1, value.timestamp)
      }

      override fun decode(reader: ProtoReader): DeviceSettingsResponse {
        var timestamp: Timestamp? = null
        var serial: String = ""
        var settings: DeviceSettings? = null
        var type: DeviceSettingsEventType = DeviceSettingsEventType.SettingsUpdated
        var settings_command: SettingsCommand? = null
        // forEachTag runs this block once per field read and returns the bytes gathered by
        // readUnknownField and addUnknownField; a repeated tag overwrites the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> timestamp = Timestamp.ADAPTER.decode(reader)
            2 -> serial = ProtoAdapter.STRING.decode(reader)
            3 -> settings = DeviceSettings.ADAPTER.decode(reader)
            // An enum number not known here leaves type at SettingsUpdated and is kept as an
            // unknown varint under tag 4, so re-encoding writes the original number back.
            4 -> try {
              type = DeviceSettingsEventType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> settings_command = SettingsCommand.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceSettingsResponse(
          timestamp = timestamp,
          serial = serial,
          settings = settings,
          type = type,
          settings_command = settings_command,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted by their own adapters and unknownFields are dropped; serial
      // and type pass through unchanged.
      override fun redact(value: DeviceSettingsResponse): DeviceSettingsResponse = value.copy(
        timestamp = value.timestamp?.let(Timestamp.ADAPTER::redact),
        settings = value.settings?.let(DeviceSettings.ADAPTER::redact),
        settings_command = value.settings_command?.let(SettingsCommand.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
