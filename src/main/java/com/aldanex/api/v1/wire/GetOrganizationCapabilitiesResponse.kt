/*
 * Models a response carrying a repeated OrganizationCapability field at tag 1, plus any
 * unrecognized fields kept as raw bytes. The companion ADAPTER sizes, writes and reads the
 * message, and hands each element to OrganizationCapability.ADAPTER. Decoding builds a mutable
 * list and passes it to the constructor, which stores it through immutableCopyOf. Equality,
 * hashing and copy all use that stored list together with the unknown bytes.
 */
package com.aldanex.api.v1.wire

import com.aldanex.wire.OrganizationCapability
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
import okio.ByteString

public class GetOrganizationCapabilitiesResponse(
  capabilities: List<OrganizationCapability> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetOrganizationCapabilitiesResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 1 with the REPEATED label means each element is written as its own tagged record, with no
   * single wrapping list record.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.OrganizationCapability#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The constructor argument goes through immutableCopyOf under the field name instead of being
   * stored as given.
   */
  public val capabilities: List<OrganizationCapability> = immutableCopyOf("capabilities",
      capabilities)

  @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetOrganizationCapabilitiesResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (capabilities != other.capabilities) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, and 0 marks it as not yet computed. A result that
    // happens to be 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + capabilities.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a default response prints as the bare name with empty braces.
    if (capabilities.isNotEmpty()) result += "capabilities=$capabilities"
    return result.joinToString(prefix = "GetOrganizationCapabilitiesResponse{", separator = ", ",
        postfix = "}")
  }

  public fun copy(capabilities: List<OrganizationCapability> = this.capabilities, unknownFields:
      ByteString = this.unknownFields): GetOrganizationCapabilitiesResponse =
      GetOrganizationCapabilitiesResponse(capabilities = capabilities, unknownFields = unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetOrganizationCapabilitiesResponse> = object :
        ProtoAdapter<GetOrganizationCapabilitiesResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetOrganizationCapabilitiesResponse::class, 
      "type.googleapis.com/aldanex.api.v1.wire.GetOrganizationCapabilitiesResponse", 
      Syntax.PROTO_3, 
      null, 
      "api/feature.proto"
    ) {
      override fun encodedSize(value: GetOrganizationCapabilitiesResponse): Int {
        var size = value.unknownFields.size
        // Each element costs a one-byte key, a length varint and its body. Two capabilities of 3
        // encoded bytes each give (1+1+3)*2 = 10 bytes, plus the unknown bytes.
        size += OrganizationCapability.ADAPTER.asRepeated().encodedSizeWithTag(1, value.capabilities)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetOrganizationCapabilitiesResponse) {
        OrganizationCapability.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.capabilities)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetOrganizationCapabilitiesResponse) {
        // The reverse writer fills its buffer from the end, so writing the unknown bytes first
        // puts them after the capabilities. This matches the byte order of the forward encode
        // above.
        writer.writeBytes(value.unknownFields)
        OrganizationCapability.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.capabilities)
      }

      override fun decode(reader: ProtoReader): GetOrganizationCapabilitiesResponse {
        val capabilities = mutableListOf<OrganizationCapability>()
        val unknownFields = reader.forEachTag { tag -> when (tag) {
          // Each occurrence of tag 1 appends one element, so input order is kept and repeated
          // entries accumulate.
          1 -> capabilities.add(OrganizationCapability.ADAPTER.decode(reader))
          else -> reader.readUnknownField(tag)
        } }
        return GetOrganizationCapabilitiesResponse(
          capabilities = capabilities,
          unknownFields = unknownFields
        )
      }

      // Each element is passed through OrganizationCapability.ADAPTER's redaction, and the unknown
      // bytes are dropped.
      override fun redact(value: GetOrganizationCapabilitiesResponse):
          GetOrganizationCapabilitiesResponse = value.copy(
        capabilities = value.capabilities.redactElements(OrganizationCapability.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
