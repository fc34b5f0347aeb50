/*
 * Defines a proto3 message that pairs an optional Capability with an identity id string, along
 * with the Wire ProtoAdapter that sizes, encodes, decodes and redacts it. A field left at its
 * default (a null capability or an empty id) is never written to the wire. Tags this schema does
 * not know are kept in unknownFields, so they survive a decode-then-encode round trip.
 * encodedSize, both encode overrides and decode all have to agree on tags 1 and 3.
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
import okio.ByteString

/**
 * Reference to an Identity with an optional Capability.
 */
class IdentityCapability(
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.Capability#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val capability: Capability? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "identityId",
    schemaIndex = 1,
  )
  val identity_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IdentityCapability, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality also compares unknownFields, so two messages with the same capability and id but
   * different preserved bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IdentityCapability) return false
    if (unknownFields != other.unknownFields) return false
    if (capability != other.capability) return false
    if (identity_id != other.identity_id) return false
    return true
  }

  /**
   * The hash is cached in the base-class field, where 0 means "not yet computed"; a message whose
   * real hash comes out as 0 is therefore recomputed on every call. Caching relies on every field
   * being a read-only val.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (capability?.hashCode() ?: 0)
      result = result * 37 + identity_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null capability is left out of the text, while identity_id is always printed, even when it
    // is empty.
    if (capability != null) result += """capability=$capability"""
    result += """identity_id=${sanitize(identity_id)}"""
    return result.joinToString(prefix = "IdentityCapability{", separator = ", ", postfix = "}")
  }

  fun copy(
    capability: Capability? = this.capability,
    identity_id: String = this.identity_id,
    unknownFields: ByteString = this.unknownFields,
  ): IdentityCapability = IdentityCapability(capability, identity_id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IdentityCapability> = object : ProtoAdapter<IdentityCapability>(
      FieldEncoding.LENGTH_DELIMITED, 
      IdentityCapability::class, 
      "type.googleapis.com/IdentityCapability", 
      Syntax.PROTO_3, 
      null, 
      "feature_proto.proto"
    ) {
      // This must count exactly the fields that encode writes. An empty identity_id or a null
      // capability adds nothing, so a default instance with no unknown fields has size 0.
      override fun encodedSize(value: IdentityCapability): Int {
        var size = value.unknownFields.size
        if (value.capability != null) size += Capability.ADAPTER.encodedSizeWithTag(1, value.capability)
        if (value.identity_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.identity_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: IdentityCapability) {
        if (value.capability != null) Capability.ADAPTER.encodeWithTag(writer, 1, value.capability)
        if (value.identity_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.identity_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in the opposite order
      // (unknown fields first, tag 1 last) to give the same bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: IdentityCapability) {
        writer.writeBytes(value.unknownFields)
        if (value.identity_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.identity_id)
        if (value.capability != null) Capability.ADAPTER.encodeWithTag(writer, 1, value.capability)
      }

      override fun decode(reader: ProtoReader): IdentityCapability {
        var capability: Capability? = null
        var identity_id: String = ""
        // forEachTag returns the raw bytes of every tag passed to readUnknownField; a tag 2, for
        // example, ends up there rather than being dropped.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> capability = Capability.ADAPTER.decode(reader)
            3 -> identity_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IdentityCapability(
          capability = capability,
          identity_id = identity_id,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps identity_id, passes a present capability through its own adapter's redact,
      // and discards unknown fields, whose contents have no known schema.
      override fun redact(value: IdentityCapability): IdentityCapability = value.copy(
        capability = value.capability?.let(Capability.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
