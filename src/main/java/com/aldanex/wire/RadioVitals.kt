/*
 * Holds a proto3 status message with six fields: a transfer result, an error reason and a
 * power-amplifier flag for each of two speeds. It converts the message to and from protobuf bytes
 * through the Wire library. The companion ADAPTER is the path both ways: it skips any field still
 * at its default, decodes absent fields back to that default, and carries unrecognised tags and
 * enum numbers through in unknownFields. The two nested enums supply their own adapters, which the
 * message adapter calls per field. Instances are immutable, copy builds changed versions, and
 * hashCode caches its result in the inherited field.
 */
package com.aldanex.wire

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Every property defaults to the proto3 zero value (a None constant or false), and that is exactly
 * the value the adapter leaves off the wire. unknownFields holds the bytes of tags this class does
 * not recognise, so they survive a decode followed by an encode.
 */
class RadioVitals(
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.RadioVitals${'$'}RadioVitalsTrxResult#ADAPTER",
    jsonName = "highSpeedTxResult",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val high_speed_tx_result: RadioVitalsTrxResult = RadioVitalsTrxResult.RadioVitalsTrxResultNone,
  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.wire.RadioVitals${'$'}RadioVitalsTrxResult#ADAPTER",
    jsonName = "lowSpeedTxResult",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val low_speed_tx_result: RadioVitalsTrxResult = RadioVitalsTrxResult.RadioVitalsTrxResultNone,
  @field:WireField(
    tag = 3,
    adapter = "com.aldanex.wire.RadioVitals${'$'}RadioVitalsTrxError#ADAPTER",
    jsonName = "lowSpeedErrorReason",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val low_speed_error_reason: RadioVitalsTrxError = RadioVitalsTrxError.RadioVitalsTrxErrorNone,
  @field:WireField(
    tag = 4,
    adapter = "com.aldanex.wire.RadioVitals${'$'}RadioVitalsTrxError#ADAPTER",
    jsonName = "highSpeedErrorReason",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val high_speed_error_reason: RadioVitalsTrxError = RadioVitalsTrxError.RadioVitalsTrxErrorNone,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "highSpeedPowerAmpOk",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val high_speed_power_amp_ok: Boolean = false,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "lowSpeedPowerAmpOk",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val low_speed_power_amp_ok: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RadioVitals, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws, and is hidden from Kotlin callers; copy is the way to derive a modified
  // message.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields takes part in the comparison, so two messages with identical six fields but
  // different preserved unknown bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RadioVitals) return false
    if (unknownFields != other.unknownFields) return false
    if (high_speed_tx_result != other.high_speed_tx_result) return false
    if (low_speed_tx_result != other.low_speed_tx_result) return false
    if (low_speed_error_reason != other.low_speed_error_reason) return false
    if (high_speed_error_reason != other.high_speed_error_reason) return false
    if (high_speed_power_amp_ok != other.high_speed_power_amp_ok) return false
    if (low_speed_power_amp_ok != other.low_speed_power_amp_ok) return false
    return true
  }

  // The inherited hashCode field is the cache, and 0 means not yet computed; if the mixed result
  // happens to be 0 it is simply recomputed on the next call. Each step multiplies by 37 before
  // adding the next field, so field order affects the result.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + high_speed_tx_result.hashCode()
      result = result * 37 + low_speed_tx_result.hashCode()
      result = result * 37 + low_speed_error_reason.hashCode()
      result = result * 37 + high_speed_error_reason.hashCode()
      result = result * 37 + high_speed_power_amp_ok.hashCode()
      result = result * 37 + low_speed_power_amp_ok.hashCode()
      hashCode = result
    }
    return result
  }

  // Lists all six fields even when they hold defaults, and leaves unknownFields out of the text.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """high_speed_tx_result=$high_speed_tx_result"""
    result += """low_speed_tx_result=$low_speed_tx_result"""
    result += """low_speed_error_reason=$low_speed_error_reason"""
    result += """high_speed_error_reason=$high_speed_error_reason"""
    result += """high_speed_power_amp_ok=$high_speed_power_amp_ok"""
    result += """low_speed_power_amp_ok=$low_speed_power_amp_ok"""
    return result.joinToString(prefix = "RadioVitals{", separator = ", ", postfix = "}")
  }

  // Any argument left out keeps this instance's value; redact relies on this to replace only
  // unknownFields.
  fun copy(
    high_speed_tx_result: RadioVitalsTrxResult = this.high_speed_tx_result,
    low_speed_tx_result: RadioVitalsTrxResult = this.low_speed_tx_result,
    low_speed_error_reason: RadioVitalsTrxError = this.low_speed_error_reason,
    high_speed_error_reason: RadioVitalsTrxError = this.high_speed_error_reason,
    high_speed_power_amp_ok: Boolean = this.high_speed_power_amp_ok,
    low_speed_power_amp_ok: Boolean = this.low_speed_power_amp_ok,
    unknownFields: ByteString = this.unknownFields,
  ): RadioVitals = RadioVitals(high_speed_tx_result, low_speed_tx_result, low_speed_error_reason,
      high_speed_error_reason, high_speed_power_amp_ok, low_speed_power_amp_ok, unknownFields)

  // value is the number written on the wire for each constant; 0 (None) is the proto3 default and
  // is never encoded as a field.
  enum class RadioVitalsTrxError(override val `value`: Int) : WireEnum {
    RadioVitalsTrxErrorNone(0),
    RadioVitalsTrxErrorGeneral(1),
    RadioVitalsTrxErrorTimedOut(2),
    RadioVitalsTrxErrorNoMemory(3),
    RadioVitalsTrxErrorDisabled(4),
    ;

    companion object {
      /**
       * The adapter is told PROTO_3 and given None as the identity value, matching the
       * skip-when-None checks in the message adapter below.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<RadioVitalsTrxError> = object :
          EnumAdapter<RadioVitalsTrxError>(
          RadioVitalsTrxError::class,
          PROTO_3,
          RadioVitalsTrxErrorNone
      ) {
        // Delegates to the companion lookup; a null here makes decoding fail with
        // EnumConstantNotFoundException, which the message decoder catches.
        override fun fromValue(`value`: Int): RadioVitalsTrxError? = RadioVitalsTrxError.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): RadioVitalsTrxError? = when (value) {
        0 -> RadioVitalsTrxErrorNone
        1 -> RadioVitalsTrxErrorGeneral
        2 -> RadioVitalsTrxErrorTimedOut
        3 -> RadioVitalsTrxErrorNoMemory
        4 -> RadioVitalsTrxErrorDisabled
        else -> null
      }
    }
  }

  // Same wire scheme as the error enum: 0 is the default None, and 1 and 2 are the other results.
  enum class RadioVitalsTrxResult(override val `value`: Int) : WireEnum {
    RadioVitalsTrxResultNone(0),
    RadioVitalsTrxResultSuccess(1),
    RadioVitalsTrxResultError(2),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<RadioVitalsTrxResult> = object :
          EnumAdapter<RadioVitalsTrxResult>(
          RadioVitalsTrxResult::class,
          PROTO_3,
          RadioVitalsTrxResultNone
      ) {
        // Delegates to the companion lookup, so an unlisted number surfaces as
        // EnumConstantNotFoundException during decoding.
        override fun fromValue(`value`: Int): RadioVitalsTrxResult? = RadioVitalsTrxResult.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): RadioVitalsTrxResult? = when (value) {
        0 -> RadioVitalsTrxResultNone
        1 -> RadioVitalsTrxResultSuccess
        2 -> RadioVitalsTrxResultError
        else -> null
      }
    }
  }

  companion object {
    /**
     * The adapter is length-delimited when the message is nested as a field of another message.
     * The string names the type URL, the null means no identity instance is supplied, and the last
     * argument names the schema file.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<RadioVitals> = object : ProtoAdapter<RadioVitals>(
      FieldEncoding.LENGTH_DELIMITED, 
      RadioVitals::class, 
      "type.googleapis.com/RadioVitals", 
      PROTO_3, 
      null, 
      "vitals_proto.proto"
    ) {
      // Starts from the byte count of unknownFields and adds a tagged size only for non-default
      // fields. The skip conditions must match both encode methods exactly, or the size given for
      // a nested length prefix would disagree with the bytes written. Example: only
      // high_speed_power_amp_ok true and no unknown bytes gives 1 key byte for tag 5 plus 1 value
      // byte, so 2.
      override fun encodedSize(`value`: RadioVitals): Int {
        var size = value.unknownFields.size
        if (value.high_speed_tx_result != RadioVitalsTrxResult.RadioVitalsTrxResultNone) size += RadioVitalsTrxResult.ADAPTER.encodedSizeWithTag(1, value.high_speed_tx_result)
        if (value.low_speed_tx_result != RadioVitalsTrxResult.RadioVitalsTrxResultNone) size += RadioVitalsTrxResult.ADAPTER.encodedSizeWithTag(2, value.low_speed_tx_result)
        if (value.low_speed_error_reason != RadioVitalsTrxError.RadioVitalsTrxErrorNone) size += RadioVitalsTrxError.ADAPTER.encodedSizeWithTag(3, value.low_speed_error_reason)
        if (value.high_speed_error_reason != RadioVitalsTrxError.RadioVitalsTrxErrorNone) size += RadioVitalsTrxError.ADAPTER.encodedSizeWithTag(4, value.high_speed_error_reason)
        if (value.high_speed_power_amp_ok) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.high_speed_power_amp_ok)
        if (value.low_speed_power_amp_ok) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.low_speed_power_amp_ok)
        return size
      }

      // Writes tags in ascending order and appends the preserved unknown bytes last.
      override fun encode(writer: ProtoWriter, `value`: RadioVitals) {
        if (value.high_speed_tx_result != RadioVitalsTrxResult.RadioVitalsTrxResultNone) RadioVitalsTrxResult.ADAPTER.encodeWithTag(writer, 1, value.high_speed_tx_result)
        if (value.low_speed_tx_result != RadioVitalsTrxResult.RadioVitalsTrxResultNone) RadioVitalsTrxResult.ADAPTER.encodeWithTag(writer, 2, value.low_speed_tx_result)
        if (value.low_speed_error_reason != RadioVitalsTrxError.RadioVitalsTrxErrorNone) RadioVitalsTrxError.ADAPTER.encodeWithTag(writer, 3, value.low_speed_error_reason)
        if (value.high_speed_error_reason != RadioVitalsTrxError.RadioVitalsTrxErrorNone) RadioVitalsTrxError.ADAPTER.encodeWithTag(writer, 4, value.high_speed_error_reason)
        if (value.high_speed_power_amp_ok) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.high_speed_power_amp_ok)
        if (value.low_speed_power_amp_ok) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.low_speed_power_amp_ok)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter builds its output from the end backwards, so the steps run in the
      // exact reverse of the forward encode (unknown bytes first, then tags 6 down to 1) and
      // produce the same byte layout.
      override fun encode(writer: ReverseProtoWriter, `value`: RadioVitals) {
        writer.writeBytes(value.unknownFields)
        if (value.low_speed_power_amp_ok) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.low_speed_power_amp_ok)
        if (value.high_speed_power_amp_ok) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.high_speed_power_amp_ok)
        if (value.high_speed_error_reason != RadioVitalsTrxError.RadioVitalsTrxErrorNone) RadioVitalsTrxError.ADAPTER.encodeWithTag(writer, 4, value.high_speed_error_reason)
        if (value.low_speed_error_reason != RadioVitalsTrxError.RadioVitalsTrxErrorNone) RadioVitalsTrxError.ADAPTER.encodeWithTag(writer, 3, value.low_speed_error_reason)
        if (value.low_speed_tx_result != RadioVitalsTrxResult.RadioVitalsTrxResultNone) RadioVitalsTrxResult.ADAPTER.encodeWithTag(writer, 2, value.low_speed_tx_result)
        if (value.high_speed_tx_result != RadioVitalsTrxResult.RadioVitalsTrxResultNone) RadioVitalsTrxResult.ADAPTER.encodeWithTag(writer, 1, value.high_speed_tx_result)
      }

      // Each local starts at its default, so a field absent from the input stays at that default.
      // If a tag appears more than once, the later value overwrites the earlier.
      override fun decode(reader: ProtoReader): RadioVitals {
        var high_speed_tx_result: RadioVitalsTrxResult = RadioVitalsTrxResult.RadioVitalsTrxResultNone
        var low_speed_tx_result: RadioVitalsTrxResult = RadioVitalsTrxResult.RadioVitalsTrxResultNone
        var low_speed_error_reason: RadioVitalsTrxError = RadioVitalsTrxError.RadioVitalsTrxErrorNone
        var high_speed_error_reason: RadioVitalsTrxError = RadioVitalsTrxError.RadioVitalsTrxErrorNone
        var high_speed_power_amp_ok: Boolean = false
        var low_speed_power_amp_ok: Boolean = false
        // forEachTag calls the block once per tag until the message ends and returns the unknown
        // bytes collected through addUnknownField and readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number outside the known set leaves the field at its current value and is
            // kept in unknownFields as a varint under the same tag. For example, tag 1 carrying 9
            // leaves high_speed_tx_result at None and re-emits tag 1 with 9 when the message is
            // encoded again.
            1 -> try {
              high_speed_tx_result = RadioVitalsTrxResult.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
            }
            2 -> try {
              low_speed_tx_result = RadioVitalsTrxResult.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
            }
            3 -> try {
              low_speed_error_reason = RadioVitalsTrxError.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
            }
            4 -> try {
              high_speed_error_reason = RadioVitalsTrxError.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
            }
            // The two booleans need no enum-mismatch handling; when absent they stay false.
            5 -> high_speed_power_amp_ok = ProtoAdapter.BOOL.decode(reader)
            6 -> low_speed_power_amp_ok = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RadioVitals(
          high_speed_tx_result = high_speed_tx_result,
          low_speed_tx_result = low_speed_tx_result,
          low_speed_error_reason = low_speed_error_reason,
          high_speed_error_reason = high_speed_error_reason,
          high_speed_power_amp_ok = high_speed_power_amp_ok,
          low_speed_power_amp_ok = low_speed_power_amp_ok,
          unknownFields = unknownFields
        )
      }

      // No field is treated as sensitive, so redaction keeps all six values and drops only the
      // preserved unknown bytes.
      override fun redact(`value`: RadioVitals): RadioVitals = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for the message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
