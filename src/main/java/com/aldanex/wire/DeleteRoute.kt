/*
 * Holds an immutable proto3 message carrying a route id and a timestamp, plus the ProtoAdapter
 * that sizes, encodes, decodes and redacts it. Both fields default to 0, which is never written,
 * so encodedSize and both encode methods must test the same conditions. Unrecognised tags survive
 * a decode in unknownFields and are written back unchanged on encode.
 */
package com.aldanex.wire

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * The id is read as an unsigned 64-bit varint into a signed Long, so values above Long.MAX_VALUE
 * appear negative; the timestamp is a fixed 32-bit field held in a signed Int the same way.
 */
class DeleteRoute(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val timestamp: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeleteRoute, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeleteRoute) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (timestamp != other.timestamp) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + timestamp.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=$id"""
    result += """timestamp=$timestamp"""
    return result.joinToString(prefix = "DeleteRoute{", separator = ", ", postfix = "}")
  }

  fun copy(
    id: Long = this.id,
    timestamp: Int = this.timestamp,
    unknownFields: ByteString = this.unknownFields,
  ): DeleteRoute = DeleteRoute(id, timestamp, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeleteRoute> = object : ProtoAdapter<DeleteRoute>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeleteRoute::class, 
      "type.googleapis.com/DeleteRoute",
      PROTO_3, 
      null, 
      "route_proto.proto"
    ) {
      // Example: id 1 and timestamp 5 take one key byte plus one varint byte for the id and one
      // key byte plus four fixed bytes for the timestamp, 7 bytes in total; a fixed32 always costs
      // four bytes however small its value.
      override fun encodedSize(value: DeleteRoute): Int {
        var size = value.unknownFields.size
        if (value.id != 0L) size += UINT64.encodedSizeWithTag(1, value.id)
        if (value.timestamp != 0) size += FIXED32.encodedSizeWithTag(2, value.timestamp)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DeleteRoute) {
        if (value.id != 0L) UINT64.encodeWithTag(writer, 1, value.id)
        if (value.timestamp != 0) FIXED32.encodeWithTag(writer, 2, value.timestamp)
        writer.writeBytes(value.unknownFields)
      }

      // Written back to front so the finished bytes still read id, then timestamp, then unknown
      // fields.
      override fun encode(writer: ReverseProtoWriter, value: DeleteRoute) {
        writer.writeBytes(value.unknownFields)
        if (value.timestamp != 0) FIXED32.encodeWithTag(writer, 2, value.timestamp)
        if (value.id != 0L) UINT64.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): DeleteRoute {
        var id: Long = 0L
        var timestamp: Int = 0
        // A repeated tag leaves the last value read; any tag other than 1 and 2 is kept as raw
        // bytes.
        val unknownFields = reader.forEachTag { tag -> when (tag) {
          1 -> id = UINT64.decode(reader)
          2 -> timestamp = FIXED32.decode(reader)
          else -> reader.readUnknownField(tag)
        } }
        return DeleteRoute(
          id = id,
          timestamp = timestamp,
          unknownFields = unknownFields
        )
      }

      // Both id and timestamp are kept as they are; only the unknown bytes are discarded.
      override fun redact(value: DeleteRoute): DeleteRoute = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
