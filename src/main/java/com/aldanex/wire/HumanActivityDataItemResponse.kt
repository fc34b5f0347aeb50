/*
 * Holds one activity reading as an immutable proto3 message: an id, a heart rate, an optional
 * timestamp, a self flag and an optional owner. The companion ADAPTER converts it to and from
 * protobuf bytes. It computes the size, writes fields forward or in reverse, reads tags back into
 * a new instance, and redacts nested values. Unknown bytes kept from decoding take part in equals
 * and hashCode, and encoding writes them back.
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
 * Each field is labelled OMIT_IDENTITY, so a value equal to its default (empty id, 0f, false or
 * null) is left out of the encoded bytes; the adapter below repeats these default checks in its
 * own code.
 */
class HumanActivityDataItemResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "heartRate",
        schemaIndex = 1,
    )
    val heart_rate: Float = 0f,
    @field:WireField(
        tag = 3,
        adapter = "com.aldanex.wire.Timestamp#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val timestamp: Timestamp? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isSelf",
        schemaIndex = 3,
    )
    val is_self: Boolean = false,
    @field:WireField(
        tag = 5,
        adapter = "com.aldanex.wire.UserResponse#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val owner: UserResponse? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<HumanActivityDataItemResponse, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin callers and always throws AssertionError; changed values are built with
     * the constructor or copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HumanActivityDataItemResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (heart_rate != other.heart_rate) return false
        if (timestamp != other.timestamp) return false
        if (is_self != other.is_self) return false
        if (owner != other.owner) return false
        return true
    }

    /**
     * Caches the result in the base class field, where 0 means not yet computed, so a hash that
     * comes out as 0 is recomputed on every call; each step multiplies by 37 and adds the next
     * field's hash, using 0 for a null timestamp or owner.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + heart_rate.hashCode()
            result = result * 37 + (timestamp?.hashCode() ?: 0)
            result = result * 37 + is_self.hashCode()
            result = result * 37 + (owner?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Scalar fields always appear, even at their defaults, while timestamp and owner appear only
     * when set; id goes through sanitize first.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${sanitize(id)}"""
        result += """heart_rate=$heart_rate"""
        if (timestamp != null) result += """timestamp=$timestamp"""
        result += """is_self=$is_self"""
        if (owner != null) result += """owner=$owner"""
        return result.joinToString(prefix = "HumanActivityDataItemResponse{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps its current value, so copy(is_self = true) changes only that
     * flag and keeps the same unknown bytes.
     */
    fun copy(
        id: String = this.id,
        heart_rate: Float = this.heart_rate,
        timestamp: Timestamp? = this.timestamp,
        is_self: Boolean = this.is_self,
        owner: UserResponse? = this.owner,
        unknownFields: ByteString = this.unknownFields,
    ): HumanActivityDataItemResponse = HumanActivityDataItemResponse(id, heart_rate, timestamp, is_self, owner, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<HumanActivityDataItemResponse> = object : ProtoAdapter<HumanActivityDataItemResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            HumanActivityDataItemResponse::class, 
            "type.googleapis.com/HumanActivityDataItemResponse", 
            Syntax.PROTO_3, 
            null, 
            "human_activity_proto.proto"
        ) {
            // Must agree with encode, so it applies the same default checks. For example, id "ab",
            // heart_rate 1.5f and is_self true with no unknown bytes give 11 bytes. The id takes
            // 4: one key byte, one length byte and two characters. The heart rate takes 5: one key
            // byte and four float bytes. The flag takes 2: one key byte and one varint byte.
            override fun encodedSize(value: HumanActivityDataItemResponse): Int {
                var size = value.unknownFields.size
                if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                if (!value.heart_rate.equals(0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.heart_rate)
                if (value.timestamp != null) size += Timestamp.ADAPTER.encodedSizeWithTag(3, value.timestamp)
                if (value.is_self != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_self)
                if (value.owner != null) size += UserResponse.ADAPTER.encodedSizeWithTag(5, value.owner)
                return size
            }

            // Writes known fields in ascending tag order and appends the unknown bytes after them.
            override fun encode(writer: ProtoWriter, value: HumanActivityDataItemResponse) {
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                if (!value.heart_rate.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.heart_rate)
                if (value.timestamp != null) Timestamp.ADAPTER.encodeWithTag(writer, 3, value.timestamp)
                if (value.is_self != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_self)
                if (value.owner != null) UserResponse.ADAPTER.encodeWithTag(writer, 5, value.owner)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards, so these steps run in
            // the opposite order to the forward encode to give the same byte layout.
            override fun encode(writer: ReverseProtoWriter, value: HumanActivityDataItemResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.owner != null) UserResponse.ADAPTER.encodeWithTag(writer, 5, value.owner)
                if (value.is_self != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_self)
                if (value.timestamp != null) Timestamp.ADAPTER.encodeWithTag(writer, 3, value.timestamp)
                if (!value.heart_rate.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.heart_rate)
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            }

            // Each field starts at its default, so a field that encode left out comes back with
            // that same default.
            override fun decode(reader: ProtoReader): HumanActivityDataItemResponse {
                var id: String = ""
                var heart_rate: Float = 0f
                var timestamp: Timestamp? = null
                var is_self: Boolean = false
                var owner: UserResponse? = null
                // forEachTag runs the block once per field found and returns the bytes of the tags
                // passed to readUnknownField; a tag seen twice keeps only the later value, for
                // timestamp and owner as well.
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> id = ProtoAdapter.STRING.decode(reader)
                  2 -> heart_rate = ProtoAdapter.FLOAT.decode(reader)
                  3 -> timestamp = Timestamp.ADAPTER.decode(reader)
                  4 -> is_self = ProtoAdapter.BOOL.decode(reader)
                  5 -> owner = UserResponse.ADAPTER.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
                return HumanActivityDataItemResponse(
                  id = id,
                  heart_rate = heart_rate,
                  timestamp = timestamp,
                  is_self = is_self,
                  owner = owner,
                  unknownFields = unknownFields
                )
            }

            // Keeps id, heart_rate and is_self unchanged, passes timestamp and owner through their
            // own adapters' redact, and drops all unknown bytes.
            override fun redact(value: HumanActivityDataItemResponse): HumanActivityDataItemResponse = value.copy(
                timestamp = value.timestamp?.let(Timestamp.ADAPTER::redact),
                owner = value.owner?.let(UserResponse.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
