/*
 * Models a proto3 status reply with a single enum field, status, on tag 1, holding Unknown, Up or
 * Down, plus the Wire adapters that size, encode, decode and redact it. Unknown is the proto3
 * default, so the message adapter never writes it, and decode starts from it when tag 1 is absent.
 * Enum numbers that the enum adapter cannot map are kept as unknown varint fields instead of
 * failing the decode. Unknown-field bytes pass through decode and encode unchanged.
 */
package com.aldanex.api.v1.wire

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import kotlin.DeprecationLevel
import okio.ByteString

public class SystemStatusResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.api.v1.wire.SystemStatusResponse${'$'}ServingStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val status: ServingStatus = ServingStatus.Unknown,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SystemStatusResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SystemStatusResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    return true
  }

  /**
   * Caches the hash in the base Message hashCode slot, where 0 means not yet computed, so a value
   * that truly hashes to 0 is recomputed on every call. The result is unknownFields hash * 37 +
   * status hash.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + status.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Only status is printed and unknown fields are left out, giving for example
   * SystemStatusResponse{status=Up}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """status=$status"""
    return result.joinToString(prefix = "SystemStatusResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(status: ServingStatus = this.status, unknownFields: ByteString =
      this.unknownFields): SystemStatusResponse = SystemStatusResponse(status, unknownFields)

  /**
   * Each constant carries its wire number in value, and Unknown(0) is the default used by the
   * constructor, the enum adapter and decode.
   */
  public enum class ServingStatus(
    override val `value`: Int,
  ) : WireEnum {
    Unknown(0),
    Up(1),
    Down(2),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ServingStatus> = object : EnumAdapter<ServingStatus>(
        ServingStatus::class, 
        PROTO_3, 
        Unknown
      ) {
        public override fun fromValue(`value`: Int): ServingStatus? = ServingStatus.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): ServingStatus? = when (value) {
        0 -> Unknown
        1 -> Up
        2 -> Down
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SystemStatusResponse> = object : ProtoAdapter<SystemStatusResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      SystemStatusResponse::class, 
      "type.googleapis.com/aldanex.api.v1.wire.SystemStatusResponse", 
      PROTO_3, 
      null, 
      "api/aldanex.proto"
    ) {
      // The tagged enum size is added only when status is not Unknown. For Up that is one key byte
      // plus one varint byte, so the size is the unknown bytes + 2.
      public override fun encodedSize(`value`: SystemStatusResponse): Int {
        var size = value.unknownFields.size
        if (value.status != SystemStatusResponse.ServingStatus.Unknown) size +=
            SystemStatusResponse.ServingStatus.ADAPTER.encodedSizeWithTag(1, value.status)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: SystemStatusResponse) {
        if (value.status != SystemStatusResponse.ServingStatus.Unknown)
            SystemStatusResponse.ServingStatus.ADAPTER.encodeWithTag(writer, 1, value.status)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so unknown fields go in first in order to come out
      // last. This matches the forward writer's order of field 1 followed by the unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: SystemStatusResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.status != SystemStatusResponse.ServingStatus.Unknown)
            SystemStatusResponse.ServingStatus.ADAPTER.encodeWithTag(writer, 1, value.status)
      }

      public override fun decode(reader: ProtoReader): SystemStatusResponse {
        var status: SystemStatusResponse.ServingStatus = SystemStatusResponse.ServingStatus.Unknown
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A number outside 0..2 is stored as an unknown varint under tag 1, so it is written
            // out again on encode. In that case status keeps its prior value, which is Unknown if
            // no valid tag 1 was seen.
            1 -> try {
          status = SystemStatusResponse.ServingStatus.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
            else -> reader.readUnknownField(tag)
          }
        }
        return SystemStatusResponse(
          status = status,
          unknownFields = unknownFields
        )
      }

      // Redaction clears only the unknown fields and keeps status.
      public override fun redact(`value`: SystemStatusResponse): SystemStatusResponse =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
