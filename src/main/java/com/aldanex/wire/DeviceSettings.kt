/*
 * Holds an immutable proto3 message of device settings, and the adapter that turns it into
 * protobuf wire bytes and back. A field at its default value (false, 0 or OptionalBoolNone) is
 * never written, and a missing field decodes to that same default, so "unset" and "default" cannot
 * be told apart. encodedSize and both encode methods must apply the same skip tests, so that the
 * computed length matches the bytes written. Unknown tags, and OptionalBool numbers with no
 * matching constant, are kept in unknownFields and written back out, so a decode followed by an
 * encode keeps them.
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
 * Each constructor parameter maps to field tags 1 to 9 through its WireField annotation. The
 * OMIT_IDENTITY label marks the default value as one that is not serialized. unknownFields carries
 * the raw bytes of fields this class does not model.
 */
class DeviceSettings(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "trackingOn",
    schemaIndex = 0
  )
  val tracking_on: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "trackingInterval",
    schemaIndex = 1
  )
  val tracking_interval: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "gpsInterval",
    schemaIndex = 2
  )
  val gps_interval: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batteryReporting",
    schemaIndex = 3
  )
  val battery_reporting: Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sentTimestamp",
    schemaIndex = 4
  )
  val sent_timestamp: Int = 0,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "enableAltitudeReporting",
    schemaIndex = 5
  )
  val enable_altitude_reporting: Boolean = false,
  @field:WireField(
    tag = 7,
    adapter = "com.aldanex.wire.OptionalBool#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "enableSpeedAndCourseReporting",
    schemaIndex = 6
  )
  val enable_speed_and_course_reporting: OptionalBool = OptionalBool.OptionalBoolNone,
  @field:WireField(
    tag = 8,
    adapter = "com.aldanex.wire.OptionalBool#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "enableBackhaul",
    schemaIndex = 7
  )
  val enable_backhaul: OptionalBool = OptionalBool.OptionalBoolNone,
  @field:WireField(
    tag = 9,
    adapter = "com.aldanex.wire.OptionalBool#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "iridiumNoSleep",
    schemaIndex = 8
  )
  val iridium_no_sleep: OptionalBool = OptionalBool.OptionalBoolNone,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceSettings, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // This always throws, and it is hidden from Kotlin callers; use copy to derive a changed
  // instance.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields is compared as well. Two messages with identical known fields but different
  // preserved unknown bytes are therefore not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceSettings) return false
    if (unknownFields != other.unknownFields) return false
    if (tracking_on != other.tracking_on) return false
    if (tracking_interval != other.tracking_interval) return false
    if (gps_interval != other.gps_interval) return false
    if (battery_reporting != other.battery_reporting) return false
    if (sent_timestamp != other.sent_timestamp) return false
    if (enable_altitude_reporting != other.enable_altitude_reporting) return false
    if (enable_speed_and_course_reporting != other.enable_speed_and_course_reporting) return false
    if (enable_backhaul != other.enable_backhaul) return false
    if (iridium_no_sleep != other.iridium_no_sleep) return false
    return true
  }

  // The hash is cached in the base class's hashCode slot, where 0 means "not yet computed". A hash
  // that really works out to 0 is recomputed on every call. Each field is folded in with the
  // multiplier 37, in the same order as equals.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + tracking_on.hashCode()
      result = result * 37 + tracking_interval.hashCode()
      result = result * 37 + gps_interval.hashCode()
      result = result * 37 + battery_reporting.hashCode()
      result = result * 37 + sent_timestamp.hashCode()
      result = result * 37 + enable_altitude_reporting.hashCode()
      result = result * 37 + enable_speed_and_course_reporting.hashCode()
      result = result * 37 + enable_backhaul.hashCode()
      result = result * 37 + iridium_no_sleep.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Every field is printed, defaults included, but unknownFields is left out, giving for example
  // "DeviceSettings{tracking_on=false, tracking_interval=0, ...}".
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """tracking_on=$tracking_on"""
    result += """tracking_interval=$tracking_interval"""
    result += """gps_interval=$gps_interval"""
    result += """battery_reporting=$battery_reporting"""
    result += """sent_timestamp=$sent_timestamp"""
    result += """enable_altitude_reporting=$enable_altitude_reporting"""
    result += """enable_speed_and_course_reporting=$enable_speed_and_course_reporting"""
    result += """enable_backhaul=$enable_backhaul"""
    result += """iridium_no_sleep=$iridium_no_sleep"""
    return result.joinToString(prefix = "DeviceSettings{", separator = ", ", postfix = "}")
  }

  // Any argument left out keeps the current value. unknownFields is carried over too unless it is
  // replaced, and redact relies on that.
  fun copy(
    tracking_on: Boolean = this.tracking_on,
    tracking_interval: Int = this.tracking_interval,
    gps_interval: Int = this.gps_interval,
    battery_reporting: Boolean = this.battery_reporting,
    sent_timestamp: Int = this.sent_timestamp,
    enable_altitude_reporting: Boolean = this.enable_altitude_reporting,
    enable_speed_and_course_reporting: OptionalBool = this.enable_speed_and_course_reporting,
    enable_backhaul: OptionalBool = this.enable_backhaul,
    iridium_no_sleep: OptionalBool = this.iridium_no_sleep,
    unknownFields: ByteString = this.unknownFields,
  ): DeviceSettings = DeviceSettings(tracking_on, tracking_interval, gps_interval, battery_reporting,
      sent_timestamp, enable_altitude_reporting, enable_speed_and_course_reporting, enable_backhaul,
      iridium_no_sleep, unknownFields)

  companion object {
    // LENGTH_DELIMITED is the encoding this message uses when it is nested in another one. The
    // null and the file name are the identifier and source-file arguments that the adapter
    // constructor takes.
    @JvmField
    public val ADAPTER: ProtoAdapter<DeviceSettings> = object :
        ProtoAdapter<DeviceSettings>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceSettings::class, 
      "type.googleapis.com/DeviceSettings", 
      Syntax.PROTO_3, 
      null, 
      "device_proto.proto"
    ) {
      // Starts from the size of the preserved unknown bytes, then adds tag plus value for each
      // non-default field. Tags 1 to 9 each fit in one tag byte. For example, with
      // tracking_on=true and tracking_interval=300, BOOL adds 2 bytes and 300 needs a 2-byte
      // varint plus its tag, so 3; the total is 5.
      override fun encodedSize(`value`: DeviceSettings): Int {
        var size = value.unknownFields.size
        if (value.tracking_on != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
            value.tracking_on)
        if (value.tracking_interval != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2,
            value.tracking_interval)
        if (value.gps_interval != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3,
            value.gps_interval)
        if (value.battery_reporting != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
            value.battery_reporting)
        if (value.sent_timestamp != 0) size += ProtoAdapter.FIXED32.encodedSizeWithTag(5,
            value.sent_timestamp)
        if (value.enable_altitude_reporting != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6,
            value.enable_altitude_reporting)
        if (value.enable_speed_and_course_reporting != OptionalBool.OptionalBoolNone)
            size += OptionalBool.ADAPTER.encodedSizeWithTag(7,
            value.enable_speed_and_course_reporting)
        if (value.enable_backhaul != OptionalBool.OptionalBoolNone) size +=
            OptionalBool.ADAPTER.encodedSizeWithTag(8, value.enable_backhaul)
        if (value.iridium_no_sleep != OptionalBool.OptionalBoolNone) size +=
            OptionalBool.ADAPTER.encodedSizeWithTag(9, value.iridium_no_sleep)
        return size
      }

      // Known fields are written in tag order 1 to 9, and the unknown bytes follow at the end. Any
      // change to a skip test here must also be made in encodedSize and in the reverse encoder.
      override fun encode(writer: ProtoWriter, `value`: DeviceSettings) {
        if (value.tracking_on != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.tracking_on)
        if (value.tracking_interval != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2,
            value.tracking_interval)
        if (value.gps_interval != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.gps_interval)
        if (value.battery_reporting != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.battery_reporting)
        if (value.sent_timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 5,
            value.sent_timestamp)
        if (value.enable_altitude_reporting != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
            value.enable_altitude_reporting)
        if (value.enable_speed_and_course_reporting != OptionalBool.OptionalBoolNone)
            OptionalBool.ADAPTER.encodeWithTag(writer, 7, value.enable_speed_and_course_reporting)
        if (value.enable_backhaul != OptionalBool.OptionalBoolNone) OptionalBool.ADAPTER.encodeWithTag(writer,
            8, value.enable_backhaul)
        if (value.iridium_no_sleep != OptionalBool.OptionalBoolNone) OptionalBool.ADAPTER.encodeWithTag(writer,
            9, value.iridium_no_sleep)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer expects fields from last to first.
      override fun encode(writer: ReverseProtoWriter, `value`: DeviceSettings) {
        // The unknown bytes come first in this method so that they end up last in the output,
        // giving the same byte layout as the forward encoder.
        writer.writeBytes(value.unknownFields)
        if (value.iridium_no_sleep != OptionalBool.OptionalBoolNone) OptionalBool.ADAPTER.encodeWithTag(writer,
            9, value.iridium_no_sleep)
        if (value.enable_backhaul != OptionalBool.OptionalBoolNone) OptionalBool.ADAPTER.encodeWithTag(writer,
            8, value.enable_backhaul)
        if (value.enable_speed_and_course_reporting != OptionalBool.OptionalBoolNone)
            OptionalBool.ADAPTER.encodeWithTag(writer, 7, value.enable_speed_and_course_reporting)
        if (value.enable_altitude_reporting != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
            value.enable_altitude_reporting)
        if (value.sent_timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 5,
            value.sent_timestamp)
        if (value.battery_reporting != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.battery_reporting)
        if (value.gps_interval != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.gps_interval)
        if (value.tracking_interval != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2,
            value.tracking_interval)
        if (value.tracking_on != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.tracking_on)
      }

      // The locals start at the proto3 defaults, so any field absent from the input keeps its
      // default. If a tag appears more than once, the later assignment overwrites the earlier one,
      // so the last value wins. forEachTag returns the unknown fields gathered during the loop.
      override fun decode(reader: ProtoReader): DeviceSettings {
        var tracking_on: Boolean = false
        var tracking_interval: Int = 0
        var gps_interval: Int = 0
        var battery_reporting: Boolean = false
        var sent_timestamp: Int = 0
        var enable_altitude_reporting: Boolean = false
        var enable_speed_and_course_reporting: OptionalBool = OptionalBool.OptionalBoolNone
        var enable_backhaul: OptionalBool = OptionalBool.OptionalBoolNone
        var iridium_no_sleep: OptionalBool = OptionalBool.OptionalBoolNone
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> tracking_on = ProtoAdapter.BOOL.decode(reader)
            2 -> tracking_interval = ProtoAdapter.UINT32.decode(reader)
            3 -> gps_interval = ProtoAdapter.UINT32.decode(reader)
            4 -> battery_reporting = ProtoAdapter.BOOL.decode(reader)
            5 -> sent_timestamp = ProtoAdapter.FIXED32.decode(reader)
            6 -> enable_altitude_reporting = ProtoAdapter.BOOL.decode(reader)
            // When the wire number has no OptionalBool constant, decoding throws. The catch stores
            // the raw number as a varint unknown field under the same tag, and the field keeps its
            // earlier value, OptionalBoolNone unless that tag was already seen with a known value.
            // On re-encoding, the number goes back out through unknownFields.
            7 -> try {
              enable_speed_and_course_reporting = OptionalBool.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            8 -> try {
              enable_backhaul = OptionalBool.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            9 -> try {
              iridium_no_sleep = OptionalBool.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceSettings(
          tracking_on = tracking_on,
          tracking_interval = tracking_interval,
          gps_interval = gps_interval,
          battery_reporting = battery_reporting,
          sent_timestamp = sent_timestamp,
          enable_altitude_reporting = enable_altitude_reporting,
          enable_speed_and_course_reporting = enable_speed_and_course_reporting,
          enable_backhaul = enable_backhaul,
          iridium_no_sleep = iridium_no_sleep,
          unknownFields = unknownFields
        )
      }

      // No field is marked as redacted, so every known value is kept and only the preserved
      // unknown bytes are removed.
      override fun redact(`value`: DeviceSettings): DeviceSettings = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
