/*
 * Wraps a repeated list of UserSensorDataResponse messages under tag 1 in one proto3 message. Its
 * adapter encodes, decodes and redacts the list by passing each element to
 * UserSensorDataResponse.ADAPTER. Unknown tags are kept as unknownFields and written after the
 * list, and equals and hashCode include them.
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

public class UserSensorDataResponseList(
  userSensorDataResponse: List<UserSensorDataResponse> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserSensorDataResponseList, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.UserSensorDataResponse#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Declared in the class body rather than the constructor, so the incoming list passes through
   * immutableCopyOf before it is stored.
   */
  public val userSensorDataResponse: List<UserSensorDataResponse> =
      immutableCopyOf("userSensorDataResponse", userSensorDataResponse)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; use copy to get a changed instance instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserSensorDataResponseList) return false
    if (unknownFields != other.unknownFields) return false
    // List equality compares elements pairwise in order, so the same elements in another order
    // make the messages unequal.
    if (userSensorDataResponse != other.userSensorDataResponse) return false
    return true
  }

  public override fun hashCode(): Int {
    // Reuses the cached hash inherited from Message, where 0 means not yet computed.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + userSensorDataResponse.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list prints as "UserSensorDataResponseList{}".
    if (userSensorDataResponse.isNotEmpty()) result += """userSensorDataResponse=$userSensorDataResponse"""
    return result.joinToString(prefix = "UserSensorDataResponseList{", separator = ", ", postfix =
        "}")
  }

  public fun copy(userSensorDataResponse: List<UserSensorDataResponse> =
      this.userSensorDataResponse, unknownFields: ByteString = this.unknownFields):
      UserSensorDataResponseList = UserSensorDataResponseList(userSensorDataResponse,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UserSensorDataResponseList> = object :
        ProtoAdapter<UserSensorDataResponseList>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserSensorDataResponseList::class, 
      "type.googleapis.com/UserSensorDataResponseList", 
      Syntax.PROTO_3, 
      null, 
      "user_sensor_proto.proto"
    ) {
      public override fun encodedSize(value: UserSensorDataResponseList): Int {
        var size = value.unknownFields.size
        // The repeated adapter adds one key, one length and one body for each element. An empty
        // list adds nothing, so an empty message with no unknown fields has size 0.
        size += UserSensorDataResponse.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.userSensorDataResponse)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UserSensorDataResponseList) {
        UserSensorDataResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.userSensorDataResponse)
        // Unknown fields follow the list, matching the order used for the single message.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: UserSensorDataResponseList) {
        // Written first because the reverse writer fills from the end, which puts these bytes
        // after the list in the final output.
        writer.writeBytes(value.unknownFields)
        UserSensorDataResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.userSensorDataResponse)
      }

      public override fun decode(reader: ProtoReader): UserSensorDataResponseList {
        // Each tag-1 occurrence appends one element, so element order follows wire order and
        // duplicates are kept.
        val userSensorDataResponse = mutableListOf<UserSensorDataResponse>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> userSensorDataResponse.add(UserSensorDataResponse.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return UserSensorDataResponseList(
          userSensorDataResponse = userSensorDataResponse,
          unknownFields = unknownFields
        )
      }

      // Redacts every element through UserSensorDataResponse.ADAPTER and drops this message's
      // unknown fields.
      public override fun redact(`value`: UserSensorDataResponseList): UserSensorDataResponseList =
          value.copy(
        userSensorDataResponse = value.userSensorDataResponse.redactElements(UserSensorDataResponse.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
