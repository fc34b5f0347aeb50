/*
 * Holds one proto3 message with an id, a heart rate, an optional timestamp, a self flag and an
 * optional owner, plus the ProtoAdapter that converts it to and from protobuf bytes. Encoding
 * skips any scalar left at its default ("", 0.0f, false) and any null message field, so decoding
 * such bytes gives back those same defaults. Tags the decoder does not recognise are kept as
 * unknownFields and written after the known fields, so they survive a decode and re-encode. equals
 * and hashCode take unknownFields into account, and redact passes the nested messages through
 * their own adapters.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class UserSensorDataResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    jsonName = "heartRate",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val heart_rate: Float = 0.0f,
  @field:WireField(
    tag = 3,
    adapter = "com.aldanex.wire.Timestamp#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val timestamp: Timestamp? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isSelf",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val is_self: Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "com.aldanex.wire.UserResponse#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val owner: UserResponse? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserSensorDataResponse, Nothing>(ADAPTER, unknownFields) {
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
    if (other !is UserSensorDataResponse) return false
    // Preserved extra bytes take part in equality, so two messages whose five fields match but
    // whose unknown tags differ compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (heart_rate != other.heart_rate) return false
    if (timestamp != other.timestamp) return false
    if (is_self != other.is_self) return false
    if (owner != other.owner) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode is a cached slot inherited from Message, where 0 means not yet computed. A message
    // whose real hash is 0 is recomputed on every call but still returns the right value.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + heart_rate.hashCode()
      result = result * 37 + (timestamp?.hashCode() ?: 0)
      result = result * 37 + is_self.hashCode()
      result = result * 37 + (owner?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only the id string goes through sanitize. Null message fields are left out of the text
    // entirely.
    result += """id=${sanitize(id)}"""
    result += """heart_rate=$heart_rate"""
    if (timestamp != null) result += """timestamp=$timestamp"""
    result += """is_self=$is_self"""
    if (owner != null) result += """owner=$owner"""
    return result.joinToString(prefix = "UserSensorDataResponse{", separator = ", ", postfix = "}")
  }

  /**
   * unknownFields is carried over unless replaced, so a copied message still re-encodes the extra
   * tags it was decoded with.
   */
  public fun copy(
    id: String = this.id,
    heart_rate: Float = this.heart_rate,
    timestamp: Timestamp? = this.timestamp,
    is_self: Boolean = this.is_self,
    owner: UserResponse? = this.owner,
    unknownFields: ByteString = this.unknownFields,
  ): UserSensorDataResponse = UserSensorDataResponse(id, heart_rate, timestamp, is_self, owner,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UserSensorDataResponse> = object :
        ProtoAdapter<UserSensorDataResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserSensorDataResponse::class, 
      "type.googleapis.com/UserSensorDataResponse", 
      Syntax.PROTO_3, 
      null, 
      "user_sensor_proto.proto"
    ) {
      // Uses the same skip tests as encode, so the size matches the bytes written. For example, a
      // message with only id "ab" costs one key byte, one length byte and two data bytes, which is
      // 4.
      public override fun encodedSize(value: UserSensorDataResponse): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        // Float.equals compares bit patterns rather than IEEE values, so -0.0f counts as
        // non-default and is written, while 0.0f is skipped.
        if (!value.heart_rate.equals(0.0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2,
            value.heart_rate)
        if (value.timestamp != null) size += Timestamp.ADAPTER.encodedSizeWithTag(3, value.timestamp)
        if (value.is_self != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_self)
        if (value.owner != null) size += UserResponse.ADAPTER.encodedSizeWithTag(5, value.owner)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UserSensorDataResponse) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (!value.heart_rate.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.heart_rate)
        if (value.timestamp != null) Timestamp.ADAPTER.encodeWithTag(writer, 3, value.timestamp)
        if (value.is_self != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_self)
        if (value.owner != null) UserResponse.ADAPTER.encodeWithTag(writer, 5, value.owner)
        // Unknown fields go after all known tags.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end, so fields are emitted in reverse:
      // unknown bytes first and tag 1 last. The result matches the forward encoder's tag order.
      public override fun encode(writer: ReverseProtoWriter, `value`: UserSensorDataResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.owner != null) UserResponse.ADAPTER.encodeWithTag(writer, 5, value.owner)
        if (value.is_self != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_self)
        if (value.timestamp != null) Timestamp.ADAPTER.encodeWithTag(writer, 3, value.timestamp)
        if (!value.heart_rate.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.heart_rate)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      // Locals start at the proto3 defaults, so a tag missing from the input leaves its default. A
      // tag seen twice overwrites the earlier value instead of merging.
      public override fun decode(reader: ProtoReader): UserSensorDataResponse {
        var id: String = ""
        var heart_rate: Float = 0.0f
        var timestamp: Timestamp? = null
        var is_self: Boolean = false
        var owner: UserResponse? = null
        // forEachTag returns the raw bytes of every field handed to readUnknownField as a
        // ByteString.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> heart_rate = ProtoAdapter.FLOAT.decode(reader)
            3 -> timestamp = Timestamp.ADAPTER.decode(reader)
            4 -> is_self = ProtoAdapter.BOOL.decode(reader)
            5 -> owner = UserResponse.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UserSensorDataResponse(
          id = id,
          heart_rate = heart_rate,
          timestamp = timestamp,
          is_self = is_self,
          owner = owner,
          unknownFields = unknownFields
        )
      }

      // id, heart_rate and is_self are kept unchanged. Nested messages are redacted by their
      // adapters, and unknown fields are dropped.
      public override fun redact(`value`: UserSensorDataResponse): UserSensorDataResponse =
          value.copy(
        timestamp = value.timestamp?.let(Timestamp.ADAPTER::redact),
        owner = value.owner?.let(UserResponse.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
