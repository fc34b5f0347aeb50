/*
 * Holds a repeated list of DeviceTask messages under field 1 and converts it to and from protobuf
 * bytes through the companion ADAPTER, which hands each element to DeviceTask.ADAPTER. Bytes with
 * any other tag are kept in unknownFields, and both encode paths write them after the tasks, so a
 * decode followed by an encode carries them through.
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
import kotlin.DeprecationLevel
import okio.ByteString

class DeviceTaskList(
    tasks: List<DeviceTask> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceTaskList, Nothing>(ADAPTER, unknownFields) {
    @WireField(
        tag = 1,
        adapter = "com.aldanex.wire.DeviceTask#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    /**
     * immutableCopyOf stores an unmodifiable copy, so later changes to the caller's list, such as
     * the mutable list built in decode, do not reach this message.
     */
    val tasks: List<DeviceTask> = immutableCopyOf("tasks", tasks)

    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeviceTaskList) return false
        // Unknown bytes take part in equality, so the same tasks with different unrecognised
        // fields compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (tasks != other.tasks) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // Zero means the cached hash is not yet computed; a hash that works out to 0 is recomputed
        // on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + tasks.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, so a message with no tasks prints as DeviceTaskList{}.
        if (tasks.isNotEmpty()) result += """tasks=$tasks"""
        return result.joinToString(prefix = "DeviceTaskList{", separator = ", ", postfix = "}")
    }

    fun copy(tasks: List<DeviceTask> = this.tasks, unknownFields: ByteString = this.unknownFields):
        DeviceTaskList = DeviceTaskList(tasks, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DeviceTaskList> = object : ProtoAdapter<DeviceTaskList>(
            FieldEncoding.LENGTH_DELIMITED, 
            DeviceTaskList::class, 
            "type.googleapis.com/DeviceTaskList", 
            Syntax.PROTO_3, 
            null, 
            "device_task.proto"
        ) {
            override fun encodedSize(value: DeviceTaskList): Int {
                var size = value.unknownFields.size
                // Repeated message fields are not packed: each task costs a tag byte, a length
                // varint and its body, so two 10-byte tasks add 2 × (1 + 1 + 10) = 24 bytes.
                size += DeviceTask.ADAPTER.asRepeated().encodedSizeWithTag(1, value.tasks)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DeviceTaskList) {
                DeviceTask.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.tasks)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: DeviceTaskList) {
                // The reverse writer fills from the end, so unknown fields go in first to land
                // after the tasks, matching the forward encode.
                writer.writeBytes(value.unknownFields)
                DeviceTask.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.tasks)
            }

            override fun decode(reader: ProtoReader): DeviceTaskList {
                val tasks = mutableListOf<DeviceTask>()
                // forEachTag walks every field and returns the bytes saved by readUnknownField;
                // tag-1 entries are appended in wire order, duplicates included.
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    1 -> tasks.add(DeviceTask.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                } }
                return DeviceTaskList(
                    tasks = tasks,
                    unknownFields = unknownFields
                )
            }

            // Each task is redacted by DeviceTask.ADAPTER and the unknown bytes are dropped.
            override fun redact(value: DeviceTaskList): DeviceTaskList = value.copy(
                tasks = value.tasks.redactElements(DeviceTask.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
