/*
 * Holds a response listing UserResponse messages under tag 1, and turns it into protobuf bytes and
 * back through the companion ADAPTER, which hands each element to UserResponse.ADAPTER. Each user
 * is written as its own length-delimited record, and decode rebuilds the list in the order the
 * records appear. Unrecognized tags end up in unknownFields, which counts in equality and hashing
 * and is dropped by redact.
 */
package com.aldanex.api.v1.wire

import com.aldanex.wire.UserResponse
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.redactElements
import kotlin.DeprecationLevel
import okio.ByteString

public class ArchiveMembersResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.UserResponse#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  public val users: List<UserResponse> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ArchiveMembersResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ArchiveMembersResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (users != other.users) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is computed once and cached in the base class; a computed value of zero is not
    // remembered and is recomputed each time.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + users.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list prints as ArchiveMembersResponse{}; otherwise each user's own toString is
    // used.
    if (users.isNotEmpty()) result += """users=$users"""
    return result.joinToString(prefix = "ArchiveMembersResponse{", separator =
        ", ", postfix = "}")
  }

  public fun copy(users: List<UserResponse> = this.users, unknownFields: ByteString =
      this.unknownFields): ArchiveMembersResponse = ArchiveMembersResponse(users,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ArchiveMembersResponse> = object :
        ProtoAdapter<ArchiveMembersResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ArchiveMembersResponse::class, 
      "type.googleapis.com/aldanex.api.v1.wire.ArchiveMembersResponse", 
      PROTO_3, 
      null, 
      "api/workspace.proto"
    ) {
      override fun encodedSize(value: ArchiveMembersResponse): Int {
        var size = value.unknownFields.size
        // Each user adds its tag, a length prefix and its nested size as worked out by
        // UserResponse.ADAPTER; an empty list adds nothing.
        size += UserResponse.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.users)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ArchiveMembersResponse) {
        UserResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.users)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse order against the forward encode, because this writer places bytes from the end
      // backwards.
      override fun encode(writer: ReverseProtoWriter, value: ArchiveMembersResponse) {
        writer.writeBytes(value.unknownFields)
        UserResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.users)
      }

      override fun decode(reader: ProtoReader): ArchiveMembersResponse {
        val users = mutableListOf<UserResponse>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every tag-1 record is decoded as one nested message and appended, so repeated
            // records add up rather than replace each other.
            1 -> users.add(UserResponse.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ArchiveMembersResponse(
          users = users,
          unknownFields = unknownFields
        )
      }

      // Besides dropping unknownFields, this passes every listed user through
      // UserResponse.ADAPTER's own redaction.
      override fun redact(value: ArchiveMembersResponse): ArchiveMembersResponse =
          value.copy(
        users = value.users.redactElements(UserResponse.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version number for Java serialization of this message.
    private const val serialVersionUID: Long = 0L
  }
}
