/*
 * Defines an immutable proto3 message with eleven scalar and enum fields, plus the companion
 * ADAPTER that measures, writes, reads and redacts it. Every property has a default, and the
 * adapter writes a field only when it differs from that default. Decoding starts from the same
 * defaults, so an omitted field comes back with the same value. Tags the reader does not know, and
 * enum numbers with no matching constant, are kept as raw bytes in unknownFields and written out
 * again on encode. Instances never change after construction, which lets hashCode cache its result
 * and lets copy be the only way to derive a changed value.
 */
package com.aldanex.wire

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each property's WireField annotation ties it to a tag number, a wire adapter and an optional
 * JSON name. OMIT_IDENTITY marks it as a proto3 scalar that is left out of the bytes when it
 * equals its default. For example, a value with only email = "a@b" set encodes as a single tag-5
 * string. Passing unknownFields keeps bytes that this class cannot interpret.
 */
public class UserAccountDto(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    jsonName = "identityId",
    label = OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val identity_id: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    jsonName = "workspaceId",
    label = OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val workspace_id: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "externalId",
    label = OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val external_id: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val email: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "phoneNumber",
    label = OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val phone_number: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "fullName",
    label = OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val full_name: String = "",
  @Deprecated(
    message = "is_archived is deprecated",
    level = DeprecationLevel.WARNING,
  )
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isArchived",
    label = OMIT_IDENTITY,
    schemaIndex = 7,
  )
  public val is_archived: Boolean = false,
  @field:WireField(
    tag = 9,
    adapter = "com.aldanex.wire.IdentityType#ADAPTER",
    jsonName = "identityType",
    label = OMIT_IDENTITY,
    schemaIndex = 8,
  )
  public val identity_type: IdentityType = IdentityType.User,
  @field:WireField(
    tag = 10,
    adapter = "com.aldanex.wire.UserResponse${'$'}AccountStatus#ADAPTER",
    jsonName = "accountStatus",
    label = OMIT_IDENTITY,
    schemaIndex = 9,
  )
  public val account_status: UserResponse.AccountStatus = UserResponse.AccountStatus.Unknown,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "localId",
    label = OMIT_IDENTITY,
    schemaIndex = 10,
  )
  public val local_id: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserAccountDto, Nothing>(ADAPTER, unknownFields) {
  // Hidden from Kotlin callers and always throws, so no builder exists; use copy or the
  // constructor to produce a changed value.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields is compared along with every declared field, so two values whose known fields
  // match but that decoded different unrecognized bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserAccountDto) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (identity_id != other.identity_id) return false
    if (workspace_id != other.workspace_id) return false
    if (external_id != other.external_id) return false
    if (email != other.email) return false
    if (phone_number != other.phone_number) return false
    if (full_name != other.full_name) return false
    if (is_archived != other.is_archived) return false
    if (identity_type != other.identity_type) return false
    if (account_status != other.account_status) return false
    if (local_id != other.local_id) return false
    return true
  }

  // The result is stored in the inherited hashCode property, with 0 meaning not yet computed; a
  // hash that works out to exactly 0 is therefore recomputed on every call. Each step multiplies
  // by 37 and adds the next field's hash, in the same order that equals uses.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + identity_id.hashCode()
      result = result * 37 + workspace_id.hashCode()
      result = result * 37 + external_id.hashCode()
      result = result * 37 + email.hashCode()
      result = result * 37 + phone_number.hashCode()
      result = result * 37 + full_name.hashCode()
      result = result * 37 + is_archived.hashCode()
      result = result * 37 + identity_type.hashCode()
      result = result * 37 + account_status.hashCode()
      result = result * 37 + local_id.hashCode()
      hashCode = result
    }
    return result
  }

  // String fields are passed through sanitize before interpolation, while numbers, booleans and
  // enums are printed as they are. unknownFields is left out, so two unequal values can print the
  // same text.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "id=$id"
    result += "identity_id=$identity_id"
    result += "workspace_id=$workspace_id"
    result += """external_id=${sanitize(external_id)}"""
    result += """email=${sanitize(email)}"""
    result += """phone_number=${sanitize(phone_number)}"""
    result += """full_name=${sanitize(full_name)}"""
    result += "is_archived=$is_archived"
    result += "identity_type=$identity_type"
    result += "account_status=$account_status"
    result += "local_id=$local_id"
    return result.joinToString(prefix = "UserAccountDto{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, so callers name only the fields they change;
  // unknownFields is carried over as well unless it is replaced, as redact does.
  public fun copy(
    id: Long = this.id,
    identity_id: Long = this.identity_id,
    workspace_id: Long = this.workspace_id,
    external_id: String = this.external_id,
    email: String = this.email,
    phone_number: String = this.phone_number,
    full_name: String = this.full_name,
    is_archived: Boolean = this.is_archived,
    identity_type: IdentityType = this.identity_type,
    account_status: UserResponse.AccountStatus = this.account_status,
    local_id: Int = this.local_id,
    unknownFields: ByteString = this.unknownFields,
  ): UserAccountDto = UserAccountDto(id, identity_id, workspace_id, external_id, email,
      phone_number, full_name, is_archived, identity_type, account_status, local_id,
      unknownFields)

  // ADAPTER is passed to the Message constructor and named by other messages' WireField adapter
  // strings, so it has to remain a static field under exactly this name.
  public companion object {
    // LENGTH_DELIMITED is how this message is framed when it is nested as a field of another
    // message; the type URL, PROTO_3 syntax and source file name describe it to the library.
    @JvmField
    public val ADAPTER: ProtoAdapter<UserAccountDto> = object : ProtoAdapter<UserAccountDto>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserAccountDto::class, 
      "type.googleapis.com/UserAccountDto", 
      Syntax.PROTO_3, 
      null, 
      "user_proto.proto"
    ) {
      // Has to apply exactly the same skip conditions as both encode overloads, because the writer
      // uses this figure as the length prefix when the message is nested. For example, id = 300
      // with everything else at its default gives 1 key byte plus 2 varint bytes, so 3.
      override fun encodedSize(value: UserAccountDto): Int {
        var size = value.unknownFields.size
        if (value.id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.id)
        if (value.identity_id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(2,
            value.identity_id)
        if (value.workspace_id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(3,
            value.workspace_id)
        if (value.external_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.external_id)
        if (value.email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.email)
        if (value.phone_number != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
            value.phone_number)
        if (value.full_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7,
            value.full_name)
        if (value.is_archived != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(8,
            value.is_archived)
        // The enum fields are compared with their declared default constants, User and Unknown,
        // rather than with a number.
        if (value.identity_type != IdentityType.User) size +=
            IdentityType.ADAPTER.encodedSizeWithTag(9, value.identity_type)
        if (value.account_status != UserResponse.AccountStatus.Unknown) size +=
            UserResponse.AccountStatus.ADAPTER.encodedSizeWithTag(10, value.account_status)
        if (value.local_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(11, value.local_id)
        return size
      }

      // Writes known fields in ascending tag order and then appends the retained unknown bytes
      // without changes.
      override fun encode(writer: ProtoWriter, value: UserAccountDto) {
        if (value.id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.id)
        if (value.identity_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.identity_id)
        if (value.workspace_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 3,
            value.workspace_id)
        if (value.external_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.external_id)
        if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.email)
        if (value.phone_number != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.phone_number)
        if (value.full_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.full_name)
        if (value.is_archived != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8,
            value.is_archived)
        if (value.identity_type != IdentityType.User)
            IdentityType.ADAPTER.encodeWithTag(writer, 9, value.identity_type)
        if (value.account_status != UserResponse.AccountStatus.Unknown)
            UserResponse.AccountStatus.ADAPTER.encodeWithTag(writer, 10, value.account_status)
        if (value.local_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 11, value.local_id)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from back to front, so these calls run in the mirror
      // order, unknown bytes first and tag 1 last. The finished output then has the same layout as
      // the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: UserAccountDto) {
        writer.writeBytes(value.unknownFields)
        if (value.local_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 11, value.local_id)
        if (value.account_status != UserResponse.AccountStatus.Unknown)
            UserResponse.AccountStatus.ADAPTER.encodeWithTag(writer, 10, value.account_status)
        if (value.identity_type != IdentityType.User)
            IdentityType.ADAPTER.encodeWithTag(writer, 9, value.identity_type)
        if (value.is_archived != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8,
            value.is_archived)
        if (value.full_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.full_name)
        if (value.phone_number != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.phone_number)
        if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.email)
        if (value.external_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.external_id)
        if (value.workspace_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 3,
            value.workspace_id)
        if (value.identity_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2,
            value.identity_id)
        if (value.id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.id)
      }

      // Each tag read overwrites its local, so if a tag appears more than once the last value
      // wins. forEachTag collects every field routed to readUnknownField or addUnknownField and
      // returns those bytes as unknownFields.
      override fun decode(reader: ProtoReader): UserAccountDto {
        var id: Long = 0L
        var identity_id: Long = 0L
        var workspace_id: Long = 0L
        var external_id: String = ""
        var email: String = ""
        var phone_number: String = ""
        var full_name: String = ""
        var is_archived: Boolean = false
        var identity_type: IdentityType = IdentityType.User
        var account_status: UserResponse.AccountStatus = UserResponse.AccountStatus.Unknown
        var local_id: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.UINT64.decode(reader)
            2 -> identity_id = ProtoAdapter.UINT64.decode(reader)
            3 -> workspace_id = ProtoAdapter.UINT64.decode(reader)
            4 -> external_id = ProtoAdapter.STRING.decode(reader)
            5 -> email = ProtoAdapter.STRING.decode(reader)
            6 -> phone_number = ProtoAdapter.STRING.decode(reader)
            7 -> full_name = ProtoAdapter.STRING.decode(reader)
            8 -> is_archived = ProtoAdapter.BOOL.decode(reader)
            // When the number has no matching IdentityType constant, identity_type keeps its
            // earlier value and the raw number is recorded as a VARINT unknown field under tag 9.
            // Encoding the result again therefore reproduces it.
            9 -> try {
              identity_type = IdentityType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // The same fallback applies to account_status: an unmatched number leaves it at
            // Unknown or at the value read before, and the number is kept under tag 10.
            10 -> try {
              account_status = UserResponse.AccountStatus.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // The unsigned 32-bit wire value is stored in a signed Int.
            11 -> local_id = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Fields whose tags never appeared keep the defaults set above, which match the
        // constructor defaults.
        return UserAccountDto(
          id = id,
          identity_id = identity_id,
          workspace_id = workspace_id,
          external_id = external_id,
          email = email,
          phone_number = phone_number,
          full_name = full_name,
          is_archived = is_archived,
          identity_type = identity_type,
          account_status = account_status,
          local_id = local_id,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; every declared field, including email and phone_number, is
      // kept as it is.
      override fun redact(value: UserAccountDto): UserAccountDto = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Sets the Java serialization version id that this class declares.
    private const val serialVersionUID: Long = 0L
  }
}
