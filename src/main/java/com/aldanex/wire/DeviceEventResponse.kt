/*
 * DeviceEventResponse wraps a oneof named event that holds a DeviceStatusResponse, a
 * DeviceSettingsResponse or neither, plus preserved unknown bytes. The init block enforces the
 * one-of rule for every construction path, including copy and decode. The companion ADAPTER passes
 * each nullable member straight to the nested message adapter for sizing and encoding, with no
 * null check in this class, and calls those adapters to decode and redact nested values.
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
import com.squareup.wire.internal.countNonNull
import kotlin.DeprecationLevel
import okio.ByteString

class DeviceEventResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.DeviceStatusResponse#ADAPTER",
    oneofName = "event",
    schemaIndex = 0
  )
  val status: DeviceStatusResponse? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.wire.DeviceSettingsResponse#ADAPTER",
    oneofName = "event",
    schemaIndex = 1
  )
  val settings: DeviceSettingsResponse? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceEventResponse, Nothing>(ADAPTER, unknownFields) {
  init {
    // If both members are set, require throws IllegalArgumentException. So input carrying both tag
    // 1 and tag 2 decodes each value, then fails when this constructor runs.
    require(countNonNull(status, settings) <= 1) {
      "At most one of status, settings may be non-null"
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceEventResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    if (settings != other.settings) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null member adds 0, so an empty event's hash depends only on unknownFields.
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + (settings?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null members are left out, so an event with no members prints DeviceEventResponse{}.
    if (status != null) result += """status=$status"""
    if (settings != null) result += """settings=$settings"""
    return result.joinToString(prefix = "DeviceEventResponse{", separator = ", ", postfix = "}")
  }

  /**
   * This goes through the constructor again, so copy(settings = x) on a value whose status is set
   * throws instead of replacing one member with the other.
   */
  fun copy(
    status: DeviceStatusResponse? = this.status,
    settings: DeviceSettingsResponse? = this.settings,
    unknownFields: ByteString = this.unknownFields
  ): DeviceEventResponse = DeviceEventResponse(status, settings, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceEventResponse> = object : ProtoAdapter<DeviceEventResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceEventResponse::class, 
      "type.googleapis.com/DeviceEventResponse", 
      Syntax.PROTO_3, 
      null, 
      "device_proto.proto"
    ) {
      override fun encodedSize(value: DeviceEventResponse): Int {
        var size = value.unknownFields.size
        // Both nullable members are handed to the nested adapters unconditionally, matching what
        // the two encode methods write.
        size += DeviceStatusResponse.ADAPTER.encodedSizeWithTag(1, value.status)
        size += DeviceSettingsResponse.ADAPTER.encodedSizeWithTag(2, value.settings)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DeviceEventResponse) {
        DeviceStatusResponse.ADAPTER.encodeWithTag(writer, 1, value.status)
        DeviceSettingsResponse.ADAPTER.encodeWithTag(writer, 2, value.settings)
        writer.writeBytes(value.unknownFields)
      }

      // The same writes as the forward encode run in reverse, because this writer builds the
      // output from the end.
      override fun encode(writer: ReverseProtoWriter, value: DeviceEventResponse) {
        writer.writeBytes(value.unknownFields)
        DeviceSettingsResponse.ADAPTER.encodeWithTag(writer, 2, value.settings)
        DeviceStatusResponse.ADAPTER.encodeWithTag(writer, 1, value.status)
      }

      override fun decode(reader: ProtoReader): DeviceEventResponse {
        var status: DeviceStatusResponse? = null
        var settings: DeviceSettingsResponse? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag replaces the earlier value rather than merging it, and any other tag
            // goes to unknownFields.
            1 -> status = DeviceStatusResponse.ADAPTER.decode(reader)
            2 -> settings = DeviceSettingsResponse.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceEventResponse(
          status = status,
          settings = settings,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into whichever member is set through its own adapter, then drops this
      // level's unknown bytes.
      override fun redact(value: DeviceEventResponse): DeviceEventResponse = value.copy(
        status = value.status?.let(DeviceStatusResponse.ADAPTER::redact),
        settings = value.settings?.let(DeviceSettingsResponse.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
