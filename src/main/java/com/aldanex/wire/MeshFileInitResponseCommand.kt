/*
 * Holds the reply to a mesh file init request as an immutable proto3 message: a file id, a
 * declined flag and reason, a block size, a packed list of node ids, and any unrecognized bytes.
 * The companion ADAPTER serializes it, and its encodedSize, both encode methods and decode must
 * agree on tags 1 to 5 and on skipping values equal to their defaults. Equality and hashing
 * include unknownFields, so bytes from senders using a wider schema survive a decode and re-encode
 * round trip.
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

/**
 * Scalar fields use OMIT_IDENTITY, so a zero id, false flag, Unknown reason or zero block size is
 * never written and decodes back to the same default.
 */
class MeshFileInitResponseCommand(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "fileId",
    schemaIndex = 0
  )
  val file_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val declined: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.aldanex.wire.MeshFile${'$'}DeclinedReason#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "declineReason",
    schemaIndex = 2
  )
  val decline_reason: MeshFile.DeclinedReason = MeshFile.DeclinedReason.Unknown,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "blockSize",
    schemaIndex = 3
  )
  val block_size: Int = 0,
  participated_mesh_nodes: List<Long> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MeshFileInitResponseCommand, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.PACKED,
    jsonName = "participatedMeshNodes",
    schemaIndex = 4
  )
  /**
   * Declared in the body so the incoming list passes through immutableCopyOf before it is stored;
   * PACKED means the ids are written as one length-delimited run under tag 5.
   */
  val participated_mesh_nodes: List<Long> = immutableCopyOf("participated_mesh_nodes", participated_mesh_nodes)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws and is hidden from Kotlin callers; use copy to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is compared before the declared fields, so two messages with equal values but
   * different unrecognized bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MeshFileInitResponseCommand) return false
    if (unknownFields != other.unknownFields) return false
    if (file_id != other.file_id) return false
    if (declined != other.declined) return false
    if (decline_reason != other.decline_reason) return false
    if (block_size != other.block_size) return false
    if (participated_mesh_nodes != other.participated_mesh_nodes) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 means not yet computed; a message
   * whose combined hash really is 0 is recomputed on every call. Each step multiplies by 37 and
   * adds the next field's hash, in the same order as equals.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + file_id.hashCode()
      result = result * 37 + declined.hashCode()
      result = result * 37 + decline_reason.hashCode()
      result = result * 37 + block_size.hashCode()
      result = result * 37 + participated_mesh_nodes.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * The four scalars are always printed, even at their defaults, but the list appears only when
   * non-empty and unknownFields never does; a default instance shows file_id=0 and block_size=0
   * with no participated_mesh_nodes entry.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "file_id=$file_id"
    result += "declined=$declined"
    result += "decline_reason=$decline_reason"
    result += "block_size=$block_size"
    if (participated_mesh_nodes.isNotEmpty()) result += "participated_mesh_nodes=$participated_mesh_nodes"
    return result.joinToString(prefix = "MeshFileInitResponseCommand{", separator = ", ", postfix = "}")
  }

  /**
   * Builds through the primary constructor, so the list passes through immutableCopyOf again.
   */
  fun copy(
    file_id: Long = this.file_id,
    declined: Boolean = this.declined,
    decline_reason: MeshFile.DeclinedReason = this.decline_reason,
    block_size: Int = this.block_size,
    participated_mesh_nodes: List<Long> = this.participated_mesh_nodes,
    unknownFields: ByteString = this.unknownFields,
  ): MeshFileInitResponseCommand = MeshFileInitResponseCommand(file_id, declined, decline_reason, block_size,
      participated_mesh_nodes, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MeshFileInitResponseCommand> = object :
        ProtoAdapter<MeshFileInitResponseCommand>(
      FieldEncoding.LENGTH_DELIMITED, 
      MeshFileInitResponseCommand::class, 
      "type.googleapis.com/MeshFileInitResponseCommand", 
      Syntax.PROTO_3, 
      null, 
      "command_proto.proto"
    ) {
      // Must match what encode writes byte for byte, because the writer relies on it for nested
      // lengths. For example, file_id 300 alone costs one tag byte plus a two-byte varint, 3 bytes
      // in total.
      override fun encodedSize(`value`: MeshFileInitResponseCommand): Int {
        var size = value.unknownFields.size
        if (value.file_id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.file_id)
        if (value.declined != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.declined)
        if (value.decline_reason != MeshFile.DeclinedReason.Unknown) size +=
            MeshFile.DeclinedReason.ADAPTER.encodedSizeWithTag(3, value.decline_reason)
        if (value.block_size != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.block_size)
        size += ProtoAdapter.UINT64.asPacked().encodedSizeWithTag(5, value.participated_mesh_nodes)
        return size
      }

      // Writes fields in ascending tag order and appends unknownFields last.
      override fun encode(writer: ProtoWriter, `value`: MeshFileInitResponseCommand) {
        if (value.file_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.file_id)
        if (value.declined != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.declined)
        if (value.decline_reason != MeshFile.DeclinedReason.Unknown)
            MeshFile.DeclinedReason.ADAPTER.encodeWithTag(writer, 3, value.decline_reason)
        if (value.block_size != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.block_size)
        ProtoAdapter.UINT64.asPacked().encodeWithTag(writer, 5, value.participated_mesh_nodes)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run opposite to the forward
      // encode (unknownFields first, tag 1 last), which produces the same byte layout.
      override fun encode(writer: ReverseProtoWriter, `value`: MeshFileInitResponseCommand) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.UINT64.asPacked().encodeWithTag(writer, 5, value.participated_mesh_nodes)
        if (value.block_size != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.block_size)
        if (value.decline_reason != MeshFile.DeclinedReason.Unknown)
            MeshFile.DeclinedReason.ADAPTER.encodeWithTag(writer, 3, value.decline_reason)
        if (value.declined != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.declined)
        if (value.file_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.file_id)
      }

      // Locals start at the proto3 defaults so absent tags keep them; a repeated scalar tag
      // overwrites the earlier value, so the last one wins.
      override fun decode(reader: ProtoReader): MeshFileInitResponseCommand {
        var file_id: Long = 0L
        var declined: Boolean = false
        var decline_reason: MeshFile.DeclinedReason = MeshFile.DeclinedReason.Unknown
        var block_size: Int = 0
        var participated_mesh_nodes: MutableList<Long>? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> file_id = ProtoAdapter.UINT64.decode(reader)
            2 -> declined = ProtoAdapter.BOOL.decode(reader)
            // An enum number this code does not know is kept as a varint unknown field under tag
            // 3, so decline_reason stays Unknown while re-encoding still writes the original
            // number back.
            3 -> try {
              decline_reason = MeshFile.DeclinedReason.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> block_size = ProtoAdapter.UINT32.decode(reader)
            // Each pass adds one decoded id, so the list keeps the order of the wire data.
            5 -> {
              // The list is created only on the first tag 5. A packed run 8 bytes long reserves 8
              // slots, and the clamp stops a huge declared length from overflowing the Int
              // capacity.
              if (participated_mesh_nodes == null) {
                // Each packed value takes at least one byte, so the field length bounds the count.
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                  .coerceAtMost(Int.MAX_VALUE.toLong())
                  .toInt()
                participated_mesh_nodes = ArrayList<Long>(initialCapacity)
              }
              participated_mesh_nodes!!.add(ProtoAdapter.UINT64.decode(reader))
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // A message with no tag 5 gets an empty list rather than null.
        return MeshFileInitResponseCommand(
          file_id = file_id,
          declined = declined,
          decline_reason = decline_reason,
          block_size = block_size,
          participated_mesh_nodes = participated_mesh_nodes ?: emptyList(),
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is dropped; no field annotation sets redacted, so every declared value
      // is kept.
      override fun redact(`value`: MeshFileInitResponseCommand): MeshFileInitResponseCommand = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
