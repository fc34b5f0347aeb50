package com.aldanex.wire

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Fields holding their default (0 or empty bytes) are left off the wire and decode back to that
 * default, so "absent" and "zero" cannot be told apart.
 */
public class MeshFileBlockPartCommand(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "fileId",
    schemaIndex = 0,
  )
  val file_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "blockId",
    schemaIndex = 1,
  )
  val block_id: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "partOffset",
    schemaIndex = 2,
  )
  val part_offset: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "partData",
    schemaIndex = 3,
  )
  val part_data: ByteString = ByteString.EMPTY,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MeshFileBlockPartCommand, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown fields take part in equality, so equal known fields with differing unknown bytes
   * compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MeshFileBlockPartCommand) return false
    if (unknownFields != other.unknownFields) return false
    if (file_id != other.file_id) return false
    if (block_id != other.block_id) return false
    if (part_offset != other.part_offset) return false
    if (part_data != other.part_data) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached, and 0 means "not yet computed". A real hash of 0 is therefore recomputed
    // on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + file_id.hashCode()
      result = result * 37 + block_id.hashCode()
      result = result * 37 + part_offset.hashCode()
      result = result * 37 + part_data.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """file_id=$file_id"""
    result += """block_id=$block_id"""
    result += """part_offset=$part_offset"""
    result += """part_data=$part_data"""
    return result.joinToString(prefix = "MeshFileBlockPartCommand{", separator = ", ", postfix = "}")
  }

  public fun copy(
    file_id: Long = this.file_id,
    block_id: Int = this.block_id,
    part_offset: Int = this.part_offset,
    part_data: ByteString = this.part_data,
    unknownFields: ByteString = this.unknownFields,
  ): MeshFileBlockPartCommand = MeshFileBlockPartCommand(file_id, block_id, part_offset, part_data,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MeshFileBlockPartCommand> = object :
        ProtoAdapter<MeshFileBlockPartCommand>(
      FieldEncoding.LENGTH_DELIMITED, 
      MeshFileBlockPartCommand::class, 
      "type.googleapis.com/MeshFileBlockPartCommand", 
      Syntax.PROTO_3, 
      null, 
      "command_proto.proto"
    ) {
      override fun encodedSize(`value`: MeshFileBlockPartCommand): Int {
        var size = value.unknownFields.size
        // Each field must be skipped under exactly the same condition as in encode, or the
        // computed length will not match the written bytes.
        if (value.file_id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.file_id)
        if (value.block_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.block_id)
        if (value.part_offset != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3,
            value.part_offset)
        if (value.part_data != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(4,
            value.part_data)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: MeshFileBlockPartCommand) {
        if (value.file_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.file_id)
        if (value.block_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.block_id)
        if (value.part_offset != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.part_offset)
        if (value.part_data != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 4,
            value.part_data)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: MeshFileBlockPartCommand) {
        // The reverse writer fills from the end, so writing unknown fields first and tag 1 last
        // produces the same bytes as forward encode: tags 1 to 4, then unknown fields.
        writer.writeBytes(value.unknownFields)
        if (value.part_data != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 4,
            value.part_data)
        if (value.part_offset != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.part_offset)
        if (value.block_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.block_id)
        if (value.file_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.file_id)
      }

      override fun decode(reader: ProtoReader): MeshFileBlockPartCommand {
        var file_id: Long = 0L
        var block_id: Int = 0
        var part_offset: Int = 0
        var part_data: ByteString = ByteString.EMPTY
        // Tags not listed here are kept in unknownFields. If a tag repeats, the last value read
        // wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Unsigned 64-bit values above Long.MAX_VALUE come out negative.
            1 -> file_id = ProtoAdapter.UINT64.decode(reader)
            // Unsigned 32-bit values above Int.MAX_VALUE come out negative, for example 4294967295
            // reads as -1. The same applies to part_offset.
            2 -> block_id = ProtoAdapter.UINT32.decode(reader)
            3 -> part_offset = ProtoAdapter.UINT32.decode(reader)
            4 -> part_data = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MeshFileBlockPartCommand(
          file_id = file_id,
          block_id = block_id,
          part_offset = part_offset,
          part_data = part_data,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are removed. file_id, block_id, part_offset and part_data are kept as
      // they are.
      override fun redact(`value`: MeshFileBlockPartCommand): MeshFileBlockPartCommand =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
