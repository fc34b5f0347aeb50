/*
 * Wraps a repeated list of MetricEvent values under tag 1 as a proto3 message, together with the
 * ProtoAdapter that converts it to and from protobuf bytes. On decode, each tag-1 field becomes
 * one list entry and any other tag is kept as unknown bytes. Both encoders then emit the events
 * together with those preserved bytes. copy replaces the builder, which throws, and equality,
 * hashing and printing all consider the events and the unknown bytes.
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

public class MetricEventList(
  events: List<MetricEvent> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MetricEventList, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.MetricEvent#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The incoming list is kept via immutableCopyOf. An empty list is the proto3 default and adds
   * nothing to the encoded size.
   */
  public val events: List<MetricEvent> = immutableCopyOf("events", events)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws, and the HIDDEN deprecation hides it from Kotlin code, so new values must
   * be made with the constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MetricEventList) return false
    // Comparing unknownFields means a decoded message carrying extra unrecognised tags is not
    // equal to one built in code with the same events.
    if (unknownFields != other.unknownFields) return false
    if (events != other.events) return false
    return true
  }

  public override fun hashCode(): Int {
    // The computed hash is cached in super.hashCode, with 0 acting as the empty marker. For
    // example, the result is unknownFields' hash times 37 plus the list's hash.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + events.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The events entry appears only when the list is non-empty, so an empty instance prints
    // MetricEventList{}.
    if (events.isNotEmpty()) result += """events=$events"""
    return result.joinToString(prefix = "MetricEventList{", separator = ", ", postfix = "}")
  }

  public fun copy(events: List<MetricEvent> = this.events, unknownFields: ByteString =
      this.unknownFields): MetricEventList = MetricEventList(events, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MetricEventList> = object : ProtoAdapter<MetricEventList>(
      FieldEncoding.LENGTH_DELIMITED, 
      MetricEventList::class, 
      "type.googleapis.com/MetricEventList", 
      Syntax.PROTO_3, 
      null, 
      "metric_event_proto.proto"
    ) {
      public override fun encodedSize(`value`: MetricEventList): Int {
        var size = value.unknownFields.size
        // Every event adds a tag-1 key, a length prefix and its own encoded size, so an empty list
        // adds 0 to the unknown-field byte count.
        size += MetricEvent.ADAPTER.asRepeated().encodedSizeWithTag(1, value.events)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: MetricEventList) {
        MetricEvent.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.events)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: MetricEventList) {
        // The reverse writer emits the last bytes first, so the unknown fields are written before
        // the events to land after them in the output.
        writer.writeBytes(value.unknownFields)
        MetricEvent.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.events)
      }

      public override fun decode(reader: ProtoReader): MetricEventList {
        val events = mutableListOf<MetricEvent>()
        // Every tag-1 field appends a decoded MetricEvent in arrival order. All other tags are
        // captured by readUnknownField into the ByteString that forEachTag returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> events.add(MetricEvent.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return MetricEventList(
          events = events,
          unknownFields = unknownFields
        )
      }

      // Each event is redacted by MetricEvent.ADAPTER, and all unknown bytes are dropped, because
      // nothing in them can be checked for sensitive content.
      public override fun redact(`value`: MetricEventList): MetricEventList = value.copy(
        events = value.events.redactElements(MetricEvent.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
