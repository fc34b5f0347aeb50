/*
 * Holds a repeated list of UserResponse messages as an immutable proto3 message, and its companion
 * ADAPTER turns it into protobuf bytes and back. Decoding collects each tag-1 record in wire order
 * and keeps any other tag as raw unknown bytes. Both encoders write those bytes back after the
 * list, so they survive a round trip. Equality and the cached hash cover the list and the unknown
 * bytes. Redaction redacts each element with UserResponse.ADAPTER and drops the unknown bytes.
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

class UserResponseList(
  responses: List<UserResponse> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserResponseList, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.UserResponse#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The constructor argument is passed through immutableCopyOf under the name "responses", so
   * callers such as decode can hand in a mutable list.
   */
  val responses: List<UserResponse> = immutableCopyOf("responses", responses)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserResponseList) return false
    if (unknownFields != other.unknownFields) return false
    if (responses != other.responses) return false
    return true
  }

  override fun hashCode(): Int {
    // The hashCode field from Message is 0 until the hash is first computed, so later calls reuse
    // it. A list whose real hash is 0 is recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + responses.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty message prints as UserResponseList{}.
    if (responses.isNotEmpty()) result += """responses=$responses"""
    return result.joinToString(prefix = "UserResponseList{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(responses: List<UserResponse> = this.responses, unknownFields: ByteString = this.unknownFields):
      UserResponseList = UserResponseList(responses, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UserResponseList> = object : ProtoAdapter<UserResponseList>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserResponseList::class, 
      "type.googleapis.com/UserResponseList", 
      Syntax.PROTO_3, 
      null, 
      "user_proto.proto"
    ) {
      override fun encodedSize(value: UserResponseList): Int {
        var size = value.unknownFields.size
        // Each element is sized with its own tag 1 and length prefix, so an empty list adds 0
        // bytes and only unknownFields counts.
        size += UserResponse.ADAPTER.asRepeated().encodedSizeWithTag(1, value.responses)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UserResponseList) {
        UserResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.responses)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills the buffer from the end, so writing unknownFields first places
      // them last, as the forward encode does.
      override fun encode(writer: ReverseProtoWriter, value: UserResponseList) {
        writer.writeBytes(value.unknownFields)
        UserResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.responses)
      }

      override fun decode(reader: ProtoReader): UserResponseList {
        val responses = mutableListOf<UserResponse>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record appends one element, so repeated occurrences keep their wire
            // order.
            1 -> responses.add(UserResponse.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return UserResponseList(
          responses = responses,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: UserResponseList): UserResponseList = value.copy(
        responses = value.responses.redactElements(UserResponse.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
    
    private const val serialVersionUID: Long = 0L
  }
}
