/*
 * Holds a request carrying one optional Timestamp under protobuf tag 1, and converts it to and
 * from proto3 wire bytes through the companion ADAPTER. Decoding walks each tag, keeps tag 1 as
 * the timestamp and passes every other tag into unknownFields. Encoding writes those unknown bytes
 * back, so data this class doesn't read survives a round trip. encodedSize and both encode methods
 * skip a null timestamp under the same test, so the computed size matches the bytes written.
 * equals, hashCode and redact all treat unknownFields as part of the value.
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

public class SendPingRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.Timestamp#ADAPTER",
    jsonName = "pingTimestamp",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val ping_timestamp: Timestamp? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SendPingRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Builders aren't offered here, and calling this always throws AssertionError. HIDDEN keeps it
   * out of Kotlin code, so new values come from the constructor or from copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SendPingRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (ping_timestamp != other.ping_timestamp) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode serves as a cache in which 0 means not yet computed, so a hash that itself
    // comes out as 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field folds in as result * 37 + its hash, and a null timestamp counts as 0.
      result = result * 37 + (ping_timestamp?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null timestamp is left out, so an empty request prints as SendPingRequest{}.
    if (ping_timestamp != null) result += """ping_timestamp=$ping_timestamp"""
    return result.joinToString(prefix = "SendPingRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(ping_timestamp: Timestamp? = this.ping_timestamp, unknownFields: ByteString =
      this.unknownFields): SendPingRequest = SendPingRequest(ping_timestamp, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SendPingRequest> = object :
        ProtoAdapter<SendPingRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SendPingRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.SendPingRequest", 
      Syntax.PROTO_3, 
      null, 
      "api/system.proto"
    ) {
      public override fun encodedSize(value: SendPingRequest): Int {
        var size = value.unknownFields.size
        if (value.ping_timestamp != null) size += Timestamp.ADAPTER.encodedSizeWithTag(1,
            value.ping_timestamp)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: SendPingRequest) {
        if (value.ping_timestamp != null) Timestamp.ADAPTER.encodeWithTag(writer, 1,
            value.ping_timestamp)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so unknownFields is written first here
      // to land after tag 1 in the output, matching the order of the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: SendPingRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.ping_timestamp != null) Timestamp.ADAPTER.encodeWithTag(writer, 1,
            value.ping_timestamp)
      }

      public override fun decode(reader: ProtoReader): SendPingRequest {
        var ping_timestamp: Timestamp? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each decode replaces the earlier value, so only the
            // last one is kept.
            1 -> ping_timestamp = Timestamp.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SendPingRequest(
          ping_timestamp = ping_timestamp,
          unknownFields = unknownFields
        )
      }

      // Redaction passes the timestamp through its own adapter's redact and drops unknownFields
      // entirely.
      public override fun redact(value: SendPingRequest): SendPingRequest = value.copy(
        ping_timestamp = value.ping_timestamp?.let(Timestamp.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
