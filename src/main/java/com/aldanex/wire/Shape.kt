/*
 * Defines an immutable proto3 message holding three text fields, an optional geofence, a workspace
 * id and a oneof named "shape" that carries either a nested Circle or a nested Polygon, along with
 * Polygon's Type enum. Each message class has a companion ADAPTER that sizes, writes (forward or
 * reverse), reads and redacts its instances, and the outer adapter hands nested fields to the
 * inner adapters. Values equal to their defaults (empty string, zero, Unknown, null) are never
 * written, so they read back as defaults. Tags the decoder does not recognise are kept as raw
 * bytes, written back after the known fields and counted in equality and hashing. Every
 * construction path, decoding and copy included, passes through the constructor check that at most
 * one of circle and polygon is set.
 */
package com.aldanex.wire

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Fields marked OMIT_IDENTITY are left out of the encoding when they hold their default value. Tag
 * 5 uses the JSON name workspaceId rather than its Kotlin name. circle and polygon share the oneof
 * name "shape", so they are mutually exclusive rather than independently optional.
 */
class Shape(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    @JvmField
    val id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    @JvmField
    val name: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    @JvmField
    val notes: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.aldanex.wire.Geofence#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    @JvmField
    val geofence: Geofence? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "workspaceId",
        schemaIndex = 4
    )
    @JvmField
    val workspace_id: String = "",
    @field:WireField(
        tag = 6,
        adapter = "com.aldanex.wire.Shape${'$'}Circle#ADAPTER",
        oneofName = "shape",
        schemaIndex = 5
    )
    @JvmField
    val circle: Circle? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.aldanex.wire.Shape${'$'}Polygon#ADAPTER",
        oneofName = "shape",
        schemaIndex = 6
    )
    @JvmField
    val polygon: Polygon? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Shape, Nothing>(ADAPTER, unknownFields) {
    init {
        // Enforces the oneof rule for every instance. For example, Shape(circle = Circle(),
        // polygon = Polygon()) throws IllegalArgumentException. The same happens when decoded
        // bytes contain both tag 6 and tag 7, and when copy(polygon = p) is called on a shape that
        // already has a circle, unless circle = null is passed as well.
        require(countNonNull(circle, polygon) <= 1) {
            "At most one of circle, polygon may be non-null"
        }
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    // Always throws an AssertionError. The HIDDEN deprecation keeps Kotlin callers from seeing it,
    // so instances are built only through the constructor or copy.
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    // Compares the retained unknown bytes before the named fields, so two shapes whose known
    // fields match are still unequal if one was decoded with extra tags.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Shape) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (notes != other.notes) return false
        if (geofence != other.geofence) return false
        if (workspace_id != other.workspace_id) return false
        if (circle != other.circle) return false
        if (polygon != other.polygon) return false
        return true
    }

    // The result is cached in the inherited hashCode field, where 0 means "not yet computed". If a
    // hash really works out to 0, it is recomputed on each call, but the value is the same every
    // time. Each field is folded in as result * 37 + fieldHash, and a null nested message
    // contributes 0.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + notes.hashCode()
            result = result * 37 + (geofence?.hashCode() ?: 0)
            result = result * 37 + workspace_id.hashCode()
            result = result * 37 + (circle?.hashCode() ?: 0)
            result = result * 37 + (polygon?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // The string fields always appear, even when empty, and pass through sanitize first. The
    // nested messages appear only when they are non-null, so an unset oneof prints neither circle
    // nor polygon.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${sanitize(id)}"""
        result += """name=${sanitize(name)}"""
        result += """notes=${sanitize(notes)}"""
        if (geofence != null) result += """geofence=$geofence"""
        result += """workspace_id=${sanitize(workspace_id)}"""
        if (circle != null) result += """circle=$circle"""
        if (polygon != null) result += """polygon=$polygon"""
        return result.joinToString(prefix = "Shape{", separator = ", ", postfix = "}")
    }

    // Builds a fresh instance through the constructor, so the circle/polygon check in init runs
    // again on the combined arguments.
    fun copy(
        id: String = this.id,
        name: String = this.name,
        notes: String = this.notes,
        geofence: Geofence? = this.geofence,
        workspace_id: String = this.workspace_id,
        circle: Circle? = this.circle,
        polygon: Polygon? = this.polygon,
        unknownFields: ByteString = this.unknownFields
    ): Shape = Shape(id, name, notes, geofence, workspace_id, circle, polygon, unknownFields)

    companion object {
        // The single adapter referenced by the message's constructor. It declares length-delimited
        // wire encoding, proto3 syntax, the type URL and the source proto file name.
        @JvmField
        val ADAPTER: ProtoAdapter<Shape> = object : ProtoAdapter<Shape>(
            FieldEncoding.LENGTH_DELIMITED, 
            Shape::class, 
            "type.googleapis.com/Shape", 
            PROTO_3, 
            null, 
            "shape_proto.proto"
        ) {
            // Must stay in step with both encode methods, because it applies the same skip rules.
            // For example, a shape with only id = "ab" set and no unknown bytes has size 4: one
            // key byte for tag 1, one length byte and two content bytes.
            override fun encodedSize(`value`: Shape): Int {
                var size = value.unknownFields.size
                if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                if (value.notes != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.notes)
                if (value.geofence != null) size += Geofence.ADAPTER.encodedSizeWithTag(4,
                        value.geofence)
                if (value.workspace_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
                        value.workspace_id)
                // circle and polygon are passed without a null check, and the two encoders make
                // the same unconditional calls, so the computed size and the written bytes agree.
                size += Circle.ADAPTER.encodedSizeWithTag(6, value.circle)
                size += Polygon.ADAPTER.encodedSizeWithTag(7, value.polygon)
                return size
            }

            // Writes the known tags in ascending order, 1 through 7, and appends the retained
            // unknown bytes last, so re-encoding a decoded message puts unrecognised data after
            // every known field.
            override fun encode(writer: ProtoWriter, `value`: Shape) {
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                if (value.notes != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.notes)
                if (value.geofence != null)
                        Geofence.ADAPTER.encodeWithTag(writer, 4, value.geofence)
                if (value.workspace_id != "")
                        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.workspace_id)
                Circle.ADAPTER.encodeWithTag(writer, 6, value.circle)
                Polygon.ADAPTER.encodeWithTag(writer, 7, value.polygon)
                writer.writeBytes(value.unknownFields)
            }

            // Runs the forward encoder's steps in exactly the opposite order: unknown bytes first,
            // then tags 7 down to 1. For a writer that fills its output from the back, this gives
            // the same field layout as the forward path.
            override fun encode(writer: ReverseProtoWriter, `value`: Shape) {
                writer.writeBytes(value.unknownFields)
                Polygon.ADAPTER.encodeWithTag(writer, 7, value.polygon)
                Circle.ADAPTER.encodeWithTag(writer, 6, value.circle)
                if (value.workspace_id != "")
                        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.workspace_id)
                if (value.geofence != null)
                        Geofence.ADAPTER.encodeWithTag(writer, 4, value.geofence)
                if (value.notes != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.notes)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            }

            // Each local starts at its field's default, so any tag that is absent leaves the
            // default in place. If a tag appears more than once, the later value replaces the
            // earlier one, and that includes the nested messages on tags 4, 6 and 7.
            override fun decode(reader: ProtoReader): Shape {
                var id: String = ""
                var name: String = ""
                var notes: String = ""
                var geofence: Geofence? = null
                var workspace_id: String = ""
                var circle: Circle? = null
                var polygon: Polygon? = null
                // forEachTag loops over every tag in this message and returns the bytes collected
                // by readUnknownField for tags other than 1 to 7. Those bytes become the message's
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        2 -> name = ProtoAdapter.STRING.decode(reader)
                        3 -> notes = ProtoAdapter.STRING.decode(reader)
                        4 -> geofence = Geofence.ADAPTER.decode(reader)
                        5 -> workspace_id = ProtoAdapter.STRING.decode(reader)
                        6 -> circle = Circle.ADAPTER.decode(reader)
                        7 -> polygon = Polygon.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Because both oneof members go through the constructor, input that carries both
                // tag 6 and tag 7 makes decoding fail with IllegalArgumentException.
                return Shape(
                    id = id,
                    name = name,
                    notes = notes,
                    geofence = geofence,
                    workspace_id = workspace_id,
                    circle = circle,
                    polygon = polygon,
                    unknownFields = unknownFields
                )
            }

            // The plain string fields are kept as they are. Each non-null nested message is
            // redacted by its own adapter, and the unknown bytes are dropped, since their contents
            // cannot be inspected.
            override fun redact(`value`: Shape): Shape = value.copy(
                geofence = value.geofence?.let(Geofence.ADAPTER::redact),
                circle = value.circle?.let(Circle.ADAPTER::redact),
                polygon = value.polygon?.let(Polygon.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }

    // A nested message with an optional center and an int32 radius. A radius of 0 is never
    // written, so an explicit zero and an absent radius decode to the same value.
    class Circle(
        @field:WireField(
            tag = 1,
            adapter = "com.aldanex.wire.CoordinateDto#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
        )
        @JvmField
        val center: CoordinateDto? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
        )
        @JvmField
        val radius: Int = 0,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Circle, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Compares the unknown bytes first, then center and radius.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Circle) return false
            if (unknownFields != other.unknownFields) return false
            if (center != other.center) return false
            if (radius != other.radius) return false
            return true
        }

        /**
         * Uses the same lazy caching and the same 37-multiplier fold as the outer message, with 0
         * standing in for a missing center.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (center?.hashCode() ?: 0)
                result = result * 37 + radius.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * radius is always printed, even when it is 0, while center is printed only when it is
         * set.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (center != null) result += """center=$center"""
            result += """radius=$radius"""
            return result.joinToString(prefix = "Circle{", separator = ", ", postfix = "}")
        }

        /**
         * Returns a new Circle. Any argument that is left out keeps the current value.
         */
        fun copy(
            center: CoordinateDto? = this.center,
            radius: Int = this.radius,
            unknownFields: ByteString = this.unknownFields
        ): Circle = Circle(center, radius, unknownFields)

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Circle> = object : ProtoAdapter<Circle>(
                FieldEncoding.LENGTH_DELIMITED, 
                Circle::class, 
                "type.googleapis.com/Shape.Circle", 
                PROTO_3, 
                null, 
                "shape_proto.proto"
            ) {
                // A Circle with no center, a radius of 0 and no unknown bytes has size 0. A radius
                // of 5 adds 2 bytes (one key byte and one varint byte). A negative radius such as
                // -1 is sign-extended to a 10-byte varint under standard protobuf int32 rules,
                // which adds 11 bytes.
                override fun encodedSize(`value`: Circle): Int {
                    var size = value.unknownFields.size
                    if (value.center != null)
                            size += CoordinateDto.ADAPTER.encodedSizeWithTag(1, value.center)
                    if (value.radius != 0)
                            size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.radius)
                    return size
                }

                // Writes center, then radius, then any retained unknown bytes. The skip conditions
                // match encodedSize.
                override fun encode(writer: ProtoWriter, `value`: Circle) {
                    if (value.center != null)
                            CoordinateDto.ADAPTER.encodeWithTag(writer, 1, value.center)
                    if (value.radius != 0)
                            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.radius)
                    writer.writeBytes(value.unknownFields)
                }

                // The mirror of the forward encoder: unknown bytes first, then radius, then
                // center.
                override fun encode(writer: ReverseProtoWriter, `value`: Circle) {
                    writer.writeBytes(value.unknownFields)
                    if (value.radius != 0)
                            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.radius)
                    if (value.center != null)
                            CoordinateDto.ADAPTER.encodeWithTag(writer, 1, value.center)
                }

                // Starts from a null center and a zero radius. A repeated tag overwrites the
                // earlier value, and any other tag is kept as unknown bytes.
                override fun decode(reader: ProtoReader): Circle {
                    var center: CoordinateDto? = null
                    var radius: Int = 0
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> center = CoordinateDto.ADAPTER.decode(reader)
                            2 -> radius = ProtoAdapter.INT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Circle(
                        center = center,
                        radius = radius,
                        unknownFields = unknownFields
                    )
                }

                // Redacts only the center through its adapter. radius is kept, and the unknown
                // bytes are cleared.
                override fun redact(`value`: Circle): Circle = value.copy(
                    center = value.center?.let(CoordinateDto.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    // perimeter is a plain constructor parameter rather than a property, because the stored field
    // is declared in the class body and built from it. type defaults to Unknown, which is the
    // value left out of the encoding.
    class Polygon(
        perimeter: List<CoordinateDto> = emptyList(),
        @field:WireField(
            tag = 2,
            adapter = "com.aldanex.wire.Shape${'$'}Polygon${'$'}Type#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
        )
        @JvmField
        val type: Type = Type.Unknown,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Polygon, Nothing>(ADAPTER, unknownFields) {
        /**
         * The WireField annotation sits on this body property instead of on the constructor
         * parameter. Its REPEATED label means each coordinate is carried as its own tag-1 entry.
         */
        @field:WireField(
            tag = 1,
            adapter = "com.aldanex.wire.CoordinateDto#ADAPTER",
            label = WireField.Label.REPEATED,
            schemaIndex = 0
        )
        @JvmField
        val perimeter: List<CoordinateDto> = immutableCopyOf("perimeter", perimeter)

        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * List equality depends on order, so two polygons with the same coordinates in a different
         * order are unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Polygon) return false
            if (unknownFields != other.unknownFields) return false
            if (perimeter != other.perimeter) return false
            if (type != other.type) return false
            return true
        }

        /**
         * Folds the unknown bytes, the whole perimeter list and the enum constant, and caches the
         * result the same way as the other messages.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + perimeter.hashCode()
                result = result * 37 + type.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * An empty perimeter is left out of the output entirely, while type is always shown, even
         * when it is Unknown.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (perimeter.isNotEmpty()) result += """perimeter=$perimeter"""
            result += """type=$type"""
            return result.joinToString(prefix = "Polygon{", separator = ", ", postfix = "}")
        }

        fun copy(
            perimeter: List<CoordinateDto> = this.perimeter,
            type: Type = this.type,
            unknownFields: ByteString = this.unknownFields
        ): Polygon = Polygon(perimeter, type, unknownFields)

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Polygon> = object : ProtoAdapter<Polygon>(
                FieldEncoding.LENGTH_DELIMITED, 
                Polygon::class, 
                "type.googleapis.com/Shape.Polygon", 
                PROTO_3, 
                null, 
                "shape_proto.proto"
            ) {
                // The repeated adapter sizes every perimeter entry under tag 1. type is counted
                // only when it is not Unknown, which matches both encoders.
                override fun encodedSize(`value`: Polygon): Int {
                    var size = value.unknownFields.size
                    size += CoordinateDto.ADAPTER.asRepeated().encodedSizeWithTag(1,
                            value.perimeter)
                    if (value.type != Type.Unknown)
                            size += Type.ADAPTER.encodedSizeWithTag(2, value.type)
                    return size
                }

                // Writes the perimeter entries in list order, then type if it is not Unknown, then
                // the unknown bytes.
                override fun encode(writer: ProtoWriter, `value`: Polygon) {
                    CoordinateDto.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.perimeter)
                    if (value.type != Type.Unknown)
                            Type.ADAPTER.encodeWithTag(writer, 2, value.type)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverses the forward order: unknown bytes, then type, then perimeter. This keeps
                // perimeter ahead of type in the resulting layout.
                override fun encode(writer: ReverseProtoWriter, `value`: Polygon) {
                    writer.writeBytes(value.unknownFields)
                    if (value.type != Type.Unknown)
                            Type.ADAPTER.encodeWithTag(writer, 2, value.type)
                    CoordinateDto.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.perimeter)
                }

                // Unlike the scalar fields, each tag-1 occurrence is appended, so coordinates
                // build up in the order they were read rather than replacing each other.
                override fun decode(reader: ProtoReader): Polygon {
                    val perimeter = mutableListOf<CoordinateDto>()
                    var type: Type = Type.Unknown
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> perimeter.add(CoordinateDto.ADAPTER.decode(reader))
                            // When a tag-2 number has no matching constant, the number is kept as
                            // an unknown varint field instead of failing, and type keeps whatever
                            // it held before. For example, reading the value 7 leaves type as
                            // Unknown and stores tag 2 with value 7 in unknownFields. Re-encoding
                            // then leaves out the type field but writes the preserved 7 back.
                            2 -> try {
                                type = Type.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Polygon(
                        perimeter = perimeter,
                        type = type,
                        unknownFields = unknownFields
                    )
                }

                // Redacts each perimeter coordinate through the coordinate adapter. type is kept,
                // and the unknown bytes are dropped.
                override fun redact(`value`: Polygon): Polygon = value.copy(
                    perimeter = value.perimeter.redactElements(CoordinateDto.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        /**
         * Each constant carries its wire number in value. Unknown, with number 0, is the proto3
         * default that the encoders skip.
         */
        enum class Type(
            override val value: Int
        ) : WireEnum {
            Unknown(0),

            Rectangle(1),

            Freeform(2);

            /**
             * The enum adapter is created with Unknown as its identity value.
             */
            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
                    Type::class, 
                    PROTO_3, 
                    Type.Unknown
                ) {
                    // Delegates number lookup to fromValue, so the adapter and direct callers map
                    // numbers to constants the same way.
                    override fun fromValue(`value`: Int): Type? = Type.fromValue(value)
                }

                /**
                 * Returns null for any number other than 0, 1 or 2. A null here is what leads
                 * decoding into the EnumConstantNotFoundException path that Polygon's decode
                 * handles.
                 */
                @JvmStatic
                fun fromValue(`value`: Int): Type? = when (value) {
                    0 -> Unknown
                    1 -> Rectangle
                    2 -> Freeform
                    else -> null
                }
            }
        }
    }
}
