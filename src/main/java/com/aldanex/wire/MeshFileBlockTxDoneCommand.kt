/*
 * Holds one message made of a UINT64 file id, a UINT32 block id and a packed list of UINT64 node
 * ids, and turns it into protobuf bytes and back through the ADAPTER in its companion. Encoding
 * sizes the message with encodedSize, then writes each field with its tag, skips ids equal to zero
 * and appends any unknown bytes kept from an earlier decode. Decoding reverses this and keeps tags
 * it does not know as raw bytes. The fields are read-only, so copy builds a changed instance, and
 * equals and hashCode take the unknown bytes into account.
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
import com.squareup.wire.`internal`.immutableCopyOf
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * The two id parameters become properties directly, while success_mesh_nodes is only a constructor
 * parameter here and is turned into the property declared in the body.
 */
class MeshFileBlockTxDoneCommand(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    jsonName = "fileId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val file_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "blockId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val block_id: Int = 0,
  success_mesh_nodes: List<Long> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MeshFileBlockTxDoneCommand, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 3 is PACKED, so on the wire all entries share one length-delimited record instead of one
   * tag per value.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    jsonName = "successMeshNodes",
    label = WireField.Label.PACKED,
    schemaIndex = 2,
  )
  /**
   * The property keeps the name of the parameter and is built from it by immutableCopyOf, which
   * also receives the field name.
   */
  val success_mesh_nodes: List<Long> = immutableCopyOf("success_mesh_nodes", success_mesh_nodes)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, since this type offers copy instead of a builder, and the HIDDEN level keeps
   * Kotlin callers from calling it at all.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MeshFileBlockTxDoneCommand) return false
    // Unknown bytes are compared too, so two messages with the same ids but different unrecognised
    // fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (file_id != other.file_id) return false
    if (block_id != other.block_id) return false
    if (success_mesh_nodes != other.success_mesh_nodes) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cache field held by Message, where 0 means not yet computed, so a message
    // whose hash really is 0 recomputes it on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + file_id.hashCode()
      result = result * 37 + block_id.hashCode()
      result = result * 37 + success_mesh_nodes.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """file_id=$file_id"""
    result += """block_id=$block_id"""
    // The ids are always shown, even when 0, while an empty node list is left out.
    if (success_mesh_nodes.isNotEmpty()) result += """success_mesh_nodes=$success_mesh_nodes"""
    return result.joinToString(prefix = "MeshFileBlockTxDoneCommand{", separator = ", ", postfix =
        "}")
  }

  fun copy(
    file_id: Long = this.file_id,
    block_id: Int = this.block_id,
    success_mesh_nodes: List<Long> = this.success_mesh_nodes,
    unknownFields: ByteString = this.unknownFields,
  ): MeshFileBlockTxDoneCommand = MeshFileBlockTxDoneCommand(file_id, block_id,
      success_mesh_nodes, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MeshFileBlockTxDoneCommand> = object :
        ProtoAdapter<MeshFileBlockTxDoneCommand>(
      FieldEncoding.LENGTH_DELIMITED, 
      MeshFileBlockTxDoneCommand::class, 
      "type.googleapis.com/MeshFileBlockTxDoneCommand", 
      Syntax.PROTO_3, 
      null, 
      "command_proto.proto"
    ) {
      // This must agree with what encode writes. For example, file_id 5 costs one tag byte plus
      // one varint byte, 2 in all, and block_id 300 costs one tag byte plus two varint bytes, 3 in
      // all.
      override fun encodedSize(value: MeshFileBlockTxDoneCommand): Int {
        var size = value.unknownFields.size
        if (value.file_id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.file_id)
        if (value.block_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.block_id)
        size += ProtoAdapter.UINT64.asPacked().encodedSizeWithTag(3, value.success_mesh_nodes)
        return size
      }

      override fun encode(writer: ProtoWriter, value: MeshFileBlockTxDoneCommand) {
        // Zero ids are skipped to match OMIT_IDENTITY, so a reader sees the field missing and
        // keeps its default 0, and 0 cannot be told apart from absent.
        if (value.file_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.file_id)
        if (value.block_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.block_id)
        ProtoAdapter.UINT64.asPacked().encodeWithTag(writer, 3, value.success_mesh_nodes)
        // Unknown fields kept from decoding go out last, after the known tags.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the fields are written in the
      // opposite order to get the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: MeshFileBlockTxDoneCommand) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.UINT64.asPacked().encodeWithTag(writer, 3, value.success_mesh_nodes)
        if (value.block_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.block_id)
        if (value.file_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.file_id)
      }

      override fun decode(reader: ProtoReader): MeshFileBlockTxDoneCommand {
        // The locals start at the proto3 defaults, so absent tags decode to 0 and an empty list.
        var file_id: Long = 0L
        var block_id: Int = 0
        val success_mesh_nodes = mutableListOf<Long>()
        // forEachTag loops over every tag and returns the bytes that readUnknownField kept, and
        // these become the message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears twice, the later value overwrites the earlier one, so the last
            // value wins.
            1 -> file_id = ProtoAdapter.UINT64.decode(reader)
            2 -> block_id = ProtoAdapter.UINT32.decode(reader)
            // Each pass reads one value and appends it, so entries keep their wire order and
            // duplicates stay.
            3 -> success_mesh_nodes.add(ProtoAdapter.UINT64.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return MeshFileBlockTxDoneCommand(
          file_id = file_id,
          block_id = block_id,
          success_mesh_nodes = success_mesh_nodes,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped, and the ids and node list are kept as they are.
      override fun redact(value: MeshFileBlockTxDoneCommand): MeshFileBlockTxDoneCommand =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
