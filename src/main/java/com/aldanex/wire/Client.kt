/*
 * Holds a client's description (token, platform type, application id, API version, app and OS
 * versions, manufacturer, model) as an immutable proto3 message, with an adapter that sizes,
 * encodes, decodes and redacts it. Every field defaults to its identity value (empty string, zero
 * or Web), and the adapter leaves such values off the wire, so decoding restores them from the
 * same defaults. Unlisted tags, and enum numbers ClientType does not know, are kept as raw
 * unknownFields bytes that equals, hashCode and re-encoding carry along. encodedSize and both
 * encode overloads test identical conditions, so the computed size matches the bytes written.
 */
package com.aldanex.wire

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class Client(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val token: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.aldanex.wire.Client${'$'}ClientType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val type: ClientType = ClientType.Web,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "applicationClientId",
        schemaIndex = 2
    )
    val application_client_id: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "packageApiVersion",
        schemaIndex = 3
    )
    val package_api_version: Int = 0,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "appVersion",
        schemaIndex = 4
    )
    val app_version: String = "",
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "osVersion",
        schemaIndex = 5
    )
    val os_version: String = "",
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6
    )
    val manufacturer: String = "",
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7
    )
    val model: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Client, Nothing>(ADAPTER, unknownFields) {
    // Always throws, so Kotlin callers derive changed instances through copy instead.
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Retained unknownFields take part in the comparison, so two clients with equal visible fields
    // but different unknown bytes are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Client) return false
        if (unknownFields != other.unknownFields) return false
        if (token != other.token) return false
        if (type != other.type) return false
        if (application_client_id != other.application_client_id) return false
        if (package_api_version != other.package_api_version) return false
        if (app_version != other.app_version) return false
        if (os_version != other.os_version) return false
        if (manufacturer != other.manufacturer) return false
        if (model != other.model) return false
        return true
    }

    // The result is cached in the inherited hashCode field, where 0 means not yet computed; a
    // message whose hash really comes out as 0 is recomputed on every call, with the same result.
    // Fields are folded in a fixed order with multiplier 37, starting from unknownFields.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + token.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + application_client_id.hashCode()
            result = result * 37 + package_api_version.hashCode()
            result = result * 37 + app_version.hashCode()
            result = result * 37 + os_version.hashCode()
            result = result * 37 + manufacturer.hashCode()
            result = result * 37 + model.hashCode()
            hashCode = result
        }
        return result
    }

    // Strings pass through sanitize, type prints as its enum name and unknownFields are not shown.
    // An all-default client prints as Client{token=, type=Web, ...} in field order.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """token=${sanitize(token)}"""
        result += """type=$type"""
        result += """application_client_id=${sanitize(application_client_id)}"""
        result += """package_api_version=$package_api_version"""
        result += """app_version=${sanitize(app_version)}"""
        result += """os_version=${sanitize(os_version)}"""
        result += """manufacturer=${sanitize(manufacturer)}"""
        result += """model=${sanitize(model)}"""
        return result.joinToString(prefix = "Client{", separator = ", ", postfix = "}")
    }

    // Omitted arguments keep this instance's values, including unknownFields; redact depends on
    // that to change only one field.
    fun copy(
        token: String = this.token,
        type: ClientType = this.type,
        application_client_id: String = this.application_client_id,
        package_api_version: Int = this.package_api_version,
        app_version: String = this.app_version,
        os_version: String = this.os_version,
        manufacturer: String = this.manufacturer,
        model: String = this.model,
        unknownFields: ByteString = this.unknownFields
    ): Client = Client(token, type, application_client_id, package_api_version, app_version,
            os_version, manufacturer, model, unknownFields)

    companion object {
        // Registered as a length-delimited proto3 type, so when nested it is written as a length
        // prefix followed by its fields.
        @JvmField
        val ADAPTER: ProtoAdapter<Client> = object : ProtoAdapter<Client>(
            FieldEncoding.LENGTH_DELIMITED, 
            Client::class, 
            "type.googleapis.com/Client", 
            Syntax.PROTO_3, 
            null, 
            "client_proto.proto"
        ) {
            // Adds tag, length and payload bytes for each non-default field to the size of the
            // retained unknown bytes. For example, token "ab" with all else default gives 1 tag
            // byte + 1 length byte + 2 data bytes = 4, and package_api_version 300 would add 1 tag
            // byte + 2 varint bytes = 3.
            override fun encodedSize(value: Client): Int {
                var size = value.unknownFields.size
                if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
                if (value.type != ClientType.Web) size += ClientType.ADAPTER.encodedSizeWithTag(2, value.type)
                if (value.application_client_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.application_client_id)
                if (value.package_api_version != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.package_api_version)
                if (value.app_version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.app_version)
                if (value.os_version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.os_version)
                if (value.manufacturer != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.manufacturer)
                if (value.model != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.model)
                return size
            }

            // Writes fields in ascending tag order and appends the retained unknown bytes last.
            override fun encode(writer: ProtoWriter, value: Client) {
                if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
                if (value.type != ClientType.Web) ClientType.ADAPTER.encodeWithTag(writer, 2, value.type)
                if (value.application_client_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.application_client_id)
                if (value.package_api_version != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.package_api_version)
                if (value.app_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.app_version)
                if (value.os_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.os_version)
                if (value.manufacturer != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.manufacturer)
                if (value.model != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.model)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from back to front, so the steps run in the
            // opposite order of the forward encode to produce the same byte layout, with unknown
            // bytes at the end.
            override fun encode(writer: ReverseProtoWriter, value: Client) {
                writer.writeBytes(value.unknownFields)
                if (value.model != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.model)
                if (value.manufacturer != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.manufacturer)
                if (value.os_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.os_version)
                if (value.app_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.app_version)
                if (value.package_api_version != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.package_api_version)
                if (value.application_client_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.application_client_id)
                if (value.type != ClientType.Web) ClientType.ADAPTER.encodeWithTag(writer, 2, value.type)
                if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
            }

            // Locals start at the defaults so that fields absent on the wire come out as identity
            // values; if a tag appears twice, the later value overwrites the earlier one.
            override fun decode(reader: ProtoReader): Client {
                var token: String = ""
                var type: ClientType = ClientType.Web
                var application_client_id: String = ""
                var package_api_version: Int = 0
                var app_version: String = ""
                var os_version: String = ""
                var manufacturer: String = ""
                var model: String = ""
                // forEachTag runs the block once per field read and returns the bytes collected
                // through readUnknownField and addUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> token = ProtoAdapter.STRING.decode(reader)
                        // A number outside 0 to 3 makes the enum adapter throw; for example, type
                        // 7 leaves type at its previous value (Web if first seen) and stores 7 as
                        // a varint under tag 2, so re-encoding the message still emits it.
                        2 -> try {
                            type = ClientType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Unrecognized enum values are kept as unknown fields
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> application_client_id = ProtoAdapter.STRING.decode(reader)
                        4 -> package_api_version = ProtoAdapter.UINT32.decode(reader)
                        5 -> app_version = ProtoAdapter.STRING.decode(reader)
                        6 -> os_version = ProtoAdapter.STRING.decode(reader)
                        7 -> manufacturer = ProtoAdapter.STRING.decode(reader)
                        8 -> model = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Client(
                    token = token,
                    type = type,
                    application_client_id = application_client_id,
                    package_api_version = package_api_version,
                    app_version = app_version,
                    os_version = os_version,
                    manufacturer = manufacturer,
                    model = model,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are dropped; every named field, token included, is kept
            // unchanged.
            override fun redact(value: Client): Client = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed at zero and private to this companion object.
        private const val serialVersionUID: Long = 0L
    }

    // Each constant's value is the number written on the wire; Web(0) doubles as the proto3
    // default that encode skips.
    enum class ClientType(override val value: Int) : WireEnum {
        Web(0),
        iOS(1),
        Android(2),
        ATAK(3);

        companion object {
            /**
             * Web is passed as the identity value, matching the default the message treats as
             * absent.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<ClientType> = object : EnumAdapter<ClientType>(
                ClientType::class, 
                Syntax.PROTO_3, 
                Web
            ) {
                // Delegates to the shared lookup; a null result is what leads to the
                // EnumConstantNotFoundException caught in decode.
                override fun fromValue(value: Int): ClientType? = ClientType.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): ClientType? = when (value) {
                0 -> Web
                1 -> iOS
                2 -> Android
                3 -> ATAK
                else -> null
            }
        }
    }
}
