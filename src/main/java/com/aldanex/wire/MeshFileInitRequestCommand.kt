/*
 * Holds a request made of a UINT64 file id and an optional nested MeshFileMetadata message, and
 * turns it into protobuf bytes and back through the companion ADAPTER. MeshFileMetadata.ADAPTER
 * sizes, writes, reads and redacts the nested message, so this adapter only adds tag 2 around it
 * and keeps unknown tags as raw bytes. A missing metadata becomes null and a zero id is never
 * written, so absent and default values read back the same.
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
 * file_metadata is null when no tag 2 was present, and since it has no zero default, its presence
 * can be checked, unlike the id.
 */
class MeshFileInitRequestCommand(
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
    adapter = "com.aldanex.wire.MeshFileMetadata#ADAPTER",
    jsonName = "fileMetadata",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val file_metadata: MeshFileMetadata? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MeshFileInitRequestCommand, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, because changes go through copy, and the HIDDEN level keeps Kotlin callers from
   * reaching it.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MeshFileInitRequestCommand) return false
    // Unknown bytes take part in equality, so otherwise identical requests with different
    // unrecognised fields differ.
    if (unknownFields != other.unknownFields) return false
    if (file_id != other.file_id) return false
    // The nested comparison relies on MeshFileMetadata's own equals.
    if (file_metadata != other.file_metadata) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached value in Message is reused unless it is 0, which counts as not yet computed.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + file_id.hashCode()
      // A null metadata adds 0. For example, with unknown-field hash h and id 7, the result is
      // (h*37+7)*37+0.
      result = result * 37 + (file_metadata?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """file_id=$file_id"""
    // The id is always printed, and the metadata only when present.
    if (file_metadata != null) result += """file_metadata=$file_metadata"""
    return result.joinToString(prefix = "MeshFileInitRequestCommand{", separator = ", ", postfix =
        "}")
  }

  /**
   * Each argument defaults to the current value, so callers pass only what changes.
   */
  fun copy(
    file_id: Long = this.file_id,
    file_metadata: MeshFileMetadata? = this.file_metadata,
    unknownFields: ByteString = this.unknownFields,
  ): MeshFileInitRequestCommand = MeshFileInitRequestCommand(file_id, file_metadata, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MeshFileInitRequestCommand> = object :
        ProtoAdapter<MeshFileInitRequestCommand>(
      FieldEncoding.LENGTH_DELIMITED, 
      MeshFileInitRequestCommand::class, 
      "type.googleapis.com/MeshFileInitRequestCommand", 
      Syntax.PROTO_3, 
      null, 
      "command_proto.proto"
    ) {
      // For example, file_id 1 adds 2 bytes (tag plus one varint byte), and the metadata adds its
      // tag, its length prefix and its own size, all of which encodedSizeWithTag counts.
      override fun encodedSize(value: MeshFileInitRequestCommand): Int {
        var size = value.unknownFields.size
        if (value.file_id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.file_id)
        if (value.file_metadata != null) size +=
            MeshFileMetadata.ADAPTER.encodedSizeWithTag(2, value.file_metadata)
        return size
      }

      override fun encode(writer: ProtoWriter, value: MeshFileInitRequestCommand) {
        // A zero id is left out to match OMIT_IDENTITY, and a null metadata writes nothing.
        if (value.file_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.file_id)
        if (value.file_metadata != null) MeshFileMetadata.ADAPTER.encodeWithTag(writer, 2,
            value.file_metadata)
        // Unknown bytes kept from decoding are written after the known fields.
        writer.writeBytes(value.unknownFields)
      }

      // The writer works from the end of its buffer, so the fields come in the reverse order to
      // give the same bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: MeshFileInitRequestCommand) {
        writer.writeBytes(value.unknownFields)
        if (value.file_metadata != null) MeshFileMetadata.ADAPTER.encodeWithTag(writer, 2,
            value.file_metadata)
        if (value.file_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.file_id)
      }

      override fun decode(reader: ProtoReader): MeshFileInitRequestCommand {
        var file_id: Long = 0L
        // This stays null unless tag 2 is read, which is how an absent metadata is recognised.
        var file_metadata: MeshFileMetadata? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> file_id = ProtoAdapter.UINT64.decode(reader)
            // The nested bytes are parsed by MeshFileMetadata's adapter, and a second tag 2
            // replaces the first instead of merging with it.
            2 -> file_metadata = MeshFileMetadata.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MeshFileInitRequestCommand(
          file_id = file_id,
          file_metadata = file_metadata,
          unknownFields = unknownFields
        )
      }

      // The outer unknown bytes are dropped, while the metadata is kept but passed through its own
      // adapter's redact, so that adapter decides what is cleared, and null stays null.
      override fun redact(value: MeshFileInitRequestCommand): MeshFileInitRequestCommand =
          value.copy(
        file_metadata = value.file_metadata?.let(MeshFileMetadata.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
