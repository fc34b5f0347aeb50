/*
 * Represents a proto3 message holding a full name string and an unsigned 64-bit timestamp, along
 * with any field bytes it does not recognise. The companion ADAPTER encodes and decodes it. Fields
 * equal to their defaults ("" and 0) are left out of the encoded bytes, and decode restores those
 * defaults when a tag is absent, so a default value and a missing field cannot be told apart.
 * Instances are immutable, and copy produces changed versions.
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

public class UpdateUserAccount(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "fullName",
    schemaIndex = 0,
  )
  public val full_name: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val timestamp: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateUserAccount, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError, so instances are built only through the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateUserAccount) return false
    // Unknown bytes take part in equality, so otherwise identical accounts decoded from different
    // payloads can compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (full_name != other.full_name) return false
    if (timestamp != other.timestamp) return false
    return true
  }

  public override fun hashCode(): Int {
    // 0 marks the cached hash as not yet computed, so an account whose hash is truly 0 recomputes
    // it on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + full_name.hashCode()
      result = result * 37 + timestamp.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are always printed, even at their defaults. The timestamp is shown as a signed
    // Long.
    result += """full_name=${sanitize(full_name)}"""
    result += """timestamp=$timestamp"""
    return result.joinToString(prefix = "UpdateUserAccount{", separator = ", ", postfix = "}")
  }

  public fun copy(
    full_name: String = this.full_name,
    timestamp: Long = this.timestamp,
    unknownFields: ByteString = this.unknownFields,
  ): UpdateUserAccount = UpdateUserAccount(full_name, timestamp, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateUserAccount> = object :
        ProtoAdapter<UpdateUserAccount>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateUserAccount::class, 
      "type.googleapis.com/UpdateUserAccount", 
      Syntax.PROTO_3, 
      null, 
      "user_proto.proto"
    ) {
      public override fun encodedSize(`value`: UpdateUserAccount): Int {
        var size = value.unknownFields.size
        // These checks mirror encode. For example, timestamp 300 adds 3 bytes: one key byte and a
        // two-byte varint.
        if (value.full_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.full_name)
        if (value.timestamp != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.timestamp)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UpdateUserAccount): Unit {
        if (value.full_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.full_name)
        // A zero timestamp is never written, so a receiver cannot distinguish it from a missing
        // field.
        if (value.timestamp != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.timestamp)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: UpdateUserAccount): Unit {
        // Writing in reverse order, unknown bytes first and tag 1 last, yields the same final byte
        // layout as the forward encoder.
        writer.writeBytes(value.unknownFields)
        if (value.timestamp != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.timestamp)
        if (value.full_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.full_name)
      }

      public override fun decode(reader: ProtoReader): UpdateUserAccount {
        var full_name: String = ""
        var timestamp: Long = 0L
        // Tags other than 1 and 2 are kept as unknown bytes. A repeated tag keeps the last value
        // read.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> full_name = ProtoAdapter.STRING.decode(reader)
            2 -> timestamp = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateUserAccount(
          full_name = full_name,
          timestamp = timestamp,
          unknownFields = unknownFields
        )
      }

      // No known field is cleared here, so the name and timestamp survive redaction and only
      // unknown bytes are dropped.
      public override fun redact(`value`: UpdateUserAccount): UpdateUserAccount = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
