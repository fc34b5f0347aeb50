/*
 * Holds an optional tracking interval and an optional most recent location as an immutable proto3
 * message, which the companion ADAPTER converts to and from protobuf bytes. Decoding reads tags in
 * any order and assigns each known field as it arrives. Any other tag is gathered into
 * unknownFields, so re-encoding writes those bytes back out. Sizing and both encode paths skip
 * null fields. The forward writer emits tag 1, then tag 2, then the unknown bytes, and the reverse
 * writer produces the same order by writing them back to front.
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
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * A null field means the field is absent and is not written to the wire.
 */
public class TrackingIntervalResponseWithLocation(
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.TrackingIntervalResponse#ADAPTER",
    label = OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val interval: TrackingIntervalResponse? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.wire.LocationResponse#ADAPTER",
    label = OMIT_IDENTITY,
    jsonName = "mostRecentLocation",
    schemaIndex = 1,
  )
  public val most_recent_location: LocationResponse? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TrackingIntervalResponseWithLocation, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so Kotlin callers build instances through the constructor or copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TrackingIntervalResponseWithLocation) return false
    // Two messages with equal fields but different unknown bytes compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (interval != other.interval) return false
    if (most_recent_location != other.most_recent_location) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means it has not been computed yet, so a message
    // whose hash really is 0 recomputes it on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field adds 0, so with both fields null the result is unknownFields.hashCode() times
      // 37 times 37, which is 1369 times that hash.
      result = result * 37 + (interval?.hashCode() ?: 0)
      result = result * 37 + (most_recent_location?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed, and unknown fields are never printed, so an empty message
    // prints as TrackingIntervalResponseWithLocation{}.
    if (interval != null) result += """interval=$interval"""
    if (most_recent_location != null) result += """most_recent_location=$most_recent_location"""
    return result.joinToString(prefix =
        "TrackingIntervalResponseWithLocation{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep this message's current values.
   */
  public fun copy(
    interval: TrackingIntervalResponse? = this.interval,
    most_recent_location: LocationResponse? = this.most_recent_location,
    unknownFields: ByteString = this.unknownFields,
  ): TrackingIntervalResponseWithLocation =
      TrackingIntervalResponseWithLocation(interval, most_recent_location, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TrackingIntervalResponseWithLocation> = object :
        ProtoAdapter<TrackingIntervalResponseWithLocation>(
      FieldEncoding.LENGTH_DELIMITED, 
      TrackingIntervalResponseWithLocation::class, 
      "type.googleapis.com/TrackingIntervalResponseWithLocation",
      PROTO_3, 
      null, 
      "tracking_interval_proto.proto"
    ) {
      // Must agree byte for byte with encode: the unknown bytes plus each present field with its
      // tag and length prefix.
      override fun encodedSize(value: TrackingIntervalResponseWithLocation): Int {
        var size = value.unknownFields.size
        if (value.interval != null) size += TrackingIntervalResponse.ADAPTER.encodedSizeWithTag(1, value.interval)
        if (value.most_recent_location != null) size += LocationResponse.ADAPTER.encodedSizeWithTag(2, value.most_recent_location)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TrackingIntervalResponseWithLocation) {
        if (value.interval != null) TrackingIntervalResponse.ADAPTER.encodeWithTag(writer, 1, value.interval)
        if (value.most_recent_location != null) LocationResponse.ADAPTER.encodeWithTag(writer, 2, value.most_recent_location)
        // Unknown fields follow the known ones, so bytes the decoder did not recognise survive a
        // decode and encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so the steps run in reverse order (unknown bytes,
      // tag 2, tag 1) to give the same final layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: TrackingIntervalResponseWithLocation)
          {
        writer.writeBytes(value.unknownFields)
        if (value.most_recent_location != null) LocationResponse.ADAPTER.encodeWithTag(writer, 2, value.most_recent_location)
        if (value.interval != null) TrackingIntervalResponse.ADAPTER.encodeWithTag(writer, 1, value.interval)
      }

      override fun decode(reader: ProtoReader): TrackingIntervalResponseWithLocation {
        var interval: TrackingIntervalResponse? = null
        var most_recent_location: LocationResponse? = null
        // forEachTag returns the bytes of the tags passed to readUnknownField, which must consume
        // each unrecognised tag so the reader stays aligned on the next one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears twice, the later value replaces the earlier one rather than merging
            // with it.
            1 -> interval = TrackingIntervalResponse.ADAPTER.decode(reader)
            2 -> most_recent_location = LocationResponse.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TrackingIntervalResponseWithLocation(
          interval = interval,
          most_recent_location = most_recent_location,
          unknownFields = unknownFields
        )
      }

      // Each nested message is redacted by its own adapter, and the unknown bytes are dropped, so
      // redacted output keeps only the known fields.
      override fun redact(value: TrackingIntervalResponseWithLocation):
          TrackingIntervalResponseWithLocation = value.copy(
        interval = value.interval?.let(TrackingIntervalResponse.ADAPTER::redact),
        most_recent_location = value.most_recent_location?.let(LocationResponse.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
