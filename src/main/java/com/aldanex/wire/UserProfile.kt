/*
 * Defines an immutable proto3 message that holds a user profile's type, two uint32 intervals, a
 * version and four tri-state OptionalBool flags, together with its Wire ProtoAdapter. All byte
 * conversion goes through ADAPTER. encodedSize, encode and the reverse-writer encode each skip any
 * field equal to its default (the zero enum constant or 0), so default values never reach the
 * wire. decode starts from those same defaults, which means a field that is absent on the wire
 * reads back as its default. Unknown tags and unrecognized enum numbers are kept in unknownFields
 * and written back out, and instances are changed only through copy because the builder always
 * throws.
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
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Each property maps to one tag from 1 to 8. OMIT_IDENTITY means a zero value counts as absent,
 * which is why the adapter compares each property against these exact defaults. unknownFields
 * holds the raw bytes of anything decode did not map to a property, and it takes part in equals
 * and hashCode.
 */
class UserProfile(
  @WireField(
    tag = 1,
    adapter = "com.aldanex.wire.UserProfile${'$'}UserProfileType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val type: UserProfileType = UserProfileType.UserProfileTypeNone,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "defaultGpsInterval",
    schemaIndex = 1,
  )
  val default_gps_interval: Int = 0,
  @WireField(
    tag = 3,
    adapter = "com.aldanex.wire.OptionalBool#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "encryptionEnabled",
    schemaIndex = 2,
  )
  val encryption_enabled: OptionalBool = OptionalBool.OptionalBoolNone,
  @WireField(
    tag = 4,
    adapter = "com.aldanex.wire.OptionalBool#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "automaticTracking",
    schemaIndex = 3,
  )
  val automatic_tracking: OptionalBool = OptionalBool.OptionalBoolNone,
  @WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "defaultSendInterval",
    schemaIndex = 4,
  )
  val default_send_interval: Int = 0,
  @WireField(
    tag = 6,
    adapter = "com.aldanex.wire.OptionalBool#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "noSleep",
    schemaIndex = 5,
  )
  val no_sleep: OptionalBool = OptionalBool.OptionalBoolNone,
  @WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val version: Int = 0,
  @WireField(
    tag = 8,
    adapter = "com.aldanex.wire.OptionalBool#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batteryReporting",
    schemaIndex = 7,
  )
  val battery_reporting: OptionalBool = OptionalBool.OptionalBoolNone,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserProfile, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws, so copy is the only way to derive a modified instance. The HIDDEN deprecation
  // level keeps this method out of Kotlin source while still meeting the Message contract.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserProfile) return false
    // unknownFields is compared first. Two profiles with identical known fields are therefore
    // unequal if they carried different unrecognized bytes, such as an enum number this class
    // cannot map.
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (default_gps_interval != other.default_gps_interval) return false
    if (encryption_enabled != other.encryption_enabled) return false
    if (automatic_tracking != other.automatic_tracking) return false
    if (default_send_interval != other.default_send_interval) return false
    if (no_sleep != other.no_sleep) return false
    if (version != other.version) return false
    if (battery_reporting != other.battery_reporting) return false
    return true
  }

  // The hash is cached in super.hashCode, and 0 means "not yet computed". It folds each part in as
  // result * 37 + next, starting from unknownFields. For example, with two parts u and a the
  // result is u * 37 + a. A profile whose hash really is 0 is recomputed on every call, but it
  // still gets the same answer.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + default_gps_interval.hashCode()
      result = result * 37 + encryption_enabled.hashCode()
      result = result * 37 + automatic_tracking.hashCode()
      result = result * 37 + default_send_interval.hashCode()
      result = result * 37 + no_sleep.hashCode()
      result = result * 37 + version.hashCode()
      result = result * 37 + battery_reporting.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Every known field is listed, defaults included, in tag order. unknownFields is left out. An
  // all-default profile starts "UserProfile{type=UserProfileTypeNone, default_gps_interval=0, ..."
  // and then the remaining fields follow.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=$type"""
    result += """default_gps_interval=$default_gps_interval"""
    result += """encryption_enabled=$encryption_enabled"""
    result += """automatic_tracking=$automatic_tracking"""
    result += """default_send_interval=$default_send_interval"""
    result += """no_sleep=$no_sleep"""
    result += """version=$version"""
    result += """battery_reporting=$battery_reporting"""
    return result.joinToString(prefix = "UserProfile{", separator = ", ", postfix = "}")
  }

  // Any argument left out keeps the current value, including unknownFields. redact depends on this
  // to clear only unknownFields and keep everything else.
  fun copy(
    type: UserProfileType = this.type,
    default_gps_interval: Int = this.default_gps_interval,
    encryption_enabled: OptionalBool = this.encryption_enabled,
    automatic_tracking: OptionalBool = this.automatic_tracking,
    default_send_interval: Int = this.default_send_interval,
    no_sleep: OptionalBool = this.no_sleep,
    version: Int = this.version,
    battery_reporting: OptionalBool = this.battery_reporting,
    unknownFields: ByteString = this.unknownFields,
  ): UserProfile = UserProfile(type, default_gps_interval, encryption_enabled, automatic_tracking,
      default_send_interval, no_sleep, version, battery_reporting, unknownFields)

  // value is the number written on the wire. The constant with value 0 is the identity value that
  // the adapters and OMIT_IDENTITY treat as "not set".
  enum class UserProfileType(
    override val value: Int,
  ) : WireEnum {
    UserProfileTypeNone(0),
    UserProfileTypeConsumer(1),
    UserProfileTypeEnterprise(2),
    UserProfileTypeStealth(3),
    UserProfileTypeAtakDefault(4),
    ;

    companion object {
      /**
       * Decoding goes through fromValue. When that returns null, the adapter throws
       * EnumConstantNotFoundException instead of returning a value, and UserProfile's decode
       * catches it. UserProfileTypeNone is passed as the identity constant.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<UserProfileType> = object : EnumAdapter<UserProfileType>(
        UserProfileType::class,
        Syntax.PROTO_3,
        UserProfileTypeNone
      ) {
        override fun fromValue(value: Int): UserProfileType? = UserProfileType.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): UserProfileType? = when (value) {
        0 -> UserProfileTypeNone
        1 -> UserProfileTypeConsumer
        2 -> UserProfileTypeEnterprise
        3 -> UserProfileTypeStealth
        4 -> UserProfileTypeAtakDefault
        else -> null
      }
    }
  }

  companion object {
    /**
     * LENGTH_DELIMITED is used because a nested UserProfile is written as a length-prefixed block
     * of bytes. The same instance serves for sizing, forward encoding, reverse encoding, decoding
     * and redaction.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<UserProfile> = object : ProtoAdapter<UserProfile>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserProfile::class, 
      "type.googleapis.com/UserProfile", 
      Syntax.PROTO_3, 
      null, 
      "command_proto.proto"
    ) {
      // Must predict exactly what encode writes, so it uses the same skip conditions. For example,
      // if only version = 300 is set, the result is 1 byte for the tag-7 key plus 2 bytes for the
      // varint 300, which is 3, plus unknownFields.size.
      override fun encodedSize(value: UserProfile): Int {
        var size = value.unknownFields.size
        if (value.type != UserProfileType.UserProfileTypeNone) size += UserProfileType.ADAPTER.encodedSizeWithTag(1, value.type)
        if (value.default_gps_interval != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.default_gps_interval)
        if (value.encryption_enabled != OptionalBool.OptionalBoolNone) size += OptionalBool.ADAPTER.encodedSizeWithTag(3, value.encryption_enabled)
        if (value.automatic_tracking != OptionalBool.OptionalBoolNone) size += OptionalBool.ADAPTER.encodedSizeWithTag(4, value.automatic_tracking)
        if (value.default_send_interval != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.default_send_interval)
        if (value.no_sleep != OptionalBool.OptionalBoolNone) size += OptionalBool.ADAPTER.encodedSizeWithTag(6, value.no_sleep)
        if (value.version != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(7, value.version)
        if (value.battery_reporting != OptionalBool.OptionalBoolNone) size += OptionalBool.ADAPTER.encodedSizeWithTag(8, value.battery_reporting)
        return size
      }

      // Writes the known tags in ascending order, skipping defaults, and then appends
      // unknownFields unchanged at the end.
      override fun encode(writer: ProtoWriter, value: UserProfile) {
        if (value.type != UserProfileType.UserProfileTypeNone) UserProfileType.ADAPTER.encodeWithTag(writer, 1, value.type)
        if (value.default_gps_interval != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.default_gps_interval)
        if (value.encryption_enabled != OptionalBool.OptionalBoolNone) OptionalBool.ADAPTER.encodeWithTag(writer, 3, value.encryption_enabled)
        if (value.automatic_tracking != OptionalBool.OptionalBoolNone) OptionalBool.ADAPTER.encodeWithTag(writer, 4, value.automatic_tracking)
        if (value.default_send_interval != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.default_send_interval)
        if (value.no_sleep != OptionalBool.OptionalBoolNone) OptionalBool.ADAPTER.encodeWithTag(writer, 6, value.no_sleep)
        if (value.version != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.version)
        if (value.battery_reporting != OptionalBool.OptionalBoolNone) OptionalBool.ADAPTER.encodeWithTag(writer, 8, value.battery_reporting)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so these steps are the exact mirror of
      // the forward encode: unknownFields first, then tags 8 down to 1. The resulting bytes are
      // identical, so changing the order here without changing it there would make the two
      // encoders disagree.
      override fun encode(writer: ReverseProtoWriter, value: UserProfile) {
        writer.writeBytes(value.unknownFields)
        if (value.battery_reporting != OptionalBool.OptionalBoolNone) OptionalBool.ADAPTER.encodeWithTag(writer, 8, value.battery_reporting)
        if (value.version != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.version)
        if (value.no_sleep != OptionalBool.OptionalBoolNone) OptionalBool.ADAPTER.encodeWithTag(writer, 6, value.no_sleep)
        if (value.default_send_interval != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.default_send_interval)
        if (value.automatic_tracking != OptionalBool.OptionalBoolNone) OptionalBool.ADAPTER.encodeWithTag(writer, 4, value.automatic_tracking)
        if (value.encryption_enabled != OptionalBool.OptionalBoolNone) OptionalBool.ADAPTER.encodeWithTag(writer, 3, value.encryption_enabled)
        if (value.default_gps_interval != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.default_gps_interval)
        if (value.type != UserProfileType.UserProfileTypeNone) UserProfileType.ADAPTER.encodeWithTag(writer, 1, value.type)
      }

      // Each local starts at the field's default, so a tag that is missing leaves it there. If a
      // tag appears more than once, the later assignment overwrites the earlier one, so the last
      // value wins. forEachTag returns the bytes gathered by addUnknownField and readUnknownField.
      override fun decode(reader: ProtoReader): UserProfile {
        var type: UserProfileType = UserProfileType.UserProfileTypeNone
        var default_gps_interval: Int = 0
        var encryption_enabled: OptionalBool = OptionalBool.OptionalBoolNone
        var automatic_tracking: OptionalBool = OptionalBool.OptionalBoolNone
        var default_send_interval: Int = 0
        var no_sleep: OptionalBool = OptionalBool.OptionalBoolNone
        var version: Int = 0
        var battery_reporting: OptionalBool = OptionalBool.OptionalBoolNone
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no matching constant leaves type at its default and is stored as
            // a VARINT unknown field under tag 1. For example, wire value 7 decodes to
            // UserProfileTypeNone with tag 1 = 7 kept in unknownFields, and encode writes it back
            // after the known fields.
            1 -> try {
              type = UserProfileType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // UINT32 is decoded into a signed Int, so wire values above Int.MAX_VALUE appear as
            // negative numbers. They are still encoded back to the same unsigned value.
            2 -> default_gps_interval = ProtoAdapter.UINT32.decode(reader)
            3 -> try {
              // OptionalBool values are handled like type: an unrecognized number leaves
              // encryption_enabled at OptionalBoolNone and is preserved under tag 3. The same
              // applies to tags 4, 6 and 8.
              encryption_enabled = OptionalBool.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> try {
              automatic_tracking = OptionalBool.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> default_send_interval = ProtoAdapter.UINT32.decode(reader)
            6 -> try {
              no_sleep = OptionalBool.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> version = ProtoAdapter.UINT32.decode(reader)
            8 -> try {
              battery_reporting = OptionalBool.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // The decoded unknownFields are passed through, so re-encoding this instance reproduces
        // the tags and enum numbers that decode could not map.
        return UserProfile(
          type = type,
          default_gps_interval = default_gps_interval,
          encryption_enabled = encryption_enabled,
          automatic_tracking = automatic_tracking,
          default_send_interval = default_send_interval,
          no_sleep = no_sleep,
          version = version,
          battery_reporting = battery_reporting,
          unknownFields = unknownFields
        )
      }

      // No property is marked as redacted, so redaction only drops the preserved unknown bytes and
      // keeps every known field as it is.
      override fun redact(value: UserProfile): UserProfile = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
