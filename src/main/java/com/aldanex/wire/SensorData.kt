/*
 * Defines a proto3 message holding a sensor type, a raw byte payload and a fixed-width 32-bit
 * timestamp, with its binary adapter and its enum. The companion ADAPTER does the work:
 * encodedSize, the two encode methods and decode all use the same tag numbers (1, 2, 3), and any
 * field still at its default (Unknown, empty bytes, 0) is neither written nor counted. Decoding
 * keeps tags it does not recognise, and enum numbers it cannot map, in unknownFields, and both
 * encode paths write those bytes back out, so a decode and re-encode keeps them.
 */
package com.aldanex.wire

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Each constructor default is the identity value that OMIT_IDENTITY skips on the wire, so a
 * SensorData() built with no arguments encodes to zero bytes.
 */
class SensorData(
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.SensorData${'$'}Type#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val type: Type = Type.Unknown,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    declaredName = "data",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val data_: ByteString = ByteString.EMPTY,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val timestamp: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SensorData, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Builders are unavailable: this always throws, and the HIDDEN level keeps it out of Kotlin
   * callers' reach, so use copy to make changed instances.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SensorData) return false
    // unknownFields is compared too, so two messages with equal declared fields but different
    // preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (data_ != other.data_) return false
    if (timestamp != other.timestamp) return false
    return true
  }

  public override fun hashCode(): Int {
    // The cached value in hashCode is reused; 0 means "not computed yet", so a hash that really
    // comes out as 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + data_.hashCode()
      result = result * 37 + timestamp.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=$type"""
    // data_ is printed through ByteString's own toString rather than as raw bytes.
    result += """data_=$data_"""
    result += """timestamp=$timestamp"""
    return result.joinToString(prefix = "SensorData{", separator = ", ", postfix = "}")
  }

  /**
   * Makes a new instance with any fields replaced; unchanged fields, including unknownFields, are
   * carried over as they are.
   */
  public fun copy(
    type: Type = this.type,
    data_: ByteString = this.data_,
    timestamp: Int = this.timestamp,
    unknownFields: ByteString = this.unknownFields
  ): SensorData = SensorData(type, data_, timestamp, unknownFields)

  /**
   * value is the number written on the wire; Unknown(0) is the proto3 default and is never
   * encoded.
   */
  public enum class Type(
    override val `value`: Int
  ) : WireEnum {
    Unknown(0),
    Zephyr(1),
    ;

    public companion object {
      /**
       * EnumAdapter reads and writes the varint, uses fromValue to map it, and falls back to
       * Unknown as the identity value.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
        Type::class,
        Syntax.PROTO_3,
        Type.Unknown
      ) {
        override fun fromValue(`value`: Int): Type? = Type.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Type? = when (value) {
        0 -> Type.Unknown
        1 -> Type.Zephyr
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SensorData> = object : ProtoAdapter<SensorData>(
      FieldEncoding.LENGTH_DELIMITED, 
      SensorData::class, 
      "type.googleapis.com/SensorData", 
      Syntax.PROTO_3, 
      null, 
      "sensor_proto.proto"
    ) {
      // Adds each present field's tag plus payload; e.g. Zephyr (1+1), a 3-byte payload (1 tag + 1
      // length + 3) and a non-zero timestamp (1+4) make 12 bytes, plus unknownFields.size.
      public override fun encodedSize(`value`: SensorData): Int {
        var size = value.unknownFields.size
        if (value.type != Type.Unknown) size += Type.ADAPTER.encodedSizeWithTag(1, value.type)
        if (value.data_ != ByteString.EMPTY) size +=
            ProtoAdapter.BYTES.encodedSizeWithTag(2, value.data_)
        if (value.timestamp != 0) size += ProtoAdapter.FIXED32.encodedSizeWithTag(3, value.timestamp)
        return size
      }

      // Writes fields in ascending tag order and appends the preserved unknown bytes last.
      public override fun encode(writer: ProtoWriter, `value`: SensorData) {
        if (value.type != Type.Unknown) Type.ADAPTER.encodeWithTag(writer, 1, value.type)
        if (value.data_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2,
            value.data_)
        if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 3, value.timestamp)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds output from the end backwards, so writing unknown bytes first
      // and tags 3, 2, 1 after gives the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: SensorData) {
        writer.writeBytes(value.unknownFields)
        if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 3, value.timestamp)
        if (value.data_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2,
            value.data_)
        if (value.type != Type.Unknown) Type.ADAPTER.encodeWithTag(writer, 1, value.type)
      }

      // Locals start at the defaults so absent tags keep them; if a tag repeats, the last value
      // read wins; forEachTag returns the bytes gathered for unknown tags.
      public override fun decode(reader: ProtoReader): SensorData {
        var type: Type = Type.Unknown
        var data_: ByteString = ByteString.EMPTY
        var timestamp: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unmapped enum number, e.g. 7, is kept as a varint unknown field on tag 1 instead
            // of failing the decode, and type stays Unknown.
            1 -> try {
              type = Type.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> data_ = ProtoAdapter.BYTES.decode(reader)
            3 -> timestamp = ProtoAdapter.FIXED32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SensorData(
          type = type,
          data_ = data_,
          timestamp = timestamp,
          unknownFields = unknownFields
        )
      }

      // No declared field is marked redacted, so only the unknown bytes are dropped.
      public override fun redact(`value`: SensorData): SensorData = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
