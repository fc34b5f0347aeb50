/*
 * Represents a proto3 request that carries an entity identifier string, an optional nested
 * StyleSettings message, and any field bytes this type does not recognise. The companion ADAPTER
 * converts it to and from the protobuf wire format. Instances are immutable, and copy builds
 * changed versions. The adapter skips fields that hold their default value when it sizes or writes
 * a message, so an empty entity_id or a null style_settings takes no bytes. Decoding fills in
 * those same defaults when a tag is absent.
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
 * Unrecognised tags read by decode are kept in unknownFields, so re-encoding the message writes
 * them back out unchanged.
 */
public class UpdateStyleSettingsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "entityId",
    schemaIndex = 0,
  )
  public val entity_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.wire.StyleSettings#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "styleSettings",
    schemaIndex = 1,
  )
  public val style_settings: StyleSettings? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateStyleSettingsRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError, so instances can only be made with the constructor or with copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateStyleSettingsRequest) return false
    // Retained unknown bytes count toward equality, so two requests with the same known fields but
    // different unknown data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (entity_id != other.entity_id) return false
    if (style_settings != other.style_settings) return false
    return true
  }

  public override fun hashCode(): Int {
    // The cached hash in the Message base starts at 0, which means not yet computed. A hash that
    // really is 0 is therefore recomputed on every call, with the same result each time.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + entity_id.hashCode()
      result = result * 37 + (style_settings?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """entity_id=${sanitize(entity_id)}"""
    // entity_id is always listed and passed through sanitize, while style_settings appears only
    // when it is present. Unknown fields are never printed.
    if (style_settings != null) result += """style_settings=$style_settings"""
    return result.joinToString(prefix = "UpdateStyleSettingsRequest{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    entity_id: String = this.entity_id,
    style_settings: StyleSettings? = this.style_settings,
    unknownFields: ByteString = this.unknownFields,
  ): UpdateStyleSettingsRequest = UpdateStyleSettingsRequest(entity_id, style_settings,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateStyleSettingsRequest> = object :
        ProtoAdapter<UpdateStyleSettingsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateStyleSettingsRequest::class, 
      "type.googleapis.com/UpdateStyleSettingsRequest", 
      Syntax.PROTO_3, 
      null, 
      "style_proto.proto"
    ) {
      public override fun encodedSize(`value`: UpdateStyleSettingsRequest): Int {
        var size = value.unknownFields.size
        // These conditions must match encode exactly, or the size computed here will disagree with
        // the bytes written. For example, entity_id "abc" adds 5 bytes: one key byte, one length
        // byte and three characters.
        if (value.entity_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.entity_id)
        if (value.style_settings != null) size +=
            StyleSettings.ADAPTER.encodedSizeWithTag(2, value.style_settings)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UpdateStyleSettingsRequest): Unit {
        // Known fields are written in tag order, followed by the unknown bytes.
        if (value.entity_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.entity_id)
        if (value.style_settings != null) StyleSettings.ADAPTER.encodeWithTag(writer, 2,
            value.style_settings)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: UpdateStyleSettingsRequest):
          Unit {
        // The reverse writer fills its buffer from the end, so unknown bytes are written first and
        // tag 1 last. This gives the same byte order as the forward encoder.
        writer.writeBytes(value.unknownFields)
        if (value.style_settings != null) StyleSettings.ADAPTER.encodeWithTag(writer, 2,
            value.style_settings)
        if (value.entity_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.entity_id)
      }

      public override fun decode(reader: ProtoReader): UpdateStyleSettingsRequest {
        var entity_id: String = ""
        var style_settings: StyleSettings? = null
        // forEachTag returns the collected unknown bytes. If a tag appears twice, the later value
        // replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> entity_id = ProtoAdapter.STRING.decode(reader)
            2 -> style_settings = StyleSettings.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateStyleSettingsRequest(
          entity_id = entity_id,
          style_settings = style_settings,
          unknownFields = unknownFields
        )
      }

      // Redaction is delegated to the nested settings' own adapter and drops unknown bytes, while
      // entity_id is kept as it is.
      public override fun redact(`value`: UpdateStyleSettingsRequest): UpdateStyleSettingsRequest =
          value.copy(
        style_settings = value.style_settings?.let(StyleSettings.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
