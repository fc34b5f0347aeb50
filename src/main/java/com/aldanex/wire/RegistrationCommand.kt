/*
 * Defines RegistrationCommand, an immutable proto3 message with twelve fields: integers, bytes, a
 * string, two enums and a nested UserProfile. It also keeps any unknown fields so they can be
 * written back out. Its companion ADAPTER is the only path to and from bytes: encodedSize computes
 * the length, either encode overload writes the fields, and decode rebuilds an instance tag by
 * tag. A field is never written while it holds its default (zero, empty, "", the default enum
 * constant or null), and decode returns that same default when a tag is absent, so a default and a
 * missing field read back the same. equals, hashCode, copy and toString give the class value
 * semantics, and redact produces a copy with unknown data stripped.
 */
package com.aldanex.wire

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Each property's WireField annotation gives its tag number, the adapter that reads and writes it
 * and OMIT_IDENTITY. With OMIT_IDENTITY, the value given as the constructor default is treated as
 * "not set", and the companion adapter skips it on write. The same defaults appear again in decode
 * and in the encode checks, so changing one default means changing all three places. The
 * unknownFields argument holds the raw bytes of tags this class does not recognise.
 */
class RegistrationCommand(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "identityId",
    schemaIndex = 0
  )
  val identity_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "userAccountId",
    schemaIndex = 1
  )
  val user_account_id: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val timestamp: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "timestampMillis",
    schemaIndex = 3
  )
  val timestamp_millis: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.aldanex.wire.UserProfile#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val profile: UserProfile? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "applicationClientId",
    schemaIndex = 5
  )
  val application_client_id: ByteString = ByteString.EMPTY,
  @field:WireField(
    tag = 7,
    adapter = "com.aldanex.wire.RegistrationCommand${'$'}ApplicationType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "applicationType",
    schemaIndex = 6
  )
  val application_type: ApplicationType = ApplicationType.ApplicationTypeNone,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "applicationVersion",
    schemaIndex = 7
  )
  val application_version: String = "",
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "meshKey",
    schemaIndex = 8
  )
  val mesh_key: ByteString = ByteString.EMPTY,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "clientPackageApiVersion",
    schemaIndex = 9
  )
  val client_package_api_version: Int = 0,
  @field:WireField(
    tag = 11,
    adapter = "com.aldanex.wire.IdentityType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "identityType",
    schemaIndex = 10
  )
  val identity_type: IdentityType = IdentityType.User,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "localId",
    schemaIndex = 11
  )
  val local_id: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RegistrationCommand, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  // Always throws, so builders cannot be used. The annotation above hides it from Kotlin callers;
  // use copy to derive modified instances.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields takes part in the comparison, so two messages with identical known fields but
  // different unrecognised bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RegistrationCommand) return false
    // This check runs before the per-field checks. The per-field checks compare every property
    // with the same equality that hashCode hashes, which keeps equals and hashCode consistent.
    if (unknownFields != other.unknownFields) return false
    if (identity_id != other.identity_id) return false
    if (user_account_id != other.user_account_id) return false
    if (timestamp != other.timestamp) return false
    if (timestamp_millis != other.timestamp_millis) return false
    if (profile != other.profile) return false
    if (application_client_id != other.application_client_id) return false
    if (application_type != other.application_type) return false
    if (application_version != other.application_version) return false
    if (mesh_key != other.mesh_key) return false
    if (client_package_api_version != other.client_package_api_version) return false
    if (identity_type != other.identity_type) return false
    if (local_id != other.local_id) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cache field inherited from Message, where 0 means "not computed yet". A
    // message whose real hash is 0 is recomputed on every call, which costs time but still gives
    // the same answer.
    var result = hashCode
    if (result == 0) {
      // The hash starts from unknownFields and then folds in each field as result * 37 +
      // fieldHash. For example, with all other hashes 0, the running value after identity_id = 1
      // is 0 * 37 + 1 = 1, and user_account_id = 2 then gives 1 * 37 + 2 = 39.
      result = unknownFields.hashCode()
      result = result * 37 + identity_id.hashCode()
      result = result * 37 + user_account_id.hashCode()
      result = result * 37 + timestamp.hashCode()
      result = result * 37 + timestamp_millis.hashCode()
      // A null profile contributes 0, matching equals, which treats two null profiles as equal.
      result = result * 37 + (profile?.hashCode() ?: 0)
      result = result * 37 + application_client_id.hashCode()
      result = result * 37 + application_type.hashCode()
      result = result * 37 + application_version.hashCode()
      result = result * 37 + mesh_key.hashCode()
      result = result * 37 + client_package_api_version.hashCode()
      result = result * 37 + identity_type.hashCode()
      result = result * 37 + local_id.hashCode()
      hashCode = result
    }
    return result
  }

  // Builds a "name=value" list and joins it, so a default instance reads
  // RegistrationCommand{identity_id=0, user_account_id=0, ...}. Unknown fields are not printed.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """identity_id=$identity_id"""
    result += """user_account_id=$user_account_id"""
    result += """timestamp=$timestamp"""
    result += """timestamp_millis=$timestamp_millis"""
    // profile is the only field left out entirely when unset; every other field is printed even at
    // its default.
    if (profile != null) result += """profile=$profile"""
    result += """application_client_id=$application_client_id"""
    result += """application_type=$application_type"""
    // application_version goes through Wire's sanitize helper instead of being interpolated raw
    // like the other fields.
    result += """application_version=${sanitize(application_version)}"""
    result += """mesh_key=$mesh_key"""
    result += """client_package_api_version=$client_package_api_version"""
    result += """identity_type=$identity_type"""
    result += """local_id=$local_id"""
    return result.joinToString(prefix = "RegistrationCommand{", separator = ", ", postfix = "}")
  }

  // Returns a new instance in which each unspecified argument keeps this message's value. That
  // includes unknownFields, so unrecognised data survives a copy unless it is passed explicitly.
  fun copy(
    identity_id: Long = this.identity_id,
    user_account_id: Long = this.user_account_id,
    timestamp: Int = this.timestamp,
    timestamp_millis: Int = this.timestamp_millis,
    profile: UserProfile? = this.profile,
    application_client_id: ByteString = this.application_client_id,
    application_type: ApplicationType = this.application_type,
    application_version: String = this.application_version,
    mesh_key: ByteString = this.mesh_key,
    client_package_api_version: Int = this.client_package_api_version,
    identity_type: IdentityType = this.identity_type,
    local_id: Int = this.local_id,
    unknownFields: ByteString = this.unknownFields
  ): RegistrationCommand = RegistrationCommand(identity_id, user_account_id, timestamp,
      timestamp_millis, profile, application_client_id, application_type, application_version,
      mesh_key, client_package_api_version, identity_type, local_id, unknownFields)

  // The value property of each constant is its number on the wire. Decode maps numbers back to
  // constants through fromValue.
  enum class ApplicationType(
    override val value: Int
  ) : WireEnum {
    ApplicationTypeNone(0),
    ApplicationTypeAndroid(1),
    ApplicationTypeIOS(2),
    ApplicationTypeATAK(3),
    ;

    // The EnumAdapter is given ApplicationTypeNone as the proto3 default. Decoding a number that
    // fromValue rejects raises EnumConstantNotFoundException, which RegistrationCommand's decode
    // catches.
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ApplicationType> = object :
          EnumAdapter<ApplicationType>(ApplicationType::class, Syntax.PROTO_3, ApplicationTypeNone) {
        override fun fromValue(value: Int): ApplicationType? = ApplicationType.fromValue(value)
      }

      /**
       * Only 0 through 3 map to constants. For example, 3 gives ApplicationTypeATAK, and 4 or -1
       * gives null.
       */
      @JvmStatic
      fun fromValue(value: Int): ApplicationType? = when (value) {
        0 -> ApplicationTypeNone
        1 -> ApplicationTypeAndroid
        2 -> ApplicationTypeIOS
        3 -> ApplicationTypeATAK
        else -> null
      }
    }
  }

  companion object {
    /**
     * LENGTH_DELIMITED is the encoding used when this message is nested inside another one. The
     * string arguments are the type URL and the source .proto file name the adapter reports.
     * proto3 syntax governs how defaults are treated.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<RegistrationCommand> = object :
        ProtoAdapter<RegistrationCommand>(
      FieldEncoding.LENGTH_DELIMITED, 
      RegistrationCommand::class, 
      "type.googleapis.com/RegistrationCommand",
      Syntax.PROTO_3, 
      null, 
      "command_proto.proto"
    ) {
      // Must apply exactly the same "skip if default" tests as both encode overloads. Otherwise a
      // length prefix computed from this size will not match the bytes actually written. The count
      // starts from the raw size of unknownFields, because encode appends those bytes verbatim.
      override fun encodedSize(value: RegistrationCommand): Int {
        var size = value.unknownFields.size
        // Each term is the tag bytes plus the payload. For example, identity_id = 1 adds 2 bytes:
        // one for field 1's tag and one for the varint 1.
        if (value.identity_id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1,
            value.identity_id)
        if (value.user_account_id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(2,
            value.user_account_id)
        // FIXED32 always takes four payload bytes, so a nonzero timestamp adds 5 bytes however
        // small it is. timestamp_millis, client_package_api_version and local_id use varints,
        // whose size grows with the value.
        if (value.timestamp != 0) size += ProtoAdapter.FIXED32.encodedSizeWithTag(3,
            value.timestamp)
        if (value.timestamp_millis != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(4,
            value.timestamp_millis)
        // Only null counts as unset here. A non-null profile is always written, even one with
        // every field at its default, and then it costs at least a tag byte and a zero length
        // byte.
        if (value.profile != null) size += UserProfile.ADAPTER.encodedSizeWithTag(5, value.profile)
        if (value.application_client_id != ByteString.EMPTY) size +=
            ProtoAdapter.BYTES.encodedSizeWithTag(6, value.application_client_id)
        if (value.application_type != ApplicationType.ApplicationTypeNone) size +=
            ApplicationType.ADAPTER.encodedSizeWithTag(7, value.application_type)
        if (value.application_version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8,
            value.application_version)
        if (value.mesh_key != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(9,
            value.mesh_key)
        if (value.client_package_api_version != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(10, value.client_package_api_version)
        // IdentityType.User is this field's default, so it is never written and decodes back as
        // User when absent.
        if (value.identity_type != IdentityType.User) size +=
            IdentityType.ADAPTER.encodedSizeWithTag(11, value.identity_type)
        if (value.local_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(12, value.local_id)
        return size
      }

      // Writes known fields in ascending tag order, then appends the preserved unknown bytes
      // unchanged.
      override fun encode(writer: ProtoWriter, value: RegistrationCommand) {
        if (value.identity_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1,
            value.identity_id)
        if (value.user_account_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2,
            value.user_account_id)
        if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 3, value.timestamp)
        if (value.timestamp_millis != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4,
            value.timestamp_millis)
        if (value.profile != null) UserProfile.ADAPTER.encodeWithTag(writer, 5, value.profile)
        if (value.application_client_id != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer,
            6, value.application_client_id)
        if (value.application_type != ApplicationType.ApplicationTypeNone)
            ApplicationType.ADAPTER.encodeWithTag(writer, 7, value.application_type)
        if (value.application_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
            value.application_version)
        if (value.mesh_key != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 9,
            value.mesh_key)
        if (value.client_package_api_version != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 10,
            value.client_package_api_version)
        if (value.identity_type != IdentityType.User) IdentityType.ADAPTER.encodeWithTag(writer, 11,
            value.identity_type)
        if (value.local_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 12, value.local_id)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end toward the front, so every step here runs
      // in the opposite order to the forward encode: unknownFields first, then tag 12 down to tag
      // 1. The result is the same byte layout. Any field added to the forward encode must be
      // mirrored here in reverse position.
      override fun encode(writer: ReverseProtoWriter, value: RegistrationCommand) {
        writer.writeBytes(value.unknownFields)
        if (value.local_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 12, value.local_id)
        if (value.identity_type != IdentityType.User) IdentityType.ADAPTER.encodeWithTag(writer, 11,
            value.identity_type)
        if (value.client_package_api_version != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 10,
            value.client_package_api_version)
        if (value.mesh_key != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 9,
            value.mesh_key)
        if (value.application_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
            value.application_version)
        if (value.application_type != ApplicationType.ApplicationTypeNone)
            ApplicationType.ADAPTER.encodeWithTag(writer, 7, value.application_type)
        if (value.application_client_id != ByteString.EMPTY)
            ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.application_client_id)
        if (value.profile != null) UserProfile.ADAPTER.encodeWithTag(writer, 5, value.profile)
        if (value.timestamp_millis != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4,
            value.timestamp_millis)
        if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 3, value.timestamp)
        if (value.user_account_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2,
            value.user_account_id)
        if (value.identity_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.identity_id)
      }

      // Each local starts at the field's default, so a tag missing from the input leaves its
      // default in place. If a tag repeats, the last occurrence wins because each branch simply
      // reassigns; for profile this replaces the earlier message rather than merging it.
      override fun decode(reader: ProtoReader): RegistrationCommand {
        var identity_id: Long = 0L
        var user_account_id: Long = 0L
        var timestamp: Int = 0
        var timestamp_millis: Int = 0
        var profile: UserProfile? = null
        var application_client_id: ByteString = ByteString.EMPTY
        var application_type: ApplicationType = ApplicationType.ApplicationTypeNone
        var application_version: String = ""
        var mesh_key: ByteString = ByteString.EMPTY
        var client_package_api_version: Int = 0
        var identity_type: IdentityType = IdentityType.User
        var local_id: Int = 0
        // forEachTag calls the block once per tag and returns the bytes collected for unrecognised
        // tags. Those bytes become this message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> identity_id = ProtoAdapter.UINT64.decode(reader)
            2 -> user_account_id = ProtoAdapter.UINT64.decode(reader)
            3 -> timestamp = ProtoAdapter.FIXED32.decode(reader)
            4 -> timestamp_millis = ProtoAdapter.UINT32.decode(reader)
            5 -> profile = UserProfile.ADAPTER.decode(reader)
            6 -> application_client_id = ProtoAdapter.BYTES.decode(reader)
            // An enum number outside ApplicationType is not dropped. It is stored as an unknown
            // varint under tag 7, so re-encoding writes it back out. application_type keeps its
            // previous value, which is the default unless an earlier tag 7 set it.
            7 -> try {
              application_type = ApplicationType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            8 -> application_version = ProtoAdapter.STRING.decode(reader)
            9 -> mesh_key = ProtoAdapter.BYTES.decode(reader)
            10 -> client_package_api_version = ProtoAdapter.UINT32.decode(reader)
            // Same handling as tag 7: an unrecognised IdentityType number is kept as an unknown
            // field, and identity_type stays at its current value.
            11 -> try {
              identity_type = IdentityType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            12 -> local_id = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RegistrationCommand(
          identity_id = identity_id,
          user_account_id = user_account_id,
          timestamp = timestamp,
          timestamp_millis = timestamp_millis,
          profile = profile,
          application_client_id = application_client_id,
          application_type = application_type,
          application_version = application_version,
          mesh_key = mesh_key,
          client_package_api_version = client_package_api_version,
          identity_type = identity_type,
          local_id = local_id,
          unknownFields = unknownFields
        )
      }

      // Only the nested profile is passed to UserProfile's own redact, and unknown fields are
      // cleared. Every other field is copied unchanged.
      override fun redact(value: RegistrationCommand): RegistrationCommand = value.copy(
        profile = value.profile?.let(UserProfile.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version of the class at zero.
     */
    private const val serialVersionUID: Long = 0L
  }
}
