/*
 * Holds a request carrying a list of user id strings under tag 2, and turns it into protobuf bytes
 * and back through the companion ADAPTER. Encode writes one tag-2 record per id in list order, and
 * decode appends each tag-2 record it meets, so order and duplicates survive a round trip. Bytes
 * under any other tag are kept in unknownFields, which equals and hashCode include and redact
 * clears.
 */
package com.aldanex.api.v1.wire

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Archive the memberships of the users with the given ids.
 */
public class ArchiveMembersRequest(
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "userIds",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  public val user_ids: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ArchiveMembersRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ArchiveMembersRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (user_ids != other.user_ids) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the cached hash as unset, so the list hash is computed on the first call and
    // reused afterwards.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + user_ids.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list adds nothing here, giving ArchiveMembersRequest{}.
    if (user_ids.isNotEmpty()) result += """user_ids=${sanitize(user_ids)}"""
    return result.joinToString(prefix = "ArchiveMembersRequest{", separator =
        ", ", postfix = "}")
  }

  public fun copy(user_ids: List<String> = this.user_ids, unknownFields: ByteString =
      this.unknownFields): ArchiveMembersRequest = ArchiveMembersRequest(user_ids,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ArchiveMembersRequest> = object :
        ProtoAdapter<ArchiveMembersRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ArchiveMembersRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.ArchiveMembersRequest", 
      PROTO_3, 
      null, 
      "api/workspace.proto"
    ) {
      override fun encodedSize(value: ArchiveMembersRequest): Int {
        var size = value.unknownFields.size
        // An empty list adds zero bytes. Otherwise each id costs a tag byte, a length and its
        // UTF-8 bytes, e.g. ids "a" and "bc" give 3 + 4 = 7.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2,
            value.user_ids)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ArchiveMembersRequest) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2,
            value.user_ids)
        writer.writeBytes(value.unknownFields)
      }

      // The writer fills from the end, so unknown bytes are written first here to land last in the
      // output, as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ArchiveMembersRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2,
            value.user_ids)
      }

      override fun decode(reader: ProtoReader): ArchiveMembersRequest {
        // The list grows as records arrive, so input with no tag-2 record decodes to an empty
        // list.
        val user_ids = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            2 -> user_ids.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ArchiveMembersRequest(
          user_ids = user_ids,
          unknownFields = unknownFields
        )
      }

      // The ids are kept unchanged; only unrecognized bytes are dropped.
      override fun redact(value: ArchiveMembersRequest): ArchiveMembersRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version number for Java serialization of this message.
    private const val serialVersionUID: Long = 0L
  }
}
