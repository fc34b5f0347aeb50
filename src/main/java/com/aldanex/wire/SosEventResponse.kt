/*
 * Holds one SOS event message: a coordinate, a timestamp, an event type and four string
 * identifiers. It converts to and from protobuf bytes in proto3 form. The companion ADAPTER does
 * all sizing, encoding, decoding and redaction. The class itself adds value equality, a cached
 * hash, a text form and copy. Fields left at their default (null, SosEventTypeNone or an empty
 * string) are never written, so decoding gives back the same defaults. Bytes for tags other than 1
 * to 7 are kept in unknownFields and written back after the known fields.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class SosEventResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.CoordinateDto#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField val coordinate: CoordinateDto? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.wire.Timestamp#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField val timestamp: Timestamp? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.aldanex.wire.SosEventType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  @JvmField val type: SosEventType = SosEventType.SosEventTypeNone,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sessionId",
    schemaIndex = 3,
  )
  @JvmField val session_id: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "userId",
    schemaIndex = 4,
  )
  @JvmField val user_id: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "workspaceId",
    schemaIndex = 5,
  )
  @JvmField val workspace_id: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  @JvmField val id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SosEventResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws, so new values must be built with the constructor or copy.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SosEventResponse) return false
    // Unknown bytes count toward equality, so two messages with equal fields but different unread
    // tags are not equal.
    if (unknownFields != other.unknownFields) return false
    return coordinate == other.coordinate
        && timestamp == other.timestamp
        && type == other.type
        && session_id == other.session_id
        && user_id == other.user_id
        && workspace_id == other.workspace_id
        && id == other.id
  }

  override fun hashCode(): Int {
    // hashCode is the cache field inherited from Message, and 0 means not yet computed. A message
    // whose real hash is 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding the next field, so field order changes the
      // result, and a null nested message adds 0.
      result = result * 37 + (coordinate?.hashCode() ?: 0)
      result = result * 37 + (timestamp?.hashCode() ?: 0)
      result = result * 37 + type.hashCode()
      result = result * 37 + session_id.hashCode()
      result = result * 37 + user_id.hashCode()
      result = result * 37 + workspace_id.hashCode()
      result = result * 37 + id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null nested messages are left out, but the enum and all four strings always appear, even
    // when empty, with each string passed through sanitize.
    if (coordinate != null) result += """coordinate=$coordinate"""
    if (timestamp != null) result += """timestamp=$timestamp"""
    result += """type=$type"""
    result += """session_id=${sanitize(session_id)}"""
    result += """user_id=${sanitize(user_id)}"""
    result += """workspace_id=${sanitize(workspace_id)}"""
    result += """id=${sanitize(id)}"""
    return result.joinToString(prefix = "SosEventResponse{", separator = ", ", postfix = "}")
  }

  // Each argument defaults to the current value, so naming only the changed fields keeps the rest,
  // including unknownFields.
  fun copy(
    coordinate: CoordinateDto? = this.coordinate,
    timestamp: Timestamp? = this.timestamp,
    type: SosEventType = this.type,
    session_id: String = this.session_id,
    user_id: String = this.user_id,
    workspace_id: String = this.workspace_id,
    id: String = this.id,
    unknownFields: ByteString = this.unknownFields
  ): SosEventResponse = SosEventResponse(coordinate, timestamp, type, session_id, user_id,
      workspace_id, id, unknownFields)

  companion object {
    // LENGTH_DELIMITED means the whole message nests in a parent as a length-prefixed field, and
    // the type URL and proto file name identify the schema.
    @JvmField
    val ADAPTER: ProtoAdapter<SosEventResponse> = object : ProtoAdapter<SosEventResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      SosEventResponse::class, 
      "type.googleapis.com/SosEventResponse", 
      Syntax.PROTO_3, 
      null, 
      "sos_message_proto.proto"
    ) {
      override fun encodedSize(value: SosEventResponse): Int {
        // Must equal the exact byte count that encode writes, because writers use it for length
        // prefixes, so it skips the same defaults. Example: with only session_id = "ab" set, the
        // size is 1 tag byte + 1 length byte + 2 data bytes = 4.
        var size = value.unknownFields.size
        size += if (value.coordinate != null) CoordinateDto.ADAPTER.encodedSizeWithTag(1, value.coordinate) else 0
        size += if (value.timestamp != null) Timestamp.ADAPTER.encodedSizeWithTag(2, value.timestamp) else 0
        size += if (value.type != SosEventType.SosEventTypeNone) SosEventType.ADAPTER.encodedSizeWithTag(3, value.type) else 0
        size += if (value.session_id != "") ProtoAdapter.STRING.encodedSizeWithTag(4, value.session_id) else 0
        size += if (value.user_id != "") ProtoAdapter.STRING.encodedSizeWithTag(5, value.user_id) else 0
        size += if (value.workspace_id != "") ProtoAdapter.STRING.encodedSizeWithTag(6, value.workspace_id) else 0
        size += if (value.id != "") ProtoAdapter.STRING.encodedSizeWithTag(7, value.id) else 0
        return size
      }

      override fun encode(writer: ProtoWriter, value: SosEventResponse) {
        // Writes fields in ascending tag order and appends unknownFields last, leaving out any
        // field equal to its default.
        if (value.coordinate != null) CoordinateDto.ADAPTER.encodeWithTag(writer, 1, value.coordinate)
        if (value.timestamp != null) Timestamp.ADAPTER.encodeWithTag(writer, 2, value.timestamp)
        if (value.type != SosEventType.SosEventTypeNone) SosEventType.ADAPTER.encodeWithTag(writer, 3, value.type)
        if (value.session_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.session_id)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.user_id)
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.workspace_id)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: SosEventResponse) {
        // ReverseProtoWriter fills its buffer from the end, so the calls run in the opposite order
        // to the forward encode. The finished bytes still read tags 1 to 7, then the unknown
        // bytes.
        writer.writeBytes(value.unknownFields)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.id)
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.workspace_id)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.user_id)
        if (value.session_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.session_id)
        if (value.type != SosEventType.SosEventTypeNone) SosEventType.ADAPTER.encodeWithTag(writer, 3, value.type)
        if (value.timestamp != null) Timestamp.ADAPTER.encodeWithTag(writer, 2, value.timestamp)
        if (value.coordinate != null) CoordinateDto.ADAPTER.encodeWithTag(writer, 1, value.coordinate)
      }

      override fun decode(reader: ProtoReader): SosEventResponse {
        // Starts from the proto3 defaults, so a field absent from the bytes keeps its default. If
        // a tag repeats, the last value read wins.
        var coordinate: CoordinateDto? = null
        var timestamp: Timestamp? = null
        var type: SosEventType = SosEventType.SosEventTypeNone
        var session_id: String = ""
        var user_id: String = ""
        var workspace_id: String = ""
        var id: String = ""
        // forEachTag visits each tag in the stream and returns the bytes saved through
        // addUnknownField and readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> coordinate = CoordinateDto.ADAPTER.decode(reader)
            2 -> timestamp = Timestamp.ADAPTER.decode(reader)
            3 -> try {
              type = SosEventType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number with no SosEventType, such as 5, leaves type at its current value.
              // The number is kept as an unknown varint under tag 3, so a re-encode writes it
              // back.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> session_id = ProtoAdapter.STRING.decode(reader)
            5 -> user_id = ProtoAdapter.STRING.decode(reader)
            6 -> workspace_id = ProtoAdapter.STRING.decode(reader)
            7 -> id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SosEventResponse(
          coordinate = coordinate,
          timestamp = timestamp,
          type = type,
          session_id = session_id,
          user_id = user_id,
          workspace_id = workspace_id,
          id = id,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into both nested messages and drops the unknown bytes, while the enum
      // and the four strings are copied unchanged.
      override fun redact(value: SosEventResponse): SosEventResponse = value.copy(
        coordinate = value.coordinate?.let(CoordinateDto.ADAPTER::redact),
        timestamp = value.timestamp?.let(Timestamp.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
