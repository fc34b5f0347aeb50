/*
 * Pairs a string id with a NotificationType as an immutable proto3 message and moves it to and
 * from wire bytes through the companion ADAPTER. Each field is written only when it differs from
 * its default: an empty string for id, and NewMessageNotification for type. A receipt of that type
 * therefore carries no tag 2 on the wire, and decoding restores it from the initial value.
 * Unrecognised tags and unnamed type numbers land in unknownFields, which take part in equality,
 * hashing and re-encoding, while redact keeps id and type and drops only those unknown bytes.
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
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * The constructor defaults are the same values the encoders skip, so a receipt built with no
 * arguments encodes to zero bytes.
 */
class NotificationReceipt(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.wire.NotificationType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val type: NotificationType = NotificationType.NewMessageNotification,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotificationReceipt, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two receipts with the same id and type still differ if their retained unknown bytes differ.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotificationReceipt) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (type != other.type) return false
    return true
  }

  /**
   * Computes ((u*37) + idHash)*37 + typeHash with wrapping Int arithmetic and caches it; a result
   * of exactly 0 is never cached and is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + type.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // id is passed through sanitize before joining, while type prints as its constant name.
    result += """id=${sanitize(id)}"""
    result += """type=$type"""
    return result.joinToString(prefix = "NotificationReceipt{", separator = ", ", postfix = "}")
  }

  fun copy(
    id: String = this.id,
    type: NotificationType = this.type,
    unknownFields: ByteString = this.unknownFields,
  ): NotificationReceipt = NotificationReceipt(id, type, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NotificationReceipt> = object : ProtoAdapter<NotificationReceipt>(
      FieldEncoding.LENGTH_DELIMITED, 
      NotificationReceipt::class, 
      "type.googleapis.com/NotificationReceipt", 
      Syntax.PROTO_3, 
      null, 
      "notification_receipt_proto.proto"
    ) {
      // Example: id "ab" with UpdateDeviceNotification (10) gives 4 bytes for tag 1 (key, length,
      // two chars) plus 2 for tag 2 (key, value), so 6 plus unknownFields.size.
      override fun encodedSize(value: NotificationReceipt): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.type != NotificationType.NewMessageNotification) size += NotificationType.ADAPTER.encodedSizeWithTag(2, value.type)
        return size
      }

      override fun encode(writer: ProtoWriter, value: NotificationReceipt) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.type != NotificationType.NewMessageNotification) NotificationType.ADAPTER.encodeWithTag(writer, 2, value.type)
        writer.writeBytes(value.unknownFields)
      }

      // The writer fills from the end, so calls run opposite to the forward encoder (unknown
      // bytes, type, id) to yield the same id, type, unknown-bytes order.
      override fun encode(writer: ReverseProtoWriter, value: NotificationReceipt) {
        writer.writeBytes(value.unknownFields)
        if (value.type != NotificationType.NewMessageNotification) NotificationType.ADAPTER.encodeWithTag(writer, 2, value.type)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): NotificationReceipt {
        var id: String = ""
        var type: NotificationType = NotificationType.NewMessageNotification
        // If a tag is repeated, the last value read wins; any tag other than 1 or 2 is copied into
        // the returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            // A type number outside 0 to 24, such as 25, is kept as a varint unknown field under
            // tag 2, and type stays at NewMessageNotification unless an earlier tag 2 set it.
            2 -> try {
              type = NotificationType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return NotificationReceipt(
          id = id,
          type = type,
          unknownFields = unknownFields
        )
      }

      // Neither field is marked redacted, so only the retained unknown bytes are removed.
      override fun redact(value: NotificationReceipt): NotificationReceipt = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
