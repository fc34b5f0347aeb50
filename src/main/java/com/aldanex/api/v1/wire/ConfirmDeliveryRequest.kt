/*
 * Carries one package id and a list of package ids, all unsigned 64-bit, and converts them to and
 * from protobuf bytes through the companion ADAPTER. decode fills package_id from tag 1 and
 * package_ids from tag 2, and keeps every other tag as unknownFields. encode writes tag 1, then
 * tag 2, then the unknown bytes, and encodedSize counts the same pieces. A zero id or an empty
 * list is not written, so after a round trip it cannot be told apart from an absent field.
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

class ConfirmDeliveryRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    jsonName = "packageId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val package_id: Long = 0L,
  package_ids: List<Long> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ConfirmDeliveryRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    jsonName = "packageIds",
    label = WireField.Label.PACKED,
    schemaIndex = 1,
  )
  /**
   * Stores an unmodifiable copy, so later changes to the caller's list do not show through.
   */
  val package_ids: List<Long> = immutableCopyOf("package_ids", package_ids)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ConfirmDeliveryRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (package_id != other.package_id) return false
    if (package_ids != other.package_ids) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // With u as the unknown-bytes hash, the result is (u * 37 + package_id.hashCode()) * 37 +
      // package_ids.hashCode(). Int overflow along the way wraps silently.
      result = result * 37 + package_id.hashCode()
      result = result * 37 + package_ids.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // package_id is always printed, even when 0, but an empty list is left out. A default request
    // prints as ConfirmDeliveryRequest{package_id=0}.
    result += """package_id=$package_id"""
    if (package_ids.isNotEmpty()) result += """package_ids=$package_ids"""
    return result.joinToString(prefix = "ConfirmDeliveryRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    package_id: Long = this.package_id,
    package_ids: List<Long> = this.package_ids,
    unknownFields: ByteString = this.unknownFields,
  ): ConfirmDeliveryRequest = ConfirmDeliveryRequest(package_id, package_ids, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ConfirmDeliveryRequest> = object :
        ProtoAdapter<ConfirmDeliveryRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ConfirmDeliveryRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.ConfirmDeliveryRequest", 
      Syntax.PROTO_3, 
      null, 
      "api/package.proto"
    ) {
      public override fun encodedSize(`value`: ConfirmDeliveryRequest): Int {
        var size = value.unknownFields.size
        // A zero id adds nothing. Any other id adds one key byte plus its varint, so package_id
        // 300 adds three bytes.
        if (value.package_id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1,
            value.package_id)
        size += ProtoAdapter.UINT64.asPacked().encodedSizeWithTag(2, value.package_ids)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ConfirmDeliveryRequest): Unit {
        if (value.package_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.package_id)
        ProtoAdapter.UINT64.asPacked().encodeWithTag(writer, 2, value.package_ids)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: ConfirmDeliveryRequest):
          Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.UINT64.asPacked().encodeWithTag(writer, 2, value.package_ids)
        // The calls run in the reverse of the forward encode because the writer fills from the
        // end. The bytes still come out with tag 1 first and the unknown bytes last.
        if (value.package_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.package_id)
      }

      public override fun decode(reader: ProtoReader): ConfirmDeliveryRequest {
        var package_id: Long = 0L
        var package_ids: MutableList<Long>? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last one read wins.
            1 -> package_id = ProtoAdapter.UINT64.decode(reader)
            2 -> {
              // The list is created on the first value and sized from the packed field's byte
              // length. Each value takes at least one byte, so 10 bytes hold at most ten values.
              // The cap stops toInt from wrapping.
              if (package_ids == null) {
                // Each packed uint64 takes at least one byte.
                val initialCapacity = reader.nextFieldMinLengthInBytes()
                  .coerceAtMost(Int.MAX_VALUE.toLong())
                  .toInt()
                package_ids = ArrayList(initialCapacity)
              }
              package_ids!!.add(ProtoAdapter.UINT64.decode(reader))
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ConfirmDeliveryRequest(
          package_id = package_id,
          package_ids = package_ids ?: emptyList(),
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; both ids are kept.
      public override fun redact(`value`: ConfirmDeliveryRequest): ConfirmDeliveryRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
