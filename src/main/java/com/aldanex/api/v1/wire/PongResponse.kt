/*
 * Holds the two timestamps of a ping/pong exchange as an immutable proto3 message and converts it
 * to and from protobuf bytes through the companion ADAPTER. Decoding reads tags 1 and 2 into the
 * timestamp fields and keeps any other tag as raw unknownFields bytes. Every encode path writes
 * those bytes back after the known fields, so unrecognised data survives a round trip. equals,
 * hashCode, toString, copy and redact all work on the same three values: the two nullable
 * timestamps and unknownFields.
 */
package com.aldanex.api.v1.wire

import com.aldanex.wire.Timestamp
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.DeprecationLevel

/**
 * The response of a ping request.
 */
public class PongResponse(
  /**
   * Timestamp of the initial ping.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.Timestamp#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pingTimestamp",
    schemaIndex = 0,
  )
  @JvmField
  public val ping_timestamp: Timestamp? = null,
  /**
   * Timestamp of the pong reply.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.wire.Timestamp#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pongTimestamp",
    schemaIndex = 1,
  )
  @JvmField
  public val pong_timestamp: Timestamp? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PongResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * newBuilder is hidden from Kotlin callers and always throws AssertionError, so instances are
   * built only with the constructor or copy.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown fields count toward equality, so two responses with equal timestamps but different
   * unrecognised bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PongResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (ping_timestamp != other.ping_timestamp) return false
    if (pong_timestamp != other.pong_timestamp) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A null
   * timestamp contributes 0, so with both timestamps null the result is the unknownFields hash
   * times 1369 (37 × 37).
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + ping_timestamp.hashCode()
      result = result * 37 + pong_timestamp.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null timestamps are left out, so a response with neither timestamp prints as PongResponse{}.
    if (ping_timestamp != null) result += """ping_timestamp=$ping_timestamp"""
    if (pong_timestamp != null) result += """pong_timestamp=$pong_timestamp"""
    return result.joinToString(prefix = "PongResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    ping_timestamp: Timestamp? = this.ping_timestamp,
    pong_timestamp: Timestamp? = this.pong_timestamp,
    unknownFields: ByteString = this.unknownFields,
  ): PongResponse = PongResponse(ping_timestamp, pong_timestamp, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PongResponse> = object : ProtoAdapter<PongResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      PongResponse::class, 
      "type.googleapis.com/aldanex.api.v1.wire.PongResponse", 
      Syntax.PROTO_3, 
      null, 
      "api/system.proto"
    ) {
      // Must agree byte for byte with encode: a null timestamp adds nothing, matching proto3
      // omission of unset message fields.
      public override fun encodedSize(`value`: PongResponse): Int {
        var size = value.unknownFields.size
        if (value.ping_timestamp != null) size += Timestamp.ADAPTER.encodedSizeWithTag(1,
            value.ping_timestamp)
        if (value.pong_timestamp != null) size += Timestamp.ADAPTER.encodedSizeWithTag(2,
            value.pong_timestamp)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: PongResponse) {
        if (value.ping_timestamp != null) Timestamp.ADAPTER.encodeWithTag(writer, 1,
            value.ping_timestamp)
        if (value.pong_timestamp != null) Timestamp.ADAPTER.encodeWithTag(writer, 2,
            value.pong_timestamp)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in reverse order here. This
      // produces the same byte layout as the forward encode: tag 1, tag 2, then unknown fields.
      public override fun encode(writer: ReverseProtoWriter, `value`: PongResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.pong_timestamp != null) Timestamp.ADAPTER.encodeWithTag(writer, 2,
            value.pong_timestamp)
        if (value.ping_timestamp != null) Timestamp.ADAPTER.encodeWithTag(writer, 1,
            value.ping_timestamp)
      }

      // If a tag appears more than once, the later value replaces the earlier one; a tag that
      // never appears leaves its field null.
      public override fun decode(reader: ProtoReader): PongResponse {
        var ping_timestamp: Timestamp? = null
        var pong_timestamp: Timestamp? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> ping_timestamp = Timestamp.ADAPTER.decode(reader)
            2 -> pong_timestamp = Timestamp.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PongResponse(
          ping_timestamp = ping_timestamp,
          pong_timestamp = pong_timestamp,
          unknownFields = unknownFields
        )
      }

      // Nested timestamps are redacted through their own adapter, and unknown fields are
      // discarded.
      public override fun redact(`value`: PongResponse): PongResponse = value.copy(
        ping_timestamp = value.ping_timestamp?.let(Timestamp.ADAPTER::redact),
        pong_timestamp = value.pong_timestamp?.let(Timestamp.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
