/*
 * An immutable proto3 message for one day's forecast point: day of week, low and high temperature,
 * precipitation probability, icon and day offset, plus any bytes the decoder did not recognise.
 * Its companion ADAPTER turns it into wire bytes and back. encodedSize and both encode methods
 * skip every field that equals its default, and decode rebuilds a value from the tags it meets.
 * Unrecognised tags and unknown enum numbers are kept in unknownFields. equals, hashCode and copy
 * all carry those bytes, so a decode-then-encode round trip does not drop them.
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
import okio.ByteString

/**
 * With OMIT_IDENTITY, a field equal to its default is never written, and a missing field decodes
 * to that default. So temperatureLow = 0 and an absent temperatureLow look the same. The UINT32
 * fields are Kotlin Ints, so wire values above 2147483647 read as negative numbers.
 */
public class DailyPointDto(
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.DayOfWeekDto#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @Deprecated(message = "dayOfWeek is deprecated")
  public val dayOfWeek: DayOfWeekDto = DayOfWeekDto.None,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val temperatureLow: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val temperatureHigh: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val precipProbability: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.aldanex.wire.ForecastIconDto#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val icon: ForecastIconDto = ForecastIconDto.Repeat,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val dayOffset: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DailyPointDto, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws, and it is hidden from Kotlin callers; copy is the way to derive a changed
   * value.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DailyPointDto) return false
    // Unknown bytes take part in equality, so two points with the same known fields but different
    // preserved bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    return dayOfWeek == other.dayOfWeek &&
        temperatureLow == other.temperatureLow &&
        temperatureHigh == other.temperatureHigh &&
        precipProbability == other.precipProbability &&
        icon == other.icon &&
        dayOffset == other.dayOffset
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means it is not yet computed. A hash that really
    // comes out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + dayOfWeek.hashCode()
      result = result * 37 + temperatureLow.hashCode()
      result = result * 37 + temperatureHigh.hashCode()
      result = result * 37 + precipProbability.hashCode()
      result = result * 37 + icon.hashCode()
      result = result * 37 + dayOffset.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * unknownFields are left out here, so two unequal messages can print the same.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """dayOfWeek=$dayOfWeek"""
    result += """temperatureLow=$temperatureLow"""
    result += """temperatureHigh=$temperatureHigh"""
    result += """precipProbability=$precipProbability"""
    result += """icon=$icon"""
    result += """dayOffset=$dayOffset"""
    return result.joinToString(prefix = "DailyPointDto{", separator = ", ", postfix = "}")
  }

  /**
   * By default the current unknownFields go along to the new value; redact passes EMPTY instead.
   */
  public fun copy(
    dayOfWeek: DayOfWeekDto = this.dayOfWeek,
    temperatureLow: Int = this.temperatureLow,
    temperatureHigh: Int = this.temperatureHigh,
    precipProbability: Int = this.precipProbability,
    icon: ForecastIconDto = this.icon,
    dayOffset: Int = this.dayOffset,
    unknownFields: ByteString = this.unknownFields,
  ): DailyPointDto = DailyPointDto(dayOfWeek, temperatureLow, temperatureHigh, precipProbability, icon,
      dayOffset, unknownFields)

  public companion object {
    // The WireField annotations name adapters as "Class#ADAPTER" strings; @JvmField makes this a
    // plain static field that such a string can refer to.
    @JvmField
    public val ADAPTER: ProtoAdapter<DailyPointDto> = object :
        ProtoAdapter<DailyPointDto>(
      FieldEncoding.LENGTH_DELIMITED,
      DailyPointDto::class,
      "type.googleapis.com/DailyPointDto",
      Syntax.PROTO_3,
      null,
      "forecast_proto.proto"
    ) {
      // This must count exactly what encode writes, with the same default checks. For example, a
      // point with only temperatureHigh = 20 costs 1 tag byte plus 1 varint byte, which is 2.
      public override fun encodedSize(`value`: DailyPointDto): Int {
        var size = value.unknownFields.size
        if (value.dayOfWeek != DayOfWeekDto.None) size += DayOfWeekDto.ADAPTER.encodedSizeWithTag(1, value.dayOfWeek)
        if (value.temperatureLow != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.temperatureLow)
        if (value.temperatureHigh != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.temperatureHigh)
        if (value.precipProbability != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.precipProbability)
        if (value.icon != ForecastIconDto.Repeat) size += ForecastIconDto.ADAPTER.encodedSizeWithTag(5, value.icon)
        if (value.dayOffset != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.dayOffset)
        return size
      }

      // Fields go out in ascending tag order, and the preserved unknown bytes go last.
      public override fun encode(writer: ProtoWriter, `value`: DailyPointDto): Unit {
        if (value.dayOfWeek != DayOfWeekDto.None) DayOfWeekDto.ADAPTER.encodeWithTag(writer, 1, value.dayOfWeek)
        if (value.temperatureLow != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.temperatureLow)
        if (value.temperatureHigh != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.temperatureHigh)
        if (value.precipProbability != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.precipProbability)
        if (value.icon != ForecastIconDto.Repeat) ForecastIconDto.ADAPTER.encodeWithTag(writer, 5, value.icon)
        if (value.dayOffset != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.dayOffset)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backwards. Writing unknown bytes first
      // and tag 1 last therefore gives the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: DailyPointDto): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.dayOffset != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.dayOffset)
        if (value.icon != ForecastIconDto.Repeat) ForecastIconDto.ADAPTER.encodeWithTag(writer, 5, value.icon)
        if (value.precipProbability != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.precipProbability)
        if (value.temperatureHigh != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.temperatureHigh)
        if (value.temperatureLow != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.temperatureLow)
        if (value.dayOfWeek != DayOfWeekDto.None) DayOfWeekDto.ADAPTER.encodeWithTag(writer, 1, value.dayOfWeek)
      }

      // Each local starts at its default, so a tag missing from the input leaves the default in
      // place. If a tag repeats, the last occurrence wins.
      public override fun decode(reader: ProtoReader): DailyPointDto {
        var dayOfWeek: DayOfWeekDto = DayOfWeekDto.None
        var temperatureLow: Int = 0
        var temperatureHigh: Int = 0
        var precipProbability: Int = 0
        var icon: ForecastIconDto = ForecastIconDto.Repeat
        var dayOffset: Int = 0
        // forEachTag runs the block once per field and returns the bytes gathered by
        // readUnknownField and addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number that DayOfWeekDto does not know is stored as a varint unknown field
            // under tag 1. dayOfWeek keeps its earlier value, so the number is written back out on
            // re-encode.
            1 -> try {
                dayOfWeek = DayOfWeekDto.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> temperatureLow = ProtoAdapter.UINT32.decode(reader)
            3 -> temperatureHigh = ProtoAdapter.UINT32.decode(reader)
            4 -> precipProbability = ProtoAdapter.UINT32.decode(reader)
            // Same handling for the icon: the field stays ForecastIconDto.Repeat and the unknown
            // number survives in unknownFields.
            5 -> try {
                icon = ForecastIconDto.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> dayOffset = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DailyPointDto(
          dayOfWeek = dayOfWeek,
          temperatureLow = temperatureLow,
          temperatureHigh = temperatureHigh,
          precipProbability = precipProbability,
          icon = icon,
          dayOffset = dayOffset,
          unknownFields = unknownFields
        )
      }

      // No field here is marked for redaction, so every known value stays and only the unknown
      // bytes are cleared.
      public override fun redact(`value`: DailyPointDto): DailyPointDto = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Message values are Java-serializable, and this fixes the stream version for that.
    private const val serialVersionUID: Long = 0L
  }
}
