/*
 * Defines a protobuf (proto3) message of ten scalar fields and the Wire adapter that converts it
 * to and from bytes. Values are immutable; `copy` builds changed instances, and `equals`,
 * `hashCode` and `toString` cover every field, with `toString` leaving out unknown fields. The
 * companion `ADAPTER` sizes, encodes, decodes and redacts messages. Its forward and reverse
 * encoders skip any field equal to its default, and `encodedSize` tests the same conditions so its
 * count matches the bytes written. Tags the decoder does not recognise are kept in `unknownFields`
 * and written back out on encode, so they survive a decode and re-encode.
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

// MessageDto represents the structure of a message DTO.
class MessageDto(
    // Email associated with the message.
    @field:WireField(tag = 1, label = WireField.Label.OMIT_IDENTITY, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    val email: String = "",

    // Phone number associated with the message.
    @field:WireField(
        tag = 2, label = WireField.Label.OMIT_IDENTITY, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "phoneNumber"
    )
    val phone_number: String = "",

    // Timestamp of the message.
    @field:WireField(tag = 3, label = WireField.Label.OMIT_IDENTITY, adapter = "com.squareup.wire.ProtoAdapter#UINT64")
    val timestamp: Long = 0L,

    // Longitude of the message location.
    @field:WireField(tag = 4, label = WireField.Label.OMIT_IDENTITY, adapter = "com.squareup.wire.ProtoAdapter#FLOAT")
    val longitude: Float = 0.0f,

    // Latitude of the message location.
    @field:WireField(tag = 5, label = WireField.Label.OMIT_IDENTITY, adapter = "com.squareup.wire.ProtoAdapter#FLOAT")
    val latitude: Float = 0.0f,

    // Content is the textual content of the message.
    @field:WireField(tag = 6, label = WireField.Label.OMIT_IDENTITY, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    val content: String = "",

    // Integration type of the message.
    @field:WireField(tag = 7, label = WireField.Label.OMIT_IDENTITY, adapter = "com.aldanex.wire.IntegrationType#ADAPTER")
    val integrationType: IntegrationType = IntegrationType.IntegrationTypeNone,

    // Webhook ID for the message.
    @field:WireField(tag = 8, label = WireField.Label.OMIT_IDENTITY, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "webhookId")
    val webhook_id: String = "",

    // User ID associated with the message.
    @field:WireField(tag = 9, label = WireField.Label.OMIT_IDENTITY, adapter = "com.squareup.wire.ProtoAdapter#UINT64", jsonName = "userId")
    val user_id: Long = 0L,

    // Workspace ID associated with the message.
    @field:WireField(tag = 10, label = WireField.Label.OMIT_IDENTITY, adapter = "com.squareup.wire.ProtoAdapter#UINT64", jsonName = "workspaceId")
    val workspace_id: Long = 0L, unknownFields: ByteString = ByteString.EMPTY
) : Message<MessageDto, Nothing>(ADAPTER, unknownFields) {

    // Calling this from Kotlin is a compile error, and any other caller gets an AssertionError;
    // use `copy` to make changed instances.
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    // Two messages are equal only if their unknown-field bytes match as well as all ten declared
    // fields, so otherwise identical values decoded from different byte streams can differ.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MessageDto) return false
        if (unknownFields != other.unknownFields) return false
        if (email != other.email) return false
        if (phone_number != other.phone_number) return false
        if (timestamp != other.timestamp) return false
        if (longitude != other.longitude) return false
        if (latitude != other.latitude) return false
        if (content != other.content) return false
        if (integrationType != other.integrationType) return false
        if (webhook_id != other.webhook_id) return false
        if (user_id != other.user_id) return false
        if (workspace_id != other.workspace_id) return false
        return true
    }

    // The result is cached in the base class's mutable `hashCode` field, where 0 means not yet
    // computed; a combined value of exactly 0 is recomputed on every call.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with Int overflow
            // wrapping; for example, a running 5 and an email hash of 2 give 5 * 37 + 2 = 187.
            result = result * 37 + email.hashCode()
            result = result * 37 + phone_number.hashCode()
            result = result * 37 + timestamp.hashCode()
            result = result * 37 + longitude.hashCode()
            result = result * 37 + latitude.hashCode()
            result = result * 37 + content.hashCode()
            result = result * 37 + integrationType.hashCode()
            result = result * 37 + webhook_id.hashCode()
            result = result * 37 + user_id.hashCode()
            result = result * 37 + workspace_id.hashCode()
            hashCode = result
        }
        return result
    }

    // String fields pass through `sanitize`, while numbers and the enum are printed as they are;
    // unknown fields are not shown.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """email=${sanitize(email)}"""
        result += """phone_number=${sanitize(phone_number)}"""
        result += """timestamp=$timestamp"""
        result += """longitude=$longitude"""
        result += """latitude=$latitude"""
        result += """content=${sanitize(content)}"""
        result += """integrationType=$integrationType"""
        result += """webhook_id=${sanitize(webhook_id)}"""
        result += """user_id=$user_id"""
        result += """workspace_id=$workspace_id"""
        return result.joinToString(prefix = "MessageDto{", separator = ", ", postfix = "}")
    }

    // Any argument left out keeps this instance's value, including its unknown fields unless
    // `unknownFields` is passed.
    fun copy(
        email: String = this.email,
        phone_number: String = this.phone_number,
        timestamp: Long = this.timestamp,
        longitude: Float = this.longitude,
        latitude: Float = this.latitude,
        content: String = this.content,
        integrationType: IntegrationType = this.integrationType,
        webhook_id: String = this.webhook_id,
        user_id: Long = this.user_id,
        workspace_id: Long = this.workspace_id,
        unknownFields: ByteString = this.unknownFields
    ): MessageDto = MessageDto(
        email, phone_number, timestamp, longitude, latitude, content, integrationType, webhook_id, user_id, workspace_id, unknownFields
    )

    companion object {
        // `@JvmField` exposes the adapter as a static field, the `Class#ADAPTER` form used in the
        // `WireField` adapter strings.
        @JvmField
        val ADAPTER: ProtoAdapter<MessageDto> = object : ProtoAdapter<MessageDto>(
            FieldEncoding.LENGTH_DELIMITED, com.aldanex.wire.MessageDto::class, "type.googleapis.com/MessageDto",
            Syntax.PROTO_3, null, "message_proto.proto"
        ) {
            // The size starts from the raw unknown-field bytes and adds each field that `encode`
            // would write. For example, email "ab" adds 1 tag byte, 1 length byte and 2 data
            // bytes, which is 4, and a `timestamp` of 300 adds 1 tag byte and a 2-byte varint,
            // which is 3.
            override fun encodedSize(value: MessageDto): Int {
                var size = value.unknownFields.size
                if (value.email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.email)
                if (value.phone_number != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.phone_number)
                if (value.timestamp != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.timestamp)
                // `Float.equals` compares like boxed floats, so -0.0f is not equal to 0.0f and a
                // negative zero is counted and written, keeping its sign.
                if (!value.longitude.equals(0.0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.longitude)
                if (!value.latitude.equals(0.0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.latitude)
                if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.content)
                if (value.integrationType != IntegrationType.IntegrationTypeNone) {
                    size += IntegrationType.ADAPTER.encodedSizeWithTag(7, value.integrationType)
                }
                if (value.webhook_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.webhook_id)
                if (value.user_id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(9, value.user_id)
                if (value.workspace_id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(10, value.workspace_id)
                return size
            }

            // Fields are written in ascending tag order, and the unknown-field bytes are appended
            // after them unchanged.
            override fun encode(writer: ProtoWriter, value: MessageDto) {
                if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email)
                if (value.phone_number != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.phone_number)
                if (value.timestamp != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.timestamp)
                if (!value.longitude.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.longitude)
                if (!value.latitude.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.latitude)
                if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.content)
                if (value.integrationType != IntegrationType.IntegrationTypeNone) {
                    IntegrationType.ADAPTER.encodeWithTag(writer, 7, value.integrationType)
                }
                if (value.webhook_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.webhook_id)
                if (value.user_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 9, value.user_id)
                if (value.workspace_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 10, value.workspace_id)
                writer.writeBytes(value.unknownFields)
            }

            // A `ReverseProtoWriter` builds output from the end backwards. Writing unknown fields
            // first and then tags 10 down to 1 gives the same byte order as the forward `encode`.
            override fun encode(writer: ReverseProtoWriter, value: MessageDto) {
                writer.writeBytes(value.unknownFields)
                if (value.workspace_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 10, value.workspace_id)
                if (value.user_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 9, value.user_id)
                if (value.webhook_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.webhook_id)
                if (value.integrationType != IntegrationType.IntegrationTypeNone) {
                    IntegrationType.ADAPTER.encodeWithTag(writer, 7, value.integrationType)
                }
                if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.content)
                if (!value.latitude.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.latitude)
                if (!value.longitude.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.longitude)
                if (value.timestamp != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.timestamp)
                if (value.phone_number != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.phone_number)
                if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email)
            }

            // Each local starts at its proto3 default, so a field absent from the input keeps that
            // default. A tag that appears more than once is assigned again, and its last value
            // wins.
            override fun decode(reader: ProtoReader): MessageDto {
                var email = ""
                var phone_number = ""
                var timestamp = 0L
                var longitude = 0.0f
                var latitude = 0.0f
                var content = ""
                var integrationType = IntegrationType.IntegrationTypeNone
                var webhook_id = ""
                var user_id = 0L
                var workspace_id = 0L
                // `forEachTag` runs the block once per field in the input and returns the bytes
                // gathered for tags recorded as unknown.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> email = ProtoAdapter.STRING.decode(reader)
                        2 -> phone_number = ProtoAdapter.STRING.decode(reader)
                        3 -> timestamp = ProtoAdapter.UINT64.decode(reader)
                        4 -> longitude = ProtoAdapter.FLOAT.decode(reader)
                        5 -> latitude = ProtoAdapter.FLOAT.decode(reader)
                        6 -> content = ProtoAdapter.STRING.decode(reader)
                        // An enum number that `IntegrationType` does not define throws. The catch
                        // stores that raw number as a varint unknown field under tag 7, so it is
                        // written back on re-encode, while `integrationType` keeps its default.
                        7 -> try {
                            integrationType = IntegrationType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }

                        8 -> webhook_id = ProtoAdapter.STRING.decode(reader)
                        9 -> user_id = ProtoAdapter.UINT64.decode(reader)
                        10 -> workspace_id = ProtoAdapter.UINT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MessageDto(
                    email, phone_number, timestamp, longitude, latitude, content, integrationType, webhook_id, user_id, workspace_id, unknownFields
                )
            }

            // Redaction only clears the unknown-field bytes; every declared field, including email
            // and phone number, is kept as it is.
            override fun redact(value: MessageDto): MessageDto = value.copy(unknownFields = ByteString.EMPTY)
        }

        // A fixed serial version for Java serialization of this message class.
        private const val serialVersionUID: Long = 0L
    }
}
