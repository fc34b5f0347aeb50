/*
 * MeshNetworkUpdate is an immutable proto3 message with seven fields, and its companion ADAPTER
 * converts it to and from the Wire binary format. Encoding calls encodedSize and one of the two
 * encode methods, and decoding goes through decode, which rebuilds an instance through the
 * constructor. Because every field uses OMIT_IDENTITY, zero ints and a null eligible_backhaul are
 * never written, and missing tags decode back to those same defaults. As a result, a field
 * explicitly set to 0 cannot be told apart from one that was absent. Unrecognised tags are kept in
 * unknownFields, so they survive a decode and re-encode round trip.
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
 * The UINT32 fields are held in a signed Int, so a wire value above Int.MAX_VALUE shows up here as
 * a negative number. The FIXED32 timestamp field behaves the same way.
 */
class MeshNetworkUpdate(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val destination: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "nextHop",
    schemaIndex = 1,
  )
  val next_hop: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val distance: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "averageRssi",
    schemaIndex = 3,
  )
  val average_rssi: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val timestamp: Int = 0,
  @field:WireField(
    tag = 6,
    adapter = "com.aldanex.wire.EligibleBackhaul#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "eligibleBackhaul",
    schemaIndex = 5,
  )
  val eligible_backhaul: EligibleBackhaul? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "backhaulScore",
    schemaIndex = 6,
  )
  val backhaul_score: Int = 0,
  unknownFields: okio.ByteString = okio.ByteString.EMPTY,
) : Message<MeshNetworkUpdate, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // This method is hidden from Kotlin callers and always throws. To get a changed instance, use
  // copy instead.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MeshNetworkUpdate) return false
    // Two messages with equal fields but different preserved unknown bytes compare as unequal.
    if (unknownFields != other.unknownFields) return false
    if (destination != other.destination) return false
    if (next_hop != other.next_hop) return false
    if (distance != other.distance) return false
    if (average_rssi != other.average_rssi) return false
    if (timestamp != other.timestamp) return false
    if (eligible_backhaul != other.eligible_backhaul) return false
    if (backhaul_score != other.backhaul_score) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed. If a
    // computed hash is genuinely 0, it is recomputed on every call, which is safe because all
    // fields are immutable.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + destination.hashCode()
      result = result * 37 + next_hop.hashCode()
      result = result * 37 + distance.hashCode()
      result = result * 37 + average_rssi.hashCode()
      result = result * 37 + timestamp.hashCode()
      result = result * 37 + (eligible_backhaul?.hashCode() ?: 0)
      result = result * 37 + backhaul_score.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "destination=$destination"
    result += "next_hop=$next_hop"
    result += "distance=$distance"
    result += "average_rssi=$average_rssi"
    result += "timestamp=$timestamp"
    // Zero ints are still printed, but a null eligible_backhaul is left out of the output
    // entirely.
    if (eligible_backhaul != null) result += "eligible_backhaul=$eligible_backhaul"
    result += "backhaul_score=$backhaul_score"
    return result.joinToString(prefix = "MeshNetworkUpdate{", separator = ", ", postfix = "}")
  }

  // Any argument that is not passed keeps its current value, including unknownFields. Redact
  // relies on this to change only two properties.
  fun copy(
    destination: Int = this.destination,
    next_hop: Int = this.next_hop,
    distance: Int = this.distance,
    average_rssi: Int = this.average_rssi,
    timestamp: Int = this.timestamp,
    eligible_backhaul: EligibleBackhaul? = this.eligible_backhaul,
    backhaul_score: Int = this.backhaul_score,
    unknownFields: ByteString = this.unknownFields,
  ): MeshNetworkUpdate = MeshNetworkUpdate(destination, next_hop, distance, average_rssi, timestamp,
      eligible_backhaul, backhaul_score, unknownFields)

  companion object {
    // The type URL, PROTO_3 syntax and source file name are metadata passed to the ProtoAdapter
    // base class. LENGTH_DELIMITED is the encoding used when this message is nested inside another
    // message.
    @JvmField
    val ADAPTER: ProtoAdapter<MeshNetworkUpdate> = object : ProtoAdapter<MeshNetworkUpdate>(
      FieldEncoding.LENGTH_DELIMITED, 
      MeshNetworkUpdate::class, 
      "type.googleapis.com/MeshNetworkUpdate", 
      Syntax.PROTO_3, 
      null, 
      "command_proto.proto"
    ) {
      override fun encodedSize(`value`: MeshNetworkUpdate): Int {
        // The size must match exactly what encode writes, so both use the same zero and null
        // checks. For example, destination = 300 adds 3 bytes: 1 for the tag byte 0x08 and 2 for
        // the varint AC 02.
        var size = value.unknownFields.size
        if (value.destination != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.destination)
        if (value.next_hop != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.next_hop)
        if (value.distance != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.distance)
        if (value.average_rssi != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.average_rssi)
        // FIXED32 always takes 4 bytes plus a 1-byte tag, so a nonzero timestamp adds 5 bytes
        // whatever its value.
        if (value.timestamp != 0) size += ProtoAdapter.FIXED32.encodedSizeWithTag(5, value.timestamp)
        if (value.eligible_backhaul != null) size += EligibleBackhaul.ADAPTER.encodedSizeWithTag(6, value.eligible_backhaul)
        if (value.backhaul_score != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(7, value.backhaul_score)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: MeshNetworkUpdate) {
        if (value.destination != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.destination)
        if (value.next_hop != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.next_hop)
        if (value.distance != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.distance)
        if (value.average_rssi != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.average_rssi)
        if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 5, value.timestamp)
        if (value.eligible_backhaul != null) EligibleBackhaul.ADAPTER.encodeWithTag(writer, 6, value.eligible_backhaul)
        if (value.backhaul_score != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.backhaul_score)
        // Unknown fields are appended after the known fields, which are written in ascending tag
        // order.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backwards. That is why this method writes
      // everything in the opposite order: the resulting bytes then match the forward encode
      // exactly.
      override fun encode(writer: ReverseProtoWriter, `value`: MeshNetworkUpdate) {
        writer.writeBytes(value.unknownFields)
        if (value.backhaul_score != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.backhaul_score)
        if (value.eligible_backhaul != null) EligibleBackhaul.ADAPTER.encodeWithTag(writer, 6, value.eligible_backhaul)
        if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 5, value.timestamp)
        if (value.average_rssi != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.average_rssi)
        if (value.distance != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.distance)
        if (value.next_hop != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.next_hop)
        if (value.destination != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.destination)
      }

      override fun decode(reader: ProtoReader): MeshNetworkUpdate {
        var destination: Int = 0
        var next_hop: Int = 0
        var distance: Int = 0
        var average_rssi: Int = 0
        var timestamp: Int = 0
        var eligible_backhaul: EligibleBackhaul? = null
        var backhaul_score: Int = 0
        // forEachTag returns the raw bytes of every tag passed to readUnknownField. If a tag
        // appears more than once, the later value replaces the earlier one, and this includes tag
        // 6.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> destination = ProtoAdapter.UINT32.decode(reader)
            2 -> next_hop = ProtoAdapter.UINT32.decode(reader)
            3 -> distance = ProtoAdapter.UINT32.decode(reader)
            4 -> average_rssi = ProtoAdapter.UINT32.decode(reader)
            5 -> timestamp = ProtoAdapter.FIXED32.decode(reader)
            6 -> eligible_backhaul = EligibleBackhaul.ADAPTER.decode(reader)
            7 -> backhaul_score = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MeshNetworkUpdate(
          destination = destination,
          next_hop = next_hop,
          distance = distance,
          average_rssi = average_rssi,
          timestamp = timestamp,
          eligible_backhaul = eligible_backhaul,
          backhaul_score = backhaul_score,
          unknownFields = unknownFields
        )
      }

      // Scalar fields are copied unchanged, the nested eligible_backhaul is redacted by its own
      // adapter, and preserved unknown bytes are dropped.
      override fun redact(`value`: MeshNetworkUpdate): MeshNetworkUpdate = value.copy(
        eligible_backhaul = value.eligible_backhaul?.let(EligibleBackhaul.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
