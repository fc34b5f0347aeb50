/*
 * Holds a list of unsigned 64-bit identity ids and converts it to and from protobuf bytes. The
 * class keeps the immutable value, and the companion ADAPTER does all byte work. decode collects
 * tag 1 values into a list and keeps every other tag as unknownFields. encode and encodedSize
 * write that list as one packed field, followed by the kept unknown bytes. Instances come from the
 * constructor or copy. Equality and hashing cover the list and the unknown bytes.
 */
package com.aldanex.api.v1.wire

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import java.util.ArrayList
import kotlin.DeprecationLevel
import okio.ByteString

class ClearQueueRequest(
  identity_ids: List<Long> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ClearQueueRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    jsonName = "identityIds",
    label = WireField.Label.PACKED,
    schemaIndex = 0,
  )
  /**
   * Stores an unmodifiable copy, so later changes to the caller's list do not show through this
   * message.
   */
  val identity_ids: List<Long> = immutableCopyOf("identity_ids", identity_ids)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClearQueueRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (identity_ids != other.identity_ids) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is computed once and cached in the inherited hashCode field. Zero means "not yet
    // computed", so a message whose real hash is zero recomputes it on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + identity_ids.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (identity_ids.isNotEmpty()) result += """identity_ids=$identity_ids"""
    return result.joinToString(prefix = "ClearQueueRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(identity_ids: List<Long> = this.identity_ids, unknownFields: ByteString =
      this.unknownFields): ClearQueueRequest = ClearQueueRequest(identity_ids, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ClearQueueRequest> = object :
        ProtoAdapter<ClearQueueRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ClearQueueRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.ClearQueueRequest", 
      Syntax.PROTO_3, 
      null, 
      "api/package.proto"
    ) {
      public override fun encodedSize(`value`: ClearQueueRequest): Int {
        var size = value.unknownFields.size
        // An empty list adds zero bytes. The list [1, 300] adds one key byte, one length byte and
        // payload bytes 1 + 2, five bytes in all.
        size += ProtoAdapter.UINT64.asPacked().encodedSizeWithTag(1, value.identity_ids)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ClearQueueRequest): Unit {
        ProtoAdapter.UINT64.asPacked().encodeWithTag(writer, 1, value.identity_ids)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end toward the start. Writing the unknown
      // bytes first and tag 1 last therefore yields the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: ClearQueueRequest): Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.UINT64.asPacked().encodeWithTag(writer, 1, value.identity_ids)
      }

      public override fun decode(reader: ProtoReader): ClearQueueRequest {
        var identity_ids: MutableList<Long>? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> {
              // The list is created on the first value and sized from the packed field's byte
              // length. Each value takes at least one byte, so that length bounds the element
              // count: 10 bytes hold at most ten values. The cap at Int.MAX_VALUE stops toInt from
              // wrapping.
              if (identity_ids == null) {
                // Each packed uint64 takes at least one byte.
                val initialCapacity = reader.nextFieldMinLengthInBytes()
                  .coerceAtMost(Int.MAX_VALUE.toLong())
                  .toInt()
                identity_ids = ArrayList(initialCapacity)
              }
              identity_ids!!.add(ProtoAdapter.UINT64.decode(reader))
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ClearQueueRequest(
          identity_ids = identity_ids ?: emptyList(),
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown bytes; identity_ids is kept unchanged.
      public override fun redact(`value`: ClearQueueRequest): ClearQueueRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
