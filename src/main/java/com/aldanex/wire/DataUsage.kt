/*
 * Holds two unsigned 32-bit counters, bytes under tag 1 and limit under tag 2, as an immutable
 * proto3 message. Unrecognized fields are preserved in unknownFields. The companion ADAPTER sizes,
 * writes and reads the message and skips any counter equal to 0, so a zero counter takes no bytes
 * on the wire and decodes back to 0. Changed values are made through copy.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Both counters use UINT32 but are held in a signed Int, so wire values above Int.MAX_VALUE read
 * as negative numbers. For example, 3,000,000,000 becomes -1,294,967,296.
 */
class DataUsage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val bytes: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val limit: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DataUsage, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality includes unknownFields as well as both counters.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DataUsage) return false
    if (unknownFields != other.unknownFields) return false
    if (bytes != other.bytes) return false
    if (limit != other.limit) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 stands for "not computed". A
   * true hash of 0 is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + bytes.hashCode()
      result = result * 37 + limit.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * unknownFields is not shown in the printed text.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """bytes=$bytes"""
    result += """limit=$limit"""
    return result.joinToString(prefix = "DataUsage{", separator = ", ", postfix = "}")
  }

  fun copy(
    bytes: Int = this.bytes,
    limit: Int = this.limit,
    unknownFields: ByteString = this.unknownFields
  ): DataUsage = DataUsage(bytes, limit, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DataUsage> = object : ProtoAdapter<DataUsage>(
      FieldEncoding.LENGTH_DELIMITED, 
      DataUsage::class, 
      "type.googleapis.com/DataUsage", 
      Syntax.PROTO_3, 
      null, 
      "subscription_proto.proto"
    ) {
      // For example, bytes=300 and limit=0 cost 1 key byte plus 2 varint bytes for 300, giving 3
      // bytes plus the unknown-field size. Limit adds nothing because it is 0.
      override fun encodedSize(value: DataUsage): Int {
        var size = value.unknownFields.size
        if (value.bytes != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.bytes)
        if (value.limit != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.limit)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DataUsage) {
        if (value.bytes != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.bytes)
        if (value.limit != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.limit)
        writer.writeBytes(value.unknownFields)
      }

      // Fields go in mirror order because the reverse writer prepends, so the final bytes match
      // the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: DataUsage) {
        writer.writeBytes(value.unknownFields)
        if (value.limit != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.limit)
        if (value.bytes != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.bytes)
      }

      override fun decode(reader: ProtoReader): DataUsage {
        var bytes: Int = 0
        var limit: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag overwrites the earlier value, and any tag other than 1 or 2 is kept
            // through readUnknownField.
            1 -> bytes = ProtoAdapter.UINT32.decode(reader)
            2 -> limit = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DataUsage(
          bytes = bytes,
          limit = limit,
          unknownFields = unknownFields
        )
      }

      // Only the preserved unknown bytes are cleared, while both counters stay as they were.
      override fun redact(`value`: DataUsage): DataUsage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
