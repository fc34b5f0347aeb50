/*
 * Holds one activity reading of heart_rate, owner_id and timestamp as an immutable proto3 message
 * and converts it to and from protobuf bytes through the companion ADAPTER. Zero-valued fields are
 * never written and decode back as zero, and tags it does not recognize are kept in unknownFields
 * and written again after the known fields.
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
 * jsonName gives the JSON names heartRate and ownerId; the Kotlin properties keep their
 * underscored names, which toString also prints.
 */
@Suppress("OVERRIDE_BY_INLINE")
class HumanActivityDataItem(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "heartRate",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val heart_rate: Int = 0,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    jsonName = "ownerId",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val owner_id: Long = 0L,
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED32",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val timestamp: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<HumanActivityDataItem, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; use copy to change values from Kotlin.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HumanActivityDataItem) return false
    // Differing preserved unknown bytes alone make two items unequal.
    if (unknownFields != other.unknownFields) return false
    if (heart_rate != other.heart_rate) return false
    if (owner_id != other.owner_id) return false
    if (timestamp != other.timestamp) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The result is cached in super.hashCode; 0 means not yet computed, so a real hash of 0 is
    // recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + heart_rate.hashCode()
      result = result * 37 + owner_id.hashCode()
      result = result * 37 + timestamp.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """heart_rate=$heart_rate"""
    result += """owner_id=$owner_id"""
    result += """timestamp=$timestamp"""
    return result.joinToString(prefix = "HumanActivityDataItem{", separator = ", ", postfix = "}")
  }

  /**
   * unknownFields carry over unless replaced, so a copy still re-emits unrecognized tags.
   */
  fun copy(
    heart_rate: Int = this.heart_rate,
    owner_id: Long = this.owner_id,
    timestamp: Int = this.timestamp,
    unknownFields: ByteString = this.unknownFields,
  ): HumanActivityDataItem = HumanActivityDataItem(heart_rate, owner_id, timestamp, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HumanActivityDataItem> = object :
        ProtoAdapter<HumanActivityDataItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      HumanActivityDataItem::class, 
      "type.googleapis.com/HumanActivityDataItem", 
      Syntax.PROTO_3, 
      null, 
      "human_activity_proto.proto"
    ) {
      // Each non-zero field adds one key byte plus its value: timestamp always adds 5 because
      // FIXED32 is four bytes wide, while heart_rate 72 adds 2 and owner_id 300 adds 3 as varints.
      // These checks must match encode exactly.
      override fun encodedSize(value: HumanActivityDataItem): Int {
        var size = value.unknownFields.size
        if (value.heart_rate != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.heart_rate)
        if (value.owner_id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.owner_id)
        if (value.timestamp != 0) size += ProtoAdapter.FIXED32.encodedSizeWithTag(3, value.timestamp)
        return size
      }

      override fun encode(writer: ProtoWriter, value: HumanActivityDataItem) {
        if (value.heart_rate != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.heart_rate)
        if (value.owner_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.owner_id)
        if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 3, value.timestamp)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse order of the forward encoder because ReverseProtoWriter fills its output back to
      // front; the final byte order is the same.
      override fun encode(writer: ReverseProtoWriter, value: HumanActivityDataItem) {
        writer.writeBytes(value.unknownFields)
        if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 3, value.timestamp)
        if (value.owner_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.owner_id)
        if (value.heart_rate != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.heart_rate)
      }

      override fun decode(reader: ProtoReader): HumanActivityDataItem {
        var heart_rate: Int = 0
        var owner_id: Long = 0L
        var timestamp: Int = 0
        // Missing tags leave zeros, a repeated tag keeps the last value read, and every other tag
        // is collected into the unknownFields that forEachTag returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> heart_rate = ProtoAdapter.UINT32.decode(reader)
            2 -> owner_id = ProtoAdapter.UINT64.decode(reader)
            // FIXED32 comes back as a signed Int, so stored values of 2^31 or more read as
            // negative numbers.
            3 -> timestamp = ProtoAdapter.FIXED32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return HumanActivityDataItem(
          heart_rate = heart_rate,
          owner_id = owner_id,
          timestamp = timestamp,
          unknownFields = unknownFields
        )
      }

      // Strips only unknownFields; none of the three fields is marked for redaction, so owner_id
      // and the rest pass through unchanged.
      override fun redact(value: HumanActivityDataItem): HumanActivityDataItem = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version number for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
