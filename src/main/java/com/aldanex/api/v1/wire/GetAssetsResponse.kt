/*
 * Models a response holding three repeated lists: identity records at field 1, account records at
 * field 2 and the deprecated users list at field 3, plus unrecognised fields kept as raw bytes.
 * The companion ADAPTER delegates each element to that record type's own ADAPTER for sizing,
 * encoding, decoding and redaction. Fields are written in ascending number with the unknown bytes
 * last. Decoding appends each element in the order it appears on the wire.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

public class GetAssetsResponse(
  identities: List<IdentityRecord> = emptyList(),
  accounts: List<AccountRecord> = emptyList(),
  users: List<UserResponse> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetAssetsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.IdentityRecord#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  public val identities: List<IdentityRecord> = immutableCopyOf("identities", identities)

  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.wire.AccountRecord#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1
  )
  public val accounts: List<AccountRecord> = immutableCopyOf("accounts", accounts)

  @Deprecated(
    message = "users is deprecated"
  )
  @field:WireField(
    tag = 3,
    adapter = "com.aldanex.wire.UserResponse#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 2
  )
  /**
   * Marked deprecated, yet it is still encoded, decoded, compared and redacted like the other
   * lists. The adapter methods suppress the warning so they can reach it.
   */
  public val users: List<UserResponse> = immutableCopyOf("users", users)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Lists are compared element by element in order, so the same records in a different order make
   * two responses unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetAssetsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (identities != other.identities) return false
    if (accounts != other.accounts) return false
    if (users != other.users) return false
    return true
  }

  /**
   * Caches the combined hash in the inherited hashCode slot, where zero marks it as not yet
   * computed. Each list contributes through its own hashCode, which depends on element order.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + identities.hashCode()
      result = result * 37 + accounts.hashCode()
      result = result * 37 + users.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Empty lists and the unknown bytes are left out, so a response with all lists empty prints as
   * GetAssetsResponse{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (identities.isNotEmpty()) result += """identities=$identities"""
    if (accounts.isNotEmpty()) result += """accounts=$accounts"""
    if (users.isNotEmpty()) result += """users=$users"""
    return result.joinToString(prefix = "GetAssetsResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    identities: List<IdentityRecord> = this.identities,
    accounts: List<AccountRecord> = this.accounts,
    users: List<UserResponse> = this.users,
    unknownFields: ByteString = this.unknownFields,
  ): GetAssetsResponse = GetAssetsResponse(identities, accounts, users, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetAssetsResponse> = object : ProtoAdapter<GetAssetsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetAssetsResponse::class, 
      "type.googleapis.com/aldanex.api.v1.wire.GetAssetsResponse", 
      Syntax.PROTO_3, 
      null, 
      "api/user.proto"
    ) {
      @Suppress("DEPRECATION")
      public override fun encodedSize(value: GetAssetsResponse): Int {
        var size = value.unknownFields.size
        // Each element costs a one-byte key, a varint length and its own encoded size. For
        // example, two identities of 10 bytes each add 1 + 1 + 10 twice, 24 bytes, while an empty
        // list adds nothing.
        size += IdentityRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.identities)
        size += AccountRecord.ADAPTER.asRepeated().encodedSizeWithTag(2, value.accounts)
        size += UserResponse.ADAPTER.asRepeated().encodedSizeWithTag(3, value.users)
        return size
      }

      @Suppress("DEPRECATION")
      public override fun encode(writer: ProtoWriter, value: GetAssetsResponse) {
        IdentityRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.identities)
        AccountRecord.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.accounts)
        UserResponse.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.users)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds from the end, so fields go in descending order with the unknown
      // bytes first, giving the same byte layout as the forward encode.
      @Suppress("DEPRECATION")
      public override fun encode(writer: ReverseProtoWriter, value: GetAssetsResponse): Unit {
        writer.writeBytes(value.unknownFields)
        UserResponse.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.users)
        AccountRecord.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.accounts)
        IdentityRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.identities)
      }

      @Suppress("DEPRECATION")
      public override fun decode(reader: ProtoReader): GetAssetsResponse {
        val identities = mutableListOf<IdentityRecord>()
        val accounts = mutableListOf<AccountRecord>()
        val users = mutableListOf<UserResponse>()
        // Elements of a repeated field may arrive interleaved with other fields. Each occurrence
        // decodes one element and appends it, which preserves wire order within each list.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> identities.add(IdentityRecord.ADAPTER.decode(reader))
            2 -> accounts.add(AccountRecord.ADAPTER.decode(reader))
            3 -> users.add(UserResponse.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetAssetsResponse(
          identities = identities,
          accounts = accounts,
          users = users,
          unknownFields = unknownFields
        )
      }

      // Each list element is redacted by its own adapter and the unknown bytes are dropped, while
      // list sizes and order stay the same.
      @Suppress("DEPRECATION")
      public override fun redact(value: GetAssetsResponse): GetAssetsResponse = value.copy(
        identities = value.identities.redactElements(IdentityRecord.ADAPTER),
        accounts = value.accounts.redactElements(AccountRecord.ADAPTER),
        users = value.users.redactElements(UserResponse.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
