/*
 * Defines a protobuf message that carries a device's status and the Wire adapter that converts it
 * to and from the proto3 binary format. Callers build instances through the constructor or `copy`
 * and hand them to `ADAPTER`. `encodedSize` and both `encode` paths apply the same rule: a field
 * is skipped while it holds its default (null, empty string, zero or `OptionalBoolNone`). `decode`
 * starts every field at that default and keeps any bytes it cannot interpret in `unknownFields`,
 * which every encode path writes back out.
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
 * Each constructor default is the value that the adapter leaves off the wire, so a decoded message
 * missing a field is equal to one built without passing it.
 */
public class DeviceStatusResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.Timestamp#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val timestamp: Timestamp? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val serial: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  public val battery: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  public val firmwareVersion: String = "",
  @Deprecated(
    message = "peripherals is deprecated"
  )
  @field:WireField(
    tag = 5,
    adapter = "com.aldanex.wire.PeripheralResponseList#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  public val peripherals: PeripheralResponseList? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.aldanex.wire.Timestamp#ADAPTER",
    jsonName = "lastHeartbeat",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5
  )
  public val last_heartbeat: Timestamp? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.aldanex.wire.OptionalBool#ADAPTER",
    jsonName = "trackingOn",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6
  )
  public val tracking_on: OptionalBool = OptionalBool.OptionalBoolNone,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceStatusResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    level = DeprecationLevel.HIDDEN,
    message = "Shouldn't be used in Kotlin",
  )
  // Always throws, and the hidden deprecation level keeps Kotlin callers from seeing it; use
  // `copy` to derive changed instances.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // `unknownFields` is part of equality, so two messages with identical known fields but different
  // unrecognised bytes compare unequal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceStatusResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (timestamp != other.timestamp) return false
    if (serial != other.serial) return false
    if (battery != other.battery) return false
    if (firmwareVersion != other.firmwareVersion) return false
    if (peripherals != other.peripherals) return false
    if (last_heartbeat != other.last_heartbeat) return false
    if (tracking_on != other.tracking_on) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited `hashCode` field, with 0 meaning not yet computed; a
    // message whose combined hash really is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, with 0 for a
      // null field, so field order changes the result.
      result = result * 37 + (timestamp?.hashCode() ?: 0)
      result = result * 37 + serial.hashCode()
      result = result * 37 + battery.hashCode()
      result = result * 37 + firmwareVersion.hashCode()
      result = result * 37 + (peripherals?.hashCode() ?: 0)
      result = result * 37 + (last_heartbeat?.hashCode() ?: 0)
      result = result * 37 + tracking_on.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null message fields are left out of the text, while strings, numbers and the enum always
    // appear; `unknownFields` is never printed.
    if (timestamp != null) result += """timestamp=$timestamp"""
    // String fields are passed through Wire's `sanitize` rather than inserted raw.
    result += """serial=${sanitize(serial)}"""
    result += """battery=$battery"""
    result += """firmwareVersion=${sanitize(firmwareVersion)}"""
    if (peripherals != null) result += """peripherals=$peripherals"""
    if (last_heartbeat != null) result += """last_heartbeat=$last_heartbeat"""
    result += """tracking_on=$tracking_on"""
    return result.joinToString(prefix = "DeviceStatusResponse{", separator = ", ", postfix = "}")
  }

  // Every argument defaults to the current value, so unnamed fields, including `unknownFields`,
  // carry over unchanged.
  public fun copy(
    timestamp: Timestamp? = this.timestamp,
    serial: String = this.serial,
    battery: Int = this.battery,
    firmwareVersion: String = this.firmwareVersion,
    peripherals: PeripheralResponseList? = this.peripherals,
    last_heartbeat: Timestamp? = this.last_heartbeat,
    tracking_on: OptionalBool = this.tracking_on,
    unknownFields: ByteString = this.unknownFields,
  ): DeviceStatusResponse = DeviceStatusResponse(timestamp, serial, battery, firmwareVersion,
      peripherals, last_heartbeat, tracking_on, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeviceStatusResponse> = object :
        ProtoAdapter<DeviceStatusResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceStatusResponse::class, 
      "type.googleapis.com/DeviceStatusResponse", 
      Syntax.PROTO_3, 
      null, 
      "device_proto.proto"
    ) {
      // Must apply exactly the same skip conditions as `encode`, or the length prefix written by
      // an enclosing message will not match the bytes. Example: only `battery = 5` set gives one
      // key byte for tag 3 plus one varint byte, so 2 bytes, plus the size of `unknownFields`.
      public override fun encodedSize(value: DeviceStatusResponse): Int {
        var size = value.unknownFields.size
        if (value.timestamp != null) size += Timestamp.ADAPTER.encodedSizeWithTag(1,
            value.timestamp)
        if (value.serial != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.serial)
        if (value.battery != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.battery)
        if (value.firmwareVersion != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(4, value.firmwareVersion)
        if (value.peripherals != null) size += PeripheralResponseList.ADAPTER.encodedSizeWithTag(5,
            value.peripherals)
        if (value.last_heartbeat != null) size += Timestamp.ADAPTER.encodedSizeWithTag(6,
            value.last_heartbeat)
        if (value.tracking_on != OptionalBool.OptionalBoolNone) size +=
            OptionalBool.ADAPTER.encodedSizeWithTag(7, value.tracking_on)
        return size
      }

      // Writes known fields in ascending tag order, then appends the preserved unknown bytes last.
      public override fun encode(writer: ProtoWriter, `value`: DeviceStatusResponse) {
        if (value.timestamp != null) Timestamp.ADAPTER.encodeWithTag(writer, 1, value.timestamp)
        if (value.serial != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.serial)
        if (value.battery != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.battery)
        if (value.firmwareVersion != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.firmwareVersion)
        if (value.peripherals != null) PeripheralResponseList.ADAPTER.encodeWithTag(writer, 5,
            value.peripherals)
        if (value.last_heartbeat != null) Timestamp.ADAPTER.encodeWithTag(writer, 6,
            value.last_heartbeat)
        if (value.tracking_on != OptionalBool.OptionalBoolNone) OptionalBool.ADAPTER.encodeWithTag(writer, 7,
            value.tracking_on)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer from the end backwards, so fields are visited in reverse,
      // with unknown bytes first and tag 1 last; the finished bytes come out in the same order as
      // the forward `encode`.
      public override fun encode(writer: ReverseProtoWriter, `value`: DeviceStatusResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.tracking_on != OptionalBool.OptionalBoolNone) OptionalBool.ADAPTER.encodeWithTag(writer, 7,
            value.tracking_on)
        if (value.last_heartbeat != null) Timestamp.ADAPTER.encodeWithTag(writer, 6,
            value.last_heartbeat)
        if (value.peripherals != null) PeripheralResponseList.ADAPTER.encodeWithTag(writer, 5,
            value.peripherals)
        if (value.firmwareVersion != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.firmwareVersion)
        if (value.battery != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.battery)
        if (value.serial != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.serial)
        if (value.timestamp != null) Timestamp.ADAPTER.encodeWithTag(writer, 1, value.timestamp)
      }

      // Locals hold the defaults, so a field absent from the input keeps its default. When a tag
      // appears more than once, the later value overwrites the earlier one, including for the
      // message fields.
      public override fun decode(reader: ProtoReader): DeviceStatusResponse {
        var timestamp: Timestamp? = null
        var serial: String = ""
        var battery: Int = 0
        var firmwareVersion: String = ""
        var peripherals: PeripheralResponseList? = null
        var last_heartbeat: Timestamp? = null
        var tracking_on: OptionalBool = OptionalBool.OptionalBoolNone
        // `forEachTag` runs the block once per field key and returns the bytes that
        // `readUnknownField` and `addUnknownField` recorded along the way.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> timestamp = Timestamp.ADAPTER.decode(reader)
            2 -> serial = ProtoAdapter.STRING.decode(reader)
            3 -> battery = ProtoAdapter.UINT32.decode(reader)
            4 -> firmwareVersion = ProtoAdapter.STRING.decode(reader)
            5 -> peripherals = PeripheralResponseList.ADAPTER.decode(reader)
            6 -> last_heartbeat = Timestamp.ADAPTER.decode(reader)
            // An enum number that `OptionalBool` does not define leaves `tracking_on` at
            // `OptionalBoolNone`. The raw number is stored as a varint under tag 7 in
            // `unknownFields`, so re-encoding still emits it.
            7 -> try {
              tracking_on = OptionalBool.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Keep unrecognised enum values as unknown fields
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceStatusResponse(
          timestamp = timestamp,
          serial = serial,
          battery = battery,
          firmwareVersion = firmwareVersion,
          peripherals = peripherals,
          last_heartbeat = last_heartbeat,
          tracking_on = tracking_on,
          unknownFields = unknownFields
        )
      }

      // Nested messages are passed to their own adapters' `redact` and `unknownFields` are
      // cleared. The strings, `battery` and `tracking_on` are copied over unchanged.
      public override fun redact(`value`: DeviceStatusResponse): DeviceStatusResponse =
          value.copy(
        timestamp = value.timestamp?.let(Timestamp.ADAPTER::redact),
        peripherals = value.peripherals?.let(PeripheralResponseList.ADAPTER::redact),
        last_heartbeat = value.last_heartbeat?.let(Timestamp.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the Java serialization version for this class at 0.
    private const val serialVersionUID: Long = 0L
  }
}
