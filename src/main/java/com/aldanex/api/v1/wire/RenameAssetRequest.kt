/*
 * Holds an immutable proto3 request with two string fields, identity_id at tag 1 and full_name at
 * tag 2, plus unknownFields, which keeps the raw bytes of any tag this class does not read. The
 * companion ADAPTER does all binary work. encodedSize and both encode methods skip a field equal
 * to "", and decode starts both fields at "" and overwrites them as tags arrive. equals and
 * hashCode cover both fields and unknownFields, while toString prints only the two fields. To get
 * a changed value, use copy, because newBuilder only throws.
 */
package com.aldanex.api.v1.wire

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class RenameAssetRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    jsonName = "identityId",
    schemaIndex = 0,
  )
  val identity_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    jsonName = "fullName",
    schemaIndex = 1,
  )
  val full_name: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RenameAssetRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError. DeprecationLevel.HIDDEN keeps Kotlin callers from seeing it, so
   * copy is the way to derive a modified request.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RenameAssetRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (identity_id != other.identity_id) return false
    if (full_name != other.full_name) return false
    return true
  }

  override fun hashCode(): Int {
    // The hashCode field on Message caches the result, and 0 means "not yet computed". A message
    // whose real hash works out to 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + identity_id.hashCode()
      result = result * 37 + full_name.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """identity_id=${sanitize(identity_id)}"""
    result += """full_name=${sanitize(full_name)}"""
    return result.joinToString(prefix = "RenameAssetRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    identity_id: String = this.identity_id,
    full_name: String = this.full_name,
    unknownFields: ByteString = this.unknownFields,
  ): RenameAssetRequest = RenameAssetRequest(identity_id, full_name, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RenameAssetRequest> = object :
        ProtoAdapter<RenameAssetRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      RenameAssetRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.RenameAssetRequest",
      PROTO_3, 
      null, 
      "api/user.proto"
    ) {
      override fun encodedSize(value: RenameAssetRequest): Int {
        var size = value.unknownFields.size
        // The result must equal exactly what encode writes. For example, identity_id "ab" adds 4
        // bytes: one key byte (tag 1, length-delimited), one length byte and two data bytes. A
        // request with both strings empty sizes to just its unknown bytes.
        if (value.identity_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.identity_id)
        if (value.full_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.full_name)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RenameAssetRequest) {
        if (value.identity_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.identity_id)
        if (value.full_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.full_name)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backward. The steps therefore run in
      // reverse order (unknown bytes, then tag 2, then tag 1), and the resulting byte order
      // matches the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: RenameAssetRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.full_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.full_name)
        if (value.identity_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.identity_id)
      }

      override fun decode(reader: ProtoReader): RenameAssetRequest {
        var identity_id: String = ""
        var full_name: String = ""
        // forEachTag returns the bytes of every tag passed to readUnknownField, so unrecognized
        // fields survive a decode and re-encode.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 or tag 2 appears more than once, each occurrence overwrites the variable,
            // so the last value wins.
            1 -> identity_id = ProtoAdapter.STRING.decode(reader)
            2 -> full_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RenameAssetRequest(
          identity_id = identity_id,
          full_name = full_name,
          unknownFields = unknownFields
        )
      }

      // Both strings are kept as they are. Only the preserved unknown bytes are dropped.
      override fun redact(value: RenameAssetRequest): RenameAssetRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
