/*
 * Wraps a list of PeripheralResponse messages as a proto3 message whose repeated field is tag 1,
 * and keeps any unrecognised bytes in unknownFields. The companion ADAPTER writes each element
 * under tag 1 through PeripheralResponse.ADAPTER. On decode it appends every tag-1 entry in the
 * order it appears, so element order and duplicates are preserved. equals and hashCode compare the
 * whole list element by element together with the unknown bytes.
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

class PeripheralResponseList(
  peripherals: List<PeripheralResponse> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PeripheralResponseList, Nothing>(ADAPTER, unknownFields) {
  /**
   * The property is declared in the class body, so the constructor argument passes through
   * immutableCopyOf before it is stored.
   */
  @field:WireField(tag = 1, adapter = "com.aldanex.wire.PeripheralResponse#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 0)
  val peripherals: List<PeripheralResponse> = immutableCopyOf("peripherals", peripherals)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PeripheralResponseList) return false
    if (unknownFields != other.unknownFields) return false
    if (peripherals != other.peripherals) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached as in the other message types, with 0 meaning not yet computed. The
    // list's hash depends on the hash of every element.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + peripherals.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list prints as just PeripheralResponseList{}.
    if (peripherals.isNotEmpty()) result += """peripherals=$peripherals"""
    return result.joinToString(prefix = "PeripheralResponseList{", separator = ", ", postfix = "}")
  }

  fun copy(peripherals: List<PeripheralResponse> = this.peripherals,
      unknownFields: ByteString = this.unknownFields): PeripheralResponseList =
      PeripheralResponseList(peripherals, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PeripheralResponseList> = object : ProtoAdapter<PeripheralResponseList>(
      FieldEncoding.LENGTH_DELIMITED, 
      PeripheralResponseList::class, 
      "type.googleapis.com/PeripheralResponseList", 
      Syntax.PROTO_3, 
      null, 
      "peripheral_proto.proto"
    ) {
      override fun encodedSize(value: PeripheralResponseList): Int {
        var size = value.unknownFields.size
        // The repeated adapter adds the size of each element together with its own tag and length
        // prefix, so an empty list contributes 0.
        size += PeripheralResponse.ADAPTER.asRepeated().encodedSizeWithTag(1, value.peripherals)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PeripheralResponseList) {
        PeripheralResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.peripherals)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: PeripheralResponseList) {
        // The steps run in the opposite order to the forward encode because the writer fills its
        // output backwards, so the unknown bytes still come after the elements.
        writer.writeBytes(value.unknownFields)
        PeripheralResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.peripherals)
      }

      override fun decode(reader: ProtoReader): PeripheralResponseList {
        val peripherals = mutableListOf<PeripheralResponse>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence is decoded as its own PeripheralResponse and appended, not
            // merged with earlier ones.
            1 -> peripherals.add(PeripheralResponse.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return PeripheralResponseList(
          peripherals = peripherals,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted through PeripheralResponse's redact, which drops that element's
      // unknown bytes. The list's own unknown bytes are dropped as well.
      override fun redact(value: PeripheralResponseList): PeripheralResponseList = value.copy(
        peripherals = value.peripherals.redactElements(PeripheralResponse.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
