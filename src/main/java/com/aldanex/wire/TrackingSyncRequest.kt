/*
 * Holds the unidentified viewers sent in a sync request and converts them to and from protobuf
 * bytes. The constructor copies the list into an immutable field. The companion ADAPTER sizes,
 * encodes, decodes and redacts the message. equals, hashCode and copy cover that list plus the
 * unrecognised bytes, so a message that is decoded and then re-encoded keeps data it did not
 * understand.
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
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * unknownFields holds the bytes of any tags the decoder did not recognise, and both encode methods
 * write them back out unchanged.
 */
public class TrackingSyncRequest(
  unidentifiedViewers: List<TrackingViewerDto> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TrackingSyncRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.TrackingViewerDto#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Stores an immutable copy, so later changes to the caller's list do not show up in this
   * message.
   */
  public val unidentifiedViewers: List<TrackingViewerDto> = immutableCopyOf("unidentifiedViewers",
      unidentifiedViewers)

  /**
   * Builders are hidden from Kotlin, and calling this from elsewhere always throws; use copy
   * instead.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TrackingSyncRequest) return false
    // Unrecognised bytes count toward equality, so two requests with the same viewers but
    // different unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (unidentifiedViewers != other.unidentifiedViewers) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the hash, and 0 means not yet computed; the first call fills it and
    // later calls return it directly.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + unidentifiedViewers.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty request prints as TrackingSyncRequest{}.
    if (unidentifiedViewers.isNotEmpty()) result +=
        """unidentifiedViewers=$unidentifiedViewers"""
    return result.joinToString(prefix = "TrackingSyncRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(unidentifiedViewers: List<TrackingViewerDto> = this.unidentifiedViewers,
      unknownFields: ByteString = this.unknownFields): TrackingSyncRequest =
      TrackingSyncRequest(unidentifiedViewers, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TrackingSyncRequest> = object :
        ProtoAdapter<TrackingSyncRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      TrackingSyncRequest::class, 
      "type.googleapis.com/TrackingSyncRequest", 
      Syntax.PROTO_3, 
      null, 
      "sync_proto.proto"
    ) {
      // Each viewer is counted as its own tag-1 record (key, length prefix and nested bytes), and
      // the unknown bytes are added on top.
      override fun encodedSize(value: TrackingSyncRequest): Int {
        var size = value.unknownFields.size
        size += TrackingViewerDto.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.unidentifiedViewers)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TrackingSyncRequest) {
        TrackingViewerDto.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.unidentifiedViewers)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so writing unknown bytes first and
      // viewers last gives the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: TrackingSyncRequest) {
        writer.writeBytes(value.unknownFields)
        TrackingViewerDto.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.unidentifiedViewers)
      }

      override fun decode(reader: ProtoReader): TrackingSyncRequest {
        val unidentifiedViewers = mutableListOf<TrackingViewerDto>()
        // forEachTag reads to the end of this message and returns the bytes of every tag passed to
        // readUnknownField, which become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record holds one viewer and is appended, so the list keeps wire order.
            1 -> unidentifiedViewers.add(TrackingViewerDto.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TrackingSyncRequest(
          unidentifiedViewers = unidentifiedViewers,
          unknownFields = unknownFields
        )
      }

      // Each viewer is redacted through its own adapter, and the unrecognised bytes are dropped
      // because their content cannot be checked.
      override fun redact(value: TrackingSyncRequest): TrackingSyncRequest = value.copy(
        unidentifiedViewers =
            value.unidentifiedViewers.redactElements(TrackingViewerDto.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
