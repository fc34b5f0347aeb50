/*
 * Wraps a repeated list of LocationResponse messages as a proto3 message, with an adapter that
 * sizes, encodes, decodes and redacts it. Instances are immutable: the constructor freezes the
 * list, and copy builds a new instance. Encoding writes each element under tag 1 and then the
 * preserved unknown bytes. Decoding collects tag-1 elements in arrival order and keeps every other
 * tag as unknown bytes, so those bytes survive a round trip.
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
import kotlin.DeprecationLevel
import okio.ByteString

class LocationResponseList(
  locations: List<LocationResponse> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LocationResponseList, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.LocationResponse#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The caller's list is copied into an immutable one, so later changes to it do not reach this
   * message. An empty list encodes to zero bytes.
   */
  public val locations: List<LocationResponse> = immutableCopyOf("locations", locations)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LocationResponseList) return false
    // Unknown bytes count toward equality, so two messages with the same locations but different
    // unrecognized fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (locations != other.locations) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base message, and 0 means it has not been computed yet. A hash
    // that works out to 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + locations.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty message prints as LocationResponseList{}.
    if (locations.isNotEmpty()) result += """locations=$locations"""
    return result.joinToString(prefix = "LocationResponseList{", separator = ", ", postfix = "}")
  }

  public fun copy(locations: List<LocationResponse> = this.locations, unknownFields: ByteString =
      this.unknownFields): LocationResponseList = LocationResponseList(locations, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LocationResponseList> = object :
        ProtoAdapter<LocationResponseList>(
      FieldEncoding.LENGTH_DELIMITED,
      LocationResponseList::class,
      "type.googleapis.com/LocationResponseList",
      Syntax.PROTO_3,
      null,
      "location_proto.proto"
    ) {
      override fun encodedSize(`value`: LocationResponseList): Int {
        var size = value.unknownFields.size
        // Each element adds its tag key, its length prefix and its body. An empty list adds 0.
        size += LocationResponse.ADAPTER.asRepeated().encodedSizeWithTag(1, value.locations)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: LocationResponseList) {
        LocationResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.locations)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: LocationResponseList) {
        // The reverse writer fills its buffer from the end, so the unknown bytes are written first
        // here to land after the locations, which matches the forward encode.
        writer.writeBytes(value.unknownFields)
        LocationResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.locations)
      }

      override fun decode(reader: ProtoReader): LocationResponseList {
        val locations = mutableListOf<LocationResponse>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence appends one element, so repeats accumulate in wire order and
            // none is dropped.
            1 -> locations.add(LocationResponse.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return LocationResponseList(
          locations = locations,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted by its own adapter, and unknown bytes are dropped because their
      // contents cannot be inspected.
      override fun redact(`value`: LocationResponseList): LocationResponseList = value.copy(
        locations = value.locations.redactElements(LocationResponse.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
