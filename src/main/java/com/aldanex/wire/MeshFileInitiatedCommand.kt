/*
 * Models a command that carries a file id and an optional nested MeshFileMetadata, and converts it
 * to and from protobuf bytes through the ADAPTER in its companion object. Decoding reads each tag
 * into a local variable and then builds an immutable instance. Encoding skips a zero id and a null
 * metadata, and writes any unknown-field bytes kept from decoding. Size, encode, decode and
 * redaction of the metadata field are all handed to MeshFileMetadata.ADAPTER, so that adapter must
 * match this one's view of field 2.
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
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * An absent field keeps its proto3 default: file_id is 0 and file_metadata is null. unknownFields
 * holds the bytes of tags this class does not recognise, so they survive a decode followed by an
 * encode.
 */
class MeshFileInitiatedCommand(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "fileId",
    schemaIndex = 0
  )
  @JvmField
  val file_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.wire.MeshFileMetadata#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "fileMetadata",
    schemaIndex = 1
  )
  @JvmField
  val file_metadata: MeshFileMetadata? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MeshFileInitiatedCommand, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MeshFileInitiatedCommand) return false
    // Unknown bytes are compared first, so two commands with the same id and metadata but
    // different unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (file_id != other.file_id) return false
    if (file_metadata != other.file_metadata) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means not yet computed, so a hash that works out to
    // exactly 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + file_id.hashCode()
      result = result * 37 + (file_metadata?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """file_id=$file_id"""
    // A null metadata is left out of the text, while file_id is always shown, even when it is 0.
    if (file_metadata != null) result += """file_metadata=$file_metadata"""
    return result.joinToString(prefix = "MeshFileInitiatedCommand{", separator = ", ", postfix =
        "}")
  }

  fun copy(
    file_id: Long = this.file_id,
    file_metadata: MeshFileMetadata? = this.file_metadata,
    unknownFields: ByteString = this.unknownFields
  ): MeshFileInitiatedCommand = MeshFileInitiatedCommand(file_id, file_metadata, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MeshFileInitiatedCommand> = object :
        ProtoAdapter<MeshFileInitiatedCommand>(
      FieldEncoding.LENGTH_DELIMITED, 
      MeshFileInitiatedCommand::class, 
      "type.googleapis.com/MeshFileInitiatedCommand", 
      Syntax.PROTO_3, 
      null, 
      "command_proto.proto"
    ) {
      override fun encodedSize(value: MeshFileInitiatedCommand): Int {
        var size = value.unknownFields.size
        // For example, file_id 300 costs one key byte for tag 1 plus two varint bytes, 3 bytes in
        // all. An id of 0 adds nothing, which matches what encode writes.
        if (value.file_id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.file_id)
        if (value.file_metadata != null) size +=
            MeshFileMetadata.ADAPTER.encodedSizeWithTag(2, value.file_metadata)
        return size
      }

      override fun encode(writer: ProtoWriter, value: MeshFileInitiatedCommand) {
        if (value.file_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.file_id)
        if (value.file_metadata != null) MeshFileMetadata.ADAPTER.encodeWithTag(writer, 2,
            value.file_metadata)
        // Unknown fields come after the known ones, so bytes kept from decoding are written back
        // unchanged.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: MeshFileInitiatedCommand) {
        // The reverse writer builds its output from the end, so these steps run in the opposite
        // order to the forward encode, and both produce the same byte order.
        writer.writeBytes(value.unknownFields)
        if (value.file_metadata != null) MeshFileMetadata.ADAPTER.encodeWithTag(writer, 2,
            value.file_metadata)
        if (value.file_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.file_id)
      }

      override fun decode(reader: ProtoReader): MeshFileInitiatedCommand {
        var file_id: Long = 0L
        var file_metadata: MeshFileMetadata? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag repeats, the later value overwrites the earlier one. A UINT64 above
            // Long.MAX_VALUE is held as a negative Long.
            1 -> file_id = ProtoAdapter.UINT64.decode(reader)
            2 -> file_metadata = MeshFileMetadata.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MeshFileInitiatedCommand(
          file_id = file_id,
          file_metadata = file_metadata,
          unknownFields = unknownFields
        )
      }

      // Keeps file_id, passes the nested metadata through its own redact, and drops the unknown
      // bytes at this level.
      override fun redact(value: MeshFileInitiatedCommand): MeshFileInitiatedCommand =
          value.copy(
        file_metadata = value.file_metadata?.let(MeshFileMetadata.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
