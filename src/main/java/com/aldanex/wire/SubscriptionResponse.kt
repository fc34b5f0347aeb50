/*
 * Holds a list of SubscriptionRequest messages and converts it to and from protobuf bytes as
 * repeated field 1. The companion ADAPTER does the sizing, encoding, decoding and redaction, and
 * it hands each list element to SubscriptionRequest.ADAPTER. The class supplies value equality, a
 * cached hash, a string form and copy. Bytes for tags the decoder does not recognize are kept in
 * unknownFields and written back out on encode, so a round trip with no changes keeps them. An
 * instance is not changed after construction, and copy builds a new one.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

class SubscriptionResponse(
  subscriptions: List<SubscriptionRequest> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SubscriptionResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.SubscriptionRequest#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The field is built from the constructor argument through immutableCopyOf instead of being a
   * plain constructor property. The name string labels the field for that helper.
   */
  val subscriptions: List<SubscriptionRequest> = immutableCopyOf("subscriptions", subscriptions)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and always throws, so a changed message is made with copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubscriptionResponse) return false
    // Unknown bytes count toward equality, so two responses with the same subscriptions but
    // different unrecognized data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (subscriptions != other.subscriptions) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is stored in the base class, where 0 means it has not been computed yet. A hash
    // that really comes out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + subscriptions.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a response with no subscriptions prints as
    // SubscriptionResponse{}. unknownFields are never printed.
    if (subscriptions.isNotEmpty()) result += """subscriptions=$subscriptions"""
    return result.joinToString(prefix = "SubscriptionResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    subscriptions: List<SubscriptionRequest> = this.subscriptions,
    unknownFields: ByteString = this.unknownFields,
  ): SubscriptionResponse = SubscriptionResponse(
    subscriptions = subscriptions,
    unknownFields = unknownFields,
  )

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SubscriptionResponse> = object :
        ProtoAdapter<SubscriptionResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubscriptionResponse::class, 
      "type.googleapis.com/SubscriptionResponse", 
      Syntax.PROTO_3, 
      null, 
      "subscription_proto.proto"
    ) {
      override fun encodedSize(value: SubscriptionResponse): Int {
        var size = value.unknownFields.size
        // Each element adds its own tag, length prefix and body. An empty list adds nothing.
        size += SubscriptionRequest.ADAPTER.asRepeated().encodedSizeWithTag(1, value.subscriptions)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SubscriptionResponse) {
        SubscriptionRequest.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.subscriptions)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so writing the unknown fields first and
      // field 1 second gives the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: SubscriptionResponse) {
        writer.writeBytes(value.unknownFields)
        SubscriptionRequest.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.subscriptions)
      }

      override fun decode(reader: ProtoReader): SubscriptionResponse {
        // The list stays null until the first tag 1 arrives, so a message with no subscriptions
        // allocates no list. Each tag 1 record appends one element in wire order.
        var subscriptions: MutableList<SubscriptionRequest>? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> subscriptions?.add(SubscriptionRequest.ADAPTER.decode(reader)) ?: run { 
              subscriptions = mutableListOf(SubscriptionRequest.ADAPTER.decode(reader)) 
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return SubscriptionResponse(
          subscriptions = subscriptions?.toList() ?: emptyList(),
          unknownFields = unknownFields
        )
      }

      // Each subscription is replaced by its redacted form, and the unknown bytes are dropped.
      override fun redact(value: SubscriptionResponse): SubscriptionResponse = value.copy(
        subscriptions = value.subscriptions.redactElements(SubscriptionRequest.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
