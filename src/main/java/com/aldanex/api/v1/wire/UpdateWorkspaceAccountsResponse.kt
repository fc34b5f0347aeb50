/*
 * Carries an optional UserResponseList as the single field of a proto3 response message, and the
 * companion ADAPTER reads and writes it as protobuf bytes. A null field means the value is absent:
 * encoding, sizing, hashing and toString all skip or zero it. Unrecognised tags are kept as
 * unknownFields and written back out, so a decode-then-encode pass keeps them. Redaction passes
 * the nested list through its own adapter and drops the unknown bytes.
 */
package com.aldanex.api.v1.wire

import com.aldanex.wire.UserResponseList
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
 * Rpc response holding the updated values
 */
public class UpdateWorkspaceAccountsResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.UserResponseList#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "updatedUserAccounts",
    schemaIndex = 0,
  )
  val updated_user_accounts: UserResponseList? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateWorkspaceAccountsResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, and it is hidden from Kotlin callers, so copy is the way to build a modified
   * response.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateWorkspaceAccountsResponse) return false
    // Differences in preserved unknown bytes alone make two responses unequal.
    if (unknownFields != other.unknownFields) return false
    if (updated_user_accounts != other.updated_user_accounts) return false
    return true
  }

  override fun hashCode(): Int {
    // A result of 0 doubles as "not cached", so a real hash of 0 is recomputed each time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // An absent list contributes 0, so with empty unknown bytes and a null field the hash is 0
      // and is never cached.
      result = result * 37 + (updated_user_accounts?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // When the field is null, nothing is listed, which gives UpdateWorkspaceAccountsResponse{}.
    if (updated_user_accounts != null) result +=
        """updated_user_accounts=$updated_user_accounts"""
    return result.joinToString(prefix = "UpdateWorkspaceAccountsResponse{", separator = ", ",
        postfix = "}")
  }

  /**
   * Passing null for updated_user_accounts marks the field absent in the new message.
   */
  public fun copy(updated_user_accounts: UserResponseList? = this.updated_user_accounts,
      unknownFields: ByteString = this.unknownFields): UpdateWorkspaceAccountsResponse =
      UpdateWorkspaceAccountsResponse(updated_user_accounts, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateWorkspaceAccountsResponse> = object :
        ProtoAdapter<UpdateWorkspaceAccountsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateWorkspaceAccountsResponse::class, 
      "type.googleapis.com/aldanex.api.v1.wire.UpdateWorkspaceAccountsResponse", 
      Syntax.PROTO_3, 
      null, 
      "api/user.proto"
    ) {
      override fun encodedSize(`value`: UpdateWorkspaceAccountsResponse): Int {
        var size = value.unknownFields.size
        // A null field adds nothing. A present list adds one tag byte, a length prefix and its
        // body, so a 10-byte body gives 12 bytes.
        if (value.updated_user_accounts != null) size +=
            UserResponseList.ADAPTER.encodedSizeWithTag(1, value.updated_user_accounts)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UpdateWorkspaceAccountsResponse) {
        if (value.updated_user_accounts != null)
            // Skipping null keeps an absent field off the wire entirely.
            UserResponseList.ADAPTER.encodeWithTag(writer, 1, value.updated_user_accounts)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: UpdateWorkspaceAccountsResponse) {
        // Unknown bytes are written first because the reverse writer builds the output backwards,
        // so they still end up after field 1.
        writer.writeBytes(value.unknownFields)
        if (value.updated_user_accounts != null)
            UserResponseList.ADAPTER.encodeWithTag(writer, 1, value.updated_user_accounts)
      }

      override fun decode(reader: ProtoReader): UpdateWorkspaceAccountsResponse {
        var updated_user_accounts: UserResponseList? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each decode overwrites the previous value and only
            // the last record is kept.
            1 -> updated_user_accounts = UserResponseList.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateWorkspaceAccountsResponse(
          updated_user_accounts = updated_user_accounts,
          unknownFields = unknownFields
        )
      }

      // The nested list is redacted only when present, and the unknown bytes are cleared.
      override fun redact(`value`: UpdateWorkspaceAccountsResponse): UpdateWorkspaceAccountsResponse = value.copy(
        updated_user_accounts = value.updated_user_accounts?.let(UserResponseList.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
