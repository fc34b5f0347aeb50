/*
 * Models a proto3 message that holds one vitals type, plus a companion Wire adapter that sizes,
 * writes, reads and redacts it. ADAPTER is handed to the Message base class, which routes the
 * serialization of an instance through it. The class itself adds equality, a cached hash, text
 * output and copy. VitalsTypeNone counts as absent: it is skipped on encode, and decode yields it
 * when field 1 is missing.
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

class VitalsCheckPeekCommand(
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.VitalsType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "vitalsType",
    schemaIndex = 0,
  )
  val vitals_type: VitalsType = VitalsType.VitalsTypeNone,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<VitalsCheckPeekCommand, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and throws if reached, so build instances with the constructor or
   * with copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VitalsCheckPeekCommand) return false
    // Unknown field bytes count toward equality, so two commands with the same vitals type but
    // different preserved extra fields are not equal.
    if (unknownFields != other.unknownFields) return false
    return vitals_type == other.vitals_type
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero means the hash has not been computed yet, and the result is then cached in the base
    // field. A hash that comes out as exactly zero is recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + vitals_type.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """vitals_type=$vitals_type"""
    return result.joinToString(prefix = "VitalsCheckPeekCommand{", separator = ", ", postfix = "}")
  }

  fun copy(vitals_type: VitalsType = this.vitals_type, unknownFields: ByteString =
      this.unknownFields): VitalsCheckPeekCommand = VitalsCheckPeekCommand(vitals_type,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VitalsCheckPeekCommand> = object :
        ProtoAdapter<VitalsCheckPeekCommand>(
      FieldEncoding.LENGTH_DELIMITED, 
      VitalsCheckPeekCommand::class, 
      "type.googleapis.com/VitalsCheckPeekCommand", 
      Syntax.PROTO_3, 
      null, 
      "vitals_proto.proto"
    ) {
      override fun encodedSize(value: VitalsCheckPeekCommand): Int {
        var size = value.unknownFields.size
        // Uses the same skip condition as both encode methods, so the size reported here matches
        // the bytes they write.
        if (value.vitals_type != VitalsType.VitalsTypeNone) size += VitalsType.ADAPTER.encodedSizeWithTag(1, value.vitals_type)
        return size
      }

      override fun encode(writer: ProtoWriter, value: VitalsCheckPeekCommand) {
        if (value.vitals_type != VitalsType.VitalsTypeNone) VitalsType.ADAPTER.encodeWithTag(writer, 1, value.vitals_type)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the back, so unknown fields go in first and end up after
      // field 1, the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: VitalsCheckPeekCommand) {
        writer.writeBytes(value.unknownFields)
        if (value.vitals_type != VitalsType.VitalsTypeNone) VitalsType.ADAPTER.encodeWithTag(writer, 1, value.vitals_type)
      }

      override fun decode(reader: ProtoReader): VitalsCheckPeekCommand {
        var vitals_type: VitalsType = VitalsType.VitalsTypeNone
        // Returns the bytes of every tag it does not recognise. If tag 1 appears more than once,
        // the last value that decodes wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              vitals_type = VitalsType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number with no matching VitalsType constant is kept as a varint unknown
              // field on tag 1, so it survives a re-encode. vitals_type keeps its previous value.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return VitalsCheckPeekCommand(
          vitals_type = vitals_type,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are cleared, and vitals_type is kept.
      override fun redact(value: VitalsCheckPeekCommand): VitalsCheckPeekCommand = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
