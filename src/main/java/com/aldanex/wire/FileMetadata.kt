/*
 * Holds file metadata as an immutable proto3 message: six strings, two optional nested Timestamp
 * messages and an unsigned 64-bit size. The companion ADAPTER sizes, writes, reads and redacts it.
 * Every field equal to its default (empty string, null or 0L) is skipped on output, and decode
 * restores that default when the tag is absent. Tags the decoder does not know are kept as raw
 * bytes in unknownFields and written back after the known fields, so a decode/encode round trip
 * keeps them. equals and hashCode cover the eight fields plus unknownFields.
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
 * Each annotation gives the field's tag, adapter and JSON name, and OMIT_IDENTITY leaves the value
 * out when it equals its default. file_size travels as UINT64 but is held in a signed Long, so
 * wire values above Long.MAX_VALUE read back negative.
 */
public class FileMetadata(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val name: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "mimeType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val mime_type: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.aldanex.wire.Timestamp#ADAPTER",
    jsonName = "createdTimestamp",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val created_timestamp: Timestamp? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.aldanex.wire.Timestamp#ADAPTER",
    jsonName = "uploadedTimestamp",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val uploaded_timestamp: Timestamp? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "workspaceId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val workspace_id: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "userId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val user_id: String = "",
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    jsonName = "fileSize",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  public val file_size: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FileMetadata, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Calling this always throws AssertionError; to change fields, use copy.
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FileMetadata) return false
    // unknownFields is compared as well, so two messages with equal known fields but different
    // retained unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (name != other.name) return false
    if (mime_type != other.mime_type) return false
    if (created_timestamp != other.created_timestamp) return false
    if (uploaded_timestamp != other.uploaded_timestamp) return false
    if (workspace_id != other.workspace_id) return false
    if (user_id != other.user_id) return false
    if (file_size != other.file_size) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode is a cached field inherited from Message, and 0 means it has not been computed yet.
    // A message whose hash really is 0 recomputes it on every call but still gets the same value.
    // Caching is valid because every field is a val.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, so field order changes the
      // result.
      result = result * 37 + id.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + mime_type.hashCode()
      // A missing Timestamp adds 0, matching how equals treats two nulls as equal.
      result = result * 37 + (created_timestamp?.hashCode() ?: 0)
      result = result * 37 + (uploaded_timestamp?.hashCode() ?: 0)
      result = result * 37 + workspace_id.hashCode()
      result = result * 37 + user_id.hashCode()
      result = result * 37 + file_size.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Strings pass through sanitize, while timestamps use their own toString and are left out when
    // null. unknownFields never appears in this text.
    result += """id=${sanitize(id)}"""
    result += """name=${sanitize(name)}"""
    result += """mime_type=${sanitize(mime_type)}"""
    if (created_timestamp != null) result += """created_timestamp=$created_timestamp"""
    if (uploaded_timestamp != null) result += """uploaded_timestamp=$uploaded_timestamp"""
    result += """workspace_id=${sanitize(workspace_id)}"""
    result += """user_id=${sanitize(user_id)}"""
    result += """file_size=$file_size"""
    return result.joinToString(prefix = "FileMetadata{", separator = ", ", postfix = "}")
  }

  // Arguments default to the current values, so only the named ones change, and the result is a
  // new instance. redact below relies on this.
  public fun copy(
    id: String = this.id,
    name: String = this.name,
    mime_type: String = this.mime_type,
    created_timestamp: Timestamp? = this.created_timestamp,
    uploaded_timestamp: Timestamp? = this.uploaded_timestamp,
    workspace_id: String = this.workspace_id,
    user_id: String = this.user_id,
    file_size: Long = this.file_size,
    unknownFields: ByteString = this.unknownFields,
  ): FileMetadata = FileMetadata(id, name, mime_type, created_timestamp, uploaded_timestamp,
      workspace_id, user_id, file_size, unknownFields)

  public companion object {
    // @JvmField exposes ADAPTER as a static field, and the annotation strings reference adapters
    // in the form "Class#ADAPTER". LENGTH_DELIMITED is used because the message is framed by its
    // byte length when nested.
    @JvmField
    public val ADAPTER: ProtoAdapter<FileMetadata> = object : ProtoAdapter<FileMetadata>(
      FieldEncoding.LENGTH_DELIMITED, 
      FileMetadata::class, 
      "type.googleapis.com/FileMetadata", 
      Syntax.PROTO_3, 
      null, 
      "file_metadata_proto.proto"
    ) {
      // The result must equal the byte count encode produces, because enclosing messages write it
      // as this message's length prefix. Example: id "ab" costs 1 key byte, 1 length byte and 2
      // data bytes, so 4.
      public override fun encodedSize(value: FileMetadata): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        if (value.mime_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.mime_type)
        if (value.created_timestamp != null) size +=
            Timestamp.ADAPTER.encodedSizeWithTag(4, value.created_timestamp)
        if (value.uploaded_timestamp != null) size +=
            Timestamp.ADAPTER.encodedSizeWithTag(5, value.uploaded_timestamp)
        if (value.workspace_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
            value.workspace_id)
        if (value.user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.user_id)
        // UINT64 is a varint. For file_size 300, which has 9 significant bits, that is 1 key byte
        // plus 2 varint bytes, so 3.
        if (value.file_size != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(8, value.file_size)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: FileMetadata) {
        // Fields go out in ascending tag order, each guarded by the same default check as
        // encodedSize so the two agree.
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.mime_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.mime_type)
        if (value.created_timestamp != null) Timestamp.ADAPTER.encodeWithTag(writer, 4,
            value.created_timestamp)
        if (value.uploaded_timestamp != null) Timestamp.ADAPTER.encodeWithTag(writer, 5,
            value.uploaded_timestamp)
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.workspace_id)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.user_id)
        if (value.file_size != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 8, value.file_size)
        // Unknown bytes are appended last, exactly as they were read.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: FileMetadata) {
        // ReverseProtoWriter fills its buffer from the end. Writing unknownFields first and the
        // tags in descending order therefore yields the same byte layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.file_size != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 8, value.file_size)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.user_id)
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.workspace_id)
        if (value.uploaded_timestamp != null) Timestamp.ADAPTER.encodeWithTag(writer, 5,
            value.uploaded_timestamp)
        if (value.created_timestamp != null) Timestamp.ADAPTER.encodeWithTag(writer, 4,
            value.created_timestamp)
        if (value.mime_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.mime_type)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      public override fun decode(reader: ProtoReader): FileMetadata {
        // Locals start at the proto3 defaults, so any tag absent from the input leaves its default
        // in the result.
        var id: String = ""
        var name: String = ""
        var mime_type: String = ""
        var created_timestamp: Timestamp? = null
        var uploaded_timestamp: Timestamp? = null
        var workspace_id: String = ""
        var user_id: String = ""
        var file_size: Long = 0L
        // forEachTag calls the block once per field on the wire and returns the bytes recorded for
        // unrecognised tags. If a tag repeats, the later value replaces the earlier one, and for a
        // Timestamp the whole message is replaced rather than merged.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> mime_type = ProtoAdapter.STRING.decode(reader)
            4 -> created_timestamp = Timestamp.ADAPTER.decode(reader)
            5 -> uploaded_timestamp = Timestamp.ADAPTER.decode(reader)
            6 -> workspace_id = ProtoAdapter.STRING.decode(reader)
            7 -> user_id = ProtoAdapter.STRING.decode(reader)
            // The varint is read into a Long, so values above 2^63-1 wrap to negative.
            8 -> file_size = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FileMetadata(
          id = id,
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

      // Strings and file_size are kept unchanged. Both timestamps pass through Timestamp's own
      // redact, and null stays null. Unknown fields are dropped because their contents cannot be
      // inspected.
      public override fun redact(value: FileMetadata): FileMetadata = value.copy(
        created_timestamp = value.created_timestamp?.let(Timestamp.ADAPTER::redact),
        uploaded_timestamp = value.uploaded_timestamp?.let(Timestamp.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Version number used when Java serialization writes this class.
    private const val serialVersionUID: Long = 0L
  }
}
