/*
 * Holds a three-field proto3 message: the outcome of the last transaction, its error reason and a
 * count of module communication failures. It also defines the two enums and the ADAPTER that reads
 * and writes the message in protobuf wire format. Encoding skips each field that equals its
 * default (None, None, 0), and decoding starts from those defaults and overwrites whatever tags
 * arrive. Enum numbers the code does not know are kept as unknown fields, and both encoders write
 * them back, so they survive a decode/encode round trip. equals and hashCode include those unknown
 * bytes; toString leaves them out.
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
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Immutable value. Because every field is OMIT_IDENTITY, a field set to its default is left off
 * the wire, so after decoding, "absent" and "explicitly default" look the same.
 */
class SatelliteVitals(
  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.wire.SatelliteVitals${'$'}SatelliteVitalsTrxResult#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "lastMoResult",
    schemaIndex = 0,
  )
  val last_mo_result: SatelliteVitalsTrxResult = SatelliteVitalsTrxResult.SatelliteVitalsTrxResultNone,
  @field:WireField(
    tag = 3,
    adapter = "com.aldanex.wire.SatelliteVitals${'$'}SatelliteVitalsTrxError#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "lastMoErrorReason",
    schemaIndex = 1,
  )
  val last_mo_error_reason: SatelliteVitalsTrxError = SatelliteVitalsTrxError.SatelliteVitalsTrxErrorNone,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "numModuleCommunicationFails",
    schemaIndex = 2,
  )
  val num_module_communication_fails: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SatelliteVitals, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, and the HIDDEN level keeps Kotlin callers from seeing it; in Kotlin, change
   * fields with copy instead.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SatelliteVitals) return false
    // Unknown bytes count toward equality: two messages with identical known fields but different
    // carried unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (last_mo_result != other.last_mo_result) return false
    if (last_mo_error_reason != other.last_mo_error_reason) return false
    if (num_module_communication_fails != other.num_module_communication_fails) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the message; 0 means not yet computed.
    var result = super.hashCode
    // If the computed hash happens to be 0, it is never cached and is recomputed on every call;
    // the result stays correct.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field's hash, so the
      // same values in different fields give different totals.
      result = result * 37 + last_mo_result.hashCode()
      result = result * 37 + last_mo_error_reason.hashCode()
      result = result * 37 + num_module_communication_fails.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Every field is printed, defaults included, e.g.
   * SatelliteVitals{last_mo_result=SatelliteVitalsTrxResultNone,
   * last_mo_error_reason=SatelliteVitalsTrxErrorNone, num_module_communication_fails=0}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """last_mo_result=$last_mo_result"""
    result += """last_mo_error_reason=$last_mo_error_reason"""
    result += """num_module_communication_fails=$num_module_communication_fails"""
    return result.joinToString(prefix = "SatelliteVitals{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value, including unknownFields; redact relies on this
   * to clear only that argument.
   */
  fun copy(
    last_mo_result: SatelliteVitalsTrxResult = this.last_mo_result,
    last_mo_error_reason: SatelliteVitalsTrxError = this.last_mo_error_reason,
    num_module_communication_fails: Int = this.num_module_communication_fails,
    unknownFields: ByteString = this.unknownFields,
  ): SatelliteVitals = SatelliteVitals(last_mo_result, last_mo_error_reason,
      num_module_communication_fails, unknownFields)

  /**
   * The value of each constant is its number on the wire; a number outside this set cannot be
   * turned into a constant.
   */
  enum class SatelliteVitalsTrxError(
    override val value: Int,
  ) : WireEnum {
    SatelliteVitalsTrxErrorNone(0),
    SatelliteVitalsTrxErrorGeneral(1),
    SatelliteVitalsTrxErrorTimedOut(2),
    SatelliteVitalsTrxErrorIridiumTrafficManagementTryLater(3),
    SatelliteVitalsTrxErrorNoMemory(4),
    SatelliteVitalsTrxErrorDisabled(5),
    ;

    companion object {
      /**
       * The third argument marks SatelliteVitalsTrxErrorNone (0) as the identity value that the
       * message leaves off the wire.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<SatelliteVitalsTrxError> = object : EnumAdapter<SatelliteVitalsTrxError>(
          SatelliteVitalsTrxError::class,
          Syntax.PROTO_3,
          SatelliteVitalsTrxErrorNone
        ) {
        override fun fromValue(`value`: Int): SatelliteVitalsTrxError? = SatelliteVitalsTrxError.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): SatelliteVitalsTrxError? = when (value) {
        0 -> SatelliteVitalsTrxErrorNone
        1 -> SatelliteVitalsTrxErrorGeneral
        2 -> SatelliteVitalsTrxErrorTimedOut
        3 -> SatelliteVitalsTrxErrorIridiumTrafficManagementTryLater
        4 -> SatelliteVitalsTrxErrorNoMemory
        5 -> SatelliteVitalsTrxErrorDisabled
        else -> null
      }
    }
  }

  enum class SatelliteVitalsTrxResult(
    override val value: Int,
  ) : WireEnum {
    SatelliteVitalsTrxResultNone(0),
    SatelliteVitalsTrxResultSuccess(1),
    SatelliteVitalsTrxResultError(2),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<SatelliteVitalsTrxResult> = object :
          EnumAdapter<SatelliteVitalsTrxResult>(SatelliteVitalsTrxResult::class, Syntax.PROTO_3,
              SatelliteVitalsTrxResultNone) {
        override fun fromValue(`value`: Int): SatelliteVitalsTrxResult? = SatelliteVitalsTrxResult.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): SatelliteVitalsTrxResult? = when (value) {
        0 -> SatelliteVitalsTrxResultNone
        1 -> SatelliteVitalsTrxResultSuccess
        2 -> SatelliteVitalsTrxResultError
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SatelliteVitals> = object : ProtoAdapter<SatelliteVitals>(
      FieldEncoding.LENGTH_DELIMITED, 
      SatelliteVitals::class,
      "type.googleapis.com/SatelliteVitals",
      Syntax.PROTO_3,
      null,
      "vitals_proto.proto"
    ) {
      // Must skip exactly the fields that encode skips, or any length prefix computed from it will
      // be wrong. Example: only num_module_communication_fails = 5 set gives 1 key byte for tag 4
      // plus 1 varint byte, so 2 bytes plus the unknown bytes.
      override fun encodedSize(value: SatelliteVitals): Int {
        var size = value.unknownFields.size
        if (value.last_mo_result != SatelliteVitalsTrxResult.SatelliteVitalsTrxResultNone) size +=
            SatelliteVitalsTrxResult.ADAPTER.encodedSizeWithTag(2, value.last_mo_result)
        if (value.last_mo_error_reason != SatelliteVitalsTrxError.SatelliteVitalsTrxErrorNone) size +=
            SatelliteVitalsTrxError.ADAPTER.encodedSizeWithTag(3, value.last_mo_error_reason)
        if (value.num_module_communication_fails != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4,
            value.num_module_communication_fails)
        return size
      }

      // Writes known fields in ascending tag order, then appends the carried unknown bytes
      // unchanged.
      override fun encode(writer: ProtoWriter, value: SatelliteVitals) {
        if (value.last_mo_result != SatelliteVitalsTrxResult.SatelliteVitalsTrxResultNone) SatelliteVitalsTrxResult.ADAPTER.encodeWithTag(writer,
            2, value.last_mo_result)
        if (value.last_mo_error_reason != SatelliteVitalsTrxError.SatelliteVitalsTrxErrorNone) SatelliteVitalsTrxError.ADAPTER.encodeWithTag(writer,
            3, value.last_mo_error_reason)
        if (value.num_module_communication_fails != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4,
            value.num_module_communication_fails)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: SatelliteVitals) {
        // This writer fills its buffer from the end backwards, so the steps run in reverse of the
        // forward encode and yield the same byte order: tags 2, 3, 4, then the unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (value.num_module_communication_fails != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4,
            value.num_module_communication_fails)
        if (value.last_mo_error_reason != SatelliteVitalsTrxError.SatelliteVitalsTrxErrorNone) SatelliteVitalsTrxError.ADAPTER.encodeWithTag(writer,
            3, value.last_mo_error_reason)
        if (value.last_mo_result != SatelliteVitalsTrxResult.SatelliteVitalsTrxResultNone) SatelliteVitalsTrxResult.ADAPTER.encodeWithTag(writer,
            2, value.last_mo_result)
      }

      override fun decode(reader: ProtoReader): SatelliteVitals {
        var last_mo_result: SatelliteVitalsTrxResult = SatelliteVitalsTrxResult.SatelliteVitalsTrxResultNone
        var last_mo_error_reason: SatelliteVitalsTrxError = SatelliteVitalsTrxError.SatelliteVitalsTrxErrorNone
        var num_module_communication_fails: Int = 0
        // forEachTag returns every field stored with readUnknownField or addUnknownField, and they
        // become the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            2 -> try {
              last_mo_result = SatelliteVitalsTrxResult.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> try {
              last_mo_error_reason = SatelliteVitalsTrxError.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If a tag repeats in the input, the later value replaces the earlier one.
            4 -> num_module_communication_fails = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SatelliteVitals(
          last_mo_result = last_mo_result,
          last_mo_error_reason = last_mo_error_reason,
          num_module_communication_fails = num_module_communication_fails,
          unknownFields = unknownFields
        )
      }

      // Keeps all three known fields and drops only the unknown bytes.
      override fun redact(value: SatelliteVitals): SatelliteVitals = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version number for Java serialization of this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
