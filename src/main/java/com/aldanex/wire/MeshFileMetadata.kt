/*
 * Models file metadata as seven proto3 scalar fields (two strings, two FIXED32 timestamps, two
 * UINT64 ids and a UINT32 size) and converts it to and from protobuf bytes through the ADAPTER in
 * its companion object. Under OMIT_IDENTITY, an empty string or a zero number is never written,
 * and on decode it comes back as that same default. So an absent field and an explicit default
 * cannot be told apart after a round trip. encodedSize, both encode methods and decode each handle
 * tags 1 to 7 with the same adapter for each tag. Changing the type of one field means changing
 * all four together, along with the constructor, copy, equals and hashCode.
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
 * Every property defaults to its proto3 zero value, so a freshly built MeshFileMetadata() encodes
 * to no bytes apart from any unknown fields.
 */
class MeshFileMetadata(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  @JvmField
  val name: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "mimeType",
    schemaIndex = 1
  )
  @JvmField
  val mime_type: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "createdTimestamp",
    schemaIndex = 2
  )
  @JvmField
  val created_timestamp: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "uploadedTimestamp",
    schemaIndex = 3
  )
  @JvmField
  val uploaded_timestamp: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "workspaceId",
    schemaIndex = 4
  )
  @JvmField
  val workspace_id: Long = 0L,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "userId",
    schemaIndex = 5
  )
  @JvmField
  val user_id: Long = 0L,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "fileSize",
    schemaIndex = 6
  )
  @JvmField
  val file_size: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MeshFileMetadata, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MeshFileMetadata) return false
    // Unknown bytes take part in equality, so metadata decoded from a message that held extra tags
    // will not equal an otherwise identical instance built in code.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (mime_type != other.mime_type) return false
    if (created_timestamp != other.created_timestamp) return false
    if (uploaded_timestamp != other.uploaded_timestamp) return false
    if (workspace_id != other.workspace_id) return false
    if (user_id != other.user_id) return false
    if (file_size != other.file_size) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode is the cache slot, where 0 means not computed. Each field is folded in with
    // multiplier 37, in declaration order. For example, if unknownFields is empty and every field
    // is a default value, each step multiplies by 37 and adds that field's own hash.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + mime_type.hashCode()
      result = result * 37 + created_timestamp.hashCode()
      result = result * 37 + uploaded_timestamp.hashCode()
      result = result * 37 + workspace_id.hashCode()
      result = result * 37 + user_id.hashCode()
      result = result * 37 + file_size.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both strings go through sanitize before being embedded, while the numeric fields are printed
    // as they are, including zeros.
    result += """name=${sanitize(name)}"""
    result += """mime_type=${sanitize(mime_type)}"""
    result += """created_timestamp=$created_timestamp"""
    result += """uploaded_timestamp=$uploaded_timestamp"""
    result += """workspace_id=$workspace_id"""
    result += """user_id=$user_id"""
    result += """file_size=$file_size"""
    return result.joinToString(prefix = "MeshFileMetadata{", separator = ", ", postfix = "}")
  }

  // Arguments that are left out keep the current values, including unknownFields. Redaction relies
  // on this to drop only the unknown bytes.
  fun copy(
    name: String = this.name,
    mime_type: String = this.mime_type,
    created_timestamp: Int = this.created_timestamp,
    uploaded_timestamp: Int = this.uploaded_timestamp,
    workspace_id: Long = this.workspace_id,
    user_id: Long = this.user_id,
    file_size: Int = this.file_size,
    unknownFields: ByteString = this.unknownFields
  ): MeshFileMetadata = MeshFileMetadata(name, mime_type, created_timestamp, uploaded_timestamp,
      workspace_id, user_id, file_size, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MeshFileMetadata> = object : ProtoAdapter<MeshFileMetadata>(
      FieldEncoding.LENGTH_DELIMITED, 
      MeshFileMetadata::class, 
      "type.googleapis.com/MeshFileMetadata", 
      Syntax.PROTO_3, 
      null, 
      "meshfile_proto.proto"
    ) {
      override fun encodedSize(value: MeshFileMetadata): Int {
        var size = value.unknownFields.size
        // For example, name "abc" costs one key byte for tag 1, one length byte and three UTF-8
        // bytes, 5 bytes in all. An empty name costs 0.
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        if (value.mime_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.mime_type)
        // A FIXED32 field always costs one key byte plus four value bytes, 5 bytes, whatever its
        // value, as long as the value is not 0.
        if (value.created_timestamp != 0)
            size += ProtoAdapter.FIXED32.encodedSizeWithTag(3, value.created_timestamp)
        if (value.uploaded_timestamp != 0)
            size += ProtoAdapter.FIXED32.encodedSizeWithTag(4, value.uploaded_timestamp)
        if (value.workspace_id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(5, value.workspace_id)
        if (value.user_id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(6, value.user_id)
        // The tests here must stay the same as those in both encode methods, or the length prefix
        // written for the enclosing message will not match the bytes actually emitted.
        if (value.file_size != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(7, value.file_size)
        return size
      }

      override fun encode(writer: ProtoWriter, value: MeshFileMetadata) {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        if (value.mime_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mime_type)
        if (value.created_timestamp != 0)
            ProtoAdapter.FIXED32.encodeWithTag(writer, 3, value.created_timestamp)
        if (value.uploaded_timestamp != 0)
            ProtoAdapter.FIXED32.encodeWithTag(writer, 4, value.uploaded_timestamp)
        if (value.workspace_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 5,
            value.workspace_id)
        if (value.user_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.user_id)
        if (value.file_size != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.file_size)
        // Unknown bytes are written last, after tags 1 to 7, so anything kept from decoding is
        // passed on unchanged.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: MeshFileMetadata) {
        // The reverse writer prepends, so this writes unknown bytes first, then tags 7 down to 1,
        // and ends with the same layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.file_size != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.file_size)
        if (value.user_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.user_id)
        if (value.workspace_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 5,
            value.workspace_id)
        if (value.uploaded_timestamp != 0)
            ProtoAdapter.FIXED32.encodeWithTag(writer, 4, value.uploaded_timestamp)
        if (value.created_timestamp != 0)
            ProtoAdapter.FIXED32.encodeWithTag(writer, 3, value.created_timestamp)
        if (value.mime_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mime_type)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      override fun decode(reader: ProtoReader): MeshFileMetadata {
        // Each local starts at its default, so a tag missing from the input leaves that field at
        // the empty string or 0.
        var name: String = ""
        var mime_type: String = ""
        var created_timestamp: Int = 0
        var uploaded_timestamp: Int = 0
        var workspace_id: Long = 0L
        var user_id: Long = 0L
        var file_size: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> mime_type = ProtoAdapter.STRING.decode(reader)
            // A FIXED32 is read as a Kotlin Int, so timestamps at or above 2^31 show up as
            // negative values. If a tag repeats, the last one read wins.
            3 -> created_timestamp = ProtoAdapter.FIXED32.decode(reader)
            4 -> uploaded_timestamp = ProtoAdapter.FIXED32.decode(reader)
            5 -> workspace_id = ProtoAdapter.UINT64.decode(reader)
            6 -> user_id = ProtoAdapter.UINT64.decode(reader)
            // A UINT32 value above Int.MAX_VALUE is held as a negative Int.
            7 -> file_size = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MeshFileMetadata(
          name = name,
          mime_type = mime_type,
          created_timestamp = created_timestamp,
          uploaded_timestamp = uploaded_timestamp,
          workspace_id = workspace_id,
          user_id = user_id,
          file_size = file_size,
          unknownFields = unknownFields
        )
      }

      // Every known field is kept as it is, and only the unknown bytes are cleared, so the
      // redacted value still prints and encodes the names, ids, size and timestamps.
      override fun redact(value: MeshFileMetadata): MeshFileMetadata = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
