/*
 * Models a request with one boolean flag, include_archived, at field number 1, plus any
 * unrecognised fields kept as raw bytes. Instances are immutable and are varied through copy. The
 * companion ADAPTER computes sizes, writes the flag forward or in reverse, reads it back and
 * redacts. The flag is written only when true, so a false flag and an absent one decode to the
 * same value.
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
import okio.ByteString

public class GetAssetsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "includeArchived",
    schemaIndex = 0
  )
  public val include_archived: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetAssetsRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetAssetsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (include_archived != other.include_archived) return false
    return true
  }

  /**
   * The computed value is cached in the inherited hashCode slot, where zero means not yet
   * computed. A result that happens to be zero is therefore recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + include_archived.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """include_archived=$include_archived"""
    return result.joinToString(prefix = "GetAssetsRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(include_archived: Boolean = this.include_archived, unknownFields: ByteString =
      this.unknownFields): GetAssetsRequest = GetAssetsRequest(include_archived, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetAssetsRequest> = object : ProtoAdapter<GetAssetsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetAssetsRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.GetAssetsRequest", 
      Syntax.PROTO_3, 
      null, 
      "api/user.proto"
    ) {
      // When the flag is true it adds two bytes: one for the varint key of field 1 and one for the
      // value 1. When false, only the unknown bytes count.
      public override fun encodedSize(value: GetAssetsRequest): Int {
        var size = value.unknownFields.size
        if (value.include_archived != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
            value.include_archived)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetAssetsRequest) {
        if (value.include_archived != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.include_archived)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the unknown bytes are written first
      // to land after the flag, matching the forward layout.
      public override fun encode(writer: ReverseProtoWriter, value: GetAssetsRequest): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.include_archived != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.include_archived)
      }

      public override fun decode(reader: ProtoReader): GetAssetsRequest {
        var include_archived: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If field 1 appears more than once, each read overwrites the previous one, so the
            // final occurrence wins.
            1 -> include_archived = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetAssetsRequest(
          include_archived = include_archived,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; the flag value survives redaction.
      public override fun redact(value: GetAssetsRequest): GetAssetsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
