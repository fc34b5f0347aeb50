/*
 * Holds an immutable proto3 message with eight scalar fields describing a stored file, plus any
 * unrecognized wire bytes, and a companion adapter that converts it to and from the protobuf
 * binary format. The adapter skips any field equal to its default (empty string, 0 or 0L) when
 * sizing and writing. Decode starts every local at that same default, so absent fields come back
 * unchanged. encodedSize has to agree with what both encode methods write. equals, hashCode,
 * toString, copy and the adapter each list the fields separately, so a new field must be added to
 * all of them.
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
 * File metadata message
 */
public class FileMetadataDto(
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
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "mimeType",
    schemaIndex = 2,
  )
  public val mime_type: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "createdTimestamp",
    schemaIndex = 3,
  )
  public val created_timestamp: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "uploadedTimestamp",
    schemaIndex = 4,
  )
  public val uploaded_timestamp: Int = 0,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "workspaceId",
    schemaIndex = 5,
  )
  public val workspace_id: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "userId",
    schemaIndex = 6,
  )
  public val user_id: String = "",
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "fileSize",
    schemaIndex = 7,
  )
  public val file_size: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FileMetadataDto, Nothing>(ADAPTER, unknownFields) {
  // Hidden from Kotlin callers and always throws, so derive changed instances with copy and named
  // arguments instead.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields are compared first, so two messages with identical known fields still differ if
  // they were decoded from bytes with different unrecognized tags.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FileMetadataDto) return false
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

  override fun hashCode(): Int {
    // Cached in Message.hashCode; 0 means not yet computed
    var result = super.hashCode
    // Zero doubles as the not-yet-computed marker, so a hash that really computes to 0 is rebuilt
    // on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field's hash, so field
      // order affects the result; Int overflow simply wraps.
      result = result * 37 + id.hashCode()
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

  // Only string fields pass through sanitize, numbers are printed as is, and unknownFields never
  // appear in the output.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    result += """name=${sanitize(name)}"""
    result += """mime_type=${sanitize(mime_type)}"""
    // The FIXED32 value is held in a signed Int, so a wire value above 2147483647 prints as a
    // negative number.
    result += """created_timestamp=$created_timestamp"""
    result += """uploaded_timestamp=$uploaded_timestamp"""
    result += """workspace_id=${sanitize(workspace_id)}"""
    result += """user_id=${sanitize(user_id)}"""
    result += """file_size=$file_size"""
    return result.joinToString(prefix = "FileMetadataDto{", separator = ", ", postfix = "}")
  }

  // Every parameter defaults to the current value, so copy(name = "x") changes only name and keeps
  // the existing unknownFields bytes.
  public fun copy(
    id: String = this.id,
    name: String = this.name,
    mime_type: String = this.mime_type,
    created_timestamp: Int = this.created_timestamp,
    uploaded_timestamp: Int = this.uploaded_timestamp,
    workspace_id: String = this.workspace_id,
    user_id: String = this.user_id,
    file_size: Long = this.file_size,
    unknownFields: ByteString = this.unknownFields,
  ): FileMetadataDto = FileMetadataDto(id, name, mime_type, created_timestamp, uploaded_timestamp,
      workspace_id, user_id, file_size, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FileMetadataDto> = object : ProtoAdapter<FileMetadataDto>(
      FieldEncoding.LENGTH_DELIMITED, 
      FileMetadataDto::class, 
      "type.googleapis.com/FileMetadataDto", 
      Syntax.PROTO_3, 
      null, 
      "file_metadata_proto.proto"
    ) {
      // Starts from the raw length of unknownFields and adds key plus payload only for non-default
      // fields; with just id = "abc" set the result is 1 key byte + 1 length byte + 3 = 5.
      public override fun encodedSize(`value`: FileMetadataDto): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        if (value.mime_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.mime_type)
        // FIXED32 always costs 4 payload bytes plus a 1-byte key, so any nonzero timestamp adds
        // exactly 5 regardless of its value.
        if (value.created_timestamp != 0) size += ProtoAdapter.FIXED32.encodedSizeWithTag(4, value.created_timestamp)
        if (value.uploaded_timestamp != 0) size += ProtoAdapter.FIXED32.encodedSizeWithTag(5, value.uploaded_timestamp)
        if (value.workspace_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.workspace_id)
        if (value.user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.user_id)
        // UINT64 is a varint: file_size = 300 needs 2 payload bytes plus a 1-byte key, giving 3; a
        // negative Long takes the full 10 payload bytes.
        if (value.file_size != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(8, value.file_size)
        return size
      }

      // Writes known fields in ascending tag order and appends the preserved unknown bytes last.
      public override fun encode(writer: ProtoWriter, `value`: FileMetadataDto) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.mime_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.mime_type)
        if (value.created_timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 4, value.created_timestamp)
        if (value.uploaded_timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 5, value.uploaded_timestamp)
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.workspace_id)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.user_id)
        if (value.file_size != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 8, value.file_size)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps are mirrored, with
      // unknownFields first and tag 1 last. This yields the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: FileMetadataDto) {
        writer.writeBytes(value.unknownFields)
        if (value.file_size != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 8, value.file_size)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.user_id)
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.workspace_id)
        if (value.uploaded_timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 5, value.uploaded_timestamp)
        if (value.created_timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 4, value.created_timestamp)
        if (value.mime_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.mime_type)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      // forEachTag reads each tag until the message ends. Tags it does not match are kept through
      // readUnknownField and returned as the unknownFields bytes, so re-encoding preserves them.
      public override fun decode(reader: ProtoReader): FileMetadataDto {
        var id: String = ""
        var name: String = ""
        var mime_type: String = ""
        var created_timestamp: Int = 0
        var uploaded_timestamp: Int = 0
        var workspace_id: String = ""
        var user_id: String = ""
        var file_size: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag occurs more than once, the later value overwrites the earlier one.
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> mime_type = ProtoAdapter.STRING.decode(reader)
            4 -> created_timestamp = ProtoAdapter.FIXED32.decode(reader)
            5 -> uploaded_timestamp = ProtoAdapter.FIXED32.decode(reader)
            6 -> workspace_id = ProtoAdapter.STRING.decode(reader)
            7 -> user_id = ProtoAdapter.STRING.decode(reader)
            // The unsigned 64-bit value lands in a signed Long, so values above Long.MAX_VALUE
            // come back negative.
            8 -> file_size = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FileMetadataDto(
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

      // Keeps every known field and drops only the preserved unknown bytes.
      public override fun redact(`value`: FileMetadataDto): FileMetadataDto = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
