/*
 * Models a proto3 message that holds a session id and a vitals type, with a companion Wire adapter
 * that sizes, writes, reads and redacts it. ADAPTER is handed to the Message base class, which
 * routes the serialization of an instance through it. The class adds equality, a cached hash, text
 * output and copy. A zero session id and VitalsTypeNone both count as absent: neither is written,
 * and decode falls back to them when a field is missing.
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
 * session_id is read and written with the unsigned 64-bit adapter but held in a signed Long, so
 * wire values above Long.MAX_VALUE appear here as negative numbers.
 */
class VitalsCheckStartCommand(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sessionId",
    schemaIndex = 0,
  )
  val session_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.wire.VitalsType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "vitalsType",
    schemaIndex = 1,
  )
  val vitals_type: VitalsType = VitalsType.VitalsTypeNone,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<VitalsCheckStartCommand, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VitalsCheckStartCommand) return false
    // Unknown field bytes are compared first, so equal field values with different preserved extra
    // bytes still make the messages unequal.
    if (unknownFields != other.unknownFields) return false
    if (session_id != other.session_id) return false
    return vitals_type == other.vitals_type
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the cache as empty. The hash is ((h(unknownFields) * 37) + h(session_id)) * 37 +
    // h(vitals_type), stored in the base field. A result of exactly zero is recomputed on each
    // call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + session_id.hashCode()
      result = result * 37 + vitals_type.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """session_id=$session_id"""
    result += """vitals_type=$vitals_type"""
    return result.joinToString(prefix = "VitalsCheckStartCommand{", separator = ", ", postfix = "}")
  }

  fun copy(
    session_id: Long = this.session_id,
    vitals_type: VitalsType = this.vitals_type,
    unknownFields: ByteString = this.unknownFields,
  ): VitalsCheckStartCommand = VitalsCheckStartCommand(session_id, vitals_type, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VitalsCheckStartCommand> = object :
        ProtoAdapter<VitalsCheckStartCommand>(
      FieldEncoding.LENGTH_DELIMITED, 
      VitalsCheckStartCommand::class, 
      "type.googleapis.com/VitalsCheckStartCommand", 
      Syntax.PROTO_3, 
      null, 
      "vitals_proto.proto"
    ) {
      override fun encodedSize(value: VitalsCheckStartCommand): Int {
        var size = value.unknownFields.size
        // For example, session_id 300 with no vitals type and no unknown fields gives 3 bytes: one
        // key byte for tag 1 plus a two-byte varint. These conditions must match both encode
        // methods.
        if (value.session_id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.session_id)
        if (value.vitals_type != VitalsType.VitalsTypeNone) size += VitalsType.ADAPTER.encodedSizeWithTag(2, value.vitals_type)
        return size
      }

      override fun encode(writer: ProtoWriter, value: VitalsCheckStartCommand) {
        if (value.session_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.session_id)
        if (value.vitals_type != VitalsType.VitalsTypeNone) VitalsType.ADAPTER.encodeWithTag(writer, 2, value.vitals_type)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so it writes unknown fields first and then the fields in
      // descending tag order. The final bytes read field 1, field 2, then the unknown fields, the
      // same as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: VitalsCheckStartCommand) {
        writer.writeBytes(value.unknownFields)
        if (value.vitals_type != VitalsType.VitalsTypeNone) VitalsType.ADAPTER.encodeWithTag(writer, 2, value.vitals_type)
        if (value.session_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.session_id)
      }

      override fun decode(reader: ProtoReader): VitalsCheckStartCommand {
        var session_id: Long = 0L
        var vitals_type: VitalsType = VitalsType.VitalsTypeNone
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last one read wins.
            1 -> session_id = ProtoAdapter.UINT64.decode(reader)
            2 -> try {
              vitals_type = VitalsType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unrecognised enum number is kept as a varint unknown field on tag 2 rather than
              // dropped, and vitals_type stays as it was.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return VitalsCheckStartCommand(
          session_id = session_id,
          vitals_type = vitals_type,
          unknownFields = unknownFields
        )
      }

      // Clears only the unknown fields, so the session id and vitals type pass through unchanged.
      override fun redact(value: VitalsCheckStartCommand): VitalsCheckStartCommand = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
