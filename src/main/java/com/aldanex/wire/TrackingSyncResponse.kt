/*
 * Holds one page of viewers returned from a sync, together with a cursor for the next page and a
 * flag saying whether more remain, and converts it to and from protobuf bytes. The constructor
 * copies the viewer list into an immutable field. The companion ADAPTER sizes, encodes, decodes
 * and redacts the message. equals, hashCode and copy cover all three fields plus the unrecognised
 * bytes. nextCursor and hasMore follow proto3 defaults: the empty string and false are never
 * written, and decoding yields them when their tags are absent.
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
import com.squareup.wire.`internal`.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

public class TrackingSyncResponse(
  viewers: List<TrackingViewerResponse> = emptyList(),
  nextCursor: String = "",
  hasMore: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TrackingSyncResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.TrackingViewerResponse#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Stores an immutable copy, so later changes to the caller's list do not reach this message.
   */
  public val viewers: List<TrackingViewerResponse> = immutableCopyOf("viewers", viewers)

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  /**
   * An empty cursor is never written to the wire, so an empty cursor and a missing one decode to
   * the same value.
   */
  public val nextCursor: String = nextCursor

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  /**
   * false is never written, so a receiver sees false both when it was sent and when the tag is
   * absent.
   */
  public val hasMore: Boolean = hasMore

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TrackingSyncResponse) return false
    // All three fields and the unrecognised bytes must match for two responses to be equal.
    if (unknownFields != other.unknownFields) return false
    if (viewers != other.viewers) return false
    if (nextCursor != other.nextCursor) return false
    if (hasMore != other.hasMore) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the hash, and 0 means not yet computed; the fields are combined as
    // result * 37 + next field, starting from the unknown bytes.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + viewers.hashCode()
      result = result * 37 + nextCursor.hashCode()
      result = result * 37 + hasMore.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (viewers.isNotEmpty()) result += """viewers=$viewers"""
    // Unlike viewers, cursor and flag are always printed, even at their defaults; the cursor
    // passes through sanitize first.
    result += """nextCursor=${sanitize(nextCursor)}"""
    result += """hasMore=$hasMore"""
    return result.joinToString(prefix = "TrackingSyncResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    viewers: List<TrackingViewerResponse> = this.viewers,
    nextCursor: String = this.nextCursor,
    hasMore: Boolean = this.hasMore,
    unknownFields: ByteString = this.unknownFields,
  ): TrackingSyncResponse = TrackingSyncResponse(viewers, nextCursor, hasMore, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TrackingSyncResponse> = object :
        ProtoAdapter<TrackingSyncResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      TrackingSyncResponse::class, 
      "type.googleapis.com/TrackingSyncResponse", 
      Syntax.PROTO_3, 
      null, 
      "tracking_session_proto.proto"
    ) {
      override fun encodedSize(value: TrackingSyncResponse): Int {
        var size = value.unknownFields.size
        // Each viewer counts as its own tag-1 record with its key and length prefix, and an empty
        // list adds 0.
        size += TrackingViewerResponse.ADAPTER.asRepeated().encodedSizeWithTag(1, value.viewers)
        // Defaults add nothing; a cursor "abc" adds 5 bytes (1 key, 1 length, 3 characters), and
        // hasMore = true adds 2 bytes (1 key, 1 value).
        if (value.nextCursor != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.nextCursor)
        if (value.hasMore != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.hasMore)
        return size
      }

      // Fields go out in tag order 1, 2, 3, and then the unrecognised bytes; the default checks
      // here must match those in encodedSize.
      override fun encode(writer: ProtoWriter, value: TrackingSyncResponse) {
        TrackingViewerResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.viewers)
        if (value.nextCursor != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nextCursor)
        if (value.hasMore != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.hasMore)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so writing tags in the order unknown, 3, 2, 1
      // produces the same bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: TrackingSyncResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.hasMore != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.hasMore)
        if (value.nextCursor != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nextCursor)
        TrackingViewerResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.viewers)
      }

      override fun decode(reader: ProtoReader): TrackingSyncResponse {
        val viewers = mutableListOf<TrackingViewerResponse>()
        // Starting at the proto3 defaults means an absent tag leaves "" and false, the same values
        // the encoders skip.
        var nextCursor: String = ""
        var hasMore: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> viewers.add(TrackingViewerResponse.ADAPTER.decode(reader))
            // Each read overwrites the variable, so if tag 2 or tag 3 appears more than once, the
            // last value wins.
            2 -> nextCursor = ProtoAdapter.STRING.decode(reader)
            3 -> hasMore = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TrackingSyncResponse(
          viewers = viewers,
          nextCursor = nextCursor,
          hasMore = hasMore,
          unknownFields = unknownFields
        )
      }

      // Only the viewers are redacted and the unknown bytes cleared; nextCursor and hasMore are
      // kept as they are.
      override fun redact(value: TrackingSyncResponse): TrackingSyncResponse = value.copy(
        viewers = value.viewers.redactElements(TrackingViewerResponse.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
