/*
 * Defines an immutable proto3 postal address of five string fields, with a companion adapter for
 * protobuf conversion. The instance passes ADAPTER to Message, which uses it for encoding. decode
 * reads tags into locals and builds a new instance, keeping unrecognized tags as raw bytes in
 * unknownFields. Empty strings count as absent: they are never written, and a missing field
 * decodes as an empty string. equals, hashCode, copy and re-encoding all carry unknownFields
 * along.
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
 * Top-level DTO representing a postal address.
 *
 * Wire format:
 * - address_line (string)
 * - city (string)
 * - state (string)
 * - postal_code (string)
 * - country (string)
 */
class AddressDto(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "addressLine", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val address_line: String = "",
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val city: String = "",
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val state: String = "",
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "postalCode", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    val postal_code: String = "",
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    val country: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AddressDto, Nothing>(ADAPTER, unknownFields) {

    /**
     * Hidden from Kotlin and always throws; build changed values with copy instead.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Companion provides the adapter and encode/decode implementation that matches wire format.
     * Unknown fields are preserved for forwards-compatibility.
     */
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AddressDto> = object : ProtoAdapter<AddressDto>(
            FieldEncoding.LENGTH_DELIMITED, AddressDto::class, "type.googleapis.com/AddressDto", Syntax.PROTO_3, null, "user_info_proto.proto") {

            // This must equal the byte count encode produces, so each empty-string check matches
            // its twin in encode. Example: city "Paris" alone costs one tag byte, one length byte
            // and five UTF-8 bytes, 7 in total. Strings are counted in UTF-8 bytes, not in
            // characters.
            override fun encodedSize(value: AddressDto): Int {
                var size = value.unknownFields.size
                if (value.address_line != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.address_line)
                if (value.city != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.city)
                if (value.state != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.state)
                if (value.postal_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.postal_code)
                if (value.country != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.country)
                return size
            }

            // Unknown fields are appended after the known tags, so bytes from tags this schema
            // doesn't know are passed through unchanged when the message is re-encoded.
            override fun encode(writer: ProtoWriter, value: AddressDto) {
                if (value.address_line != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.address_line)
                if (value.city != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.city)
                if (value.state != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.state)
                if (value.postal_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.postal_code)
                if (value.country != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.country)
                writer.writeBytes(value.unknownFields)
            }

            // This writes back to front, with unknown fields first and tags 5 down to 1, so the
            // finished buffer matches the forward encode's order.
            override fun encode(writer: ReverseProtoWriter, value: AddressDto) {
                writer.writeBytes(value.unknownFields)
                if (value.country != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.country)
                if (value.postal_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.postal_code)
                if (value.state != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.state)
                if (value.city != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.city)
                if (value.address_line != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.address_line)
            }

            override fun decode(reader: ProtoReader): AddressDto {
                var addressLine = ""
                var city = ""
                var state = ""
                var postalCode = ""
                var country = ""
                // forEachTag loops over every tag until the message ends and returns the bytes
                // recorded by readUnknownField; if a tag repeats, its last value is kept.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> addressLine = ProtoAdapter.STRING.decode(reader)
                        2 -> city = ProtoAdapter.STRING.decode(reader)
                        3 -> state = ProtoAdapter.STRING.decode(reader)
                        4 -> postalCode = ProtoAdapter.STRING.decode(reader)
                        5 -> country = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The arguments are positional, so their order must follow the constructor:
                // address line, city, state, postal code, country, unknown fields.
                return AddressDto(addressLine, city, state, postalCode, country, unknownFields)
            }

            // No field is marked redacted, so only the unknown fields are cleared.
            override fun redact(value: AddressDto): AddressDto = value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }

    /**
     * Unknown fields take part in equality, so a message decoded from bytes with extra tags is not
     * equal to one built from the same five strings.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        return other is AddressDto &&
            unknownFields == other.unknownFields &&
            address_line == other.address_line &&
            city == other.city &&
            state == other.state &&
            postal_code == other.postal_code &&
            country == other.country
    }

    override fun hashCode(): Int {
        // The hash is cached in the Message base field, where zero means unset, so a computed hash
        // of zero is recomputed each time.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + address_line.hashCode()
            result = result * 37 + city.hashCode()
            result = result * 37 + state.hashCode()
            result = result * 37 + postal_code.hashCode()
            result = result * 37 + country.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val parts = mutableListOf<String>()
        // Each string goes through sanitize so that a comma or brace inside a value can't be
        // confused with this output's own separators; unknown fields are left out of the text.
        parts += "address_line=${sanitize(address_line)}"
        parts += "city=${sanitize(city)}"
        parts += "state=${sanitize(state)}"
        parts += "postal_code=${sanitize(postal_code)}"
        parts += "country=${sanitize(country)}"
        return parts.joinToString(prefix = "AddressDto{", separator = ", ", postfix = "}")
    }

    /**
     * Unknown fields are kept by default, so a copy re-encodes any unrecognized tags that came
     * with the original.
     */
    fun copy(
        address_line: String = this.address_line,
        city: String = this.city,
        state: String = this.state,
        postal_code: String = this.postal_code,
        country: String = this.country,
        unknownFields: ByteString = this.unknownFields,
    ): AddressDto = AddressDto(address_line, city, state, postal_code, country, unknownFields)
}
