/*
 * Models a capability record as an immutable proto3 message built with Wire. It has nine fields
 * (strings, two enums, a string list and a timestamp) and keeps any bytes the decoder did not
 * recognise. The companion ADAPTER turns instances into wire bytes and back: encodedSize, both
 * encode methods and decode all agree on tags 1 to 9, and each skips a singular field left at its
 * default. The nested Visibility and Status enums each have their own adapter that maps numbers to
 * constants, and decode keeps unrecognised enum numbers as unknown fields instead of dropping
 * them. equals, hashCode and toString cover the same fields, and copy rebuilds through the
 * constructor.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Every field defaults to its proto3 zero value, so Capability() is an empty message. Because of
 * OMIT_IDENTITY, a field set to that value is not written, so after decoding an explicit empty
 * string cannot be told apart from an absent one. tags is a plain constructor parameter, not a
 * property, so it can be copied before it is stored.
 */
public class Capability(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val name: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val description: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "displayName",
    )
    public val display_name: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 3,
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val path: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.aldanex.wire.Capability${'$'}Visibility#ADAPTER",
        schemaIndex = 4,
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val visibility: com.aldanex.wire.Capability.Visibility = Visibility.VisibilityNone,
    @field:WireField(
        tag = 6,
        adapter = "com.aldanex.wire.Capability${'$'}Status#ADAPTER",
        schemaIndex = 5,
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val status: com.aldanex.wire.Capability.Status = Status.StatusNone,
    tags: List<String> = emptyList(),
    @field:WireField(
        tag = 8,
        adapter = "com.aldanex.wire.Timestamp#ADAPTER",
        schemaIndex = 7,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "lastUpdated",
    )
    public val last_updated: com.aldanex.wire.Timestamp? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 8,
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val owner: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Capability, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 6,
        label = WireField.Label.REPEATED,
    )
    // Stores a copy of the constructor argument rather than the caller's list, so later changes to
    // that list, such as the MutableList that decode fills, cannot alter this message or its
    // cached hash.
    public val tags: List<String> = immutableCopyOf("tags", tags)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    // Hidden from Kotlin callers, and any call through Java always throws AssertionError; use copy
    // to get a changed message.
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Checks unknownFields too, so two messages whose known fields match but whose unrecognised
    // bytes differ are not equal. tags compares list contents in order, and last_updated uses
    // Timestamp's own equals.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Capability) return false
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (display_name != other.display_name) return false
        if (path != other.path) return false
        if (visibility != other.visibility) return false
        if (status != other.status) return false
        if (tags != other.tags) return false
        if (last_updated != other.last_updated) return false
        if (owner != other.owner) return false
        return true
    }

    // Caches the hash in the hashCode field inherited from Message, with 0 meaning not yet
    // computed; a message whose real hash is 0 recomputes on every call but always returns the
    // same value. Each step multiplies by 37 and adds the next field's hash, with 0 for a null
    // last_updated. For example, an unknownFields hash of 1 and a name hash of 2 give 1*37+2 = 39
    // after the name step.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + description.hashCode()
            result = result * 37 + display_name.hashCode()
            result = result * 37 + path.hashCode()
            result = result * 37 + visibility.hashCode()
            result = result * 37 + status.hashCode()
            result = result * 37 + tags.hashCode()
            result = result * 37 + (last_updated?.hashCode() ?: 0)
            result = result * 37 + owner.hashCode()
            hashCode = result
        }
        return result
    }

    // String fields go through sanitize before joining, and enums print their constant names. tags
    // appears only when non-empty and last_updated only when set, while every other field is
    // always printed, even when empty, as in Capability{name=, description=, ...}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """name=${sanitize(name)}"""
        result += """description=${sanitize(description)}"""
        result += """display_name=${sanitize(display_name)}"""
        result += """path=${sanitize(path)}"""
        result += """visibility=$visibility"""
        result += """status=$status"""
        if (tags.isNotEmpty()) result += """tags=${sanitize(tags)}"""
        if (last_updated != null) result += """last_updated=$last_updated"""
        result += """owner=${sanitize(owner)}"""
        return result.joinToString(prefix = "Capability{", separator = ", ", postfix = "}")
    }

    // Keeps every argument not named and replaces the rest. The result goes through the
    // constructor, so a passed tags list is copied again, and the unrecognised bytes are carried
    // over unless unknownFields is given, as redact does.
    public fun copy(
        name: String = this.name,
        description: String = this.description,
        display_name: String = this.display_name,
        path: String = this.path,
        visibility: com.aldanex.wire.Capability.Visibility = this.visibility,
        status: com.aldanex.wire.Capability.Status = this.status,
        tags: List<String> = this.tags,
        last_updated: com.aldanex.wire.Timestamp? = this.last_updated,
        owner: String = this.owner,
        unknownFields: ByteString = this.unknownFields,
    ): Capability = Capability(name, description, display_name, path, visibility, status, tags,
        last_updated, owner, unknownFields)

    // Constants carry their wire numbers 0 to 4. VisibilityNone (0) is the proto3 default, so the
    // message adapter never writes it.
    public enum class Visibility(
        override val value: Int,
    ) : WireEnum {
        VisibilityNone(0),
        VisibilityHidden(1),
        VisibilityInternal(2),
        VisibilityPrivate(3),
        VisibilityPublic(4),
        ;

        public companion object {
            /**
             * Reads and writes the enum as a varint, with VisibilityNone as the identity value. A
             * number with no constant makes decode throw EnumConstantNotFoundException, which
             * Capability's decode catches.
             */
            @JvmField
            public val ADAPTER: ProtoAdapter<com.aldanex.wire.Capability.Visibility> =
                object : EnumAdapter<com.aldanex.wire.Capability.Visibility>(
                    com.aldanex.wire.Capability.Visibility::class,
                    Syntax.PROTO_3,
                    com.aldanex.wire.Capability.Visibility.VisibilityNone
                ) {
                    // Delegates to the companion lookup, so the adapter and Java callers share one
                    // mapping.
                    protected override fun fromValue(value: Int):
                            com.aldanex.wire.Capability.Visibility? = Visibility.fromValue(value)
                }

            /**
             * Returns null for any number outside 0..4, such as 7 or -1; the adapter turns that
             * null into the exception.
             */
            @JvmStatic
            public fun fromValue(value: Int): com.aldanex.wire.Capability.Visibility? = when (value)
                {
                0 -> VisibilityNone
                1 -> VisibilityHidden
                2 -> VisibilityInternal
                3 -> VisibilityPrivate
                4 -> VisibilityPublic
                else -> null
            }
        }
    }

    // Constants carry their wire numbers 0 to 6. StatusNone (0) is the default and is never
    // written by the message adapter.
    public enum class Status(
        override val value: Int,
    ) : WireEnum {
        StatusNone(0),
        StatusDevelopment(1),
        StatusInternal(2),
        StatusBeta(3),
        StatusRamping(4),
        StatusReleased(5),
        StatusRemoved(6),
        ;

        public companion object {
            /**
             * Same scheme as Visibility's adapter, with StatusNone as the identity value.
             */
            @JvmField
            public val ADAPTER: ProtoAdapter<com.aldanex.wire.Capability.Status> =
                object : EnumAdapter<com.aldanex.wire.Capability.Status>(
                    com.aldanex.wire.Capability.Status::class,
                    Syntax.PROTO_3,
                    com.aldanex.wire.Capability.Status.StatusNone
                ) {
                    protected override fun fromValue(value: Int): com.aldanex.wire.Capability.Status? =
                        Status.fromValue(value)
                }

            /**
             * Returns null for any number outside 0..6, so an unknown status reaches decode as
             * EnumConstantNotFoundException.
             */
            @JvmStatic
            public fun fromValue(value: Int): com.aldanex.wire.Capability.Status? = when (value) {
                0 -> StatusNone
                1 -> StatusDevelopment
                2 -> StatusInternal
                3 -> StatusBeta
                4 -> StatusRamping
                5 -> StatusReleased
                6 -> StatusRemoved
                else -> null
            }
        }
    }

    public companion object {
        /**
         * Uses LENGTH_DELIMITED, so a Capability nested in another message is written as a
         * length-prefixed byte block.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<Capability> = object : ProtoAdapter<Capability>(
            FieldEncoding.LENGTH_DELIMITED,
            Capability::class,
            "type.googleapis.com/Capability",
            Syntax.PROTO_3,
            null,
            "feature_proto.proto"
        ) {
            // Must match exactly what encode writes, because length prefixes for nested messages
            // are taken from it. It starts from the unknown bytes and adds each non-default field
            // with its tag. For example, name "ab" alone costs 1 key byte plus 1 length byte plus
            // 2 data bytes, which is 4.
            public override fun encodedSize(`value`: Capability): Int {
                var size = value.unknownFields.size
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                if (value.description != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(2, value.description)
                if (value.display_name != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(3, value.display_name)
                if (value.path != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.path)
                if (value.visibility != Visibility.VisibilityNone) size +=
                        Visibility.ADAPTER.encodedSizeWithTag(5, value.visibility)
                if (value.status != Status.StatusNone) size +=
                        Status.ADAPTER.encodedSizeWithTag(6, value.status)
                // Needs no guard: an empty list adds 0 bytes, and each element is sized as its own
                // tag 7 entry.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.tags)
                // The default here is null, not an empty Timestamp, so a set but empty timestamp
                // still costs a key byte and a zero length byte.
                if (value.last_updated != null) size +=
                        Timestamp.ADAPTER.encodedSizeWithTag(8, value.last_updated)
                if (value.owner != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.owner)
                return size
            }

            // Writes fields in ascending tag order and appends the unknown bytes last. A message
            // that is decoded and then encoded again keeps its unrecognised fields, but they now
            // come after the known ones.
            public override fun encode(writer: ProtoWriter, `value`: Capability) {
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.description)
                if (value.display_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                        value.display_name)
                if (value.path != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.path)
                if (value.visibility != Visibility.VisibilityNone)
                    Visibility.ADAPTER.encodeWithTag(writer, 5, value.visibility)
                if (value.status != Status.StatusNone) Status.ADAPTER.encodeWithTag(writer, 6,
                        value.status)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.tags)
                if (value.last_updated != null) Timestamp.ADAPTER.encodeWithTag(writer, 8,
                        value.last_updated)
                if (value.owner != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.owner)
                writer.writeBytes(value.unknownFields)
            }

            // Builds the output from the end backwards, so the steps run in mirror order: unknown
            // bytes first, then tags 9 down to 1. The final bytes have the same order as the
            // forward encode, and any field added to one encode method must be added to the other.
            public override fun encode(writer: ReverseProtoWriter, `value`: Capability) {
                writer.writeBytes(value.unknownFields)
                if (value.owner != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.owner)
                if (value.last_updated != null) Timestamp.ADAPTER.encodeWithTag(writer, 8,
                        value.last_updated)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.tags)
                if (value.status != Status.StatusNone) Status.ADAPTER.encodeWithTag(writer, 6,
                        value.status)
                if (value.visibility != Visibility.VisibilityNone)
                    Visibility.ADAPTER.encodeWithTag(writer, 5, value.visibility)
                if (value.path != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.path)
                if (value.display_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                        value.display_name)
                if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.description)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            }

            // Every local starts at its default, so absent tags keep defaults. For a singular
            // field, a repeated tag overwrites the earlier value and the last one wins, while tag
            // 7 appends each occurrence in order.
            public override fun decode(reader: ProtoReader): Capability {
                var name: String = ""
                var description: String = ""
                var display_name: String = ""
                var path: String = ""
                var visibility: Visibility = Visibility.VisibilityNone
                var status: Status = Status.StatusNone
                val tags: MutableList<String> = mutableListOf()
                var last_updated: Timestamp? = null
                var owner: String = ""
                // forEachTag reads until the message ends and returns the bytes gathered by
                // readUnknownField and addUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        2 -> description = ProtoAdapter.STRING.decode(reader)
                        3 -> display_name = ProtoAdapter.STRING.decode(reader)
                        4 -> path = ProtoAdapter.STRING.decode(reader)
                        // A number with no Visibility constant is kept as an unknown varint under
                        // tag 5 and visibility stays VisibilityNone. Encoding the message again
                        // writes that number back through unknownFields.
                        5 -> try {
                            visibility = Visibility.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Same handling as tag 5: an unknown status number is kept in
                        // unknownFields and status stays StatusNone.
                        6 -> try {
                            status = Status.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        7 -> tags.add(ProtoAdapter.STRING.decode(reader))
                        // A second tag 8 replaces the first timestamp; it is not merged into it.
                        8 -> last_updated = Timestamp.ADAPTER.decode(reader)
                        9 -> owner = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Capability(
                    name = name,
                    description = description,
                    display_name = display_name,
                    path = path,
                    visibility = visibility,
                    status = status,
                    tags = tags,
                    last_updated = last_updated,
                    owner = owner,
                    unknownFields = unknownFields
                )
            }

            // Runs last_updated through Timestamp's redact and drops all unknown bytes. No other
            // field is marked for redaction, so the other fields stay unchanged.
            public override fun redact(`value`: Capability): Capability =
                value.copy(last_updated = value.last_updated?.let(Timestamp.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY)
        }
    }
}
