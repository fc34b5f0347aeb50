/*
 * Represents a point in time as whole seconds plus a nanosecond part, and converts it to and from
 * protobuf bytes, with seconds as int64 field 1 and nanos as int32 field 2. Both fields default to
 * 0 and a 0 is never written, so a zero field and an absent field decode the same way. The
 * companion ADAPTER handles sizing, encoding in both writer directions, decoding and redaction.
 * The class adds value equality, a cached hash, a string form and copy. Neither field has its
 * range checked, so any Long and Int pass through unchanged.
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
import okio.ByteString

class Timestamp(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val seconds: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val nanos: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Timestamp, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so a changed timestamp is made with copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Timestamp) return false
    if (unknownFields != other.unknownFields) return false
    if (seconds != other.seconds) return false
    if (nanos != other.nanos) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is computed once and stored in the base class. For seconds = 5 and nanos = 0, with
    // h as the unknownFields hash, the steps are h*37 + 5 and then that value *37 + 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + seconds.hashCode()
      result = result * 37 + nanos.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields print even when they are 0, so the default prints as Timestamp{seconds=0,
    // nanos=0}.
    result += """seconds=$seconds"""
    result += """nanos=$nanos"""
    return result.joinToString(prefix = "Timestamp{", separator = ", ", postfix = "}")
  }

  fun copy(
    seconds: Long = this.seconds,
    nanos: Int = this.nanos,
    unknownFields: ByteString = this.unknownFields,
  ): Timestamp = Timestamp(
    seconds = seconds,
    nanos = nanos,
    unknownFields = unknownFields,
  )

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Timestamp> = object : ProtoAdapter<Timestamp>(
      FieldEncoding.LENGTH_DELIMITED, 
      Timestamp::class, 
      "type.googleapis.com/Timestamp", 
      Syntax.PROTO_3, 
      null, 
      "timestamp_proto.proto"
    ) {
      override fun encodedSize(value: Timestamp): Int {
        var size = value.unknownFields.size
        // For seconds = 5 and nanos = 0, this counts one tag byte plus one varint byte, 2 bytes in
        // all, and skips nanos. A negative nanos would take a 10-byte varint plus its tag.
        if (value.seconds != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.seconds)
        if (value.nanos != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.nanos)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Timestamp) {
        if (value.seconds != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.seconds)
        if (value.nanos != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.nanos)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: Timestamp) {
        writer.writeBytes(value.unknownFields)
        // Fields are written in reverse order because this writer fills from the end. The output
        // then matches the forward encode byte for byte.
        if (value.nanos != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.nanos)
        if (value.seconds != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.seconds)
      }

      override fun decode(reader: ProtoReader): Timestamp {
        var seconds = 0L
        var nanos = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, the last value read wins.
            1 -> seconds = ProtoAdapter.INT64.decode(reader)
            2 -> nanos = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Timestamp(
          seconds = seconds,
          nanos = nanos,
          unknownFields = unknownFields
        )
      }

      // Neither field is redacted, so only the unknown bytes are removed.
      override fun redact(value: Timestamp): Timestamp = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization version for this class.
    private const val serialVersionUID: Long = 0L
  }
}
