/*
 * A proto3 message that wraps a single optional OrganizationRecurlySettingsRecord under tag 1 and
 * preserves unrecognized fields as raw bytes. The field has no identity-omitting label. For that
 * reason the adapter passes the possibly-null value straight to the nested adapter's sized and
 * tagged calls instead of checking it first. Decode reads tags into a local and builds one
 * instance at the end. Redact passes the nested record through that record's own redact and drops
 * the unknown bytes.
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
import kotlin.DeprecationLevel
import okio.ByteString

class OrganizationExtrasRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.OrganizationRecurlySettingsRecord#ADAPTER",
    jsonName = "recurlySettings",
    schemaIndex = 0
  )
  val recurly_settings: OrganizationRecurlySettingsRecord? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<OrganizationExtrasRecord, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws; use copy to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OrganizationExtrasRecord) return false
    // The preserved unknown bytes count toward equality as well as the nested record.
    if (unknownFields != other.unknownFields) return false
    if (recurly_settings != other.recurly_settings) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, with 0 meaning it is not yet computed, so a real hash
    // of 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (recurly_settings?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // With no nested record, the result is just OrganizationExtrasRecord{}.
    if (recurly_settings != null) result += """recurly_settings=$recurly_settings"""
    return result.joinToString(prefix = "OrganizationExtrasRecord{", separator = ", ", postfix =
        "}")
  }

  fun copy(recurly_settings: OrganizationRecurlySettingsRecord? = this.recurly_settings,
      unknownFields: ByteString = this.unknownFields): OrganizationExtrasRecord =
      OrganizationExtrasRecord(recurly_settings, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OrganizationExtrasRecord> = object :
        ProtoAdapter<OrganizationExtrasRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      OrganizationExtrasRecord::class, 
      "type.googleapis.com/OrganizationExtrasRecord", 
      Syntax.PROTO_3, 
      null, 
      "organization_proto.proto"
    ) {
      override fun encodedSize(value: OrganizationExtrasRecord): Int {
        var size = value.unknownFields.size
        // No null check is needed here, because Wire's encodedSizeWithTag returns 0 for a null
        // value. An absent record therefore adds nothing and the size is just the unknown bytes.
        size += OrganizationRecurlySettingsRecord.ADAPTER.encodedSizeWithTag(1, value.recurly_settings)
        return size
      }

      override fun encode(writer: ProtoWriter, value: OrganizationExtrasRecord) {
        // The same holds here: a null record writes no tag at all, so absent and unset encode
        // identically.
        OrganizationRecurlySettingsRecord.ADAPTER.encodeWithTag(writer, 1, value.recurly_settings)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: OrganizationExtrasRecord) {
        // The reverse writer fills output from the end, so the unknown bytes go first and end up
        // after tag 1 in the final bytes.
        writer.writeBytes(value.unknownFields)
        OrganizationRecurlySettingsRecord.ADAPTER.encodeWithTag(writer, 1, value.recurly_settings)
      }

      override fun decode(reader: ProtoReader): OrganizationExtrasRecord {
        var recurly_settings: OrganizationRecurlySettingsRecord? = null
        // Every tag other than 1 is handed to readUnknownField, and forEachTag returns those
        // collected bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier record instead of merging with it.
            1 -> recurly_settings = OrganizationRecurlySettingsRecord.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OrganizationExtrasRecord(
          recurly_settings = recurly_settings,
          unknownFields = unknownFields
        )
      }

      // When the nested record is absent, it stays null; either way the unknown bytes are cleared.
      override fun redact(value: OrganizationExtrasRecord): OrganizationExtrasRecord =
          value.copy(
        recurly_settings = value.recurly_settings?.let(OrganizationRecurlySettingsRecord.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
