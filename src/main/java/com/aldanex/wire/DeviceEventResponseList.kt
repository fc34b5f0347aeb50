/*
 * Holds a list of DeviceEventResponse messages as a proto3 message and turns it into protobuf
 * bytes and back through the companion ADAPTER. Decoding gathers every tag 1 entry in the order it
 * arrives. It keeps any tag it does not recognize as raw bytes, and encoding writes those bytes
 * back after the list, so they survive a round trip. Instances never change: copy makes altered
 * versions, and equality and hashing cover both the events and the kept unknown bytes.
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

public class DeviceEventResponseList(
  events: List<DeviceEventResponse> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceEventResponseList, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.DeviceEventResponse#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The list keeps the order in which the elements arrived when decoded. An empty list is the
   * proto3 default and encodes to zero bytes.
   */
  public val events: List<DeviceEventResponse> = immutableCopyOf("events", events)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, and Kotlin callers cannot see it, so changed instances have to come from copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceEventResponseList) return false
    if (unknownFields != other.unknownFields) return false
    if (events != other.events) return false
    return true
  }

  public override fun hashCode(): Int {
    // Message caches the hash in super.hashCode, where 0 means not yet computed. If the combined
    // value itself comes out as 0, it is recomputed on every call, which still gives the same
    // answer because the fields never change.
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
    // An empty list is left out, so a message with no events prints as DeviceEventResponseList{}.
    if (events.isNotEmpty()) result += """events=$events"""
    return result.joinToString(prefix = "DeviceEventResponseList{", separator = ", ", postfix = "}")
  }

  public fun copy(events: List<DeviceEventResponse> = this.events, unknownFields: ByteString =
      this.unknownFields): DeviceEventResponseList = DeviceEventResponseList(events, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeviceEventResponseList> = object :
        ProtoAdapter<DeviceEventResponseList>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceEventResponseList::class, 
      "type.googleapis.com/DeviceEventResponseList", 
      Syntax.PROTO_3, 
      null, 
      "device_proto.proto"
    ) {
      public override fun encodedSize(`value`: DeviceEventResponseList): Int {
        var size = value.unknownFields.size
        // Each event counts its own one-byte tag key, a varint length prefix and its body. For
        // example, two events whose bodies are 10 bytes each add 2 × (1 + 1 + 10) = 24 bytes.
        size += DeviceEventResponse.ADAPTER.asRepeated().encodedSizeWithTag(1, value.events)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DeviceEventResponseList) {
        DeviceEventResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.events)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run backwards here: unknown
      // bytes first, then the list. The result has the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: DeviceEventResponseList) {
        writer.writeBytes(value.unknownFields)
        DeviceEventResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.events)
      }

      public override fun decode(reader: ProtoReader): DeviceEventResponseList {
        val events = mutableListOf<DeviceEventResponse>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Tag 1 may appear any number of times and each occurrence is appended, so entries
            // spread across the input end up joined in arrival order.
            1 -> events.add(DeviceEventResponse.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceEventResponseList(
          events = events,
          unknownFields = unknownFields
        )
      }

      // Each event is redacted by its own adapter, and the kept unknown bytes are dropped
      // entirely.
      public override fun redact(`value`: DeviceEventResponseList): DeviceEventResponseList =
          value.copy(
        events = value.events.redactElements(DeviceEventResponse.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
