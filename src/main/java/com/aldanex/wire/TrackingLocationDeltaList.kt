/*
 * Bundles an optional base location with an ordered list of TrackingLocationDelta records, and
 * moves them to and from protobuf bytes through the companion ADAPTER. Tag 1 holds the base
 * location through TrackingLocationDto's adapter. Tag 2 repeats once per delta, each nested as its
 * own length-delimited message. The class is immutable and copy makes changed instances; unknown
 * tags are kept as unknownFields, rewritten after the known fields and included in equals and
 * hashCode.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * A null baseLocation means tag 1 is absent, and an empty deltas list writes no tag-2 records, so
 * the default instance encodes to zero bytes.
 */
class TrackingLocationDeltaList(
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.TrackingLocationDto#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val baseLocation: TrackingLocationDto? = null,
  deltas: List<TrackingLocationDelta> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TrackingLocationDeltaList, Nothing>(ADAPTER, unknownFields) {

  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.wire.TrackingLocationDelta#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1
  )
  /**
   * Wire's immutableCopyOf stores a read-only copy, so the mutable list built in decode, or one
   * passed by a caller, can change later without changing this message.
   */
  val deltas: List<TrackingLocationDelta> = immutableCopyOf("deltas", deltas)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build;" +
          " see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * deltas is compared as a List, so the same records in a different order are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TrackingLocationDeltaList) return false
    if (unknownFields != other.unknownFields) return false
    if (baseLocation != other.baseLocation) return false
    if (deltas != other.deltas) return false
    return true
  }

  /**
   * A null baseLocation contributes 0. The hash is cached in the base class field, and a result of
   * exactly 0 is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (baseLocation?.hashCode() ?: 0)
      result = result * 37 + deltas.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Leaves out a null baseLocation and an empty deltas list, so the default instance prints as
   * TrackingLocationDeltaList{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (baseLocation != null) result += """baseLocation=$baseLocation"""
    if (deltas.isNotEmpty()) result += """deltas=$deltas"""
    return result.joinToString(prefix = "TrackingLocationDeltaList{", separator = ", ", postfix = "}")
  }

  fun copy(
    baseLocation: TrackingLocationDto? = this.baseLocation,
    deltas: List<TrackingLocationDelta> = this.deltas,
    unknownFields: ByteString = this.unknownFields
  ): TrackingLocationDeltaList = TrackingLocationDeltaList(baseLocation, deltas, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TrackingLocationDeltaList> = object : ProtoAdapter<TrackingLocationDeltaList>(
      FieldEncoding.LENGTH_DELIMITED, 
      TrackingLocationDeltaList::class, 
      "type.googleapis.com/TrackingLocationDeltaList", 
      Syntax.PROTO_3, 
      null, 
      "tracking_session_proto.proto"
    ) {
      // asRepeated sizes each delta as a tag, a length prefix and that delta's own encodedSize,
      // and gives 0 for an empty list; this total must match what encode writes.
      override fun encodedSize(value: TrackingLocationDeltaList): Int {
        var size = value.unknownFields.size
        if (value.baseLocation != null) size += TrackingLocationDto.ADAPTER.encodedSizeWithTag(1, value.baseLocation)
        size += TrackingLocationDelta.ADAPTER.asRepeated().encodedSizeWithTag(2, value.deltas)
        return size
      }

      // Writes the base location first, then one tag-2 record per delta in list order, then the
      // unknown bytes.
      override fun encode(writer: ProtoWriter, value: TrackingLocationDeltaList) {
        if (value.baseLocation != null) TrackingLocationDto.ADAPTER.encodeWithTag(writer, 1, value.baseLocation)
        TrackingLocationDelta.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.deltas)
        writer.writeBytes(value.unknownFields)
      }

      // Written in reverse, with unknown bytes, then deltas, then the base location, because
      // ReverseProtoWriter builds from the end; the result has the same byte order as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, value: TrackingLocationDeltaList) {
        writer.writeBytes(value.unknownFields)
        TrackingLocationDelta.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.deltas)
        if (value.baseLocation != null) TrackingLocationDto.ADAPTER.encodeWithTag(writer, 1, value.baseLocation)
      }

      // Each tag-2 record is appended in arrival order, so delta order survives a round trip. A
      // second tag-1 record replaces the earlier baseLocation.
      override fun decode(reader: ProtoReader): TrackingLocationDeltaList {
        var baseLocation: TrackingLocationDto? = null
        val deltas = mutableListOf<TrackingLocationDelta>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> baseLocation = TrackingLocationDto.ADAPTER.decode(reader)
            2 -> deltas.add(TrackingLocationDelta.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TrackingLocationDeltaList(
          baseLocation = baseLocation,
          deltas = deltas,
          unknownFields = unknownFields
        )
      }

      // Redaction descends into both fields: the base location goes through its own adapter's
      // redact, and each delta goes through TrackingLocationDelta.ADAPTER. This message's unknown
      // bytes are dropped.
      override fun redact(value: TrackingLocationDeltaList): TrackingLocationDeltaList = 
        value.copy(
          baseLocation = value.baseLocation?.let { TrackingLocationDto.ADAPTER.redact(it) },
          deltas = value.deltas.redactElements(TrackingLocationDelta.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
    }

    private const val serialVersionUID: Long = 0L
  }
}
