/*
 * Carries one tracking-session update as an immutable proto3 message. It holds three repeated
 * viewer lists, signed longitude, latitude and altitude, a fixed-width timestamp and a session
 * event. The companion ADAPTER does sizing, encoding, decoding and redaction. Scalars and the
 * event are skipped at their defaults, while each list writes one tagged entry per element and
 * nothing when empty. Coordinates and altitude use zigzag SINT32 so small negative values stay
 * short, and the timestamp always takes four bytes. Unknown tags, and event numbers the event
 * adapter cannot map, are kept in unknownFields and written back.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

/**
 * The three list parameters become body properties through immutableCopyOf; every other field is
 * declared here with its tag and adapter. Constructor order runs viewersToAdd, viewersToRemove,
 * longitude, latitude, timestamp, event, viewers, altitude. Both copy and decode rely on this
 * order.
 */
public class TrackingSessionDto(
  viewersToAdd: List<TrackingViewerDto> = emptyList(),
  viewersToRemove: List<TrackingViewerDto> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val longitude: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val latitude: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val timestamp: Int = 0,
  @field:WireField(
    tag = 6,
    adapter = "com.aldanex.wire.TrackingSessionEvent#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val event: TrackingSessionEvent = TrackingSessionEvent.TrackingSessionEventNone,
  viewers: List<TrackingViewerDto> = emptyList(),
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  public val altitude: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TrackingSessionDto, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 1, repeated; decode appends each entry as it arrives, so wire order becomes list order.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.TrackingViewerDto#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  public val viewersToAdd: List<TrackingViewerDto> = immutableCopyOf("viewersToAdd", viewersToAdd)

  /**
   * Tag 2, repeated, handled the same way as viewersToAdd.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.wire.TrackingViewerDto#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  public val viewersToRemove: List<TrackingViewerDto> = immutableCopyOf("viewersToRemove",
      viewersToRemove)

  /**
   * Tag 7, repeated. Its constructor position sits between event and altitude rather than with the
   * other two lists.
   */
  @field:WireField(
    tag = 7,
    adapter = "com.aldanex.wire.TrackingViewerDto#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 6,
  )
  public val viewers: List<TrackingViewerDto> = immutableCopyOf("viewers", viewers)

  /**
   * Hidden from Kotlin callers and always throws AssertionError; use copy to change fields.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Compares unknown bytes first, then each field. The lists compare in order, so the same viewers
   * reordered make two messages unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TrackingSessionDto) return false
    if (unknownFields != other.unknownFields) return false
    if (viewersToAdd != other.viewersToAdd) return false
    if (viewersToRemove != other.viewersToRemove) return false
    if (longitude != other.longitude) return false
    if (latitude != other.latitude) return false
    if (timestamp != other.timestamp) return false
    if (event != other.event) return false
    if (viewers != other.viewers) return false
    if (altitude != other.altitude) return false
    return true
  }

  /**
   * Cached in the inherited hashCode slot, where 0 means not computed yet. Fields are folded with
   * a factor of 37, and a result of exactly 0 is recomputed on each call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + viewersToAdd.hashCode()
      result = result * 37 + viewersToRemove.hashCode()
      result = result * 37 + longitude.hashCode()
      result = result * 37 + latitude.hashCode()
      result = result * 37 + timestamp.hashCode()
      result = result * 37 + event.hashCode()
      result = result * 37 + viewers.hashCode()
      result = result * 37 + altitude.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Scalars and the event always print, while empty lists are skipped. There are no string fields,
   * so nothing goes through sanitize.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (viewersToAdd.isNotEmpty()) result += """viewersToAdd=$viewersToAdd"""
    if (viewersToRemove.isNotEmpty()) result += """viewersToRemove=$viewersToRemove"""
    result += """longitude=$longitude"""
    result += """latitude=$latitude"""
    result += """timestamp=$timestamp"""
    result += """event=$event"""
    if (viewers.isNotEmpty()) result += """viewers=$viewers"""
    result += """altitude=$altitude"""
    return result.joinToString(prefix = "TrackingSessionDto{", separator = ", ", postfix = "}")
  }

  /**
   * Hands values to the constructor by position, so any change to the constructor's parameter
   * order must be mirrored here.
   */
  public fun copy(
    viewersToAdd: List<TrackingViewerDto> = this.viewersToAdd,
    viewersToRemove: List<TrackingViewerDto> = this.viewersToRemove,
    longitude: Int = this.longitude,
    latitude: Int = this.latitude,
    timestamp: Int = this.timestamp,
    event: TrackingSessionEvent = this.event,
    viewers: List<TrackingViewerDto> = this.viewers,
    altitude: Int = this.altitude,
    unknownFields: ByteString = this.unknownFields,
  ): TrackingSessionDto = TrackingSessionDto(viewersToAdd, viewersToRemove, longitude, latitude,
      timestamp, event, viewers, altitude, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TrackingSessionDto> = object :
        ProtoAdapter<TrackingSessionDto>(
      FieldEncoding.LENGTH_DELIMITED, 
      TrackingSessionDto::class, 
      "type.googleapis.com/TrackingSessionDto", 
      Syntax.PROTO_3, 
      null, 
      "tracking_session_proto.proto"
    ) {
      // Must match the encode methods byte for byte. Example: longitude -3 zigzags to 5, so it
      // costs one tag byte plus one value byte, 2 in all. Any nonzero timestamp costs a tag byte
      // plus four data bytes, 5 in all, and empty lists add nothing.
      public override fun encodedSize(`value`: TrackingSessionDto): Int {
        var size = value.unknownFields.size
        size += TrackingViewerDto.ADAPTER.asRepeated().encodedSizeWithTag(1, value.viewersToAdd)
        size += TrackingViewerDto.ADAPTER.asRepeated().encodedSizeWithTag(2, value.viewersToRemove)
        if (value.longitude != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(3, value.longitude)
        if (value.latitude != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(4, value.latitude)
        // A timestamp of 0 counts as the default and is not written, so a zero time cannot be told
        // apart from an unset one.
        if (value.timestamp != 0) size += ProtoAdapter.FIXED32.encodedSizeWithTag(5, value.timestamp)
        if (value.event != TrackingSessionEvent.TrackingSessionEventNone) size +=
            TrackingSessionEvent.ADAPTER.encodedSizeWithTag(6, value.event)
        size += TrackingViewerDto.ADAPTER.asRepeated().encodedSizeWithTag(7, value.viewers)
        if (value.altitude != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(8, value.altitude)
        return size
      }

      // Writes fields in ascending tag order with the unknown bytes appended last.
      public override fun encode(writer: ProtoWriter, `value`: TrackingSessionDto) {
        TrackingViewerDto.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.viewersToAdd)
        TrackingViewerDto.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.viewersToRemove)
        if (value.longitude != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 3, value.longitude)
        if (value.latitude != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 4, value.latitude)
        if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 5, value.timestamp)
        if (value.event != TrackingSessionEvent.TrackingSessionEventNone)
            TrackingSessionEvent.ADAPTER.encodeWithTag(writer, 6, value.event)
        TrackingViewerDto.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.viewers)
        if (value.altitude != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 8, value.altitude)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds from the end, so unknown bytes go first and then tags 8 down to
      // 1. The finished output has the same layout as the forward encoder.
      public override fun encode(writer: ReverseProtoWriter, `value`: TrackingSessionDto) {
        writer.writeBytes(value.unknownFields)
        if (value.altitude != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 8, value.altitude)
        TrackingViewerDto.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.viewers)
        if (value.event != TrackingSessionEvent.TrackingSessionEventNone)
            TrackingSessionEvent.ADAPTER.encodeWithTag(writer, 6, value.event)
        if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 5, value.timestamp)
        if (value.latitude != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 4, value.latitude)
        if (value.longitude != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 3, value.longitude)
        TrackingViewerDto.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.viewersToRemove)
        TrackingViewerDto.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.viewersToAdd)
      }

      // Lists start empty and grow with each occurrence of their tag. Scalars start at their
      // defaults and keep the last value seen, and other tags are collected by readUnknownField.
      public override fun decode(reader: ProtoReader): TrackingSessionDto {
        val viewersToAdd = mutableListOf<TrackingViewerDto>()
        val viewersToRemove = mutableListOf<TrackingViewerDto>()
        var longitude: Int = 0
        var latitude: Int = 0
        var timestamp: Int = 0
        var event: TrackingSessionEvent = TrackingSessionEvent.TrackingSessionEventNone
        val viewers = mutableListOf<TrackingViewerDto>()
        var altitude: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> viewersToAdd.add(TrackingViewerDto.ADAPTER.decode(reader))
            2 -> viewersToRemove.add(TrackingViewerDto.ADAPTER.decode(reader))
            3 -> longitude = ProtoAdapter.SINT32.decode(reader)
            4 -> latitude = ProtoAdapter.SINT32.decode(reader)
            // FIXED32 reads four bytes into a signed Int, so values at or above 2^31 come back
            // negative.
            5 -> timestamp = ProtoAdapter.FIXED32.decode(reader)
            // An event number the adapter cannot map is recorded as an unknown varint under tag 6,
            // and event stays TrackingSessionEventNone. The number is therefore written back with
            // the unknown bytes on encode.
            6 -> try {
              event = TrackingSessionEvent.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> viewers.add(TrackingViewerDto.ADAPTER.decode(reader))
            8 -> altitude = ProtoAdapter.SINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TrackingSessionDto(
          viewersToAdd = viewersToAdd,
          viewersToRemove = viewersToRemove,
          longitude = longitude,
          latitude = latitude,
          timestamp = timestamp,
          event = event,
          viewers = viewers,
          altitude = altitude,
          unknownFields = unknownFields
        )
      }

      // Every entry in all three viewer lists is redacted by its own adapter. Coordinates,
      // timestamp, event and altitude are kept, and the unknown bytes are dropped.
      public override fun redact(`value`: TrackingSessionDto): TrackingSessionDto = value.copy(
        viewersToAdd = value.viewersToAdd.redactElements(TrackingViewerDto.ADAPTER),
        viewersToRemove = value.viewersToRemove.redactElements(TrackingViewerDto.ADAPTER),
        viewers = value.viewers.redactElements(TrackingViewerDto.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version id for Java serialization of this message.
    private const val serialVersionUID: Long = 0L
  }
}
