/*
 * Carries four unsigned 32-bit counters and a byte payload, and converts them to and from the
 * protobuf binary form through the shared ADAPTER. Every field equal to zero or to an empty byte
 * string is left out when encoding and restored as that default when decoding, so absent and
 * default read back the same. Tags the decoder does not recognise go into unknownFields and are
 * re-emitted after the known fields. equals, hashCode and copy all cover the same five fields plus
 * unknownFields, so a copied or decoded message compares equal to one built directly with the same
 * values.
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
import okio.ByteString

/**
 * Each uint32 field is held in a signed Int, so wire values above 2147483647 appear as negative
 * numbers and are written back with the same bits.
 */
class BlockChunkData(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "totalNumBlocks",
    schemaIndex = 0
  )
  val total_num_blocks: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "currentBlockId",
    schemaIndex = 1
  )
  val current_block_id: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "totalNumChunks",
    schemaIndex = 2
  )
  val total_num_chunks: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "currentChunkId",
    schemaIndex = 3
  )
  val current_chunk_id: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "chunkData",
    schemaIndex = 4
  )
  val chunk_data: ByteString = ByteString.EMPTY,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BlockChunkData, Nothing>(ADAPTER, unknownFields) {

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BlockChunkData) return false
    // unknownFields take part in equality, so two messages with the same five fields differ if one
    // was decoded with extra unrecognised tags.
    if (unknownFields != other.unknownFields) return false
    if (total_num_blocks != other.total_num_blocks) return false
    if (current_block_id != other.current_block_id) return false
    if (total_num_chunks != other.total_num_chunks) return false
    if (current_chunk_id != other.current_chunk_id) return false
    if (chunk_data != other.chunk_data) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      // Each step multiplies the running total by 37 before adding the next field, so field order
      // matters: block 1 with chunk 2 hashes differently from block 2 with chunk 1. Int arithmetic
      // wraps on overflow.
      result = unknownFields.hashCode()
      result = result * 37 + total_num_blocks.hashCode()
      result = result * 37 + current_block_id.hashCode()
      result = result * 37 + total_num_chunks.hashCode()
      result = result * 37 + current_chunk_id.hashCode()
      result = result * 37 + chunk_data.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "total_num_blocks=$total_num_blocks"
    result += "current_block_id=$current_block_id"
    result += "total_num_chunks=$total_num_chunks"
    result += "current_chunk_id=$current_chunk_id"
    result += "chunk_data=$chunk_data"
    return result.joinToString(prefix = "BlockChunkData{", separator = ", ", postfix = "}")
  }

  fun copy(
    total_num_blocks: Int = this.total_num_blocks,
    current_block_id: Int = this.current_block_id,
    total_num_chunks: Int = this.total_num_chunks,
    current_chunk_id: Int = this.current_chunk_id,
    chunk_data: ByteString = this.chunk_data,
    unknownFields: ByteString = this.unknownFields
  ): BlockChunkData = BlockChunkData(total_num_blocks, current_block_id, total_num_chunks,
      current_chunk_id, chunk_data, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BlockChunkData> = object : ProtoAdapter<BlockChunkData>(
      FieldEncoding.LENGTH_DELIMITED, 
      BlockChunkData::class, 
      "type.googleapis.com/BlockChunkData", 
      Syntax.PROTO_3, 
      null, 
      "block_chunk_proto.proto"
    ) {
      override fun encodedSize(`value`: BlockChunkData): Int {
        // The size starts from the unknown bytes and adds only the fields the encoders will write,
        // so it stays in step with both encode methods.
        var size = value.unknownFields.size
        if (value.total_num_blocks != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1,
            value.total_num_blocks)
        if (value.current_block_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2,
            value.current_block_id)
        if (value.total_num_chunks != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3,
            value.total_num_chunks)
        if (value.current_chunk_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(4,
            value.current_chunk_id)
        // ByteString equality compares contents, so any zero-length payload, not just the EMPTY
        // instance, is skipped here and in both encoders.
        if (value.chunk_data != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(5,
            value.chunk_data)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: BlockChunkData) {
        if (value.total_num_blocks != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.total_num_blocks)
        if (value.current_block_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.current_block_id)
        if (value.total_num_chunks != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.total_num_chunks)
        if (value.current_chunk_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.current_chunk_id)
        // A BYTES field is written as its tag, a length and then the raw payload bytes.
        if (value.chunk_data != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.chunk_data)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so writing unknownFields first and then
      // tags 5 down to 1 gives the same ascending-tag byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: BlockChunkData) {
        writer.writeBytes(value.unknownFields)
        if (value.chunk_data != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.chunk_data)
        if (value.current_chunk_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.current_chunk_id)
        if (value.total_num_chunks != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.total_num_chunks)
        if (value.current_block_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.current_block_id)
        if (value.total_num_blocks != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.total_num_blocks)
      }

      override fun decode(reader: ProtoReader): BlockChunkData {
        var total_num_blocks: Int = 0
        var current_block_id: Int = 0
        var total_num_chunks: Int = 0
        var current_chunk_id: Int = 0
        var chunk_data: ByteString = ByteString.EMPTY
        // forEachTag calls the block once per field in the stream and returns the bytes of every
        // field passed to readUnknownField; if a tag repeats, the later value overwrites the
        // earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> total_num_blocks = ProtoAdapter.UINT32.decode(reader)
            2 -> current_block_id = ProtoAdapter.UINT32.decode(reader)
            3 -> total_num_chunks = ProtoAdapter.UINT32.decode(reader)
            4 -> current_chunk_id = ProtoAdapter.UINT32.decode(reader)
            5 -> chunk_data = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BlockChunkData(
          total_num_blocks = total_num_blocks,
          current_block_id = current_block_id,
          total_num_chunks = total_num_chunks,
          current_chunk_id = current_chunk_id,
          chunk_data = chunk_data,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; the counters and chunk_data are kept unchanged.
      override fun redact(`value`: BlockChunkData): BlockChunkData = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Message is Java-serialisable, and this fixes the stream version id for this class.
    private const val serialVersionUID: Long = 0L
  }
}
