/*
 * Holds a proto3 response with an optional identity (tag 1), a repeated accounts list (tag 2) and
 * a deprecated repeated users list (tag 3), and moves it to and from protobuf bytes through the
 * companion ADAPTER. Decoding fills local holders per tag and then builds one instance; the
 * constructor wraps both lists as read-only, while identity is stored as given. The forward
 * encoder writes tags 1, 2, 3 and then the unknown bytes, and the reverse encoder runs those steps
 * backwards to give the same layout. Redaction hands each nested value to its own adapter and
 * drops the unknown bytes.
 */
package com.aldanex.api.v1.wire

import com.aldanex.wire.AccountRecord
import com.aldanex.wire.IdentityRecord
import com.aldanex.wire.UserResponse
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import kotlin.DeprecationLevel
import okio.ByteString

public class GetSelfAccountsResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.IdentityRecord#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val identity: IdentityRecord? = null,
  accounts: List<AccountRecord> = emptyList(),
  users: List<UserResponse> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetSelfAccountsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.wire.AccountRecord#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * Wrapped by immutableCopyOf like users below, so the decoder's mutable list becomes read-only
   * here.
   */
  public val accounts: List<AccountRecord> = immutableCopyOf("accounts", accounts)

  /**
   * Though deprecated, users is still encoded, decoded, compared and hashed like the other fields.
   */
  @Deprecated(message = "users is deprecated")
  @field:WireField(
    tag = 3,
    adapter = "com.aldanex.wire.UserResponse#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  public val users: List<UserResponse> = immutableCopyOf("users", users)

  @Deprecated(
    level = DeprecationLevel.HIDDEN,
    message = "Shouldn't be used in Kotlin",
  )
  /**
   * Always throws; use copy to change fields from Kotlin.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetSelfAccountsResponse) return false
    // Unknown bytes are compared first, then identity (null equals only null), then both lists in
    // order.
    if (unknownFields != other.unknownFields) return false
    if (identity != other.identity) return false
    if (accounts != other.accounts) return false
    if (users != other.users) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null identity adds 0, so the hash is the unknown-bytes hash times 37 cubed plus the two
      // list terms; the result is cached in the base class field unless it comes out 0.
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + accounts.hashCode()
      result = result * 37 + users.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null or empty fields are skipped, so a response with only accounts prints as
    // GetSelfAccountsResponse{accounts=[...]}.
    if (identity != null) result += """identity=$identity"""
    if (accounts.isNotEmpty()) result += """accounts=$accounts"""
    if (users.isNotEmpty()) result += """users=$users"""
    return result.joinToString(prefix = "GetSelfAccountsResponse{", separator = ", ", postfix =
        "}")
  }

  /**
   * Defaults copy each current value, so copy(accounts = x) keeps identity, users and unknown
   * bytes.
   */
  public fun copy(
    identity: IdentityRecord? = this.identity,
    accounts: List<AccountRecord> = this.accounts,
    users: List<UserResponse> = this.users,
    unknownFields: ByteString = this.unknownFields,
  ): GetSelfAccountsResponse = GetSelfAccountsResponse(identity, accounts, users, unknownFields)

  public companion object {
    // LENGTH_DELIMITED is the encoding used when this message is nested in another; the type URL
    // and api/user.proto name its schema.
    @JvmField
    public val ADAPTER: ProtoAdapter<GetSelfAccountsResponse> = object :
        ProtoAdapter<GetSelfAccountsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetSelfAccountsResponse::class, 
      "type.googleapis.com/aldanex.api.v1.wire.GetSelfAccountsResponse", 
      Syntax.PROTO_3, 
      null, 
      "api/user.proto"
    ) {
      override fun encodedSize(value: GetSelfAccountsResponse): Int {
        var size = value.unknownFields.size
        // Identity is sized only when present, matching the encoders, which write nothing for a
        // null identity.
        if (value.identity != null)
            size += IdentityRecord.ADAPTER.encodedSizeWithTag(1, value.identity)
        size += AccountRecord.ADAPTER.asRepeated().encodedSizeWithTag(2, value.accounts)
        size += UserResponse.ADAPTER.asRepeated().encodedSizeWithTag(3, value.users)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetSelfAccountsResponse) {
        // Skipping a null identity means the decoder sees no tag 1 and leaves identity null, so
        // null round-trips.
        if (value.identity != null) IdentityRecord.ADAPTER.encodeWithTag(writer, 1, value.identity)
        AccountRecord.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.accounts)
        UserResponse.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.users)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetSelfAccountsResponse) {
        // The reverse writer prepends, so the steps run from last to first: unknown bytes end up
        // at the end and identity at the front.
        writer.writeBytes(value.unknownFields)
        UserResponse.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.users)
        AccountRecord.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.accounts)
        if (value.identity != null) IdentityRecord.ADAPTER.encodeWithTag(writer, 1, value.identity)
      }

      // The suppression covers the use of the deprecated users field while decoding.
      @Suppress("DEPRECATION")
      override fun decode(reader: ProtoReader): GetSelfAccountsResponse {
        var identity: IdentityRecord? = null
        val accounts = mutableListOf<AccountRecord>()
        val users = mutableListOf<UserResponse>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears twice, the later value replaces the earlier one; nothing is merged.
            1 -> identity = IdentityRecord.ADAPTER.decode(reader)
            // Each tag-2 or tag-3 occurrence appends one element, so both lists keep the order
            // they had on the wire.
            2 -> accounts.add(AccountRecord.ADAPTER.decode(reader))
            3 -> users.add(UserResponse.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetSelfAccountsResponse(
          identity = identity,
          accounts = accounts,
          users = users,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: GetSelfAccountsResponse): GetSelfAccountsResponse =
          value.copy(
        identity = value.identity?.let(IdentityRecord.ADAPTER::redact),
        accounts = value.accounts.redactElements(AccountRecord.ADAPTER),
        users = value.users.redactElements(UserResponse.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
