/*
 * Defines a proto3 sensor status message with an unsigned 64-bit id, a SensorType, a fixed-width
 * 32-bit timestamp and a name, plus its binary adapter. The companion ADAPTER sizes, writes and
 * reads tags 1 to 4 in step with each other, and leaves out any field equal to its default (0,
 * SensorTypeUnknown, 0, empty string). Unrecognised tags and SensorType numbers the enum cannot
 * map are kept in unknownFields and written back out on encode.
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

/**
 * id is unsigned 64-bit on the wire but held in a signed Long, so values above Long.MAX_VALUE show
 * up here as negative numbers.
 */
class SensorStatus(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.wire.SensorType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val type: SensorType = SensorType.SensorTypeUnknown,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val timestamp: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val name: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SensorStatus, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws; with HIDDEN deprecation Kotlin code cannot call it, and copy is the way to
   * derive changed instances.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SensorStatus) return false
    // Preserved unknown bytes take part in equality as well as the four declared fields.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (type != other.type) return false
    if (timestamp != other.timestamp) return false
    if (name != other.name) return false
    return true
  }

  public override fun hashCode(): Int {
    // Computed once and stored in the inherited hashCode field; a result of 0 cannot be told apart
    // from "not cached" and is recomputed each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + timestamp.hashCode()
      result = result * 37 + name.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=$id"""
    result += """type=$type"""
    result += """timestamp=$timestamp"""
    // name alone is passed through sanitize before it is joined; the numeric and enum fields are
    // printed directly.
    result += """name=${sanitize(name)}"""
    return result.joinToString(prefix = "SensorStatus{", separator = ", ", postfix = "}")
  }

  /**
   * Keeps unknownFields unless a replacement is given, so the copy re-encodes any fields this
   * class does not declare.
   */
  public fun copy(
    id: Long = this.id,
    type: SensorType = this.type,
    timestamp: Int = this.timestamp,
    name: String = this.name,
    unknownFields: ByteString = this.unknownFields
  ): SensorStatus = SensorStatus(id, type, timestamp, name, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SensorStatus> = object : ProtoAdapter<SensorStatus>(
      FieldEncoding.LENGTH_DELIMITED, 
      SensorStatus::class, 
      "type.googleapis.com/SensorStatus", 
      Syntax.PROTO_3, 
      null, 
      "sensor_proto.proto"
    ) {
      public override fun encodedSize(`value`: SensorStatus): Int {
        var size = value.unknownFields.size
        // Varint size depends on magnitude: id 300 costs 1 tag byte + 2 value bytes = 3, while a
        // name "ab" costs 1 + 1 length + 2 = 4 and the timestamp always costs 5.
        if (value.id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.id)
        if (value.type != SensorType.SensorTypeUnknown) size +=
            SensorType.ADAPTER.encodedSizeWithTag(2, value.type)
        if (value.timestamp != 0) size += ProtoAdapter.FIXED32.encodedSizeWithTag(3, value.timestamp)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.name)
        return size
      }

      // Field order here and the size sum above must describe the same set of present fields, or
      // the length given for an enclosing message would not match the bytes written.
      public override fun encode(writer: ProtoWriter, `value`: SensorStatus) {
        if (value.id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.id)
        if (value.type != SensorType.SensorTypeUnknown) SensorType.ADAPTER.encodeWithTag(writer, 2,
            value.type)
        if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 3, value.timestamp)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse order (unknown bytes, then tags 4, 3, 2, 1) because this writer prepends, giving
      // the same final layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: SensorStatus) {
        writer.writeBytes(value.unknownFields)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name)
        if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 3, value.timestamp)
        if (value.type != SensorType.SensorTypeUnknown) SensorType.ADAPTER.encodeWithTag(writer, 2,
            value.type)
        if (value.id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.id)
      }

      // Missing tags leave the defaults in place; a repeated tag overwrites the earlier value.
      public override fun decode(reader: ProtoReader): SensorStatus {
        var id: Long = 0L
        var type: SensorType = SensorType.SensorTypeUnknown
        var timestamp: Int = 0
        var name: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.UINT64.decode(reader)
            // A SensorType number the enum cannot map is stored as a varint unknown field under
            // tag 2, so it survives re-encoding while type stays SensorTypeUnknown.
            2 -> try {
              type = SensorType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> timestamp = ProtoAdapter.FIXED32.decode(reader)
            4 -> name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SensorStatus(
          id = id,
          type = type,
          timestamp = timestamp,
          name = name,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; id, type, timestamp and name are kept because none of them
      // is marked redacted.
      public override fun redact(`value`: SensorStatus): SensorStatus = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
