/*
 * Holds a proto3 message made of a repeated list of organization records and turns it to and from
 * protobuf bytes through the companion ADAPTER. Decoding gathers every tag-1 element in the order
 * it arrives and keeps any other tag as raw unknown-field bytes. Sizing, both encoders and
 * redaction all delegate element handling to OrganizationRecord.ADAPTER. Equality, hashing and
 * copy treat the list plus the unknown bytes as the message's value.
 */
package com.aldanex.api.v1.wire

import com.aldanex.wire.OrganizationRecord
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

public class GetOrganizationsResponse(
  organizations: List<OrganizationRecord> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetOrganizationsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.OrganizationRecord#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Passed through immutableCopyOf, so callers get a read-only list; the decoder hands in a
   * mutable list, and this wrapping is what fixes it.
   */
  public val organizations: List<OrganizationRecord> = immutableCopyOf("organizations", organizations)

  @Deprecated(
    level = DeprecationLevel.HIDDEN,
    message = "Shouldn't be used in Kotlin",
  )
  /**
   * Always throws, so Kotlin callers change a message through copy instead; the hidden deprecation
   * keeps it out of Kotlin code.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetOrganizationsResponse) return false
    // Retained unknown bytes count toward equality, so two responses with equal lists but
    // different unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (organizations != other.organizations) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, with 0 meaning not yet computed; a message whose
    // hash really comes out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + organizations.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty response prints as GetOrganizationsResponse{}.
    if (organizations.isNotEmpty()) result += """organizations=$organizations"""
    return result.joinToString(prefix = "GetOrganizationsResponse{", separator = ", ", postfix =
        "}")
  }

  public fun copy(organizations: List<OrganizationRecord> = this.organizations, unknownFields:
      ByteString = this.unknownFields): GetOrganizationsResponse =
      GetOrganizationsResponse(organizations, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetOrganizationsResponse> = object :
        ProtoAdapter<GetOrganizationsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetOrganizationsResponse::class, 
      "type.googleapis.com/aldanex.api.v1.wire.GetOrganizationsResponse", 
      Syntax.PROTO_3, 
      null, 
      "api/user.proto"
    ) {
      override fun encodedSize(value: GetOrganizationsResponse): Int {
        var size = value.unknownFields.size
        // Each element is sized with its own tag-1 key and length prefix, and an empty list adds
        // 0.
        size += OrganizationRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.organizations)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetOrganizationsResponse) {
        OrganizationRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.organizations)
        // Unknown bytes go after the known field, so retained fields are re-emitted at the end of
        // the message.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetOrganizationsResponse) {
        // This writer fills its buffer from the end backwards, so the steps run in reverse order;
        // writing unknown bytes first still puts them last in the output.
        writer.writeBytes(value.unknownFields)
        OrganizationRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.organizations)
      }

      override fun decode(reader: ProtoReader): GetOrganizationsResponse {
        val organizations = mutableListOf<OrganizationRecord>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence appends one element, keeping wire order; any other tag goes to
            // readUnknownField, and forEachTag returns those bytes.
            1 -> organizations.add(OrganizationRecord.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetOrganizationsResponse(
          organizations = organizations,
          unknownFields = unknownFields
        )
      }

      // Each record is redacted by its own adapter, and unknown bytes are dropped because their
      // contents cannot be inspected field by field.
      override fun redact(value: GetOrganizationsResponse): GetOrganizationsResponse = value.copy(
        organizations = value.organizations.redactElements(OrganizationRecord.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
