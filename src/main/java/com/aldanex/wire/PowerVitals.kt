/*
 * Holds two OptionalBool health flags, one for the charger and one for the fuel gauge, as an
 * immutable proto3 message, and converts it to and from protobuf bytes through the Wire
 * ProtoAdapter in its companion. Encoding skips any flag equal to OptionalBoolNone, and decoding
 * starts each flag at OptionalBoolNone, so an absent field and a None flag read back the same.
 * Bytes under tags other than 1 and 2 are kept in unknownFields. They count in equals and
 * hashCode, are written back after the known fields, and are dropped only by redact.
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
 * Both flags default to OptionalBoolNone, which is the identity value that OMIT_IDENTITY leaves
 * off the wire.
 */
public class PowerVitals(
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.OptionalBool#ADAPTER",
    jsonName = "chargerOk",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val charger_ok: OptionalBool = OptionalBool.OptionalBoolNone,
  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.wire.OptionalBool#ADAPTER",
    jsonName = "fuelGaugeOk",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val fuel_gauge_ok: OptionalBool = OptionalBool.OptionalBoolNone,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PowerVitals, Nothing>(ADAPTER, unknownFields) {
  /**
   * @throws AssertionError always; builders are only available in a javaInterop build.
   */
  @Deprecated("Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PowerVitals) return false
    // unknownFields is compared too, so two messages with equal flags but different preserved
    // bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (charger_ok != other.charger_ok) return false
    if (fuel_gauge_ok != other.fuel_gauge_ok) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode here is the cache field inherited from Message, where 0 means not yet computed, so
    // a hash that truly comes out as 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + charger_ok.hashCode()
      result = result * 37 + fuel_gauge_ok.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """charger_ok=$charger_ok"""
    result += """fuel_gauge_ok=$fuel_gauge_ok"""
    return result.joinToString(prefix = "PowerVitals{", separator = ", ", postfix = "}")
  }

  public fun copy(
    charger_ok: OptionalBool = this.charger_ok,
    fuel_gauge_ok: OptionalBool = this.fuel_gauge_ok,
    unknownFields: ByteString = this.unknownFields,
  ): PowerVitals = PowerVitals(charger_ok, fuel_gauge_ok, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PowerVitals> = object : ProtoAdapter<PowerVitals>(
      FieldEncoding.LENGTH_DELIMITED, 
      PowerVitals::class, 
      "type.googleapis.com/PowerVitals", 
      Syntax.PROTO_3, 
      null, 
      "vitals_proto.proto"
    ) {
      // Must skip exactly the fields that encode skips, because this size becomes the length
      // prefix when the message is nested, and a mismatch would misframe the bytes that follow.
      override fun encodedSize(value: PowerVitals): Int {
        var size = value.unknownFields.size
        if (value.charger_ok != OptionalBool.OptionalBoolNone) size +=
            OptionalBool.ADAPTER.encodedSizeWithTag(1, value.charger_ok)
        if (value.fuel_gauge_ok != OptionalBool.OptionalBoolNone) size +=
            OptionalBool.ADAPTER.encodedSizeWithTag(2, value.fuel_gauge_ok)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PowerVitals) {
        if (value.charger_ok != OptionalBool.OptionalBoolNone) OptionalBool.ADAPTER.encodeWithTag(writer, 1, value.charger_ok)
        if (value.fuel_gauge_ok != OptionalBool.OptionalBoolNone) OptionalBool.ADAPTER.encodeWithTag(writer, 2, value.fuel_gauge_ok)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so writing unknownFields first and tag 2
      // before tag 1 yields the same byte order as the forward encode: tag 1, then tag 2, then the
      // unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: PowerVitals) {
        writer.writeBytes(value.unknownFields)
        if (value.fuel_gauge_ok != OptionalBool.OptionalBoolNone) OptionalBool.ADAPTER.encodeWithTag(writer, 2, value.fuel_gauge_ok)
        if (value.charger_ok != OptionalBool.OptionalBoolNone) OptionalBool.ADAPTER.encodeWithTag(writer, 1, value.charger_ok)
      }

      override fun decode(reader: ProtoReader): PowerVitals {
        var charger_ok: OptionalBool = OptionalBool.OptionalBoolNone
        var fuel_gauge_ok: OptionalBool = OptionalBool.OptionalBoolNone
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A number the OptionalBool adapter cannot map throws EnumConstantNotFoundException.
            // It is kept as a varint unknown field instead, so re-encoding still emits it, and the
            // flag keeps its previous value.
            1 -> try {
              charger_ok = OptionalBool.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              fuel_gauge_ok = OptionalBool.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return PowerVitals(
          charger_ok = charger_ok,
          fuel_gauge_ok = fuel_gauge_ok,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; both flags are copied unchanged.
      override fun redact(value: PowerVitals): PowerVitals = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
