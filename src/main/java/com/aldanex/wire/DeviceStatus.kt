/*
 * Holds one proto3 device status message and converts it to and from protobuf bytes through the
 * companion ADAPTER. On encode, a field equal to its default (0, 0L or the Base enum constant) is
 * not written, and decode leaves any absent field at that default, so a default value and a
 * missing field read back the same. Tags the decoder does not recognise, and enum numbers with no
 * matching constant, are kept as unknownFields and written again after the known fields. Instances
 * are immutable, copy builds changed variants, and hashCode caches its result in the inherited
 * hashCode field.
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
 * Each constructor property is bound to one protobuf tag from 1 to 5, and OMIT_IDENTITY marks it
 * as a proto3 field whose default value is left out of the encoding.
 */
class DeviceStatus(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val battery: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val firmwareVersion: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val imei: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.aldanex.wire.HardwareFlavor#ADAPTER",
    jsonName = "hardwareFlavor",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val hardware_flavor: HardwareFlavor = HardwareFlavor.HardwareFlavorBase,
  @field:WireField(
    tag = 5,
    adapter = "com.aldanex.wire.FirmwareFlavor#ADAPTER",
    jsonName = "firmwareFlavor",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val firmware_flavor: FirmwareFlavor = FirmwareFlavor.FirmwareFlavorBase,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceStatus, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws, so Kotlin callers use the constructor or copy instead; the HIDDEN
   * deprecation keeps it out of Kotlin source.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * The check includes unknownFields, so two messages with equal known fields but different
   * preserved unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceStatus) return false
    if (unknownFields != other.unknownFields) return false
    if (battery != other.battery) return false
    if (firmwareVersion != other.firmwareVersion) return false
    if (imei != other.imei) return false
    if (hardware_flavor != other.hardware_flavor) return false
    if (firmware_flavor != other.firmware_flavor) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached 0 means the hash has not been computed yet; if the real hash happens to be 0, it is
    // recomputed on every call and gives the same value each time.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + battery.hashCode()
      result = result * 37 + firmwareVersion.hashCode()
      result = result * 37 + imei.hashCode()
      result = result * 37 + hardware_flavor.hashCode()
      result = result * 37 + firmware_flavor.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Only known fields are listed and unknownFields is left out, giving for example
   * DeviceStatus{battery=80, firmwareVersion=3, imei=0, ...}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """battery=$battery"""
    result += """firmwareVersion=$firmwareVersion"""
    result += """imei=$imei"""
    result += """hardware_flavor=$hardware_flavor"""
    result += """firmware_flavor=$firmware_flavor"""
    return result.joinToString(prefix = "DeviceStatus{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value, and that includes unknownFields.
   */
  fun copy(
    battery: Int = this.battery,
    firmwareVersion: Int = this.firmwareVersion,
    imei: Long = this.imei,
    hardware_flavor: HardwareFlavor = this.hardware_flavor,
    firmware_flavor: FirmwareFlavor = this.firmware_flavor,
    unknownFields: ByteString = this.unknownFields,
  ): DeviceStatus = DeviceStatus(battery, firmwareVersion, imei, hardware_flavor, firmware_flavor,
      unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    // The adapter is registered as length-delimited, under its type URL, as proto3, together with
    // the name of its schema file.
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceStatus> = object : ProtoAdapter<DeviceStatus>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceStatus::class, 
      "type.googleapis.com/DeviceStatus", 
      Syntax.PROTO_3, 
      null, 
      "device_proto.proto"
    ) {
      // The size must match what encode writes byte for byte, so it uses the same default checks;
      // for example, battery=80 adds one tag byte plus one varint byte, which is 2.
      override fun encodedSize(value: DeviceStatus): Int {
        var size = value.unknownFields.size
        if (value.battery != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.battery)
        if (value.firmwareVersion != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(2, value.firmwareVersion)
        if (value.imei != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.imei)
        if (value.hardware_flavor != HardwareFlavor.HardwareFlavorBase) size +=
            HardwareFlavor.ADAPTER.encodedSizeWithTag(4, value.hardware_flavor)
        if (value.firmware_flavor != FirmwareFlavor.FirmwareFlavorBase) size +=
            FirmwareFlavor.ADAPTER.encodedSizeWithTag(5, value.firmware_flavor)
        return size
      }

      // Known fields are written in ascending tag order, and the preserved unknown bytes go last.
      override fun encode(writer: ProtoWriter, value: DeviceStatus) {
        if (value.battery != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.battery)
        if (value.firmwareVersion != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2,
            value.firmwareVersion)
        if (value.imei != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.imei)
        if (value.hardware_flavor != HardwareFlavor.HardwareFlavorBase) 
            HardwareFlavor.ADAPTER.encodeWithTag(writer, 4, value.hardware_flavor)
        if (value.firmware_flavor != FirmwareFlavor.FirmwareFlavorBase) 
            FirmwareFlavor.ADAPTER.encodeWithTag(writer, 5, value.firmware_flavor)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backwards, so these steps run in the
      // opposite order to produce the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: DeviceStatus) {
        writer.writeBytes(value.unknownFields)
        if (value.firmware_flavor != FirmwareFlavor.FirmwareFlavorBase) 
            FirmwareFlavor.ADAPTER.encodeWithTag(writer, 5, value.firmware_flavor)
        if (value.hardware_flavor != HardwareFlavor.HardwareFlavorBase) 
            HardwareFlavor.ADAPTER.encodeWithTag(writer, 4, value.hardware_flavor)
        if (value.imei != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.imei)
        if (value.firmwareVersion != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2,
            value.firmwareVersion)
        if (value.battery != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.battery)
      }

      // Each local starts at its default so that an absent tag leaves the default in place, and
      // when a tag repeats, the last value read wins.
      override fun decode(reader: ProtoReader): DeviceStatus {
        var battery: Int = 0
        var firmwareVersion: Int = 0
        var imei: Long = 0L
        var hardware_flavor: HardwareFlavor = HardwareFlavor.HardwareFlavorBase
        var firmware_flavor: FirmwareFlavor = FirmwareFlavor.FirmwareFlavorBase
        // forEachTag reads until the message ends and returns the collected unknown bytes; any tag
        // outside 1 to 5 is read and stored there.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> battery = ProtoAdapter.UINT32.decode(reader)
            2 -> firmwareVersion = ProtoAdapter.UINT32.decode(reader)
            3 -> imei = ProtoAdapter.UINT64.decode(reader)
            // An enum number with no matching constant does not fail the decode; it is saved as a
            // varint unknown field so encode can write it out again, and the property stays at its
            // Base value.
            4 -> try {
              hardware_flavor = HardwareFlavor.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> try {
              firmware_flavor = FirmwareFlavor.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceStatus(
          battery = battery,
          firmwareVersion = firmwareVersion,
          imei = imei,
          hardware_flavor = hardware_flavor,
          firmware_flavor = firmware_flavor,
          unknownFields = unknownFields
        )
      }

      // Redacting removes only the unknownFields; every known field is copied unchanged.
      override fun redact(value: DeviceStatus): DeviceStatus = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
