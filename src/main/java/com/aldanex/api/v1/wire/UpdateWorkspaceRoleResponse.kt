/*
 * Models a proto3 response holding one optional nested UserResponse, with an adapter for sizing,
 * encoding, decoding and redaction. A null user means tag 1 is absent: encodedSize and encode skip
 * it, and decode leaves it null when the tag never appears. Unrecognized tags are kept in
 * unknownFields and written back out after the known field. Redaction recurses into the nested
 * user through its own adapter and clears the unknown bytes at this level.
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
import okio.ByteString

public class UpdateWorkspaceRoleResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.UserResponse#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val user: UserResponse? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateWorkspaceRoleResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Compares the nested user with its own equals, and also compares the retained unknown bytes.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateWorkspaceRoleResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (user != other.user) return false
    return true
  }

  /**
   * Caches the hash in super.hashCode, with 0 meaning "not computed"; a null user adds 0, so the
   * result is unknownFields.hashCode() * 37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (user?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * The user entry is left out when it is null, so an empty response prints as
   * "UpdateWorkspaceRoleResponse{}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (user != null) result += """user=$user"""
    return result.joinToString(prefix = "UpdateWorkspaceRoleResponse{", separator = ", ", postfix =
        "}")
  }

  public fun copy(user: UserResponse? = this.user, unknownFields: ByteString = this.unknownFields):
      UpdateWorkspaceRoleResponse = UpdateWorkspaceRoleResponse(user, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateWorkspaceRoleResponse> = object :
        ProtoAdapter<UpdateWorkspaceRoleResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateWorkspaceRoleResponse::class, 
      "type.googleapis.com/aldanex.api.v1.wire.UpdateWorkspaceRoleResponse", 
      PROTO_3, 
      null, 
      "api/workspace.proto"
    ) {
      override fun encodedSize(value: UpdateWorkspaceRoleResponse): Int {
        var size = value.unknownFields.size
        // The nested size comes from UserResponse.ADAPTER, which includes the tag and the length
        // prefix for field 1.
        if (value.user != null) size += UserResponse.ADAPTER.encodedSizeWithTag(1, value.user)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UpdateWorkspaceRoleResponse) {
        if (value.user != null) UserResponse.ADAPTER.encodeWithTag(writer, 1, value.user)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse order: unknown fields go in first, so in the final bytes they follow the user
      // field, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: UpdateWorkspaceRoleResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.user != null) UserResponse.ADAPTER.encodeWithTag(writer, 1, value.user)
      }

      override fun decode(reader: ProtoReader): UpdateWorkspaceRoleResponse {
        var user: UserResponse? = null
        val unknownFields =
            reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence of tag 1 replaces the previous one, so when the tag repeats, the
            // last embedded user is the one kept.
            1 -> user = UserResponse.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateWorkspaceRoleResponse(
          user = user,
          unknownFields = unknownFields
        )
      }

      // The user is redacted with UserResponse's own adapter rather than dropped; a null user
      // stays null.
      override fun redact(value: UpdateWorkspaceRoleResponse): UpdateWorkspaceRoleResponse =
          value.copy(
        user = value.user?.let(UserResponse.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
