/*
 * Defines an immutable protobuf message for a user record and the Wire ProtoAdapter that sizes,
 * encodes, decodes and redacts it. Values are built through the constructor or copy, and every
 * adapter path reads the same eight tagged fields plus any unknown-field bytes. The adapter writes
 * text fields only when non-empty and the address only when non-null, and it writes each emergency
 * contact as its own tag 7 entry. Decoding collects fields into locals and then builds one
 * instance through the constructor, so the list-copying rule there also applies to decoded values.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Tags 1 to 8 are fixed wire numbers, and reordering the constructor parameters does not change
 * the encoding. Under proto3 rules an empty string or a null address is never written, so on
 * decode an absent field and an empty one look the same.
 */
class UserInfoDto(
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "firstName", schemaIndex = 0)
    val first_name: String = "",

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "lastName", schemaIndex = 1)
    val last_name: String = "",

    @WireField(tag = 3, adapter = "com.aldanex.wire.AddressDto#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val address: AddressDto? = null,

    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    val citizenship: String = "",

    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    val phone: String = "",

    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5)
    val email: String = "",

    emergency_contacts: List<EmergencyContactDto> = emptyList(),

    @WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7)
    val username: String = "",

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserInfoDto, Nothing>(ADAPTER, unknownFields) {
    /**
     * The constructor parameter of the same name is shadowed here and passed through Wire's
     * immutableCopyOf, so holding on to or changing the caller's list does not reach this
     * property.
     */
    @WireField(tag = 7, adapter = "com.aldanex.wire.EmergencyContactDto#ADAPTER", label = WireField.Label.REPEATED, jsonName = "emergencyContacts", schemaIndex = 6)
    val emergency_contacts: List<EmergencyContactDto> = immutableCopyOf("emergency_contacts", emergency_contacts)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Calling this always throws AssertionError, and the HIDDEN level hides it from Kotlin
     * callers; use copy to derive changed values.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin",
    )

    /**
     * unknownFields takes part in the comparison, so two messages with equal known fields but
     * different unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean =
        other === this || (
            other is UserInfoDto &&
                unknownFields == other.unknownFields &&
                first_name == other.first_name &&
                last_name == other.last_name &&
                address == other.address &&
                citizenship == other.citizenship &&
                phone == other.phone &&
                email == other.email &&
                emergency_contacts == other.emergency_contacts &&
                username == other.username
            )

    /**
     * The result is cached in the hashCode property inherited from Message, where 0 means not yet
     * computed. A message whose real hash is 0 is recomputed on every call, which gives the same
     * value each time because all fields are immutable.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + first_name.hashCode()
            result = result * 37 + last_name.hashCode()
            result = result * 37 + (address?.hashCode() ?: 0)
            result = result * 37 + citizenship.hashCode()
            result = result * 37 + phone.hashCode()
            result = result * 37 + email.hashCode()
            result = result * 37 + emergency_contacts.hashCode()
            result = result * 37 + username.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Text fields pass through sanitize and always appear, even when empty. The address and
     * contacts appear only when set, for example UserInfoDto{first_name=Ann, last_name=,
     * citizenship=, phone=, email=, username=}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "first_name=${sanitize(first_name)}"
        result += "last_name=${sanitize(last_name)}"
        if (address != null) result += "address=$address"
        result += "citizenship=${sanitize(citizenship)}"
        result += "phone=${sanitize(phone)}"
        result += "email=${sanitize(email)}"
        if (emergency_contacts.isNotEmpty()) result += "emergency_contacts=$emergency_contacts"
        result += "username=${sanitize(username)}"
        return result.joinToString(
            separator = ", ",
            prefix = "UserInfoDto{",
            postfix = "}",
        )
    }

    /**
     * The list goes back through the constructor and is copied again there, so passing a mutable
     * list is allowed.
     */
    fun copy(
        first_name: String = this.first_name,
        last_name: String = this.last_name,
        address: AddressDto? = this.address,
        citizenship: String = this.citizenship,
        phone: String = this.phone,
        email: String = this.email,
        emergency_contacts: List<EmergencyContactDto> = this.emergency_contacts,
        username: String = this.username,
        unknownFields: ByteString = this.unknownFields,
    ): UserInfoDto = UserInfoDto(
        first_name = first_name,
        last_name = last_name,
        address = address,
        citizenship = citizenship,
        phone = phone,
        email = email,
        emergency_contacts = emergency_contacts,
        username = username,
        unknownFields = unknownFields,
    )

    companion object {
        // The adapter is set up with length-delimited encoding, a type URL, proto3 syntax, no
        // identity value and the source file name. Nested messages such as AddressDto and
        // EmergencyContactDto are handled by their own ADAPTER fields.
        @JvmField
        val ADAPTER: ProtoAdapter<UserInfoDto> = object : ProtoAdapter<UserInfoDto>(
            FieldEncoding.LENGTH_DELIMITED,
            UserInfoDto::class,
            "type.googleapis.com/UserInfoDto",
            Syntax.PROTO_3,
            null,
            "user_info_proto.proto",
        ) {
            // This must skip exactly the same fields as encode, or length prefixes written by an
            // enclosing message would be wrong. For first_name "Ann": a 1-byte key (tag 1,
            // length-delimited), a 1-byte length and 3 bytes of text give 5 bytes.
            override fun encodedSize(value: UserInfoDto): Int {
                var size = value.unknownFields.size
                if (value.first_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.first_name)
                if (value.last_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.last_name)
                if (value.address != null) size += AddressDto.ADAPTER.encodedSizeWithTag(3, value.address)
                if (value.citizenship != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.citizenship)
                if (value.phone != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.phone)
                if (value.email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.email)
                // The repeated adapter adds a key and length for each contact and gives 0 for an
                // empty list, so no guard is needed.
                size += EmergencyContactDto.ADAPTER.asRepeated().encodedSizeWithTag(7, value.emergency_contacts)
                if (value.username != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.username)
                return size
            }

            // Fields go out in ascending tag order, and the retained unknown bytes are appended
            // last.
            override fun encode(writer: ProtoWriter, value: UserInfoDto) {
                if (value.first_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.first_name)
                if (value.last_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.last_name)
                if (value.address != null) AddressDto.ADAPTER.encodeWithTag(writer, 3, value.address)
                if (value.citizenship != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.citizenship)
                if (value.phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.phone)
                if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.email)
                EmergencyContactDto.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.emergency_contacts)
                if (value.username != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.username)
                // Unknown fields are written back as raw bytes, so data from newer schema versions
                // survives a decode-encode round trip.
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end, so the steps run in the opposite
            // order to the forward encode. Unknown bytes come first here and so end up last in the
            // output, giving the same bytes as the forward path.
            override fun encode(writer: ReverseProtoWriter, value: UserInfoDto) {
                writer.writeBytes(value.unknownFields)
                if (value.username != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.username)
                EmergencyContactDto.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.emergency_contacts)
                if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.email)
                if (value.phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.phone)
                if (value.citizenship != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.citizenship)
                if (value.address != null) AddressDto.ADAPTER.encodeWithTag(writer, 3, value.address)
                if (value.last_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.last_name)
                if (value.first_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.first_name)
            }

            // Locals start at the proto3 defaults, so any tag missing from the input leaves the
            // empty string, null or an empty list.
            override fun decode(reader: ProtoReader): UserInfoDto {
                var firstName = ""
                var lastName = ""
                var address: AddressDto? = null
                var citizenship = ""
                var phone = ""
                var email = ""
                val emergencyContacts = mutableListOf<EmergencyContactDto>()
                var username = ""
                // forEachTag returns the bytes of every field passed to readUnknownField, and
                // these become the new message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a text tag appears more than once, the last value read replaces the
                        // earlier ones.
                        1 -> firstName = ProtoAdapter.STRING.decode(reader)
                        2 -> lastName = ProtoAdapter.STRING.decode(reader)
                        // A repeated tag 3 replaces the address with the last decoded one and does
                        // not merge it with earlier ones.
                        3 -> address = AddressDto.ADAPTER.decode(reader)
                        4 -> citizenship = ProtoAdapter.STRING.decode(reader)
                        5 -> phone = ProtoAdapter.STRING.decode(reader)
                        6 -> email = ProtoAdapter.STRING.decode(reader)
                        // Each tag 7 occurrence appends one contact, keeping the order in which
                        // they were read.
                        7 -> emergencyContacts += EmergencyContactDto.ADAPTER.decode(reader)
                        8 -> username = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UserInfoDto(
                    first_name = firstName,
                    last_name = lastName,
                    address = address,
                    citizenship = citizenship,
                    phone = phone,
                    email = email,
                    emergency_contacts = emergencyContacts,
                    username = username,
                    unknownFields = unknownFields,
                )
            }

            // The text fields are kept as they are. The nested address and each contact are passed
            // through their own adapters' redact, and unknown bytes are cleared because they
            // cannot be inspected.
            override fun redact(value: UserInfoDto): UserInfoDto = value.copy(
                address = value.address?.let(AddressDto.ADAPTER::redact),
                emergency_contacts = value.emergency_contacts.redactElements(EmergencyContactDto.ADAPTER),
                unknownFields = ByteString.EMPTY,
            )
        }

        // A fixed serial version applies when instances go through Java serialization.
        private const val serialVersionUID: Long = 0L
    }
}
