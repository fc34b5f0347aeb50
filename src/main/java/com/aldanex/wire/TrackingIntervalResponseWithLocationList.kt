/*
 * Wraps an ordered list of TrackingIntervalResponseWithLocation messages as a proto3 message with
 * one repeated field at tag 1, which the companion ADAPTER encodes and decodes. Decoding appends
 * one element for each tag-1 record in the order it was read and keeps every other tag as
 * unknownFields. Encoding writes each element as its own tagged record, followed by those unknown
 * bytes. The constructor passes the supplied list through immutableCopyOf, and equality, hashing
 * and redaction work element by element.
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
import com.squareup.wire.WireField.Label.REPEATED
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * The default empty list adds nothing for tag 1 when encoded.
 */
public class TrackingIntervalResponseWithLocationList(
  intervals: List<TrackingIntervalResponseWithLocation> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TrackingIntervalResponseWithLocationList, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.TrackingIntervalResponseWithLocation#ADAPTER",
    label = REPEATED,
    schemaIndex = 0,
  )
  /**
   * The message keeps the list that immutableCopyOf returns, not the caller's list object.
   */
  public val intervals: List<TrackingIntervalResponseWithLocation> = immutableCopyOf("intervals",
      intervals)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TrackingIntervalResponseWithLocationList) return false
    if (unknownFields != other.unknownFields) return false
    // List equality is element by element and depends on order, so the same intervals in a
    // different order compare unequal.
    if (intervals != other.intervals) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means not yet computed, so a true hash of 0 is
    // recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + intervals.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a message with no intervals prints as
    // TrackingIntervalResponseWithLocationList{}.
    if (intervals.isNotEmpty()) result += """intervals=$intervals"""
    return result.joinToString(prefix = "TrackingIntervalResponseWithLocationList{", separator = ", ", postfix = "}")
  }

  /**
   * A list passed here goes through the constructor, so it also passes through immutableCopyOf.
   */
  public fun copy(intervals: List<TrackingIntervalResponseWithLocation> = this.intervals,
      unknownFields: ByteString = this.unknownFields):
      TrackingIntervalResponseWithLocationList = TrackingIntervalResponseWithLocationList(intervals, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TrackingIntervalResponseWithLocationList> = object :
        ProtoAdapter<TrackingIntervalResponseWithLocationList>(
      FieldEncoding.LENGTH_DELIMITED, 
      TrackingIntervalResponseWithLocationList::class, 
      "type.googleapis.com/TrackingIntervalResponseWithLocationList",
      PROTO_3, 
      null, 
      "tracking_interval_proto.proto"
    ) {
      override fun encodedSize(value: TrackingIntervalResponseWithLocationList): Int {
        var size = value.unknownFields.size
        // asRepeated sizes every element as a separate tag-1 record, so an empty list adds 0.
        size += TrackingIntervalResponseWithLocation.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.intervals)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TrackingIntervalResponseWithLocationList) {
        // Elements are written in list order, and decode rebuilds that order by appending.
        TrackingIntervalResponseWithLocation.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.intervals)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter,
          value: TrackingIntervalResponseWithLocationList) {
        // The reverse writer builds from the end, so writing the unknown bytes first places them
        // after the intervals, matching the forward encode.
        writer.writeBytes(value.unknownFields)
        TrackingIntervalResponseWithLocation.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.intervals)
      }

      override fun decode(reader: ProtoReader): TrackingIntervalResponseWithLocationList {
        // This list is mutable only while decoding, and the constructor then passes it through
        // immutableCopyOf.
        val intervals = mutableListOf<TrackingIntervalResponseWithLocation>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Tag-1 records need not be next to each other on the wire, and each one adds a single
            // element in the order it arrives.
            1 -> intervals.add(TrackingIntervalResponseWithLocation.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TrackingIntervalResponseWithLocationList(
          intervals = intervals,
          unknownFields = unknownFields
        )
      }

      // redactElements runs the element adapter's redact on each entry, which also drops each
      // element's unknown bytes and redacts its nested messages.
      override fun redact(value: TrackingIntervalResponseWithLocationList):
          TrackingIntervalResponseWithLocationList = value.copy(
        intervals = value.intervals.redactElements(TrackingIntervalResponseWithLocation.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
