/*
 * An immutable proto3 message that carries an optional Capability under tag 1 and an organization
 * id string under tag 2, and keeps any unrecognized fields as raw bytes so they survive a decode
 * and re-encode. The companion ADAPTER does all wire work. Its size and encode methods skip fields
 * at their default values, a null capability or an empty id. Decode collects fields into locals
 * tag by tag and builds one instance at the end. The equals, hashCode and toString methods cover
 * both fields and the preserved unknown bytes.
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
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

class OrganizationCapability(
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.Capability#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val capability: Capability? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "organizationId",
    schemaIndex = 1
  )
  val organization_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<OrganizationCapability, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws, so a changed instance has to be made with copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OrganizationCapability) return false
    // Unknown field bytes take part in equality, so two messages that differ only in bytes this
    // schema does not know are not equal.
    if (unknownFields != other.unknownFields) return false
    if (capability != other.capability) return false
    if (organization_id != other.organization_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, and 0 means it has not been computed yet. The fields
    // are immutable, so the cached value stays valid. A message whose real hash is 0 is recomputed
    // on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (capability?.hashCode() ?: 0)
      result = result * 37 + organization_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (capability != null) result += """capability=$capability"""
    // The id is always printed, even when empty, and it goes through sanitize; the capability is
    // printed only when it is non-null.
    result += """organization_id=${sanitize(organization_id)}"""
    return result.joinToString(prefix = "OrganizationCapability{", separator = ", ", postfix = "}")
  }

  fun copy(capability: Capability? = this.capability, organization_id: String =
      this.organization_id, unknownFields: ByteString = this.unknownFields):
      OrganizationCapability = OrganizationCapability(capability,
      organization_id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OrganizationCapability> = object :
        ProtoAdapter<OrganizationCapability>(
      FieldEncoding.LENGTH_DELIMITED, 
      OrganizationCapability::class, 
      "type.googleapis.com/OrganizationCapability", 
      Syntax.PROTO_3, 
      null, 
      "feature_proto.proto"
    ) {
      override fun encodedSize(value: OrganizationCapability): Int {
        // Starts from the unknown bytes because both encode methods write them back out.
        var size = value.unknownFields.size
        if (value.capability != null) size += Capability.ADAPTER.encodedSizeWithTag(1,
            value.capability)
        // An empty id adds nothing. For an id of "ab", the size is one key byte, (2 shl 3) or 2 =
        // 18, plus one length byte plus two data bytes, which is 4 bytes.
        if (value.organization_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.organization_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: OrganizationCapability) {
        if (value.capability != null) Capability.ADAPTER.encodeWithTag(writer, 1, value.capability)
        if (value.organization_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.organization_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: OrganizationCapability) {
        // The reverse writer builds output from back to front, so writing the unknown bytes first
        // and then tag 2 before tag 1 gives the same byte order as the forward encode: tag 1, tag
        // 2, unknown.
        writer.writeBytes(value.unknownFields)
        if (value.organization_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.organization_id)
        if (value.capability != null) Capability.ADAPTER.encodeWithTag(writer, 1, value.capability)
      }

      override fun decode(reader: ProtoReader): OrganizationCapability {
        var capability: Capability? = null
        var organization_id: String = ""
        // forEachTag returns the bytes that readUnknownField gathered for any tag other than 1 or
        // 2.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, each read replaces the earlier value, so the last
            // occurrence is kept.
            1 -> capability = Capability.ADAPTER.decode(reader)
            2 -> organization_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OrganizationCapability(
          capability = capability,
          organization_id = organization_id,
          unknownFields = unknownFields
        )
      }

      // Only the nested capability is redacted and the unknown bytes are dropped; organization_id
      // is kept unchanged.
      override fun redact(value: OrganizationCapability): OrganizationCapability = value.copy(
        capability = value.capability?.let(Capability.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
