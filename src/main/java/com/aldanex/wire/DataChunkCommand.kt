/*
 * Holds a proto3 message with a byte payload under tag 1 and an enum kind under tag 2. Any
 * unrecognized fields are kept as raw bytes in unknownFields. The nested ADAPTER converts
 * instances to and from wire bytes. Its encodedSize, both encode methods and decode all treat
 * empty bytes and Unknown as defaults that are never written, so a default field decodes back to
 * the same default. The enum's own adapter maps integers to constants. When decode meets an
 * unmatched enum number, it keeps that number as an unknown field so that re-encoding does not
 * lose it.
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
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

class DataChunkCommand(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "data",
    schemaIndex = 0
  )
  val data_: ByteString = ByteString.EMPTY,
  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.wire.DataChunkCommand${'$'}DataChunkType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val type: DataChunkType = DataChunkType.Unknown,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DataChunkCommand, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality also compares unknownFields, so two messages with the same data_ and type but
   * different preserved extra bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DataChunkCommand) return false
    if (unknownFields != other.unknownFields) return false
    if (data_ != other.data_) return false
    if (type != other.type) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, and 0 means "not yet computed". A message
   * whose combined hash is really 0 is therefore recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + data_.hashCode()
      result = result * 37 + type.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * The printed form leaves out unknownFields, so two unequal messages can print the same text.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """data_=$data_"""
    result += """type=$type"""
    return result.joinToString(prefix = "DataChunkCommand{", separator = ", ", postfix = "}")
  }

  fun copy(
    data_: ByteString = this.data_,
    type: DataChunkType = this.type,
    unknownFields: ByteString = this.unknownFields
  ): DataChunkCommand = DataChunkCommand(data_, type, unknownFields)

  enum class DataChunkType(
    override val value: Int
  ) : WireEnum {
    Unknown(0),

    Elvoro(1);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<DataChunkType> = object : EnumAdapter<DataChunkType>(
        DataChunkType::class,
        Syntax.PROTO_3,
        Unknown
      ) {
        override fun fromValue(`value`: Int): DataChunkType? = DataChunkType.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): DataChunkType? = when (value) {
        0 -> Unknown
        1 -> Elvoro
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DataChunkCommand> = object : ProtoAdapter<DataChunkCommand>(
      FieldEncoding.LENGTH_DELIMITED, 
      DataChunkCommand::class, 
      "type.googleapis.com/DataChunkCommand", 
      Syntax.PROTO_3, 
      null, 
      "command_proto.proto"
    ) {
      override fun encodedSize(value: DataChunkCommand): Int {
        var size = value.unknownFields.size
        if (value.data_ != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.data_)
        if (value.type != DataChunkType.Unknown) size += DataChunkType.ADAPTER.encodedSizeWithTag(2, value.type)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DataChunkCommand) {
        if (value.data_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.data_)
        if (value.type != DataChunkType.Unknown) DataChunkType.ADAPTER.encodeWithTag(writer, 2, value.type)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from back to front, so fields are written in the mirror
      // order. The result has the same byte layout as the forward encode: tag 1, then tag 2, then
      // unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: DataChunkCommand) {
        writer.writeBytes(value.unknownFields)
        if (value.type != DataChunkType.Unknown) DataChunkType.ADAPTER.encodeWithTag(writer, 2, value.type)
        if (value.data_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.data_)
      }

      override fun decode(reader: ProtoReader): DataChunkCommand {
        var data_: ByteString = ByteString.EMPTY
        var type: DataChunkType = DataChunkType.Unknown
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last occurrence overwrites the earlier ones.
            1 -> data_ = ProtoAdapter.BYTES.decode(reader)
            // For example, a wire value of 5 for tag 2 leaves type as Unknown. It records tag 2
            // with varint 5 in unknownFields, so encoding the result writes that 5 back out.
            2 -> try {
              type = DataChunkType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return DataChunkCommand(
          data_ = data_,
          type = type,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknownFields; the payload and type are returned unchanged.
      override fun redact(`value`: DataChunkCommand): DataChunkCommand = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
