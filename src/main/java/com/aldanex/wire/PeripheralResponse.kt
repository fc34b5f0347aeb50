/*
 * Holds a proto3 message with an id string, an optional Timestamp and a PeripheralCommand.Type,
 * plus the raw bytes of any fields the reader did not recognise. The companion ADAPTER converts it
 * to and from the protobuf wire format. Its size, forward-encode and reverse-encode methods all
 * skip a field that holds its default (empty id, null timestamp, Unknown type), so decoding those
 * bytes gives the same defaults back. equals, hashCode and copy all take unknownFields into
 * account, so two values that differ only in unrecognised bytes are not equal. Builders are not
 * offered in Kotlin, so copy is the way to derive a changed value.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class PeripheralResponse(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
  val id: String = "",
  @field:WireField(tag = 2, adapter = "com.aldanex.wire.Timestamp#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
  val timestamp: Timestamp? = null,
  @field:WireField(tag = 3, adapter = "com.aldanex.wire.PeripheralCommand${'$'}Type#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
  val type: PeripheralCommand.Type = PeripheralCommand.Type.Unknown,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PeripheralResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError, and is hidden from Kotlin callers.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PeripheralResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (timestamp != other.timestamp) return false
    if (type != other.type) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A hash
    // that really comes out as 0 is recomputed on every call, which gives the same result each
    // time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + (timestamp?.hashCode() ?: 0)
      result = result * 37 + type.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The id is always printed and passes through sanitize first. The timestamp is printed only
    // when it is non-null, so an empty message still shows id and type.
    result += """id=${sanitize(id)}"""
    if (timestamp != null) result += """timestamp=$timestamp"""
    result += """type=$type"""
    return result.joinToString(prefix = "PeripheralResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    id: String = this.id,
    timestamp: Timestamp? = this.timestamp,
    type: PeripheralCommand.Type = this.type,
    unknownFields: ByteString = this.unknownFields,
  ): PeripheralResponse = PeripheralResponse(id, timestamp, type, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PeripheralResponse> = object : ProtoAdapter<PeripheralResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      PeripheralResponse::class, 
      "type.googleapis.com/PeripheralResponse", 
      Syntax.PROTO_3, 
      null, 
      "peripheral_proto.proto"
    ) {
      override fun encodedSize(value: PeripheralResponse): Int {
        var size = value.unknownFields.size
        // A field at its default adds no bytes. For example, a value with every field at its
        // default and no unknown fields has a size of 0.
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.timestamp != null) size += Timestamp.ADAPTER.encodedSizeWithTag(2, value.timestamp)
        if (value.type != PeripheralCommand.Type.Unknown) size += PeripheralCommand.Type.ADAPTER.encodedSizeWithTag(3, value.type)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PeripheralResponse) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.timestamp != null) Timestamp.ADAPTER.encodeWithTag(writer, 2, value.timestamp)
        if (value.type != PeripheralCommand.Type.Unknown) PeripheralCommand.Type.ADAPTER.encodeWithTag(writer, 3, value.type)
        // Unknown bytes are written after the known fields, so fields that were read but not
        // understood survive re-encoding.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backwards. The steps therefore run in the
      // opposite order to the forward encode, so the resulting bytes still read field 1, then 2,
      // then 3, then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: PeripheralResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.type != PeripheralCommand.Type.Unknown) PeripheralCommand.Type.ADAPTER.encodeWithTag(writer, 3, value.type)
        if (value.timestamp != null) Timestamp.ADAPTER.encodeWithTag(writer, 2, value.timestamp)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): PeripheralResponse {
        var id: String = ""
        var timestamp: Timestamp? = null
        var type: PeripheralCommand.Type = PeripheralCommand.Type.Unknown
        // forEachTag returns the unknown fields it gathered. When a tag occurs more than once,
        // each later occurrence overwrites the earlier one, so the last occurrence wins for all
        // three fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> timestamp = Timestamp.ADAPTER.decode(reader)
            // An enum number that the Type adapter does not know does not fail the decode. It is
            // stored as an unknown varint field, so type stays Unknown but the number is written
            // back out on re-encode.
            3 -> try { 
              type = PeripheralCommand.Type.ADAPTER.decode(reader) 
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return PeripheralResponse(
          id = id,
          timestamp = timestamp,
          type = type,
          unknownFields = unknownFields
        )
      }

      // The timestamp goes through Timestamp's own redact and the unknown bytes are dropped, while
      // id and type are kept unchanged.
      override fun redact(value: PeripheralResponse): PeripheralResponse = value.copy(
        timestamp = value.timestamp?.let(Timestamp.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
