/*
 * Holds an immutable proto3 message with two optional nested messages, a DeviceDto at tag 1 and an
 * IridiumAccount at tag 2, plus the bytes of any fields it does not recognise. The companion
 * ADAPTER sizes, encodes, decodes and redacts it, passing each present field to the nested type's
 * own ADAPTER. Decoding fills locals tag by tag and builds one instance at the end. equals and
 * hashCode cover unknownFields, but toString leaves them out.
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

class DeviceInfo(
    @WireField(
        tag = 1,
        adapter = "com.aldanex.wire.DeviceDto#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val device: DeviceDto? = null,

    @WireField(
        tag = 2,
        adapter = "com.aldanex.wire.IridiumAccount#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "iridiumAccount",
        schemaIndex = 1,
    )
    val iridium_account: IridiumAccount? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DeviceInfo, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Calling this always throws, and it is hidden from Kotlin callers, so use copy to derive a
     * changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeviceInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (device != other.device) return false
        if (iridium_account != other.iridium_account) return false
        return true
    }

    override fun hashCode(): Int {
        // The value is cached in the inherited hashCode field, where 0 means not yet computed, so
        // a true result of 0 is worked out again on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field multiplies the running value by 37 before adding, and a null field adds
            // 0.
            result = result * 37 + (device?.hashCode() ?: 0)
            result = result * 37 + (iridium_account?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields are listed, so an instance with both fields null prints
        // "DeviceInfo{}".
        if (device != null) result += """device=$device"""
        if (iridium_account != null) result += """iridium_account=$iridium_account"""
        return result.joinToString(prefix = "DeviceInfo{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps the current value, so copy(device = d) changes only the device
     * and carries unknownFields over.
     */
    fun copy(
        device: DeviceDto? = this.device,
        iridium_account: IridiumAccount? = this.iridium_account,
        unknownFields: ByteString = this.unknownFields
    ): DeviceInfo = DeviceInfo(device, iridium_account, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DeviceInfo> = object : ProtoAdapter<DeviceInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            DeviceInfo::class,
            "type.googleapis.com/DeviceInfo",
            Syntax.PROTO_3,
            null,
            "device_proto.proto"
        ) {
            override fun encodedSize(value: DeviceInfo): Int {
                var size = value.unknownFields.size
                // This must count exactly what encode writes: the tag, length and body for each
                // present field, plus the raw length of unknownFields.
                if (value.device != null) size += DeviceDto.ADAPTER.encodedSizeWithTag(1, value.device)
                if (value.iridium_account != null) size += IridiumAccount.ADAPTER.encodedSizeWithTag(2, value.iridium_account)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DeviceInfo) {
                if (value.device != null) DeviceDto.ADAPTER.encodeWithTag(writer, 1, value.device)
                if (value.iridium_account != null) IridiumAccount.ADAPTER.encodeWithTag(writer, 2, value.iridium_account)
                // Unrecognised bytes go after the known fields, so decoding and then re-encoding
                // keeps fields this schema doesn't name.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: DeviceInfo) {
                // The reverse writer builds output from back to front, so the steps run in the
                // opposite order: unknown bytes, then tag 2, then tag 1. The bytes come out in the
                // same order as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.iridium_account != null) IridiumAccount.ADAPTER.encodeWithTag(writer, 2, value.iridium_account)
                if (value.device != null) DeviceDto.ADAPTER.encodeWithTag(writer, 1, value.device)
            }

            override fun decode(reader: ProtoReader): DeviceInfo {
                var device: DeviceDto? = null
                var iridium_account: IridiumAccount? = null
                // forEachTag visits each tag until the message ends and returns the bytes of every
                // tag handed to readUnknownField. If tag 1 or tag 2 appears twice, the later
                // decode overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> device = DeviceDto.ADAPTER.decode(reader)
                        2 -> iridium_account = IridiumAccount.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DeviceInfo(
                    device = device,
                    iridium_account = iridium_account,
                    unknownFields = unknownFields
                )
            }

            // Nested messages are redacted through their own adapters, and all unknown bytes are
            // dropped.
            override fun redact(value: DeviceInfo): DeviceInfo = value.copy(
                device = value.device?.let(DeviceDto.ADAPTER::redact),
                iridium_account = value.iridium_account?.let(IridiumAccount.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
