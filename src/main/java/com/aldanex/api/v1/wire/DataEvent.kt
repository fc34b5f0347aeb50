/*
 * Defines an immutable proto3 message holding an optional timestamp and a byte payload, together
 * with the Wire ProtoAdapter that sizes, encodes, decodes and redacts it. A field at its default
 * (null timestamp, empty payload) is left out of the encoding. Tags the adapter does not recognise
 * are kept as raw unknownFields and written back after the known fields, so a decode and re-encode
 * round trip keeps them. hashCode caches its result in the base Message's hashCode slot.
 */
package com.aldanex.api.v1.wire

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import java.time.Instant
import okio.ByteString

/**
 * Timestamp is wire tag 1 and payload is tag 2; OMIT_IDENTITY means the adapter skips a field that
 * holds its default value.
 */
public class DataEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val timestamp: Instant? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val payload: ByteString = ByteString.EMPTY,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DataEvent, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so change a message through copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DataEvent) return false
    // Retained unknown bytes take part in equality, so two events with the same timestamp and
    // payload but different unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (timestamp != other.timestamp) return false
    if (payload != other.payload) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the cache as empty, so a hash that really computes to 0 is worked out again on
    // every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (timestamp?.hashCode() ?: 0)
      result = result * 37 + payload.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null timestamp is left out of the text, but payload is always shown, even when it is
    // empty.
    if (timestamp != null) result += """timestamp=$timestamp"""
    result += """payload=$payload"""
    return result.joinToString(prefix = "DataEvent{", separator = ", ", postfix = "}")
  }

  public fun copy(
    timestamp: Instant? = this.timestamp,
    payload: ByteString = this.payload,
    unknownFields: ByteString = this.unknownFields,
  ): DataEvent = DataEvent(timestamp, payload, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DataEvent> = object : ProtoAdapter<DataEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      DataEvent::class, 
      "type.googleapis.com/aldanex.api.v1.wire.DataEvent", 
      PROTO_3, 
      null, 
      "api/event.proto"
    ) {
      override fun encodedSize(`value`: DataEvent): Int {
        var size = value.unknownFields.size
        // Each present field adds its tag, length and value bytes, so an event with no timestamp,
        // an empty payload and no unknown fields has size 0.
        if (value.timestamp != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(1, value.timestamp)
        if (value.payload != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.payload)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DataEvent) {
        if (value.timestamp != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 1, value.timestamp)
        if (value.payload != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2,
            value.payload)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backwards, so writing unknown fields,
      // then tag 2, then tag 1 produces the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: DataEvent) {
        writer.writeBytes(value.unknownFields)
        if (value.payload != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2,
            value.payload)
        if (value.timestamp != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 1, value.timestamp)
      }

      override fun decode(reader: ProtoReader): DataEvent {
        var timestamp: Instant? = null
        var payload: ByteString = ByteString.EMPTY
        // forEachTag runs the block once per tag and returns the bytes collected by
        // readUnknownField; if a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> timestamp = ProtoAdapter.INSTANT.decode(reader)
            2 -> payload = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // A field absent from the input keeps its default, null or empty.
        return DataEvent(
          timestamp = timestamp,
          payload = payload,
          unknownFields = unknownFields
        )
      }

      // Payload is kept unchanged, the timestamp goes through the INSTANT adapter's redact, and
      // all unknown fields are dropped.
      override fun redact(`value`: DataEvent): DataEvent = value.copy(
        timestamp = value.timestamp?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
