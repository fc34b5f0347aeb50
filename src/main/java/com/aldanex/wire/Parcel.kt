/*
 * Defines a proto3 message value with sixteen numeric, enum and nested-message fields, plus the
 * adapter that sizes, writes, reads and redacts it in protobuf wire format. A field equal to its
 * default (zero, null, or the enum's None or Never constant) is skipped by the sizing and both
 * writing paths, and decoding restores that default when its tag is absent. Tags the decoder does
 * not know, and enum numbers it cannot map, are kept as raw bytes in unknownFields so they survive
 * a decode and re-encode. equals and hashCode include those bytes, while toString leaves them out.
 * hashCode caches its result in the base Message.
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
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * The tag numbers in each WireField are the wire identity of a field, so changing one breaks
 * compatibility with existing encoded data. OMIT_IDENTITY means a default value is never written.
 * Fields using the UINT32 adapter are held in a signed Kotlin Int, so wire values above 2147483647
 * show up as negative numbers. declaredName keeps the schema name "package", because package is a
 * keyword in Kotlin.
 */
class Parcel(
        @field:WireField(tag = 1, adapter = "com.aldanex.wire.Package#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, declaredName = "package")
        val package_: Package? = null,
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
        val id: Int = 0,
        @field:WireField(tag = 3, adapter = "com.aldanex.wire.ParcelStatus#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
        val status: ParcelStatus = ParcelStatus.ParcelStatusNone,
        @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
        val timeout: Int = 0,
        @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4, jsonName = "collapseKey")
        val collapse_key: Int = 0,
        @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5)
        val priority: Int = 0,
        @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6, jsonName = "sendQuality")
        val send_quality: Int = 0,
        @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7)
        val timestamp: Int = 0,
        @field:WireField(tag = 9, adapter = "com.aldanex.wire.ParcelRetry#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 8)
        val retry: ParcelRetry = ParcelRetry.ParcelRetryNever,
        @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 9, jsonName = "compositeId")
        val composite_id: Int = 0,
        @field:WireField(tag = 11, adapter = "com.aldanex.wire.ParcelChannel#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 10)
        val channel: ParcelChannel = ParcelChannel.ParcelChannelNone,
        @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 11, jsonName = "timestampMillis")
        val timestamp_millis: Int = 0,
        @field:WireField(tag = 13, adapter = "com.aldanex.wire.ParcelErrorCode#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 12, jsonName = "errorCode")
        val error_code: ParcelErrorCode = ParcelErrorCode.ParcelErrorCodeNone,
        @field:WireField(tag = 14, adapter = "com.squareup.wire.ProtoAdapter#UINT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 13, jsonName = "backhaulId")
        val backhaul_id: Long = 0L,
        @field:WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 14)
        val flags: Int = 0,
        @field:WireField(tag = 16, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 15, jsonName = "requestedChannels")
        val requested_channels: Int = 0,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<Parcel, Nothing>(ADAPTER, unknownFields) {
// HIDDEN removes the method from Kotlin callers, but the override must still exist because Message
// declares newBuilder.
@Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
)
// Any call that reaches this method fails at runtime, so use copy to derive a changed instance.
override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

// unknownFields is compared first, so two parcels with identical known fields but different
// preserved unknown bytes are not equal. Enums compare by identity and package_ by its own equals.
override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Parcel) return false
    if (unknownFields != other.unknownFields) return false
    if (package_ != other.package_) return false
    if (id != other.id) return false
    if (status != other.status) return false
    if (timeout != other.timeout) return false
    if (collapse_key != other.collapse_key) return false
    if (priority != other.priority) return false
    if (send_quality != other.send_quality) return false
    if (timestamp != other.timestamp) return false
    if (retry != other.retry) return false
    if (composite_id != other.composite_id) return false
    if (channel != other.channel) return false
    if (timestamp_millis != other.timestamp_millis) return false
    if (error_code != other.error_code) return false
    if (backhaul_id != other.backhaul_id) return false
    if (flags != other.flags) return false
    if (requested_channels != other.requested_channels) return false
    return true
}

// The result is stored in the base class's hashCode field, with 0 meaning "not yet computed". A
// parcel whose hash truly comes out as 0 is therefore recomputed on every call, though still
// correctly. The fields are folded with a factor of 37 in declaration order, so the order must
// match equals' field set to keep equal objects hashing equally. Long.hashCode folds the high and
// low 32 bits of backhaul_id together.
override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (package_?.hashCode() ?: 0)
        result = result * 37 + id.hashCode()
        result = result * 37 + status.hashCode()
        result = result * 37 + timeout.hashCode()
        result = result * 37 + collapse_key.hashCode()
        result = result * 37 + priority.hashCode()
        result = result * 37 + send_quality.hashCode()
        result = result * 37 + timestamp.hashCode()
        result = result * 37 + retry.hashCode()
        result = result * 37 + composite_id.hashCode()
        result = result * 37 + channel.hashCode()
        result = result * 37 + timestamp_millis.hashCode()
        result = result * 37 + error_code.hashCode()
        result = result * 37 + backhaul_id.hashCode()
        result = result * 37 + flags.hashCode()
        result = result * 37 + requested_channels.hashCode()
        super.hashCode = result
    }
    return result
}

// package_ is listed only when non-null, and unknownFields never appears. For example, a default
// parcel with id 5 prints as "Parcel{id=5, status=ParcelStatusNone, ...}" with every scalar field
// shown even when it is zero.
override fun toString(): String {
    val result = mutableListOf<String>()
    if (package_ != null) result += """package_=$package_"""
    result += """id=$id"""
    result += """status=$status"""
    result += """timeout=$timeout"""
    result += """collapse_key=$collapse_key"""
    result += """priority=$priority"""
    result += """send_quality=$send_quality"""
    result += """timestamp=$timestamp"""
    result += """retry=$retry"""
    result += """composite_id=$composite_id"""
    result += """channel=$channel"""
    result += """timestamp_millis=$timestamp_millis"""
    result += """error_code=$error_code"""
    result += """backhaul_id=$backhaul_id"""
    result += """flags=$flags"""
    result += """requested_channels=$requested_channels"""
    return result.joinToString(prefix = "Parcel{", separator = ", ", postfix = "}")
}

// Every parameter defaults to this instance's current value, so copy(id = 7) changes only id and
// carries the unknownFields bytes over unchanged. redact relies on this to replace just two
// fields.
fun copy(
    package_: Package? = this.package_,
    id: Int = this.id,
    status: ParcelStatus = this.status,
    timeout: Int = this.timeout,
    collapse_key: Int = this.collapse_key,
    priority: Int = this.priority,
    send_quality: Int = this.send_quality,
    timestamp: Int = this.timestamp,
    retry: ParcelRetry = this.retry,
    composite_id: Int = this.composite_id,
    channel: ParcelChannel = this.channel,
    timestamp_millis: Int = this.timestamp_millis,
    error_code: ParcelErrorCode = this.error_code,
    backhaul_id: Long = this.backhaul_id,
    flags: Int = this.flags,
    requested_channels: Int = this.requested_channels,
    unknownFields: ByteString = this.unknownFields
): Parcel = Parcel(package_, id, status, timeout, collapse_key, priority, send_quality, timestamp, retry, composite_id, channel, timestamp_millis, error_code, backhaul_id, flags, requested_channels, unknownFields)

companion object {
    // The adapter frames a Parcel as length-delimited when it is nested in another message. It is
    // registered under the type URL and the proto3 syntax shown, which makes absent scalars read
    // back as defaults.
    @JvmField
    val ADAPTER: ProtoAdapter<Parcel> = object : ProtoAdapter<Parcel>(
            FieldEncoding.LENGTH_DELIMITED,
            Parcel::class,
            "type.googleapis.com/Parcel",
            Syntax.PROTO_3,
            null,
            "command_public_proto.proto"
    ) {
        // The result must equal the byte count that encode produces, so every skip condition here
        // must match the one in both encode methods. A mismatch would corrupt the length prefix of
        // an enclosing message. The count starts from the raw unknown bytes and adds a key plus a
        // value for each non-default field. For example, requested_channels = 1 costs 3 bytes: its
        // key (16 << 3 = 128) needs a 2-byte varint, and the value needs 1. id = 5 costs 2 bytes,
        // because key 16 fits in one byte.
        override fun encodedSize(value: Parcel): Int {
            var size = value.unknownFields.size
            if (value.package_ != null) size += Package.ADAPTER.encodedSizeWithTag(1, value.package_)
            if (value.id != 0) size += UINT32.encodedSizeWithTag(2, value.id)
            if (value.status != ParcelStatus.ParcelStatusNone) size += ParcelStatus.ADAPTER.encodedSizeWithTag(3, value.status)
            if (value.timeout != 0) size += UINT32.encodedSizeWithTag(4, value.timeout)
            if (value.collapse_key != 0) size += UINT32.encodedSizeWithTag(5, value.collapse_key)
            if (value.priority != 0) size += UINT32.encodedSizeWithTag(6, value.priority)
            if (value.send_quality != 0) size += UINT32.encodedSizeWithTag(7, value.send_quality)
            if (value.timestamp != 0) size += UINT32.encodedSizeWithTag(8, value.timestamp)
            if (value.retry != ParcelRetry.ParcelRetryNever) size += ParcelRetry.ADAPTER.encodedSizeWithTag(9, value.retry)
            if (value.composite_id != 0) size += UINT32.encodedSizeWithTag(10, value.composite_id)
            if (value.channel != ParcelChannel.ParcelChannelNone) size += ParcelChannel.ADAPTER.encodedSizeWithTag(11, value.channel)
            if (value.timestamp_millis != 0) size += UINT32.encodedSizeWithTag(12, value.timestamp_millis)
            if (value.error_code != ParcelErrorCode.ParcelErrorCodeNone) size += ParcelErrorCode.ADAPTER.encodedSizeWithTag(13, value.error_code)
            if (value.backhaul_id != 0L) size += UINT64.encodedSizeWithTag(14, value.backhaul_id)
            if (value.flags != 0) size += UINT32.encodedSizeWithTag(15, value.flags)
            if (value.requested_channels != 0) size += UINT32.encodedSizeWithTag(16, value.requested_channels)
            return size
        }

        // Known fields are written in ascending tag order. The preserved unknown bytes are
        // appended after them, so a decoded unknown enum value reappears after tag 16 rather than
        // in its original position.
        override fun encode(writer: ProtoWriter, value: Parcel) {
            if (value.package_ != null) Package.ADAPTER.encodeWithTag(writer, 1, value.package_)
            if (value.id != 0) UINT32.encodeWithTag(writer, 2, value.id)
            if (value.status != ParcelStatus.ParcelStatusNone) ParcelStatus.ADAPTER.encodeWithTag(writer, 3, value.status)
            if (value.timeout != 0) UINT32.encodeWithTag(writer, 4, value.timeout)
            if (value.collapse_key != 0) UINT32.encodeWithTag(writer, 5, value.collapse_key)
            if (value.priority != 0) UINT32.encodeWithTag(writer, 6, value.priority)
            if (value.send_quality != 0) UINT32.encodeWithTag(writer, 7, value.send_quality)
            if (value.timestamp != 0) UINT32.encodeWithTag(writer, 8, value.timestamp)
            if (value.retry != ParcelRetry.ParcelRetryNever) ParcelRetry.ADAPTER.encodeWithTag(writer, 9, value.retry)
            if (value.composite_id != 0) UINT32.encodeWithTag(writer, 10, value.composite_id)
            if (value.channel != ParcelChannel.ParcelChannelNone) ParcelChannel.ADAPTER.encodeWithTag(writer, 11, value.channel)
            if (value.timestamp_millis != 0) UINT32.encodeWithTag(writer, 12, value.timestamp_millis)
            if (value.error_code != ParcelErrorCode.ParcelErrorCodeNone) ParcelErrorCode.ADAPTER.encodeWithTag(writer, 13, value.error_code)
            if (value.backhaul_id != 0L) UINT64.encodeWithTag(writer, 14, value.backhaul_id)
            if (value.flags != 0) UINT32.encodeWithTag(writer, 15, value.flags)
            if (value.requested_channels != 0) UINT32.encodeWithTag(writer, 16, value.requested_channels)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so the calls run in the opposite order
        // to the forward encoder. Writing unknownFields first places those bytes last, which
        // yields the same byte sequence as the forward path. The same non-default checks apply.
        override fun encode(writer: ReverseProtoWriter, value: Parcel) {
            writer.writeBytes(value.unknownFields)
            if (value.requested_channels != 0) UINT32.encodeWithTag(writer, 16, value.requested_channels)
            if (value.flags != 0) UINT32.encodeWithTag(writer, 15, value.flags)
            if (value.backhaul_id != 0L) UINT64.encodeWithTag(writer, 14, value.backhaul_id)
            if (value.error_code != ParcelErrorCode.ParcelErrorCodeNone) ParcelErrorCode.ADAPTER.encodeWithTag(writer, 13, value.error_code)
            if (value.timestamp_millis != 0) UINT32.encodeWithTag(writer, 12, value.timestamp_millis)
            if (value.channel != ParcelChannel.ParcelChannelNone) ParcelChannel.ADAPTER.encodeWithTag(writer, 11, value.channel)
            if (value.composite_id != 0) UINT32.encodeWithTag(writer, 10, value.composite_id)
            if (value.retry != ParcelRetry.ParcelRetryNever) ParcelRetry.ADAPTER.encodeWithTag(writer, 9, value.retry)
            if (value.timestamp != 0) UINT32.encodeWithTag(writer, 8, value.timestamp)
            if (value.send_quality != 0) UINT32.encodeWithTag(writer, 7, value.send_quality)
            if (value.priority != 0) UINT32.encodeWithTag(writer, 6, value.priority)
            if (value.collapse_key != 0) UINT32.encodeWithTag(writer, 5, value.collapse_key)
            if (value.timeout != 0) UINT32.encodeWithTag(writer, 4, value.timeout)
            if (value.status != ParcelStatus.ParcelStatusNone) ParcelStatus.ADAPTER.encodeWithTag(writer, 3, value.status)
            if (value.id != 0) UINT32.encodeWithTag(writer, 2, value.id)
            if (value.package_ != null) Package.ADAPTER.encodeWithTag(writer, 1, value.package_)
        }

        // Each local starts at the default the proto3 rules give an absent field. A tag that
        // repeats overwrites the earlier value, so the last occurrence wins; this includes
        // package_, which is replaced rather than merged.
        override fun decode(reader: ProtoReader): Parcel {
            var package_: Package? = null
            var id = 0
            var status = ParcelStatus.ParcelStatusNone
            var timeout = 0
            var collapse_key = 0
            var priority = 0
            var send_quality = 0
            var timestamp = 0
            var retry = ParcelRetry.ParcelRetryNever
            var composite_id = 0
            var channel = ParcelChannel.ParcelChannelNone
            var timestamp_millis = 0
            var error_code = ParcelErrorCode.ParcelErrorCodeNone
            var backhaul_id = 0L
            var flags = 0
            var requested_channels = 0
            // The token marks this message's bounds and must be handed back to
            // endMessageAndGetUnknownFields. Without that, the reader cannot close the message or
            // return the unknown bytes it gathered.
            val token = reader.beginMessage()
            while (true) {
                // nextTag returns -1 once the message's bytes are used up, which is the only way
                // out of the loop.
                val tag = reader.nextTag()
                if (tag == -1) break
                when (tag) {
                    1 -> package_ = Package.ADAPTER.decode(reader)
                    2 -> id = UINT32.decode(reader)
                    // An enum number with no matching constant throws, and the catch stores the
                    // raw number under the same tag as a varint unknown field. For example, status
                    // 99 leaves status at ParcelStatusNone and keeps 99 for re-encoding.
                    3 -> try {
                        status = ParcelStatus.ADAPTER.decode(reader)
                    } catch (e: EnumConstantNotFoundException) {
                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    4 -> timeout = UINT32.decode(reader)
                    5 -> collapse_key = UINT32.decode(reader)
                    6 -> priority = UINT32.decode(reader)
                    7 -> send_quality = UINT32.decode(reader)
                    8 -> timestamp = UINT32.decode(reader)
                    // As with status, an unmapped retry number leaves retry at ParcelRetryNever
                    // and is preserved as an unknown varint under tag 9.
                    9 -> try {
                        retry = ParcelRetry.ADAPTER.decode(reader)
                    } catch (e: EnumConstantNotFoundException) {
                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    10 -> composite_id = UINT32.decode(reader)
                    // An unmapped channel number keeps ParcelChannelNone and preserves the raw
                    // number under tag 11.
                    11 -> try {
                        channel = ParcelChannel.ADAPTER.decode(reader)
                    } catch (e: EnumConstantNotFoundException) {
                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    12 -> timestamp_millis = UINT32.decode(reader)
                    // An unmapped error code keeps ParcelErrorCodeNone and preserves the raw
                    // number under tag 13.
                    13 -> try {
                        error_code = ParcelErrorCode.ADAPTER.decode(reader)
                    } catch (e: EnumConstantNotFoundException) {
                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    // backhaul_id is the only 64-bit field, so it uses the UINT64 adapter and
                    // values above Long.MAX_VALUE read back as negative longs.
                    14 -> backhaul_id = UINT64.decode(reader)
                    15 -> flags = UINT32.decode(reader)
                    16 -> requested_channels = UINT32.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // The final argument gathers every byte recorded by readUnknownField and
            // addUnknownField during the loop, in the order it was met.
            return Parcel(
                    package_, id, status, timeout, collapse_key, priority,
                    send_quality, timestamp, retry, composite_id, channel, timestamp_millis,
                    error_code, backhaul_id, flags, requested_channels, reader.endMessageAndGetUnknownFields(token)
            )
        }

        // Redaction clears all preserved unknown bytes and passes package_, when present, through
        // Package's own redact. All the numeric and enum fields are kept as they are.
        override fun redact(value: Parcel): Parcel = value.copy(
                package_ = value.package_?.let(Package.ADAPTER::redact),
                unknownFields = ByteString.EMPTY)
    }

    // A fixed serial version lets Java serialization accept instances across builds of this class.
    private const val serialVersionUID: Long = 0L
}
}
