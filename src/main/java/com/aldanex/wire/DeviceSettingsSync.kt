/*
 * Carries a settings block as opaque bytes plus a tracking flag as a proto3 message, encoded and
 * decoded by the companion ADAPTER. A field is written only when it differs from its default
 * (empty bytes, false). encodedSize, the forward encoder and the reverse encoder apply the same
 * checks, so the computed size matches what is written. Tags other than 1 and 2 are kept as
 * unknownFields and written after the known fields.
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
import okio.ByteString

/**
 * settings is never parsed here; its bytes are stored and re-encoded without interpretation.
 */
class DeviceSettingsSync(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val settings: okio.ByteString = okio.ByteString.EMPTY,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "trackingOn",
    schemaIndex = 1
  )
  val tracking_on: Boolean = false,
  unknownFields: okio.ByteString = okio.ByteString.EMPTY
) : Message<DeviceSettingsSync, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields take part in equality, so matching settings and flag with different preserved
   * unknown bytes compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceSettingsSync) return false
    if (unknownFields != other.unknownFields) return false
    if (settings != other.settings) return false
    if (tracking_on != other.tracking_on) return false
    return true
  }

  /**
   * A cache value of 0 means not yet computed; each field is folded in as result * 37 + hash.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + settings.hashCode()
      result = result * 37 + tracking_on.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * settings is printed with ByteString's own toString and is not passed through sanitize.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """settings=$settings"""
    result += """tracking_on=$tracking_on"""
    return result.joinToString(prefix = "DeviceSettingsSync{", separator = ", ", postfix = "}")
  }

  fun copy(
    settings: okio.ByteString = this.settings,
    tracking_on: Boolean = this.tracking_on,
    unknownFields: okio.ByteString = this.unknownFields
  ): DeviceSettingsSync = DeviceSettingsSync(settings, tracking_on, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceSettingsSync> = object :
        ProtoAdapter<DeviceSettingsSync>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceSettingsSync::class, 
      "type.googleapis.com/DeviceSettingsSync", 
      Syntax.PROTO_3, 
      null, 
      "device_proto.proto"
    ) {
      // For example, 3 settings bytes add 5 (tag, length, data) and tracking_on true adds 2 (tag
      // and one varint byte). An empty, false message sizes to just its unknown bytes.
      override fun encodedSize(value: DeviceSettingsSync): Int {
        var size = value.unknownFields.size
        if (value.settings != okio.ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1,
            value.settings)
        if (value.tracking_on != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
            value.tracking_on)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DeviceSettingsSync) {
        if (value.settings != okio.ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1,
            value.settings)
        if (value.tracking_on != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.tracking_on)
        writer.writeBytes(value.unknownFields)
      }

      // Writing in reverse leaves tag 1 first and unknownFields last in the finished output.
      override fun encode(writer: ReverseProtoWriter, value: DeviceSettingsSync) {
        writer.writeBytes(value.unknownFields)
        if (value.tracking_on != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.tracking_on)
        if (value.settings != okio.ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1,
            value.settings)
      }

      override fun decode(reader: ProtoReader): DeviceSettingsSync {
        var settings: okio.ByteString = okio.ByteString.EMPTY
        var tracking_on: Boolean = false
        // A later occurrence of tag 1 or 2 replaces the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> settings = ProtoAdapter.BYTES.decode(reader)
            2 -> tracking_on = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceSettingsSync(
          settings = settings,
          tracking_on = tracking_on,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped; the settings bytes and tracking_on are kept as they are.
      override fun redact(value: DeviceSettingsSync): DeviceSettingsSync = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
