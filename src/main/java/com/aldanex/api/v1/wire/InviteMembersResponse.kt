/*
 * Holds a proto3 message whose only field is a repeated list of UserResponse entries under tag 1,
 * and pairs it with a companion ProtoAdapter that sizes, encodes, decodes and redacts it. Decoding
 * appends each tag-1 entry to a list and keeps every other tag as unknown-field bytes. The
 * constructor and both encoders carry those bytes along, so they survive a decode-then-encode
 * round trip. Equality, hashing and copy all cover both the list and the unknown fields.
 */
package com.aldanex.api.v1.wire

import com.aldanex.wire.UserResponse
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

public class InviteMembersResponse(
  users: List<UserResponse> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<InviteMembersResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.UserResponse#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.REPEATED,
  )
  /**
   * The list is copied into an immutable one, so later changes to the caller's list never reach
   * the message.
   */
  public val users: List<UserResponse> = immutableCopyOf("users", users)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * HIDDEN deprecation keeps this out of Kotlin code, and any call throws, so copy is the way to
   * derive a changed message.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InviteMembersResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (users != other.users) return false
    return true
  }

  public override fun hashCode(): Int {
    // Zero marks the cached hash as not yet computed, so a hash that really is 0 is recomputed on
    // every call; otherwise it is unknownFields.hashCode() * 37 + users.hashCode().
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + users.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty message prints as InviteMembersResponse{}.
    if (users.isNotEmpty()) result += """users=$users"""
    return result.joinToString(prefix = "InviteMembersResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(users: List<UserResponse> = this.users, unknownFields: ByteString =
      this.unknownFields): InviteMembersResponse = InviteMembersResponse(users, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<InviteMembersResponse> = object :
        ProtoAdapter<InviteMembersResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      InviteMembersResponse::class, 
      "type.googleapis.com/aldanex.api.v1.wire.InviteMembersResponse", 
      Syntax.PROTO_3, 
      null, 
      "api/workspace.proto"
    ) {
      public override fun encodedSize(`value`: InviteMembersResponse): Int {
        var size = value.unknownFields.size
        // The repeated adapter sizes each element as its own tag-1 length-delimited record, so an
        // empty list adds 0 bytes.
        size += UserResponse.ADAPTER.asRepeated().encodedSizeWithTag(1, value.users)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: InviteMembersResponse) {
        UserResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.users)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so unknown fields are written first here
      // to come out after the users, as in the forward encoder.
      public override fun encode(writer: ReverseProtoWriter, `value`: InviteMembersResponse) {
        writer.writeBytes(value.unknownFields)
        UserResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.users)
      }

      public override fun decode(reader: ProtoReader): InviteMembersResponse {
        val users = mutableListOf<UserResponse>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence appends one entry, so users keep the order in which they
            // appear on the wire.
            1 -> users.add(UserResponse.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return InviteMembersResponse(
          users = users,
          unknownFields = unknownFields
        )
      }

      // Each user is redacted through its own adapter, and unknown fields are dropped because
      // their contents can't be inspected.
      public override fun redact(`value`: InviteMembersResponse): InviteMembersResponse = value.copy(
        users = value.users.redactElements(UserResponse.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
