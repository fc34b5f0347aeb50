/*
 * Models one device usage event as an immutable proto3 Wire message, with its companion ADAPTER
 * handling all conversion to and from bytes. The event carries an id, a serial, an optional
 * Timestamp and an EventType. Proto3 defaults (empty strings, a null timestamp and UNKNOWN) are
 * skipped when sizing and encoding, so encodedSize and both encode overloads must use the same
 * checks to stay in agreement. decode starts from those same defaults, overwrites a field each
 * time its tag appears and routes unfamiliar tags and unmapped enum numbers into unknownFields.
 */
package com.aldanex.api.v1.wire

import com.aldanex.wire.Timestamp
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
import okio.ByteString

public class DeviceUsageEventResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val serial: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.aldanex.wire.Timestamp#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val timestamp: Timestamp? = null,
  @field:WireField(
    tag = 4,
    adapter =
        "com.aldanex.api.v1.wire.DeviceUsageEventResponse${'$'}EventType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "eventType",
    schemaIndex = 3,
  )
  public val event_type: EventType = EventType.UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceUsageEventResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so instances come only from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceUsageEventResponse) return false
    // unknownFields take part in equality, so two events with identical known fields but different
    // retained unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (serial != other.serial) return false
    if (timestamp != other.timestamp) return false
    if (event_type != other.event_type) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in super.hashCode, with 0 meaning not yet computed.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + serial.hashCode()
      // A null timestamp contributes 0 to the hash.
      result = result * 37 + (timestamp?.hashCode() ?: 0)
      result = result * 37 + event_type.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // id and serial pass through sanitize and are always printed, even when empty, while timestamp
    // is printed only when set.
    result += """id=${sanitize(id)}"""
    result += """serial=${sanitize(serial)}"""
    if (timestamp != null) result += """timestamp=$timestamp"""
    result += """event_type=$event_type"""
    return result.joinToString(prefix = "DeviceUsageEventResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    id: String = this.id,
    serial: String = this.serial,
    timestamp: Timestamp? = this.timestamp,
    event_type: EventType = this.event_type,
    unknownFields: ByteString = this.unknownFields,
  ): DeviceUsageEventResponse = DeviceUsageEventResponse(id, serial, timestamp, event_type,
      unknownFields)

  /**
   * Each constant carries its wire number in value.
   */
  public enum class EventType(
    public override val `value`: Int,
  ) : WireEnum {
    UNKNOWN(0),
    HIGH_USAGE(1),
    EXCEEDED_USAGE_LIMIT(2),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<EventType> = object : EnumAdapter<EventType>(
        EventType::class, 
        Syntax.PROTO_3, 
        UNKNOWN
      ) {
        // A null result here makes the adapter reject the number, which decode catches for tag 4.
        protected override fun fromValue(`value`: Int): EventType? = EventType.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): EventType? = when (value) {
        0 -> UNKNOWN
        1 -> HIGH_USAGE
        2 -> EXCEEDED_USAGE_LIMIT
        else -> null
      }
    }
  }


  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeviceUsageEventResponse> = object :
        ProtoAdapter<DeviceUsageEventResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceUsageEventResponse::class, 
      "type.googleapis.com/aldanex.api.v1.wire.DeviceUsageEventResponse", 
      Syntax.PROTO_3, 
      null, 
      "api/device.proto"
    ) {
      public override fun encodedSize(`value`: DeviceUsageEventResponse): Int {
        var size = value.unknownFields.size
        // Empty strings add nothing, so an event with all default fields and no unknown fields has
        // an encoded size of 0.
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.serial != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.serial)
        if (value.timestamp != null) size += Timestamp.ADAPTER.encodedSizeWithTag(3, value.timestamp)
        // UNKNOWN is number 0, the proto3 default, so it is never written, and an absent tag 4
        // decodes back to UNKNOWN.
        if (value.event_type != EventType.UNKNOWN) size +=
            EventType.ADAPTER.encodedSizeWithTag(4, value.event_type)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DeviceUsageEventResponse): Unit {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.serial != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.serial)
        if (value.timestamp != null) Timestamp.ADAPTER.encodeWithTag(writer, 3,
            value.timestamp)
        if (value.event_type != EventType.UNKNOWN) EventType.ADAPTER.encodeWithTag(writer, 4,
            value.event_type)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: DeviceUsageEventResponse):
          Unit {
        // ReverseProtoWriter fills from the end, so the fields are written in descending tag order
        // with unknownFields first, which yields the same bytes as the forward overload.
        writer.writeBytes(value.unknownFields)
        if (value.event_type != EventType.UNKNOWN) EventType.ADAPTER.encodeWithTag(writer, 4,
            value.event_type)
        if (value.timestamp != null) Timestamp.ADAPTER.encodeWithTag(writer, 3,
            value.timestamp)
        if (value.serial != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.serial)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      public override fun decode(reader: ProtoReader): DeviceUsageEventResponse {
        // These start values match the values that encode skips, so omitted fields come back
        // unchanged.
        var id: String = ""
        var serial: String = ""
        var timestamp: Timestamp? = null
        var event_type: EventType = EventType.UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, the last value read replaces earlier ones.
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> serial = ProtoAdapter.STRING.decode(reader)
            3 -> timestamp = Timestamp.ADAPTER.decode(reader)
            // If the number is unmapped, for example 5, event_type keeps its earlier value
            // (UNKNOWN unless an earlier tag 4 was read), and 5 is stored as a varint unknown
            // field so that re-encoding still emits it.
            4 -> try {
              event_type = EventType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unrecognized enum values are preserved as unknown varint fields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceUsageEventResponse(
          id = id,
          serial = serial,
          timestamp = timestamp,
          event_type = event_type,
          unknownFields = unknownFields
        )
      }

      // id, serial and event_type are kept as they are, the timestamp is redacted through its own
      // adapter and unknown bytes are dropped.
      public override fun redact(`value`: DeviceUsageEventResponse): DeviceUsageEventResponse =
          value.copy(
        timestamp = value.timestamp?.let(Timestamp.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
