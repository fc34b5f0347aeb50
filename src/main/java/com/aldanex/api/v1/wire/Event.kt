/*
 * An Event carries an eventId string and at most one payload from a oneof named event, which is a
 * DataEvent, MessageEvent or LocationEvent. Its companion ProtoAdapter hands each payload to that
 * payload type's own ADAPTER for sizing, encoding, decoding and redaction. An empty eventId is
 * left off the wire, while a payload is written only when it is non-null. Unrecognised tags are
 * kept in unknownFields and written back out on encode.
 */
package com.aldanex.api.v1.wire

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class Event(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val eventId: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.api.v1.wire.DataEvent#ADAPTER",
    declaredName = "data",
    oneofName = "event",
    schemaIndex = 1,
  )
  val data_: DataEvent? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.aldanex.api.v1.wire.MessageEvent#ADAPTER",
    oneofName = "event",
    schemaIndex = 2,
  )
  val message: MessageEvent? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.aldanex.api.v1.wire.LocationEvent#ADAPTER",
    oneofName = "event",
    schemaIndex = 3,
  )
  val location: LocationEvent? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Event, Nothing>(ADAPTER, unknownFields) {
  /**
   * Every construction path runs this check, including copy and decode. For example, Event(data_ =
   * d, message = m) throws IllegalArgumentException because countNonNull returns 2.
   */
  init {
    require(countNonNull(data_, message, location) <= 1) {
      "At most one of data_, message, location may be non-null"
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Event) return false
    if (unknownFields != other.unknownFields) return false
    if (eventId != other.eventId) return false
    if (data_ != other.data_) return false
    if (message != other.message) return false
    if (location != other.location) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A null
   * payload contributes 0 before the next multiply by 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + eventId.hashCode()
      result = result * 37 + (data_?.hashCode() ?: 0)
      result = result * 37 + (message?.hashCode() ?: 0)
      result = result * 37 + (location?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * eventId is always listed, even when empty, but an unset payload is left out of the text.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """eventId=${sanitize(eventId)}"""
    if (data_ != null) result += """data_=$data_"""
    if (message != null) result += """message=$message"""
    if (location != null) result += """location=$location"""
    return result.joinToString(prefix = "Event{", separator = ", ", postfix = "}")
  }

  /**
   * Because this builds a new Event, the oneof check runs again. Calling copy(message = m) on an
   * event that already has data_ throws, unless data_ = null is passed as well.
   */
  fun copy(
    eventId: String = this.eventId,
    data_: DataEvent? = this.data_,
    message: MessageEvent? = this.message,
    location: LocationEvent? = this.location,
    unknownFields: ByteString = this.unknownFields,
  ): Event = Event(eventId, data_, message, location, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<Event> = object : ProtoAdapter<Event>(
      FieldEncoding.LENGTH_DELIMITED, 
      Event::class, 
      "type.googleapis.com/aldanex.api.v1.wire.Event", 
      Syntax.PROTO_3, 
      null, 
      "api/event.proto"
    ) {
      override fun encodedSize(`value`: Event): Int {
        var size = value.unknownFields.size
        if (value.eventId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.eventId)
        // Wire's encodedSizeWithTag counts nothing for a null value, so only the payload that is
        // set adds to the size.
        size += DataEvent.ADAPTER.encodedSizeWithTag(2, value.data_)
        size += MessageEvent.ADAPTER.encodedSizeWithTag(3, value.message)
        size += LocationEvent.ADAPTER.encodedSizeWithTag(4, value.location)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Event) {
        if (value.eventId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.eventId)
        DataEvent.ADAPTER.encodeWithTag(writer, 2, value.data_)
        MessageEvent.ADAPTER.encodeWithTag(writer, 3, value.message)
        LocationEvent.ADAPTER.encodeWithTag(writer, 4, value.location)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are visited from tag 4 down to tag 1, because the reverse writer builds its output
      // from the end; the resulting bytes then match the forward encode order.
      override fun encode(writer: ReverseProtoWriter, `value`: Event) {
        writer.writeBytes(value.unknownFields)
        LocationEvent.ADAPTER.encodeWithTag(writer, 4, value.location)
        MessageEvent.ADAPTER.encodeWithTag(writer, 3, value.message)
        DataEvent.ADAPTER.encodeWithTag(writer, 2, value.data_)
        if (value.eventId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.eventId)
      }

      override fun decode(reader: ProtoReader): Event {
        var eventId: String = ""
        var data_: DataEvent? = null
        var message: MessageEvent? = null
        var location: LocationEvent? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> eventId = ProtoAdapter.STRING.decode(reader)
            // Each payload's bytes are decoded into a whole nested message by its own adapter; if
            // a tag repeats, the later value replaces the earlier one.
            2 -> data_ = DataEvent.ADAPTER.decode(reader)
            3 -> message = MessageEvent.ADAPTER.decode(reader)
            4 -> location = LocationEvent.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Event(
          eventId = eventId,
          data_ = data_,
          message = message,
          location = location,
          unknownFields = unknownFields
        )
      }

      // Whichever payload is set is passed through its own adapter's redact, and unknown bytes are
      // dropped; eventId is kept as is.
      override fun redact(`value`: Event): Event = value.copy(
        data_ = value.data_?.let(DataEvent.ADAPTER::redact),
        message = value.message?.let(MessageEvent.ADAPTER::redact),
        location = value.location?.let(LocationEvent.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
