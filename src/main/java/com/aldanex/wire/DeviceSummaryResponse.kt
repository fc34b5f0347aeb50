/*
 * Holds one device summary as an immutable proto3 message: the device's status and settings as
 * nested messages, a serial string, a deprecated nested user, and two user identifier strings,
 * plus any unrecognized bytes kept as unknownFields. The companion ADAPTER is the only codec.
 * encodedSize, both encode functions and decode all walk tags 1 through 6 the same way, skipping
 * null messages and empty strings. decode then rebuilds an instance through the constructor.
 * equals, hashCode and toString read the same six fields plus unknownFields, while copy and redact
 * return new instances rather than changing one.
 */
package com.aldanex.wire

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Every field defaults to null or the empty string, which are exactly the values the adapter
 * leaves off the wire. An instance built with all defaults therefore encodes to just its
 * unknownFields bytes.
 */
class DeviceSummaryResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.DeviceStatusResponse#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val status: DeviceStatusResponse? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.wire.DeviceSettingsResponse#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val settings: DeviceSettingsResponse? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val serial: String = "",
  @Deprecated(message = "user is deprecated")
  @field:WireField(
    tag = 4,
    adapter = "com.aldanex.wire.UserResponse#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val user: UserResponse? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "userId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val user_id: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "userIdentityId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val user_identity_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceSummaryResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, because this type has no builder; use the constructor or copy to get a changed
   * instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceSummaryResponse) return false
    // Unknown fields count toward equality, so two messages with equal known fields but different
    // unrecognized bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    if (settings != other.settings) return false
    if (serial != other.serial) return false
    if (user != other.user) return false
    if (user_id != other.user_id) return false
    if (user_identity_id != other.user_identity_id) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cached field on the Message base, and 0 there means not yet computed. A
    // message whose real hash is 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, with null
      // counting as 0. For example, with an unknownFields hash of h and a null status, the value
      // after this line is h*37.
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + (settings?.hashCode() ?: 0)
      result = result * 37 + serial.hashCode()
      result = result * 37 + (user?.hashCode() ?: 0)
      result = result * 37 + user_id.hashCode()
      result = result * 37 + user_identity_id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null message fields are left out of the text, while the three string fields below always
    // appear, even when empty, and are passed through sanitize.
    if (status != null) result += """status=$status"""
    if (settings != null) result += """settings=$settings"""
    result += """serial=${sanitize(serial)}"""
    if (user != null) result += """user=$user"""
    result += """user_id=${sanitize(user_id)}"""
    result += """user_identity_id=${sanitize(user_identity_id)}"""
    return result.joinToString(prefix = "DeviceSummaryResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(serial = "X") keeps every other field,
   * including unknownFields, and returns a new instance.
   */
  fun copy(
    status: DeviceStatusResponse? = this.status,
    settings: DeviceSettingsResponse? = this.settings,
    serial: String = this.serial,
    user: UserResponse? = this.user,
    user_id: String = this.user_id,
    user_identity_id: String = this.user_identity_id,
    unknownFields: ByteString = this.unknownFields,
  ): DeviceSummaryResponse = DeviceSummaryResponse(status, settings, serial, user, user_id,
      user_identity_id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceSummaryResponse> = object :
        ProtoAdapter<DeviceSummaryResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceSummaryResponse::class, 
      "type.googleapis.com/DeviceSummaryResponse", 
      Syntax.PROTO_3, 
      null, 
      "device_proto.proto"
    ) {
      // Must agree byte for byte with both encode functions. A field is counted only when encode
      // writes it: non-null nested messages (their adapters give 0 for null) and non-empty
      // strings. The raw unknownFields length is added as well.
      override fun encodedSize(`value`: DeviceSummaryResponse): Int {
        var size = value.unknownFields.size
        size += DeviceStatusResponse.ADAPTER.encodedSizeWithTag(1, value.status)
        size += DeviceSettingsResponse.ADAPTER.encodedSizeWithTag(2, value.settings)
        if (value.serial != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.serial)
        size += UserResponse.ADAPTER.encodedSizeWithTag(4, value.user)
        if (value.user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.user_id)
        if (value.user_identity_id != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(6, value.user_identity_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DeviceSummaryResponse) {
        DeviceStatusResponse.ADAPTER.encodeWithTag(writer, 1, value.status)
        DeviceSettingsResponse.ADAPTER.encodeWithTag(writer, 2, value.settings)
        if (value.serial != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.serial)
        // The deprecated user field is still written under tag 4 whenever it is non-null.
        UserResponse.ADAPTER.encodeWithTag(writer, 4, value.user)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.user_id)
        if (value.user_identity_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.user_identity_id)
        // Unknown fields are appended after the known ones, so bytes that were not understood on
        // decode are written back unchanged.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: DeviceSummaryResponse) {
        // The reverse writer fills its buffer from the end. Writing unknownFields first and then
        // tags 6 down to 1 yields the same byte order as the forward encode above.
        writer.writeBytes(value.unknownFields)
        if (value.user_identity_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.user_identity_id)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.user_id)
        UserResponse.ADAPTER.encodeWithTag(writer, 4, value.user)
        if (value.serial != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.serial)
        DeviceSettingsResponse.ADAPTER.encodeWithTag(writer, 2, value.settings)
        DeviceStatusResponse.ADAPTER.encodeWithTag(writer, 1, value.status)
      }

      override fun decode(reader: ProtoReader): DeviceSummaryResponse {
        var status: DeviceStatusResponse? = null
        var settings: DeviceSettingsResponse? = null
        var serial: String = ""
        var user: UserResponse? = null
        var user_id: String = ""
        var user_identity_id: String = ""
        // forEachTag runs the block once per field it reads and returns the bytes of every tag
        // handed to readUnknownField. A tag absent from the input leaves its local at the default
        // set above, which matches the constructor default.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = DeviceStatusResponse.ADAPTER.decode(reader)
            2 -> settings = DeviceSettingsResponse.ADAPTER.decode(reader)
            3 -> serial = ProtoAdapter.STRING.decode(reader)
            4 -> user = UserResponse.ADAPTER.decode(reader)
            5 -> user_id = ProtoAdapter.STRING.decode(reader)
            6 -> user_identity_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceSummaryResponse(
          status = status,
          settings = settings,
          serial = serial,
          user = user,
          user_id = user_id,
          user_identity_id = user_identity_id,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted by their own adapters and unknown fields are dropped, while
      // the three strings are kept unchanged.
      override fun redact(`value`: DeviceSummaryResponse): DeviceSummaryResponse = value.copy(
        status = value.status?.let(DeviceStatusResponse.ADAPTER::redact),
        settings = value.settings?.let(DeviceSettingsResponse.ADAPTER::redact),
        user = value.user?.let(UserResponse.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serial version used when this message goes through Java serialization.
    private const val serialVersionUID: Long = 0L
  }
}
