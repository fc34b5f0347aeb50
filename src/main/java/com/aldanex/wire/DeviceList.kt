/*
 * Wraps a repeated list of DeviceDto messages, stored at tag 1, together with any unrecognised
 * field bytes. The companion ADAPTER writes each element as its own tag-1 record and appends every
 * tag-1 record to a list when decoding. equals and hashCode depend on list order and on
 * unknownFields. toString leaves unknownFields out.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class DeviceList(
    devices: List<DeviceDto> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DeviceList, Nothing>(ADAPTER, unknownFields) {
    @WireField(
        tag = 1,
        adapter = "com.aldanex.wire.DeviceDto#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    /**
     * The list passed in, including the mutable list built by decode, is stored through
     * immutableCopyOf instead of being kept as given.
     */
    val devices: List<DeviceDto> = immutableCopyOf("devices", devices)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeviceList) return false
        if (unknownFields != other.unknownFields) return false
        if (devices != other.devices) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // List.hashCode depends on order, so [a, b] and [b, a] hash differently, and equals
            // also treats them as unequal.
            result = result * 37 + devices.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list prints as "DeviceList{}".
        if (devices.isNotEmpty()) result += """devices=$devices"""
        return result.joinToString(prefix = "DeviceList{", separator = ", ", postfix = "}")
    }

    fun copy(devices: List<DeviceDto> = this.devices, unknownFields: ByteString =
            this.unknownFields): DeviceList = DeviceList(devices, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DeviceList> = object : ProtoAdapter<DeviceList>(
            FieldEncoding.LENGTH_DELIMITED,
            DeviceList::class,
            "type.googleapis.com/DeviceList",
            Syntax.PROTO_3,
            null,
            "device_proto.proto"
        ) {
            override fun encodedSize(value: DeviceList): Int {
                var size = value.unknownFields.size
                // The repeated adapter counts one tag, length and body per element. For example,
                // three devices give three tag-1 records and an empty list adds 0.
                size += DeviceDto.ADAPTER.asRepeated().encodedSizeWithTag(1, value.devices)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DeviceList) {
                // Elements are written as separate tag-1 records, followed by the unknown bytes.
                DeviceDto.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.devices)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: DeviceList) {
                // The reverse writer fills from the end, so unknown bytes are written first in
                // order to land after the device records.
                writer.writeBytes(value.unknownFields)
                DeviceDto.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.devices)
            }

            override fun decode(reader: ProtoReader): DeviceList {
                val devices = mutableListOf<DeviceDto>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 occurrence is appended in the order it is read, even when
                        // unknown tags are mixed in between.
                        1 -> devices.add(DeviceDto.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DeviceList(
                    devices = devices,
                    unknownFields = unknownFields
                )
            }

            // Each element is redacted through DeviceDto.ADAPTER, and unknownFields are cleared.
            override fun redact(value: DeviceList): DeviceList =
                value.copy(devices = value.devices.redactElements(DeviceDto.ADAPTER),
                unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
