/*
 * Holds one tri-state reading, accelerometer_ok, as an immutable proto3 message and converts it to
 * and from wire bytes through the companion ADAPTER. Encoding skips the field when it equals
 * OptionalBoolNone, so a default instance encodes to nothing but its unknownFields bytes. Decoding
 * starts from OptionalBoolNone and overwrites it for each tag 1 it reads. Tags this message does
 * not know, and enum numbers OptionalBool does not name, are kept in unknownFields. equals,
 * hashCode and both encoders carry them along, so they survive a decode and re-encode, and redact
 * drops only those kept bytes.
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
 * Minimal motion-wellness vitals snapshot. One tri-state field per metric.
 */
class MotionVitals(
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.OptionalBool#ADAPTER",
    jsonName = "accelerometerOk",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val accelerometer_ok: OptionalBool = OptionalBool.OptionalBoolNone,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MotionVitals, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin callers, and any call from elsewhere throws, so changed values come from
   * the constructor or copy.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields are compared too, so two snapshots with the same reading but different retained
   * unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MotionVitals) return false
    if (unknownFields != other.unknownFields) return false
    if (accelerometer_ok != other.accelerometer_ok) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode slot, where 0 means not yet computed, so a hash
   * that really comes out as 0 is recomputed on every call; the value is u*37 + h for
   * unknownFields hash u and reading hash h, with Int overflow wrapping.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + accelerometer_ok.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Shows the enum constant name, for example MotionVitals{accelerometer_ok=OptionalBoolTrue};
    // unknownFields are not printed.
    result += """accelerometer_ok=$accelerometer_ok"""
    return result.joinToString(prefix = "MotionVitals{", separator = ", ", postfix = "}")
  }

  fun copy(accelerometer_ok: OptionalBool = this.accelerometer_ok, unknownFields: ByteString =
      this.unknownFields): MotionVitals = MotionVitals(accelerometer_ok, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MotionVitals> = object : ProtoAdapter<MotionVitals>(
      FieldEncoding.LENGTH_DELIMITED, 
      MotionVitals::class, 
      "type.googleapis.com/MotionVitals", 
      Syntax.PROTO_3, 
      null, 
      "vitals_proto.proto"
    ) {
      // Must match both encode overloads byte for byte; for OptionalBoolTrue the field adds 2
      // bytes (a one-byte tag-1 varint key plus a one-byte value 1), and for OptionalBoolNone it
      // adds 0.
      override fun encodedSize(value: MotionVitals): Int {
        var size = value.unknownFields.size
        if (value.accelerometer_ok != OptionalBool.OptionalBoolNone) size += OptionalBool.ADAPTER.encodedSizeWithTag(1, value.accelerometer_ok)
        return size
      }

      override fun encode(writer: ProtoWriter, value: MotionVitals) {
        if (value.accelerometer_ok != OptionalBool.OptionalBoolNone) OptionalBool.ADAPTER.encodeWithTag(writer, 1, value.accelerometer_ok)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills the buffer from the end, so writing the unknown bytes first still
      // leaves them after the field, the same layout the forward encoder produces.
      override fun encode(writer: ReverseProtoWriter, value: MotionVitals) {
        writer.writeBytes(value.unknownFields)
        if (value.accelerometer_ok != OptionalBool.OptionalBoolNone) OptionalBool.ADAPTER.encodeWithTag(writer, 1, value.accelerometer_ok)
      }

      override fun decode(reader: ProtoReader): MotionVitals {
        var accelerometer_ok: OptionalBool = OptionalBool.OptionalBoolNone
        // forEachTag visits every tag and returns the bytes collected by readUnknownField and
        // addUnknownField; if tag 1 appears twice, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number OptionalBool does not name, such as 3, is not lost: it is re-added as
            // a varint unknown field under tag 1, and accelerometer_ok keeps whatever value it
            // held before.
            1 -> try {
              accelerometer_ok = OptionalBool.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return MotionVitals(
          accelerometer_ok = accelerometer_ok,
          unknownFields = unknownFields
        )
      }

      // No field here is marked redacted, so the reading is kept and only the retained unknown
      // bytes are cleared.
      override fun redact(value: MotionVitals): MotionVitals = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
