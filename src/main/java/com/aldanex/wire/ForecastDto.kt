/*
 * Models a proto3 forecast message with two repeated nested-message lists and four 32-bit integer
 * fields, plus the Wire ProtoAdapter that sizes, writes, reads and redacts it. A scalar equal to
 * zero is neither counted nor written, so a zero value and a missing field decode to the same
 * object. The forward and reverse writers produce the same byte layout: fields in tag order,
 * followed by any unknown bytes. The decoder gathers values into locals and builds the message
 * through the constructor, which copies both lists into immutable ones.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * The two list parameters are plain parameters that the body copies, while unknownFields and
 * ADAPTER go to the Message base class.
 */
public class ForecastDto(
  daily: List<DailyPointDto> = emptyList(),
  hourly: List<HourlyPointDto> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val timestamp: Int = 0,
  @Deprecated(message = "sunriseMinutes is deprecated")
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val sunriseMinutes: Int = 0,
  @Deprecated(message = "sunsetMinutes is deprecated")
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val sunsetMinutes: Int = 0,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val referenceTemp: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ForecastDto, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.DailyPointDto#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The list is copied, so later changes to the caller's list do not reach this message.
   */
  public val daily: List<DailyPointDto> = immutableCopyOf("daily", daily)

  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.wire.HourlyPointDto#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  public val hourly: List<HourlyPointDto> = immutableCopyOf("hourly", hourly)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, and is hidden from Kotlin callers, so changed messages must be made with copy
   * instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes are compared first, so two messages with the same known values but different
   * unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ForecastDto) return false
    if (unknownFields != other.unknownFields) return false
    if (daily != other.daily) return false
    if (hourly != other.hourly) return false
    if (timestamp != other.timestamp) return false
    if (sunriseMinutes != other.sunriseMinutes) return false
    if (sunsetMinutes != other.sunsetMinutes) return false
    if (referenceTemp != other.referenceTemp) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed; a
   * message whose hash really is 0 is recomputed on every call. Each step multiplies by 37 and
   * adds the next field's hash, in declaration order.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + daily.hashCode()
      result = result * 37 + hourly.hashCode()
      result = result * 37 + timestamp.hashCode()
      result = result * 37 + sunriseMinutes.hashCode()
      result = result * 37 + sunsetMinutes.hashCode()
      result = result * 37 + referenceTemp.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Lists appear only when non-empty, but scalars always appear, and unknown bytes never do. For
   * example, a message with only timestamp 5 prints as ForecastDto{timestamp=5, sunriseMinutes=0,
   * sunsetMinutes=0, referenceTemp=0}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (daily.isNotEmpty()) result += """daily=$daily"""
    if (hourly.isNotEmpty()) result += """hourly=$hourly"""
    result += """timestamp=$timestamp"""
    result += """sunriseMinutes=$sunriseMinutes"""
    result += """sunsetMinutes=$sunsetMinutes"""
    result += """referenceTemp=$referenceTemp"""
    return result.joinToString(prefix = "ForecastDto{", separator = ", ", postfix = "}")
  }

  /**
   * Goes through the constructor, so the lists are copied again.
   */
  public fun copy(
    daily: List<DailyPointDto> = this.daily,
    hourly: List<HourlyPointDto> = this.hourly,
    timestamp: Int = this.timestamp,
    sunriseMinutes: Int = this.sunriseMinutes,
    sunsetMinutes: Int = this.sunsetMinutes,
    referenceTemp: Int = this.referenceTemp,
    unknownFields: ByteString = this.unknownFields,
  ): ForecastDto = ForecastDto(daily, hourly, timestamp, sunriseMinutes, sunsetMinutes,
      referenceTemp, unknownFields)

  public companion object {
    // Uses LENGTH_DELIMITED because this message is embedded as a byte run when nested.
    @JvmField
    public val ADAPTER: ProtoAdapter<ForecastDto> = object : ProtoAdapter<ForecastDto>(
      FieldEncoding.LENGTH_DELIMITED, 
      ForecastDto::class, 
      "type.googleapis.com/ForecastDto", 
      Syntax.PROTO_3, 
      null, 
      "forecast_proto.proto"
    ) {
      // Must skip exactly the zero scalars that encode skips, or the size will not match the bytes
      // written. An empty list adds nothing. timestamp costs 5 bytes when set (1 tag byte plus 4
      // fixed bytes), whatever its value.
      public override fun encodedSize(value: ForecastDto): Int {
        var size = value.unknownFields.size
        size += DailyPointDto.ADAPTER.asRepeated().encodedSizeWithTag(1, value.daily)
        size += HourlyPointDto.ADAPTER.asRepeated().encodedSizeWithTag(2, value.hourly)
        if (value.timestamp != 0) size += ProtoAdapter.FIXED32.encodedSizeWithTag(3, value.timestamp)
        if (value.sunriseMinutes != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(4,
            value.sunriseMinutes)
        if (value.sunsetMinutes != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(5,
            value.sunsetMinutes)
        // SINT32 uses zigzag encoding, so a small negative value such as -3 becomes 5 and fits in
        // one varint byte.
        if (value.referenceTemp != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(6,
            value.referenceTemp)
        return size
      }

      // Writes the fields in ascending tag order, with unknown bytes appended last so they survive
      // a decode and re-encode.
      public override fun encode(writer: ProtoWriter, value: ForecastDto) {
        DailyPointDto.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.daily)
        HourlyPointDto.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.hourly)
        if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 3, value.timestamp)
        if (value.sunriseMinutes != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4,
            value.sunriseMinutes)
        if (value.sunsetMinutes != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5,
            value.sunsetMinutes)
        if (value.referenceTemp != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 6,
            value.referenceTemp)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the back, so these steps run in the opposite
      // order. The unknown bytes written first end up last, which gives the same layout as the
      // forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: ForecastDto) {
        writer.writeBytes(value.unknownFields)
        if (value.referenceTemp != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 6,
            value.referenceTemp)
        if (value.sunsetMinutes != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5,
            value.sunsetMinutes)
        if (value.sunriseMinutes != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4,
            value.sunriseMinutes)
        if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 3, value.timestamp)
        HourlyPointDto.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.hourly)
        DailyPointDto.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.daily)
      }

      // The locals start at the same zero and empty defaults the encoder omits. A repeated scalar
      // tag keeps the last value read. Unknown tags are kept as raw bytes, and forEachTag returns
      // them.
      public override fun decode(reader: ProtoReader): ForecastDto {
        var daily: MutableList<DailyPointDto> = mutableListOf()
        var hourly: MutableList<HourlyPointDto> = mutableListOf()
        var timestamp: Int = 0
        var sunriseMinutes: Int = 0
        var sunsetMinutes: Int = 0
        var referenceTemp: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record holds one element, so several occurrences append to the list in
            // the order they arrive.
            1 -> daily.add(DailyPointDto.ADAPTER.decode(reader))
            2 -> hourly.add(HourlyPointDto.ADAPTER.decode(reader))
            3 -> timestamp = ProtoAdapter.FIXED32.decode(reader)
            4 -> sunriseMinutes = ProtoAdapter.UINT32.decode(reader)
            5 -> sunsetMinutes = ProtoAdapter.UINT32.decode(reader)
            6 -> referenceTemp = ProtoAdapter.SINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable lists are passed as they are; the constructor makes immutable copies of
        // them.
        return ForecastDto(
          daily = daily,
          hourly = hourly,
          timestamp = timestamp,
          sunriseMinutes = sunriseMinutes,
          sunsetMinutes = sunsetMinutes,
          referenceTemp = referenceTemp,
          unknownFields = unknownFields
        )
      }

      // Scalar fields are kept; only nested messages and unknown fields are redacted.
      public override fun redact(value: ForecastDto): ForecastDto = value.copy(
        daily = value.daily.redactElements(DailyPointDto.ADAPTER),
        hourly = value.hourly.redactElements(HourlyPointDto.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
