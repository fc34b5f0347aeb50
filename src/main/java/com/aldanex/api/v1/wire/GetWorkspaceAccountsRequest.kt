/*
 * Holds a proto3 request with one boolean flag, include_self, plus the bytes of any fields this
 * class does not declare. The companion ADAPTER does all wire-format work. encodedSize and encode
 * write the flag only when it is true, then write back the kept unknown bytes. decode sets the
 * flag and collects every other tag into unknownFields. equals, hashCode and copy treat the flag
 * and the unknown bytes as one value.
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
import kotlin.DeprecationLevel
import okio.ByteString

public class GetWorkspaceAccountsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "includeSelf",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val include_self: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetWorkspaceAccountsRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and throws AssertionError on any call, so instances come from the
   * constructor or copy.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetWorkspaceAccountsRequest) return false
    // Two requests with the same flag but different preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (include_self != other.include_self) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, where 0 means not yet computed, so a hash that
    // works out to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + include_self.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The flag is always printed, even when false, as in
    // GetWorkspaceAccountsRequest{include_self=false}.
    result += """include_self=$include_self"""
    return result.joinToString(prefix = "GetWorkspaceAccountsRequest{", separator = ", ", postfix =
        "}")
  }

  public fun copy(include_self: Boolean = this.include_self, unknownFields: ByteString =
      this.unknownFields): GetWorkspaceAccountsRequest =
      GetWorkspaceAccountsRequest(include_self, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetWorkspaceAccountsRequest> = object :
        ProtoAdapter<GetWorkspaceAccountsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetWorkspaceAccountsRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.GetWorkspaceAccountsRequest", 
      Syntax.PROTO_3, 
      null, 
      "api/user.proto"
    ) {
      override fun encodedSize(value: GetWorkspaceAccountsRequest): Int {
        var size = value.unknownFields.size
        // False is the proto3 default and is skipped. True adds 2 bytes: one for the tag-1 key and
        // one for the varint 1.
        if (value.include_self != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.include_self)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetWorkspaceAccountsRequest) {
        if (value.include_self != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.include_self)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetWorkspaceAccountsRequest) {
        // ReverseProtoWriter fills its output from the end backward, so the unknown bytes are
        // written first to land after the flag, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.include_self != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.include_self)
      }

      override fun decode(reader: ProtoReader): GetWorkspaceAccountsRequest {
        var include_self: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read wins.
            1 -> include_self = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetWorkspaceAccountsRequest(
          include_self = include_self,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: GetWorkspaceAccountsRequest): GetWorkspaceAccountsRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
