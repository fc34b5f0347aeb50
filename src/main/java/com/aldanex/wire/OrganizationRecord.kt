/*
 * Models a protobuf message with no declared fields, so every byte it reads is kept as unknown
 * fields and written back unchanged. The companion ADAPTER handles all the wire work. Decode
 * gathers every tag as raw bytes, encodedSize and both encode methods measure or replay those
 * bytes, and redact drops them. Equality, hashing and copy all rest on that single unknownFields
 * value.
 */
package com.aldanex.wire

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class OrganizationRecord(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<OrganizationRecord, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin callers and always throws AssertionError; derive changed instances with
   * copy instead.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OrganizationRecord) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * With no declared fields, two records hash alike whenever their unknown bytes do, which keeps
   * hashCode consistent with equals.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Prints the same text for every instance, because unknown bytes are never shown.
   */
  public override fun toString(): String = "OrganizationRecord{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): OrganizationRecord = OrganizationRecord(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<OrganizationRecord> = object : ProtoAdapter<OrganizationRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      OrganizationRecord::class, 
      "type.googleapis.com/OrganizationRecord", 
      Syntax.PROTO_3, 
      null, 
      "organization_proto.proto"
    ) {
      public override fun encodedSize(`value`: OrganizationRecord): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: OrganizationRecord) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: OrganizationRecord) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): OrganizationRecord {
        // No tag is known here, so readUnknownField keeps each one and forEachTag returns the
        // collected bytes.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return OrganizationRecord(
          unknownFields = unknownFields
        )
      }

      // Only unknown bytes exist, so every redacted record is empty.
      public override fun redact(`value`: OrganizationRecord): OrganizationRecord = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
