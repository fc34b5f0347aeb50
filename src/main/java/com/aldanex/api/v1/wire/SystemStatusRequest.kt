/*
 * Defines a proto3 message that declares no fields and only keeps unknown fields, along with the
 * Wire ProtoAdapter that sizes, encodes, decodes and redacts it. Decoding reads every tag as
 * unknown and keeps its raw bytes. Encoding writes those same bytes back out, so fields from a
 * richer sender survive a decode and encode round trip.
 */
package com.aldanex.api.v1.wire

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import kotlin.DeprecationLevel
import okio.ByteString

public class SystemStatusRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SystemStatusRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws, so instances come only from the constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two requests are equal only when their retained unknown-field bytes match, because those bytes
   * are the only state.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SystemStatusRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "SystemStatusRequest{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): SystemStatusRequest =
      SystemStatusRequest(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SystemStatusRequest> = object : ProtoAdapter<SystemStatusRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SystemStatusRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.SystemStatusRequest", 
      PROTO_3, 
      null, 
      "api/aldanex.proto"
    ) {
      // The size is just the unknown-field byte count. A default request therefore has size 0 and
      // encodes to no bytes.
      public override fun encodedSize(`value`: SystemStatusRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: SystemStatusRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: SystemStatusRequest) {
        writer.writeBytes(value.unknownFields)
      }

      // No tag is recognised, so readUnknownField handles each one. forEachTag then returns
      // everything it collected as the unknownFields bytes.
      public override fun decode(reader: ProtoReader): SystemStatusRequest {
        val unknownFields = reader.forEachTag { tag ->
          
          reader.readUnknownField(tag)
        }
        return SystemStatusRequest(unknownFields)
      }

      // Redaction drops the unknown fields and leaves an empty request.
      public override fun redact(`value`: SystemStatusRequest): SystemStatusRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
