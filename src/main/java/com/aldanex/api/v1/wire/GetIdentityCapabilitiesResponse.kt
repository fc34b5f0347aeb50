/*
 * Holds a protobuf message whose only field is a repeated list of IdentityCapability entries, and
 * converts it to and from proto3 wire bytes with the Wire library. Every conversion goes through
 * the companion ADAPTER, which the Message base class receives together with the bytes of fields
 * this schema does not recognise. Decoding appends one capability per tag-1 entry and keeps all
 * other tags as unknown bytes. Encoding emits the capabilities and then those stored bytes, so
 * fields added to the schema elsewhere pass through unchanged.
 */
package com.aldanex.api.v1.wire

import com.aldanex.wire.IdentityCapability
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

public class GetIdentityCapabilitiesResponse(
  capabilities: List<IdentityCapability> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetIdentityCapabilitiesResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.IdentityCapability#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Tag 1, repeated. Decoding appends entries in the order they arrive, and encoding writes them
   * back in list order.
   */
  public val capabilities: List<IdentityCapability> = immutableCopyOf("capabilities", capabilities)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Not callable from Kotlin and always throws an AssertionError; copy is the way to build a
   * modified instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetIdentityCapabilitiesResponse) return false
    // Stored unknown bytes take part in the comparison, so equal capability lists alone do not
    // make two responses equal.
    if (unknownFields != other.unknownFields) return false
    if (capabilities != other.capabilities) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is cached in the base class, with 0 meaning not yet computed. For example, the
    // value is the unknown-fields hash times 37 plus the list hash, stored after the first call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + capabilities.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists are omitted, giving GetIdentityCapabilitiesResponse{} for a response without
    // capabilities.
    if (capabilities.isNotEmpty()) result += """capabilities=$capabilities"""
    return result.joinToString(prefix = "GetIdentityCapabilitiesResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(capabilities: List<IdentityCapability> = this.capabilities, unknownFields: ByteString =
      this.unknownFields): GetIdentityCapabilitiesResponse = GetIdentityCapabilitiesResponse(capabilities,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetIdentityCapabilitiesResponse> = object :
        ProtoAdapter<GetIdentityCapabilitiesResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetIdentityCapabilitiesResponse::class, 
      "type.googleapis.com/aldanex.api.v1.wire.GetIdentityCapabilitiesResponse", 
      Syntax.PROTO_3, 
      null, 
      "api/feature.proto"
    ) {
      override fun encodedSize(`value`: GetIdentityCapabilitiesResponse): Int {
        var size = value.unknownFields.size
        // The repeated adapter sums tag and length-prefixed size for each element; an empty list
        // contributes 0.
        size += IdentityCapability.ADAPTER.asRepeated().encodedSizeWithTag(1, value.capabilities)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetIdentityCapabilitiesResponse) {
        IdentityCapability.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.capabilities)
        // Unknown fields go last, after all known fields, matching the order a decoder saw them in
        // relative to tag 1.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetIdentityCapabilitiesResponse) {
        // The reverse writer builds output from the end backwards, so these bytes end up after the
        // capabilities, just as in the forward encode.
        writer.writeBytes(value.unknownFields)
        IdentityCapability.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.capabilities)
      }

      override fun decode(reader: ProtoReader): GetIdentityCapabilitiesResponse {
        val capabilities = mutableListOf<IdentityCapability>()
        // forEachTag loops until the message ends and returns the bytes gathered by
        // readUnknownField for every tag other than 1.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> capabilities.add(IdentityCapability.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetIdentityCapabilitiesResponse(
          capabilities = capabilities,
          unknownFields = unknownFields
        )
      }

      // Each capability is passed through IdentityCapability's own redaction, and unknown fields
      // are cleared, since their contents can't be checked field by field.
      override fun redact(`value`: GetIdentityCapabilitiesResponse): GetIdentityCapabilitiesResponse = value.copy(
        capabilities = value.capabilities.redactElements(IdentityCapability.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // Version marker for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
