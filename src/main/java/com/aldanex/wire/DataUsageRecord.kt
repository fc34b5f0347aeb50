/*
 * Holds an immutable proto3 message with an optional subscription record, optional data usage and
 * a serial string, plus the ProtoAdapter that sizes, encodes, decodes and redacts it. Fields at
 * their identity value (null or empty string) are left off the wire, so encodedSize and both
 * encode methods must test the same conditions. Decoding keeps unrecognised tags in unknownFields,
 * which equals, hashCode and re-encoding all carry along.
 */
package com.aldanex.wire

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Defaults match the proto3 identity values, so a record built with no arguments encodes to zero
 * bytes; use copy to derive a changed instance.
 */
class DataUsageRecord(
  @Deprecated(
    message = """subscription is deprecated""",
  )
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.SubscriptionRecord#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val subscription: SubscriptionRecord? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.wire.DataUsage#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "dataUsage",
    schemaIndex = 1,
  )
  val data_usage: DataUsage? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val serial: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DataUsageRecord, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin and always throws when reached from Java.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DataUsageRecord) return false
    // Unknown fields count toward equality, so records with the same known fields but different
    // unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (subscription != other.subscription) return false
    if (data_usage != other.data_usage) return false
    if (serial != other.serial) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class caches the hash with 0 meaning not yet computed, so a record whose hash
    // really is 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (subscription?.hashCode() ?: 0)
      result = result * 37 + (data_usage?.hashCode() ?: 0)
      result = result * 37 + serial.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null message fields are left out of the text, while serial is always shown, even when empty.
    if (subscription != null) result += """subscription=$subscription"""
    if (data_usage != null) result += """data_usage=$data_usage"""
    result += """serial=${sanitize(serial)}"""
    return result.joinToString(prefix = "DataUsageRecord{", separator = ", ", postfix = "}")
  }

  fun copy(
    subscription: SubscriptionRecord? = this.subscription,
    data_usage: DataUsage? = this.data_usage,
    serial: String = this.serial,
    unknownFields: ByteString = this.unknownFields,
  ): DataUsageRecord = DataUsageRecord(subscription, data_usage, serial, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DataUsageRecord> = object : ProtoAdapter<DataUsageRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      DataUsageRecord::class, 
      "type.googleapis.com/DataUsageRecord",
      PROTO_3, 
      null, 
      "subscription_proto.proto"
    ) {
      // Must total exactly what encode writes: each present field's key, length prefix and body
      // plus the raw unknown bytes; for example serial "ab" alone gives one key byte, one length
      // byte and two data bytes, 4 in total.
      override fun encodedSize(value: DataUsageRecord): Int {
        var size = value.unknownFields.size
        if (value.subscription != null) size += SubscriptionRecord.ADAPTER.encodedSizeWithTag(1, value.subscription)
        if (value.data_usage != null) size += DataUsage.ADAPTER.encodedSizeWithTag(2, value.data_usage)
        if (value.serial != "") size += STRING.encodedSizeWithTag(3, value.serial)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DataUsageRecord) {
        if (value.subscription != null) SubscriptionRecord.ADAPTER.encodeWithTag(writer, 1, value.subscription)
        if (value.data_usage != null) DataUsage.ADAPTER.encodeWithTag(writer, 2, value.data_usage)
        if (value.serial != "") STRING.encodeWithTag(writer, 3, value.serial)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer from the end, so fields go in descending tag order with
      // unknown bytes first; the finished output reads tags 1, 2, 3 then unknown fields, like the
      // forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: DataUsageRecord) {
        writer.writeBytes(value.unknownFields)
        if (value.serial != "") STRING.encodeWithTag(writer, 3, value.serial)
        if (value.data_usage != null) DataUsage.ADAPTER.encodeWithTag(writer, 2, value.data_usage)
        if (value.subscription != null) SubscriptionRecord.ADAPTER.encodeWithTag(writer, 1, value.subscription)
      }

      override fun decode(reader: ProtoReader): DataUsageRecord {
        var subscription: SubscriptionRecord? = null
        var serial: String = ""
        var data_usage: DataUsage? = null
        // Fields may arrive in any order; a tag seen twice replaces the earlier value rather than
        // merging it.
        val unknownFields = reader.forEachTag { tag -> when (tag) {
          1 -> subscription = SubscriptionRecord.ADAPTER.decode(reader)
          2 -> data_usage = DataUsage.ADAPTER.decode(reader)
          3 -> serial = STRING.decode(reader)
          else -> reader.readUnknownField(tag)
        } }
        return DataUsageRecord(
          subscription = subscription,
          data_usage = data_usage,
          serial = serial,
          unknownFields = unknownFields
        )
      }

      // Recurses into both nested messages and drops unknown bytes, but keeps serial unchanged.
      override fun redact(value: DataUsageRecord): DataUsageRecord = value.copy (
        subscription = value.subscription?.let(SubscriptionRecord.ADAPTER::redact),
        data_usage = value.data_usage?.let(DataUsage.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
