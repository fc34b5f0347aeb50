/*
 * Holds one proto3 message of nine string, bool, integer and enum fields, plus any bytes it did
 * not recognise, and converts it to and from the protobuf wire format through the companion
 * ADAPTER. The constructor defaults are the proto3 identity values, and every encode path skips a
 * field that holds its identity value, so a default instance encodes to nothing but its unknown
 * bytes. decode starts from those same identities and overwrites only the fields whose tags it
 * reads. Unknown tags and unrecognised enum numbers are kept as unknown bytes, and both writers
 * emit them again. equals and hashCode cover the fields and the unknown bytes; toString prints
 * only the fields.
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
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Immutable: every property is a val, and changes go through copy, which builds a new instance.
 * Each WireField annotation gives the tag, adapter and label that the hand-written ADAPTER below
 * also uses. OMIT_IDENTITY means the field is left out of the encoding while it holds its default.
 */
class InfoCommand(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val firmwareVersion: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val imei: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val trackingOn: Boolean = false,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val serial: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val battery: Int = 0,
    @field:WireField(
        tag = 6,
        adapter = "com.aldanex.wire.HardwareFlavor#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "hardwareFlavor",
        schemaIndex = 5
    )
    val hardware_flavor: HardwareFlavor = HardwareFlavor.HardwareFlavorBase,
    @field:WireField(
        tag = 7,
        adapter = "com.aldanex.wire.FirmwareFlavor#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "firmwareFlavor",
        schemaIndex = 6
    )
    val firmware_flavor: FirmwareFlavor = FirmwareFlavor.FirmwareFlavorBase,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "networkCoreVersion",
        schemaIndex = 7
    )
    val network_core_version: String = "",
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "hasLineInCapability",
        schemaIndex = 8
    )
    val has_line_in_capability: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<InfoCommand, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    // Always throws, and the HIDDEN deprecation keeps Kotlin callers from calling it at all; use
    // copy to get a changed instance.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Unknown bytes are compared first, then each field in tag order. Two messages with equal
    // fields but different retained unknown bytes are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InfoCommand) return false
        if (unknownFields != other.unknownFields) return false
        if (firmwareVersion != other.firmwareVersion) return false
        if (imei != other.imei) return false
        if (trackingOn != other.trackingOn) return false
        if (serial != other.serial) return false
        if (battery != other.battery) return false
        if (hardware_flavor != other.hardware_flavor) return false
        if (firmware_flavor != other.firmware_flavor) return false
        if (network_core_version != other.network_core_version) return false
        if (has_line_in_capability != other.has_line_in_capability) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is a cached field inherited from Message, where 0 means not yet computed. A
        // message whose real hash is 0 is therefore recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash in tag order, so
            // reordering these lines changes every hash value.
            result = result * 37 + firmwareVersion.hashCode()
            result = result * 37 + imei.hashCode()
            result = result * 37 + trackingOn.hashCode()
            result = result * 37 + serial.hashCode()
            result = result * 37 + battery.hashCode()
            result = result * 37 + hardware_flavor.hashCode()
            result = result * 37 + firmware_flavor.hashCode()
            result = result * 37 + network_core_version.hashCode()
            result = result * 37 + has_line_in_capability.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // String fields go through sanitize while scalars and enums are printed as they are;
        // unknown bytes never appear in the text.
        result += """firmwareVersion=${sanitize(firmwareVersion)}"""
        result += """imei=${sanitize(imei)}"""
        result += """trackingOn=$trackingOn"""
        result += """serial=${sanitize(serial)}"""
        result += """battery=$battery"""
        result += """hardware_flavor=$hardware_flavor"""
        result += """firmware_flavor=$firmware_flavor"""
        result += """network_core_version=${sanitize(network_core_version)}"""
        result += """has_line_in_capability=$has_line_in_capability"""
        return result.joinToString(prefix = "InfoCommand{", separator = ", ", postfix = "}")
    }

    // Every parameter defaults to the current value, so callers name only the fields they change;
    // unknownFields is carried over unless it is passed.
    fun copy(
        firmwareVersion: String = this.firmwareVersion,
        imei: String = this.imei,
        trackingOn: Boolean = this.trackingOn,
        serial: String = this.serial,
        battery: Int = this.battery,
        hardware_flavor: HardwareFlavor = this.hardware_flavor,
        firmware_flavor: FirmwareFlavor = this.firmware_flavor,
        network_core_version: String = this.network_core_version,
        has_line_in_capability: Boolean = this.has_line_in_capability,
        unknownFields: ByteString = this.unknownFields
    ): InfoCommand = InfoCommand(firmwareVersion, imei, trackingOn, serial, battery,
        hardware_flavor, firmware_flavor, network_core_version, has_line_in_capability,
        unknownFields)

    companion object {
        // Passed to the Message superclass and named by its type URL and proto file; all
        // wire-format logic lives in this object.
        @JvmField
        val ADAPTER: ProtoAdapter<InfoCommand> = object : ProtoAdapter<InfoCommand>(
            FieldEncoding.LENGTH_DELIMITED, 
            InfoCommand::class,
            "type.googleapis.com/InfoCommand",
            Syntax.PROTO_3,
            null,
            "command_public_proto.proto"
        ) {
            // Must agree byte for byte with both encode methods: same identity checks, same tags.
            // Example: if only battery = 5 is set, the key for tag 5 is one byte and the varint 5
            // is one byte, so the size is 2 plus the unknown bytes.
            override fun encodedSize(value: InfoCommand): Int {
                var size = value.unknownFields.size
                if (value.firmwareVersion != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.firmwareVersion)
                if (value.imei != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.imei)
                if (value.trackingOn != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.trackingOn)
                if (value.serial != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.serial)
                // UINT32 reads the Int bits as unsigned, so a negative battery is written as a
                // large unsigned number rather than rejected.
                if (value.battery != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.battery)
                // HardwareFlavorBase counts as the identity value here, just as 0 does for
                // battery, so it is never written.
                if (value.hardware_flavor != HardwareFlavor.HardwareFlavorBase) size += HardwareFlavor.ADAPTER.encodedSizeWithTag(6, value.hardware_flavor)
                if (value.firmware_flavor != FirmwareFlavor.FirmwareFlavorBase) size += FirmwareFlavor.ADAPTER.encodedSizeWithTag(7, value.firmware_flavor)
                if (value.network_core_version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.network_core_version)
                if (value.has_line_in_capability != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.has_line_in_capability)
                return size
            }

            // Forward writer: fields go out in ascending tag order and the retained unknown bytes
            // follow, so unknown fields always trail the known ones.
            override fun encode(writer: ProtoWriter, value: InfoCommand) {
                if (value.firmwareVersion != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.firmwareVersion)
                if (value.imei != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.imei)
                if (value.trackingOn != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.trackingOn)
                if (value.serial != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.serial)
                if (value.battery != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.battery)
                if (value.hardware_flavor != HardwareFlavor.HardwareFlavorBase) HardwareFlavor.ADAPTER.encodeWithTag(writer, 6, value.hardware_flavor)
                if (value.firmware_flavor != FirmwareFlavor.FirmwareFlavorBase) FirmwareFlavor.ADAPTER.encodeWithTag(writer, 7, value.firmware_flavor)
                if (value.network_core_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
                        value.network_core_version)
                if (value.has_line_in_capability != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9,
                        value.has_line_in_capability)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its output from the end backwards, so the calls run in the
            // opposite order, unknown bytes first and then tag 9 down to tag 1. The final bytes
            // come out the same as with the forward writer.
            override fun encode(writer: ReverseProtoWriter, value: InfoCommand) {
                writer.writeBytes(value.unknownFields)
                if (value.has_line_in_capability != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9,
                        value.has_line_in_capability)
                if (value.network_core_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
                        value.network_core_version)
                if (value.firmware_flavor != FirmwareFlavor.FirmwareFlavorBase) FirmwareFlavor.ADAPTER.encodeWithTag(writer, 7, value.firmware_flavor)
                if (value.hardware_flavor != HardwareFlavor.HardwareFlavorBase) HardwareFlavor.ADAPTER.encodeWithTag(writer, 6, value.hardware_flavor)
                if (value.battery != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.battery)
                if (value.serial != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.serial)
                if (value.trackingOn != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.trackingOn)
                if (value.imei != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.imei)
                if (value.firmwareVersion != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.firmwareVersion)
            }

            override fun decode(reader: ProtoReader): InfoCommand {
                // The locals start at the identity values, so a tag missing from the input leaves
                // its field at the default, which matches how an identity value is left out when
                // encoding.
                var firmwareVersion: String = ""
                var imei: String = ""
                var trackingOn: Boolean = false
                var serial: String = ""
                var battery: Int = 0
                var hardware_flavor: HardwareFlavor = HardwareFlavor.HardwareFlavorBase
                var firmware_flavor: FirmwareFlavor = FirmwareFlavor.FirmwareFlavorBase
                var network_core_version: String = ""
                var has_line_in_capability: Boolean = false
                // forEachTag visits each field in the input and returns the bytes gathered for
                // tags that went to the else branch through readUnknownField. If a tag appears
                // twice, the last value read wins, because each case simply assigns.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> firmwareVersion = ProtoAdapter.STRING.decode(reader)
                        2 -> imei = ProtoAdapter.STRING.decode(reader)
                        3 -> trackingOn = ProtoAdapter.BOOL.decode(reader)
                        4 -> serial = ProtoAdapter.STRING.decode(reader)
                        5 -> battery = ProtoAdapter.UINT32.decode(reader)
                        // A number with no known HardwareFlavor constant leaves the field at its
                        // default and stores the raw number as a varint unknown field under tag 6,
                        // so re-encoding keeps it.
                        6 -> try { hardware_flavor = HardwareFlavor.ADAPTER.decode(reader) }
                        catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Same fallback as tag 6: an unknown FirmwareFlavor number is kept under
                        // tag 7 in the unknown bytes.
                        7 -> try { firmware_flavor = FirmwareFlavor.ADAPTER.decode(reader) }
                        catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        8 -> network_core_version = ProtoAdapter.STRING.decode(reader)
                        9 -> has_line_in_capability = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return InfoCommand(
                    firmwareVersion = firmwareVersion,
                    imei = imei,
                    trackingOn = trackingOn,
                    serial = serial,
                    battery = battery,
                    hardware_flavor = hardware_flavor,
                    firmware_flavor = firmware_flavor,
                    network_core_version = network_core_version,
                    has_line_in_capability = has_line_in_capability,
                    unknownFields = unknownFields
                )
            }

            // Clears only the retained unknown bytes. Every declared field, imei and serial
            // included, is kept as it is, because none of the annotations marks a field as
            // redacted.
            override fun redact(value: InfoCommand): InfoCommand = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
