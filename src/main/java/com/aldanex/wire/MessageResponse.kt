/*
 * Defines MessageResponse, an immutable proto3 message with fourteen fields (strings, booleans,
 * two enums and three nested messages), plus the Wire ProtoAdapter that converts it to and from
 * the protobuf wire format. Each field not set to its proto3 default (empty string, false, null,
 * or the enum's zero constant) is written. When decoding, absent fields are filled with those same
 * defaults. So the encoded-size calculation, the two encoders and the decoder must all agree on
 * tag numbers and defaults. Bytes for tags this version does not know are kept in unknownFields
 * and written back out, so they survive a decode and encode round trip. equals, hashCode, toString
 * and copy are written out by hand.
 */
package com.aldanex.wire

import com.aldanex.wire.GeofenceTraversal.Direction
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each constructor parameter is bound to a wire tag by its WireField annotation. OMIT_IDENTITY
 * means a field holding its default is left out of the encoded bytes, so a decoded message cannot
 * tell whether a field was sent as its default or not sent at all. The jsonName values give the
 * camelCase keys used for JSON, while the Kotlin names keep the snake_case proto names.
 * unknownFields holds raw encoded bytes for tags not listed here and is passed up to Message.
 */
class MessageResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.wire.Timestamp#ADAPTER",
    jsonName = "updatedDate",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val updated_date: Timestamp? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "conversationId",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val conversation_id: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val outgoing: Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "com.aldanex.wire.Timestamp#ADAPTER",
    schemaIndex = 4,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val timestamp: Timestamp? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 5,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val content: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.aldanex.wire.CoordinateDto#ADAPTER",
    schemaIndex = 6,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val coordinate: CoordinateDto? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "hasMedia",
    schemaIndex = 7,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val has_media: Boolean = false,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "workspaceId",
    schemaIndex = 8,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val workspace_id: String = "",
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "senderId",
    schemaIndex = 9,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val sender_id: String = "",
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "sosSessionId",
    schemaIndex = 10,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val sos_session_id: String = "",
  @field:WireField(
    tag = 12,
    adapter = "com.aldanex.wire.SosEventType#ADAPTER",
    jsonName = "sosEventType",
    schemaIndex = 11,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val sos_event_type: SosEventType = SosEventType.SosEventTypeNone,
  @field:WireField(
    tag = 13,
    adapter = "com.aldanex.wire.GeofenceTraversal${'$'}Direction#ADAPTER",
    jsonName = "geofenceTraversalDirection",
    schemaIndex = 12,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val geofence_traversal_direction: Direction =
      Direction.Unknown,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "shapeId",
    schemaIndex = 13,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val shape_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MessageResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws, since this class has no builder; the HIDDEN deprecation keeps Kotlin callers
  // from seeing the method at all, and copy is the way to derive a changed instance.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares unknownFields before the declared fields, so two messages with the same known fields
  // but different preserved unknown bytes are not equal. Nested Timestamp and CoordinateDto values
  // are compared with their own equals.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MessageResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (updated_date != other.updated_date) return false
    if (conversation_id != other.conversation_id) return false
    if (outgoing != other.outgoing) return false
    if (timestamp != other.timestamp) return false
    if (content != other.content) return false
    if (coordinate != other.coordinate) return false
    if (has_media != other.has_media) return false
    if (workspace_id != other.workspace_id) return false
    if (sender_id != other.sender_id) return false
    if (sos_session_id != other.sos_session_id) return false
    if (sos_event_type != other.sos_event_type) return false
    if (geofence_traversal_direction != other.geofence_traversal_direction) return false
    if (shape_id != other.shape_id) return false
    return true
  }

  // The hash is cached in the inherited hashCode slot, and 0 means "not computed yet". If the
  // combined hash happens to be 0, it is recomputed on every call but still comes out the same.
  // Each step multiplies by 37 and adds the next field's hash, with null nested messages adding 0.
  // Because the class is immutable, the cached value stays correct.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + (updated_date?.hashCode() ?: 0)
      result = result * 37 + conversation_id.hashCode()
      result = result * 37 + outgoing.hashCode()
      result = result * 37 + (timestamp?.hashCode() ?: 0)
      result = result * 37 + content.hashCode()
      result = result * 37 + (coordinate?.hashCode() ?: 0)
      result = result * 37 + has_media.hashCode()
      result = result * 37 + workspace_id.hashCode()
      result = result * 37 + sender_id.hashCode()
      result = result * 37 + sos_session_id.hashCode()
      result = result * 37 + sos_event_type.hashCode()
      result = result * 37 + geofence_traversal_direction.hashCode()
      result = result * 37 + shape_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  // String fields pass through sanitize before being printed. Nullable message fields appear only
  // when set, while scalars and enums are always shown, even at their defaults. unknownFields is
  // never included, so two messages that are unequal only because of unknown bytes print the same.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    if (updated_date != null) result += """updated_date=$updated_date"""
    result += """conversation_id=${sanitize(conversation_id)}"""
    result += """outgoing=$outgoing"""
    if (timestamp != null) result += """timestamp=$timestamp"""
    result += """content=${sanitize(content)}"""
    if (coordinate != null) result += """coordinate=$coordinate"""
    result += """has_media=$has_media"""
    result += """workspace_id=${sanitize(workspace_id)}"""
    result += """sender_id=${sanitize(sender_id)}"""
    result += """sos_session_id=${sanitize(sos_session_id)}"""
    result += """sos_event_type=$sos_event_type"""
    result += """geofence_traversal_direction=$geofence_traversal_direction"""
    result += """shape_id=${sanitize(shape_id)}"""
    return result.joinToString(prefix = "MessageResponse{", separator = ", ", postfix = "}")
  }

  // Builds a new instance in which any parameter not supplied keeps the current value. That
  // includes unknownFields, so preserved unknown bytes carry over unless the caller replaces them
  // explicitly.
  fun copy(
    id: String = this.id,
    updated_date: Timestamp? = this.updated_date,
    conversation_id: String = this.conversation_id,
    outgoing: Boolean = this.outgoing,
    timestamp: Timestamp? = this.timestamp,
    content: String = this.content,
    coordinate: CoordinateDto? = this.coordinate,
    has_media: Boolean = this.has_media,
    workspace_id: String = this.workspace_id,
    sender_id: String = this.sender_id,
    sos_session_id: String = this.sos_session_id,
    sos_event_type: SosEventType = this.sos_event_type,
    geofence_traversal_direction: Direction =
        this.geofence_traversal_direction,
    shape_id: String = this.shape_id,
    unknownFields: ByteString = this.unknownFields,
  ): MessageResponse = MessageResponse(id, updated_date, conversation_id, outgoing, timestamp,
      content, coordinate, has_media, workspace_id, sender_id, sos_session_id, sos_event_type,
      geofence_traversal_direction, shape_id, unknownFields)

  public companion object {
    // The adapter is registered as length-delimited, because a message nested in another message
    // is written as a length prefix followed by its bytes. It is also given the type URL, proto3
    // syntax and the source .proto file name. Nested fields refer to it through the "#ADAPTER"
    // strings in the annotations.
    @JvmField
    public val ADAPTER: ProtoAdapter<MessageResponse> = object :
        ProtoAdapter<MessageResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      MessageResponse::class, 
      "type.googleapis.com/MessageResponse", 
      PROTO_3, 
      null, 
      "message_proto.proto"
    ) {
      // Must add up exactly what the forward encode writes, because callers use this size as the
      // length prefix when the message is nested. Example: id = "ab" alone gives 1 key byte for
      // tag 1 + 1 length byte + 2 UTF-8 bytes = 4, plus the size of unknownFields.
      override fun encodedSize(value: MessageResponse): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.updated_date != null) size += Timestamp.ADAPTER.encodedSizeWithTag(2,
            value.updated_date)
        if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.conversation_id)
        if (value.outgoing != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.outgoing)
        if (value.timestamp != null) size += Timestamp.ADAPTER.encodedSizeWithTag(5,
            value.timestamp)
        if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.content)
        if (value.coordinate != null) size += CoordinateDto.ADAPTER.encodedSizeWithTag(7,
            value.coordinate)
        if (value.has_media != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(8,
            value.has_media)
        if (value.workspace_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9,
            value.workspace_id)
        if (value.sender_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10,
            value.sender_id)
        if (value.sos_session_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11,
            value.sos_session_id)
        // An enum at its zero constant counts as the default and adds nothing, matching the checks
        // in both encoders.
        if (value.sos_event_type != SosEventType.SosEventTypeNone)
            size += SosEventType.ADAPTER.encodedSizeWithTag(12, value.sos_event_type)
        if (value.geofence_traversal_direction != Direction.Unknown)
            size += Direction.ADAPTER.encodedSizeWithTag(13, value.geofence_traversal_direction)
        if (value.shape_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.shape_id)
        return size
      }

      // Writes the known fields in ascending tag order and then the saved unknown bytes. Each
      // field is written only if it differs from its default, using the same conditions as
      // encodedSize.
      override fun encode(writer: ProtoWriter, value: MessageResponse) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.updated_date != null) Timestamp.ADAPTER.encodeWithTag(writer, 2,
            value.updated_date)
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.conversation_id)
        if (value.outgoing != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.outgoing)
        if (value.timestamp != null) Timestamp.ADAPTER.encodeWithTag(writer, 5, value.timestamp)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.content)
        if (value.coordinate != null) CoordinateDto.ADAPTER.encodeWithTag(writer, 7,
            value.coordinate)
        if (value.has_media != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.has_media)
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
            value.workspace_id)
        if (value.sender_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.sender_id)
        if (value.sos_session_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 11,
            value.sos_session_id)
        if (value.sos_event_type != SosEventType.SosEventTypeNone)
            SosEventType.ADAPTER.encodeWithTag(writer, 12, value.sos_event_type)
        if (value.geofence_traversal_direction != Direction.Unknown)
            Direction.ADAPTER.encodeWithTag(writer, 13, value.geofence_traversal_direction)
        if (value.shape_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.shape_id)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the end toward the start, so steps are issued
      // in the opposite order to the forward encoder. unknownFields goes first so it ends up last,
      // and tag 14 down to tag 1 come out in ascending order. The result is the same byte layout
      // as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: MessageResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.shape_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.shape_id)
        if (value.geofence_traversal_direction != Direction.Unknown)
            Direction.ADAPTER.encodeWithTag(writer, 13, value.geofence_traversal_direction)
        if (value.sos_event_type != SosEventType.SosEventTypeNone)
            SosEventType.ADAPTER.encodeWithTag(writer, 12, value.sos_event_type)
        if (value.sos_session_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 11,
            value.sos_session_id)
        if (value.sender_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.sender_id)
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
            value.workspace_id)
        if (value.has_media != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.has_media)
        if (value.coordinate != null) CoordinateDto.ADAPTER.encodeWithTag(writer, 7,
            value.coordinate)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.content)
        if (value.timestamp != null) Timestamp.ADAPTER.encodeWithTag(writer, 5, value.timestamp)
        if (value.outgoing != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.outgoing)
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.conversation_id)
        if (value.updated_date != null) Timestamp.ADAPTER.encodeWithTag(writer, 2,
            value.updated_date)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      // The locals start at the same defaults the constructor uses, so any tag missing from the
      // input leaves its field at the default. When a tag occurs more than once, the last value
      // read wins; for the nested message fields, a later occurrence replaces the earlier one
      // rather than merging with it.
      override fun decode(reader: ProtoReader): MessageResponse {
        var id: String = ""
        var updated_date: Timestamp? = null
        var conversation_id: String = ""
        var outgoing: Boolean = false
        var timestamp: Timestamp? = null
        var content: String = ""
        var coordinate: CoordinateDto? = null
        var has_media: Boolean = false
        var workspace_id: String = ""
        var sender_id: String = ""
        var sos_session_id: String = ""
        var sos_event_type: SosEventType = SosEventType.SosEventTypeNone
        var geofence_traversal_direction: Direction = Direction.Unknown
        var shape_id: String = ""
        // forEachTag calls the block once for each field in the input and returns the bytes
        // collected for tags routed to readUnknownField or addUnknownField, which become the new
        // message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> updated_date = Timestamp.ADAPTER.decode(reader)
            3 -> conversation_id = ProtoAdapter.STRING.decode(reader)
            4 -> outgoing = ProtoAdapter.BOOL.decode(reader)
            5 -> timestamp = Timestamp.ADAPTER.decode(reader)
            6 -> content = ProtoAdapter.STRING.decode(reader)
            7 -> coordinate = CoordinateDto.ADAPTER.decode(reader)
            8 -> has_media = ProtoAdapter.BOOL.decode(reader)
            9 -> workspace_id = ProtoAdapter.STRING.decode(reader)
            10 -> sender_id = ProtoAdapter.STRING.decode(reader)
            11 -> sos_session_id = ProtoAdapter.STRING.decode(reader)
            // If the varint does not match a known SosEventType constant, the field stays at
            // SosEventTypeNone. The raw number is stored as an unknown varint field under tag 12,
            // so encoding this message again writes the original value back out.
            12 -> try {
              sos_event_type = SosEventType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Unrecognized direction values are handled the same way: the field stays Unknown, and
            // the number is kept under tag 13 in unknownFields.
            13 -> try {
              geofence_traversal_direction = Direction.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            14 -> shape_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments tie each local to its parameter, so a local cannot be passed to the
        // wrong field by position even though many of them share the String type.
        return MessageResponse(
          id = id,
          updated_date = updated_date,
          conversation_id = conversation_id,
          outgoing = outgoing,
          timestamp = timestamp,
          content = content,
          coordinate = coordinate,
          has_media = has_media,
          workspace_id = workspace_id,
          sender_id = sender_id,
          sos_session_id = sos_session_id,
          sos_event_type = sos_event_type,
          geofence_traversal_direction = geofence_traversal_direction,
          shape_id = shape_id,
          unknownFields = unknownFields
        )
      }

      // Gives back a copy in which only the three nested message fields are run through their own
      // adapters' redact, and unknownFields is emptied. The string, boolean and enum fields,
      // including content and the identifiers, are copied unchanged.
      override fun redact(value: MessageResponse): MessageResponse = value.copy(
        updated_date = value.updated_date?.let(Timestamp.ADAPTER::redact),
        timestamp = value.timestamp?.let(Timestamp.ADAPTER::redact),
        coordinate = value.coordinate?.let(CoordinateDto.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the Java serialization version identifier at 0.
    private const val serialVersionUID: Long = 0L
  }
}
