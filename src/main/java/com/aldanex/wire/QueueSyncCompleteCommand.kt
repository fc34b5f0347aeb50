/*
 * Models a proto3 message whose only field is a list of uint32 parcel ids under tag 2. Any fields
 * it does not recognise are kept as raw bytes in unknownFields. The companion ADAPTER does all the
 * binary work: encodedSize and both encode methods write the packed list and then the unknown
 * bytes, decode rebuilds an instance from a ProtoReader, and redact strips the unknown bytes.
 * Instances never change after construction, and equals, hashCode and copy all take both the list
 * and unknownFields into account.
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
import kotlin.DeprecationLevel
import okio.ByteString

class QueueSyncCompleteCommand(
    parcel_ids: List<Int> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<QueueSyncCompleteCommand, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        jsonName = "parcelIds",
        label = WireField.Label.PACKED,
        schemaIndex = 0
    )
    /**
     * The constructor argument is copied into an unmodifiable list, so later changes to the
     * caller's list do not show up here; uint32 values above Int.MAX_VALUE are held as negative
     * Ints.
     */
    val parcel_ids: List<Int> = immutableCopyOf("parcel_ids", parcel_ids)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Calling this always throws, so use copy to derive a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is QueueSyncCompleteCommand) return false
        return unknownFields == other.unknownFields && parcel_ids == other.parcel_ids
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, and 0 means it has not been computed
        // yet, so a message whose real hash is 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode() * 37 + parcel_ids.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String = buildList {
        // An empty list is left out, so a default message prints as QueueSyncCompleteCommand{}.
        if (parcel_ids.isNotEmpty()) add("parcel_ids=$parcel_ids")
    }.joinToString(prefix = "QueueSyncCompleteCommand{", postfix = "}")

    fun copy(parcel_ids: List<Int> = this.parcel_ids, unknownFields: ByteString = this.unknownFields) =
        QueueSyncCompleteCommand(parcel_ids, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<QueueSyncCompleteCommand> = object : ProtoAdapter<QueueSyncCompleteCommand>(
            FieldEncoding.LENGTH_DELIMITED,
            QueueSyncCompleteCommand::class,
            "type.googleapis.com/QueueSyncCompleteCommand",
            Syntax.PROTO_3,
            null,
            "command_proto.proto"
        ) {
            override fun encodedSize(value: QueueSyncCompleteCommand): Int {
                var size = value.unknownFields.size
                // Packed encoding puts every id inside one length-delimited tag-2 record, and an
                // empty list adds 0 bytes, so a default message is exactly as long as its
                // unknownFields.
                size += ProtoAdapter.UINT32.asPacked().encodedSizeWithTag(2, value.parcel_ids)
                return size
            }

            override fun encode(writer: ProtoWriter, value: QueueSyncCompleteCommand) {
                ProtoAdapter.UINT32.asPacked().encodeWithTag(writer, 2, value.parcel_ids)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: QueueSyncCompleteCommand) {
                // ReverseProtoWriter builds its output from the end backwards, so the steps run in
                // the opposite order to the forward encode and produce the same bytes: field 2
                // first, then the unknown fields.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.UINT32.asPacked().encodeWithTag(writer, 2, value.parcel_ids)
            }

            override fun decode(reader: ProtoReader): QueueSyncCompleteCommand {
                var parcel_ids: MutableList<Int>? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        2 -> {
                            // The list is only created once tag 2 appears, and it is sized from
                            // the remaining length of the field because each uint32 needs at least
                            // one byte.
                            if (parcel_ids == null) {
                                // Pre-size for the packed field: each uint32 takes at least one byte.
                                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                                    .coerceAtMost(Int.MAX_VALUE.toLong())
                                    .toInt()
                                parcel_ids = ArrayList(initialCapacity)
                            }
                            // Each pass appends one decoded value in wire order, so ids from
                            // several tag-2 records build up in the same list.
                            parcel_ids!!.add(ProtoAdapter.UINT32.decode(reader))
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // If no tag 2 was read, orEmpty supplies an empty list.
                return QueueSyncCompleteCommand(parcel_ids.orEmpty(), unknownFields)
            }

            // The parcel ids are kept as they are; only the unknown bytes are dropped.
            override fun redact(value: QueueSyncCompleteCommand) =
                value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
