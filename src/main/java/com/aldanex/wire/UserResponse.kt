/*
 * Models a user record as an immutable proto3 message and converts it to and from the protobuf
 * binary format through the companion ADAPTER. encodedSize, both encode overloads and decode must
 * agree on the same rule: a field equal to its default is left off the wire, and decode fills any
 * absent field back in with that default. Tags the decoder does not know, and enum numbers outside
 * a known enum, go into unknownFields and are written back on encode, so a decode/encode round
 * trip keeps them. equals, hashCode and toString read the same fifteen properties. hashCode caches
 * its result in the inherited hashCode field.
 */
package com.aldanex.wire

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Each constructor property is bound to a fixed tag by its WireField annotation. OMIT_IDENTITY
 * means the property's default value is never written, so each default here must stay the same as
 * the value the adapter compares against before encoding. style_settings is the only nullable
 * field, and null means the submessage is absent. The two naming styles carry separate jsonName
 * values only where the names differ.
 */
class UserResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val email: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val phoneNumber: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val fullName: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.aldanex.wire.IntegrationType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val integrationType: IntegrationType = IntegrationType.IntegrationTypeNone,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "identityId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val identity_id: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "externalId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val external_id: String = "",
  @field:WireField(
    tag = 8,
    adapter = "com.aldanex.wire.IdentityType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  val type: IdentityType = IdentityType.User,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isArchived",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  val is_archived: Boolean = false,
  @field:WireField(
    tag = 10,
    adapter = "com.aldanex.wire.WorkspaceRole#ADAPTER",
    jsonName = "workspaceRole",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9,
  )
  val workspace_role: WorkspaceRole = WorkspaceRole.WorkspaceRoleNone,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "workspaceId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 10,
  )
  val workspace_id: String = "",
  @field:WireField(
    tag = 12,
    adapter = "com.aldanex.wire.UserResponse${'$'}AccountStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 11,
  )
  val status: AccountStatus = AccountStatus.Unknown,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 12,
  )
  val username: String = "",
  @field:WireField(
    tag = 14,
    adapter = "com.aldanex.wire.StyleSettings#ADAPTER",
    jsonName = "styleSettings",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 13,
  )
  val style_settings: StyleSettings? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "localId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 14,
  )
  val local_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserResponse, Nothing>(ADAPTER, unknownFields) {
  // Account state carried in tag 12. Each constant's value is the number sent on the wire, so
  // renumbering breaks compatibility with data that is already stored or in transit.
  public enum class AccountStatus(
    override val `value`: Int,
  ) : WireEnum {
    /**
     * Value 0 acts as the identity value: a status of Unknown is never written, and a message with
     * no tag 12 decodes to Unknown.
     */
    Unknown(0),
    Active(1),
    Exited(2),
    Closed(3),
    Blocked(4),
    Deleted(5),
    ;

    public companion object {
      /**
       * Converts between wire numbers and constants. Unknown is passed as the identity value. A
       * number that fromValue does not map makes decoding throw EnumConstantNotFoundException,
       * which UserResponse's decode catches.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<AccountStatus> = object : EnumAdapter<AccountStatus>(
        AccountStatus::class,
        Syntax.PROTO_3,
        Unknown
      ) {
        // Delegates to the companion lookup so the adapter and Java callers share one mapping.
        public override fun fromValue(`value`: Int): AccountStatus? = AccountStatus.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): AccountStatus? = when (value) {
        0 -> Unknown
        1 -> Active
        2 -> Exited
        3 -> Closed
        4 -> Blocked
        5 -> Deleted
        else -> null
      }
    }
  }

  // Hidden from Kotlin and always throws AssertionError. To change fields, use copy instead.
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  public override fun newBuilder(): Nothing {
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  // Checks unknownFields first. Two messages with identical known fields but different retained
  // unknown bytes are therefore not equal. style_settings is compared with the submessage's own
  // equals.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (email != other.email) return false
    if (phoneNumber != other.phoneNumber) return false
    if (fullName != other.fullName) return false
    if (integrationType != other.integrationType) return false
    if (identity_id != other.identity_id) return false
    if (external_id != other.external_id) return false
    if (type != other.type) return false
    if (is_archived != other.is_archived) return false
    if (workspace_role != other.workspace_role) return false
    if (workspace_id != other.workspace_id) return false
    if (status != other.status) return false
    if (username != other.username) return false
    if (style_settings != other.style_settings) return false
    if (local_id != other.local_id) return false
    return true
  }

  // Uses the cached value when it is non-zero. Otherwise it folds the same fields that equals
  // compares, multiplying by 37 at each step with Int overflow wrapping silently. If the folded
  // result happens to be 0, nothing is cached, and the next call computes it again. Caching relies
  // on every property being a val.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + email.hashCode()
      result = result * 37 + phoneNumber.hashCode()
      result = result * 37 + fullName.hashCode()
      result = result * 37 + integrationType.hashCode()
      result = result * 37 + identity_id.hashCode()
      result = result * 37 + external_id.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + is_archived.hashCode()
      result = result * 37 + workspace_role.hashCode()
      result = result * 37 + workspace_id.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + username.hashCode()
      // An absent submessage contributes 0, so null and present values still give different hashes
      // in most cases.
      result = result * 37 + (style_settings?.hashCode() ?: 0)
      result = result * 37 + local_id.hashCode()
      hashCode = result
    }
    return result
  }

  // Builds text of the form "UserResponse{id=..., email=..., ...}". String fields pass through
  // sanitize, while enums and the boolean print as they are. unknownFields never appear.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    result += """email=${sanitize(email)}"""
    result += """phoneNumber=${sanitize(phoneNumber)}"""
    result += """fullName=${sanitize(fullName)}"""
    result += """integrationType=$integrationType"""
    result += """identity_id=${sanitize(identity_id)}"""
    result += """external_id=${sanitize(external_id)}"""
    result += """type=$type"""
    result += """is_archived=$is_archived"""
    result += """workspace_role=$workspace_role"""
    result += """workspace_id=${sanitize(workspace_id)}"""
    result += """status=$status"""
    result += """username=${sanitize(username)}"""
    // When style_settings is null, its entry is left out entirely instead of being printed as
    // null.
    if (style_settings != null) result += """style_settings=$style_settings"""
    result += """local_id=${sanitize(local_id)}"""
    return result.joinToString(prefix = "UserResponse{", separator = ", ", postfix = "}")
  }

  // Any argument that is not given keeps the current value, and that includes unknownFields. A
  // copy that changes one field therefore still carries the retained unknown bytes.
  public fun copy(
    id: String = this.id,
    email: String = this.email,
    phoneNumber: String = this.phoneNumber,
    fullName: String = this.fullName,
    integrationType: IntegrationType = this.integrationType,
    identity_id: String = this.identity_id,
    external_id: String = this.external_id,
    type: IdentityType = this.type,
    is_archived: Boolean = this.is_archived,
    workspace_role: WorkspaceRole = this.workspace_role,
    workspace_id: String = this.workspace_id,
    status: AccountStatus = this.status,
    username: String = this.username,
    style_settings: StyleSettings? = this.style_settings,
    local_id: String = this.local_id,
    unknownFields: ByteString = this.unknownFields
  ): UserResponse = UserResponse(id, email, phoneNumber, fullName, integrationType, identity_id,
      external_id, type, is_archived, workspace_role, workspace_id, status, username,
      style_settings, local_id, unknownFields)

  public companion object {
    // Messages are length-delimited when nested or framed. The remaining arguments name the type
    // URL, the syntax and the source schema file.
    @JvmField
    public val ADAPTER: ProtoAdapter<UserResponse> = object : ProtoAdapter<UserResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserResponse::class, 
      "type.googleapis.com/UserResponse", 
      Syntax.PROTO_3, 
      null, 
      "user_proto.proto"
    ) {
      // Must skip exactly the same default-valued fields that encode skips, or a length prefix
      // written for this message will not match its body. For example, when only id is "ab", the
      // size is 1 key byte + 1 length byte + 2 bytes of content = 4, plus the size of
      // unknownFields.
      public override fun encodedSize(`value`: UserResponse): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.email)
        if (value.phoneNumber != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.phoneNumber)
        if (value.fullName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.fullName)
        if (value.integrationType != IntegrationType.IntegrationTypeNone) size +=
            IntegrationType.ADAPTER.encodedSizeWithTag(5, value.integrationType)
        if (value.identity_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
            value.identity_id)
        if (value.external_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7,
            value.external_id)
        if (value.type != IdentityType.User) size += IdentityType.ADAPTER.encodedSizeWithTag(8,
            value.type)
        // Only true is written. Tag 9 as a varint takes 1 key byte and 1 value byte, so it adds 2.
        if (value.is_archived != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(9,
            value.is_archived)
        if (value.workspace_role != WorkspaceRole.WorkspaceRoleNone) size +=
            WorkspaceRole.ADAPTER.encodedSizeWithTag(10, value.workspace_role)
        if (value.workspace_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11,
            value.workspace_id)
        if (value.status != AccountStatus.Unknown) size +=
            AccountStatus.ADAPTER.encodedSizeWithTag(12, value.status)
        if (value.username != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13,
            value.username)
        // Presence decides here, not a default value. A non-null but empty StyleSettings still
        // adds a key byte and a zero length byte.
        if (value.style_settings != null) size +=
            StyleSettings.ADAPTER.encodedSizeWithTag(14, value.style_settings)
        if (value.local_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.local_id)
        return size
      }

      // Writes the known fields in ascending tag order and skips defaults.
      public override fun encode(writer: ProtoWriter, `value`: UserResponse) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.email)
        if (value.phoneNumber != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.phoneNumber)
        if (value.fullName != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.fullName)
        if (value.integrationType != IntegrationType.IntegrationTypeNone)
            IntegrationType.ADAPTER.encodeWithTag(writer, 5, value.integrationType)
        if (value.identity_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.identity_id)
        if (value.external_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.external_id)
        if (value.type != IdentityType.User) IdentityType.ADAPTER.encodeWithTag(writer, 8,
            value.type)
        if (value.is_archived != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.is_archived)
        if (value.workspace_role != WorkspaceRole.WorkspaceRoleNone)
            WorkspaceRole.ADAPTER.encodeWithTag(writer, 10, value.workspace_role)
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.workspace_id)
        if (value.status != AccountStatus.Unknown) AccountStatus.ADAPTER.encodeWithTag(writer, 12,
            value.status)
        if (value.username != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.username)
        if (value.style_settings != null) StyleSettings.ADAPTER.encodeWithTag(writer, 14,
            value.style_settings)
        if (value.local_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.local_id)
        // The retained unknown bytes go after every known field. After a round trip they may end
        // up in a different position relative to the known fields than in the input.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the calls run in the opposite order:
      // unknownFields first, then tags 15 down to 1. The finished bytes match the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: UserResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.local_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.local_id)
        if (value.style_settings != null) StyleSettings.ADAPTER.encodeWithTag(writer, 14,
            value.style_settings)
        if (value.username != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.username)
        if (value.status != AccountStatus.Unknown) AccountStatus.ADAPTER.encodeWithTag(writer, 12,
            value.status)
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.workspace_id)
        if (value.workspace_role != WorkspaceRole.WorkspaceRoleNone)
            WorkspaceRole.ADAPTER.encodeWithTag(writer, 10, value.workspace_role)
        if (value.is_archived != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.is_archived)
        if (value.type != IdentityType.User) IdentityType.ADAPTER.encodeWithTag(writer, 8, value.type)
        if (value.external_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.external_id)
        if (value.identity_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.identity_id)
        if (value.integrationType != IntegrationType.IntegrationTypeNone)
            IntegrationType.ADAPTER.encodeWithTag(writer, 5, value.integrationType)
        if (value.fullName != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.fullName)
        if (value.phoneNumber != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.phoneNumber)
        if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.email)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      // Each local starts at its field's default, so any tag missing from the input leaves that
      // default in the result.
      public override fun decode(reader: ProtoReader): UserResponse {
        var id: String = ""
        var email: String = ""
        var phoneNumber: String = ""
        var fullName: String = ""
        var integrationType: IntegrationType = IntegrationType.IntegrationTypeNone
        var identity_id: String = ""
        var external_id: String = ""
        var type: IdentityType = IdentityType.User
        var is_archived: Boolean = false
        var workspace_role: WorkspaceRole = WorkspaceRole.WorkspaceRoleNone
        var workspace_id: String = ""
        var status: AccountStatus = AccountStatus.Unknown
        var username: String = ""
        var style_settings: StyleSettings? = null
        var local_id: String = ""
        // forEachTag calls the block once per field until the message ends, and returns the bytes
        // gathered by readUnknownField and addUnknownField. When a tag repeats, plain assignment
        // keeps the last value. That includes tag 14, whose later occurrence replaces an earlier
        // submessage instead of merging with it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> email = ProtoAdapter.STRING.decode(reader)
            3 -> phoneNumber = ProtoAdapter.STRING.decode(reader)
            4 -> fullName = ProtoAdapter.STRING.decode(reader)
            // An enum number outside IntegrationType leaves the field at its default and stores
            // the raw number as a varint unknown field under tag 5, so encode writes it back
            // unchanged. The same pattern applies to tags 8, 10 and 12. For example, a status
            // number of 9 leaves status as Unknown and keeps (12, 9) in unknownFields.
            5 -> try {
              integrationType = IntegrationType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> identity_id = ProtoAdapter.STRING.decode(reader)
            7 -> external_id = ProtoAdapter.STRING.decode(reader)
            8 -> try {
              type = IdentityType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Reads a varint as the flag. Any value other than 0 or 1 makes the BOOL adapter fail
            // instead of being treated as true.
            9 -> is_archived = ProtoAdapter.BOOL.decode(reader)
            10 -> try {
              workspace_role = WorkspaceRole.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            11 -> workspace_id = ProtoAdapter.STRING.decode(reader)
            12 -> try {
              status = AccountStatus.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            13 -> username = ProtoAdapter.STRING.decode(reader)
            // Decodes the nested bytes with StyleSettings' own adapter. Once the tag is seen, the
            // field is non-null even if the submessage is empty.
            14 -> style_settings = StyleSettings.ADAPTER.decode(reader)
            15 -> local_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Builds the message from the collected locals, with named arguments that keep each value
        // tied to its property.
        return UserResponse(
          id = id,
          email = email,
          phoneNumber = phoneNumber,
          fullName = fullName,
          integrationType = integrationType,
          identity_id = identity_id,
          external_id = external_id,
          type = type,
          is_archived = is_archived,
          workspace_role = workspace_role,
          workspace_id = workspace_id,
          status = status,
          username = username,
          style_settings = style_settings,
          local_id = local_id,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which style_settings is redacted by its own adapter and unknownFields is
      // cleared. Unrecognized data cannot survive redaction. Every string, enum and boolean field
      // passes through unchanged.
      public override fun redact(`value`: UserResponse): UserResponse = value.copy(
        style_settings = value.style_settings?.let(StyleSettings.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serial version used for Java serialization of this message class.
    private const val serialVersionUID: Long = 0L
  }
}
