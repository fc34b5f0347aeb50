/*
 * Holds a proto3 request message with three strings, a boolean and two optional nested messages
 * (Timestamp and CoordinateDto), and converts it to and from protobuf bytes through the Wire
 * library. The companion ADAPTER does all the conversion. encodedSize and the forward encode skip
 * empty strings, false and null. The reverse encode writes the same fields back to front. decode
 * assigns each known tag as it is met and keeps the rest in unknownFields. The nested messages are
 * sized, written, read and redacted through their own ADAPTERs, so their wire form lives in those
 * classes.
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

class MessageRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "conversationId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val conversation_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val outgoing: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.aldanex.wire.Timestamp#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val timestamp: Timestamp? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val content: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.aldanex.wire.CoordinateDto#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val coordinate: CoordinateDto? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "workspaceId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val workspace_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MessageRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, and is hidden from Kotlin callers; copy is the way to get a changed instance.
   */
  @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Nested messages are compared with their own equals; unknownFields also take part, so differing
   * unrecognised bytes make two requests unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MessageRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (conversation_id != other.conversation_id) return false
    if (outgoing != other.outgoing) return false
    if (timestamp != other.timestamp) return false
    if (content != other.content) return false
    if (coordinate != other.coordinate) return false
    if (workspace_id != other.workspace_id) return false
    return true
  }

  /**
   * The value is cached in super.hashCode, and 0 means "not computed", so a true hash of 0 is
   * recomputed on each call. A null nested message contributes 0 to the product chain.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + conversation_id.hashCode()
      result = result * 37 + outgoing.hashCode()
      result = result * 37 + (timestamp?.hashCode() ?: 0)
      result = result * 37 + content.hashCode()
      result = result * 37 + (coordinate?.hashCode() ?: 0)
      result = result * 37 + workspace_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * String fields pass through Wire's sanitize helper before printing. A null nested message is
   * omitted entirely rather than printed as null, and unknownFields never appear.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """conversation_id=${sanitize(conversation_id)}"""
    result += """outgoing=$outgoing"""
    if (timestamp != null) result += """timestamp=$timestamp"""
    result += """content=${sanitize(content)}"""
    if (coordinate != null) result += """coordinate=$coordinate"""
    result += """workspace_id=${sanitize(workspace_id)}"""
    return result.joinToString(prefix = "MessageRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(content = "x") changes only content and
   * keeps the nested messages and unknownFields as they are.
   */
  fun copy(
    conversation_id: String = this.conversation_id,
    outgoing: Boolean = this.outgoing,
    timestamp: Timestamp? = this.timestamp,
    content: String = this.content,
    coordinate: CoordinateDto? = this.coordinate,
    workspace_id: String = this.workspace_id,
    unknownFields: ByteString = this.unknownFields,
  ): MessageRequest = MessageRequest(conversation_id, outgoing, timestamp, content, coordinate,
      workspace_id, unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MessageRequest> = object : ProtoAdapter<MessageRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      MessageRequest::class, 
      "type.googleapis.com/MessageRequest", 
      Syntax.PROTO_3, 
      null, 
      "message_proto.proto"
    ) {
      // Starts from the unknownFields length, since encode appends those bytes unchanged. For
      // example, conversation_id "ab" costs 1 tag byte + 1 length byte + 2 = 4, and outgoing=true
      // costs 1 + 1 = 2, so the total is 6 when every other field is empty. Nested messages add
      // their tag, a length prefix and their body size from their own adapter.
      override fun encodedSize(value: MessageRequest): Int {
        var size = value.unknownFields.size
        if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.conversation_id)
        if (value.outgoing != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.outgoing)
        if (value.timestamp != null) size += Timestamp.ADAPTER.encodedSizeWithTag(3,
            value.timestamp)
        if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.content)
        if (value.coordinate != null) size += CoordinateDto.ADAPTER.encodedSizeWithTag(5,
            value.coordinate)
        if (value.workspace_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
            value.workspace_id)
        return size
      }

      // The skip conditions must mirror encodedSize exactly, or the length prefix an enclosing
      // message writes from that size will not match the bytes written here.
      override fun encode(writer: ProtoWriter, value: MessageRequest) {
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.conversation_id)
        if (value.outgoing != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.outgoing)
        if (value.timestamp != null) Timestamp.ADAPTER.encodeWithTag(writer, 3, value.timestamp)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.content)
        if (value.coordinate != null) CoordinateDto.ADAPTER.encodeWithTag(writer, 5,
            value.coordinate)
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.workspace_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so the unknown bytes go first and the tags run from 6 down to
      // 1; the result has the same layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: MessageRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.workspace_id)
        if (value.coordinate != null) CoordinateDto.ADAPTER.encodeWithTag(writer, 5,
            value.coordinate)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.content)
        if (value.timestamp != null) Timestamp.ADAPTER.encodeWithTag(writer, 3, value.timestamp)
        if (value.outgoing != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.outgoing)
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.conversation_id)
      }

      // Every field starts at its default, so an absent tag yields "", false or null. Each known
      // tag is simply assigned, so a repeated tag, even a nested message, replaces the earlier
      // value instead of merging with it.
      override fun decode(reader: ProtoReader): MessageRequest {
        var conversation_id: String = ""
        var outgoing: Boolean = false
        var timestamp: Timestamp? = null
        var content: String = ""
        var coordinate: CoordinateDto? = null
        var workspace_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
            2 -> outgoing = ProtoAdapter.BOOL.decode(reader)
            3 -> timestamp = Timestamp.ADAPTER.decode(reader)
            4 -> content = ProtoAdapter.STRING.decode(reader)
            5 -> coordinate = CoordinateDto.ADAPTER.decode(reader)
            6 -> workspace_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MessageRequest(
          conversation_id = conversation_id,
          outgoing = outgoing,
          timestamp = timestamp,
          content = content,
          coordinate = coordinate,
          workspace_id = workspace_id,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted by their own adapters and the unrecognised bytes are dropped.
      // The string and boolean fields are kept unchanged, since none is marked for redaction.
      override fun redact(value: MessageRequest): MessageRequest = value.copy(
        timestamp = value.timestamp?.let(Timestamp.ADAPTER::redact),
        coordinate = value.coordinate?.let(CoordinateDto.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
