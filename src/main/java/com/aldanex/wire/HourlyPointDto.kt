/*
 * Holds one hourly forecast point as an immutable proto3 message and converts it to and from
 * protobuf bytes through the companion ADAPTER, which builds instances in decode and reads them
 * back in encode, encodedSize and redact. Fields equal to their identity value (0, or
 * ForecastIconDto.Repeat for icon) are never written, so they decode back as that default and
 * cannot be told apart from fields never set. Unrecognized tags survive a decode-encode round trip
 * in unknownFields.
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
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Each WireField tag must match the tag numbers ADAPTER uses below; hourOfDay is encoded and
 * decoded like the others, and its deprecation only makes Kotlin references warn.
 */
@Suppress("OVERRIDE_BY_INLINE")
class HourlyPointDto(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  @Deprecated(
    message = "hourOfDay is deprecated",
    level = DeprecationLevel.WARNING,
  )
  val hourOfDay: Int = 0,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val temperature: Int = 0,
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val precipProbability: Int = 0,
  @WireField(
    tag = 4,
    adapter = "com.aldanex.wire.ForecastIconDto#ADAPTER",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val icon: ForecastIconDto = ForecastIconDto.Repeat,
  @WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    schemaIndex = 4,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val hourOffset: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<HourlyPointDto, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; builders are hidden from Kotlin, so change values through copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HourlyPointDto) return false
    // unknownFields take part in equality, so two points with identical known fields but different
    // preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (hourOfDay != other.hourOfDay) return false
    if (temperature != other.temperature) return false
    if (precipProbability != other.precipProbability) return false
    if (icon != other.icon) return false
    if (hourOffset != other.hourOffset) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // super.hashCode caches the result, with 0 meaning not yet computed, so a point whose hash
    // really is 0 is recomputed on every call; each step multiplies by 37 before adding the next
    // field.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + hourOfDay.hashCode()
      result = result * 37 + temperature.hashCode()
      result = result * 37 + precipProbability.hashCode()
      result = result * 37 + icon.hashCode()
      result = result * 37 + hourOffset.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Prints every known field, defaults included, but leaves out unknownFields.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """hourOfDay=$hourOfDay"""
    result += """temperature=$temperature"""
    result += """precipProbability=$precipProbability"""
    result += """icon=$icon"""
    result += """hourOffset=$hourOffset"""
    return result.joinToString(prefix = "HourlyPointDto{", separator = ", ", postfix = "}")
  }

  /**
   * unknownFields carry over unless replaced, so a copied point still re-emits tags it did not
   * recognize.
   */
  fun copy(
    hourOfDay: Int = this.hourOfDay,
    temperature: Int = this.temperature,
    precipProbability: Int = this.precipProbability,
    icon: ForecastIconDto = this.icon,
    hourOffset: Int = this.hourOffset,
    unknownFields: ByteString = this.unknownFields,
  ): HourlyPointDto = HourlyPointDto(hourOfDay, temperature, precipProbability, icon, hourOffset,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HourlyPointDto> = object : ProtoAdapter<HourlyPointDto>(
      FieldEncoding.LENGTH_DELIMITED, 
      HourlyPointDto::class, 
      "type.googleapis.com/HourlyPointDto", 
      Syntax.PROTO_3, 
      null, 
      "forecast_proto.proto"
    ) {
      // Must count exactly what encode writes, under the same identity checks. For example,
      // temperature 21 adds 2 bytes, one for the tag-2 varint key and one for the value, while
      // temperature 300 adds 3.
      override fun encodedSize(value: HourlyPointDto): Int {
        var size = value.unknownFields.size
        if (value.hourOfDay != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.hourOfDay)
        if (value.temperature != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.temperature)
        if (value.precipProbability != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.precipProbability)
        if (value.icon != ForecastIconDto.Repeat) size += ForecastIconDto.ADAPTER.encodedSizeWithTag(4, value.icon)
        if (value.hourOffset != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.hourOffset)
        return size
      }

      override fun encode(writer: ProtoWriter, value: HourlyPointDto) {
        if (value.hourOfDay != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.hourOfDay)
        if (value.temperature != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.temperature)
        if (value.precipProbability != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3,
            value.precipProbability)
        if (value.icon != ForecastIconDto.Repeat) ForecastIconDto.ADAPTER.encodeWithTag(writer, 4, value.icon)
        if (value.hourOffset != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.hourOffset)
        // Unknown bytes go after the known fields, so after a round trip they sit at the end
        // wherever they appeared in the input.
        writer.writeBytes(value.unknownFields)
      }

      // Writes the same fields in reverse order, unknown bytes first, because ReverseProtoWriter
      // fills its output back to front; the final byte order matches the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: HourlyPointDto) {
        writer.writeBytes(value.unknownFields)
        if (value.hourOffset != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.hourOffset)
        if (value.icon != ForecastIconDto.Repeat) ForecastIconDto.ADAPTER.encodeWithTag(writer, 4, value.icon)
        if (value.precipProbability != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3,
            value.precipProbability)
        if (value.temperature != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.temperature)
        if (value.hourOfDay != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.hourOfDay)
      }

      override fun decode(reader: ProtoReader): HourlyPointDto {
        var hourOfDay: Int = 0
        var temperature: Int = 0
        var precipProbability: Int = 0
        var icon: ForecastIconDto = ForecastIconDto.Repeat
        var hourOffset: Int = 0
        // forEachTag returns the bytes of every tag passed to readUnknownField or addUnknownField,
        // which become the new message's unknownFields; absent tags leave the defaults above, and
        // a repeated tag keeps the last value read.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> hourOfDay = ProtoAdapter.UINT32.decode(reader)
            2 -> temperature = ProtoAdapter.UINT32.decode(reader)
            3 -> precipProbability = ProtoAdapter.UINT32.decode(reader)
            // An icon number with no ForecastIconDto constant is not an error: it is kept as an
            // unknown varint under tag 4 so re-encoding preserves it, while icon stays Repeat
            // unless an earlier tag 4 set it.
            4 -> try {
              icon = ForecastIconDto.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> hourOffset = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return HourlyPointDto(
          hourOfDay = hourOfDay,
          temperature = temperature,
          precipProbability = precipProbability,
          icon = icon,
          hourOffset = hourOffset,
          unknownFields = unknownFields
        )
      }

      // Drops only unknownFields; no field here is marked for redaction, so all five values are
      // kept.
      override fun redact(value: HourlyPointDto): HourlyPointDto = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version number for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
