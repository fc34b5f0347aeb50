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
import okio.ByteString

/**
 * This message has no declared fields, so every decoded byte stays in unknownFields and is written
 * back unchanged on encode.
 */
public class MeshFile(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MeshFile, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws AssertionError, so use copy to derive a changed instance instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality and hashing rest only on unknownFields, so two instances decoded from different bytes
   * are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MeshFile) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "MeshFile{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): MeshFile = MeshFile(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MeshFile> = object : ProtoAdapter<MeshFile>(
      FieldEncoding.LENGTH_DELIMITED, 
      MeshFile::class, 
      "type.googleapis.com/MeshFile", 
      Syntax.PROTO_3, 
      null, 
      "meshfile_proto.proto"
    ) {
      override fun encodedSize(`value`: MeshFile): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: MeshFile) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: MeshFile) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MeshFile {
        // Every tag is unrecognised here, so each one is kept as an unknown field.
        val unknownFields = reader.forEachTag { tag ->
          reader.readUnknownField(tag)
        }
        return MeshFile(
          unknownFields = unknownFields
        )
      }

      // Redacting drops all unknown fields, which leaves an empty message.
      override fun redact(`value`: MeshFile): MeshFile = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }

  /**
   * Describes why the operation was declined
   */
  public enum class DeclinedReason(
    override val `value`: Int,
  ) : WireEnum {
    Unknown(0),
    OtherMeshFileOnGoing(1),
    NoNodeAvailable(2),
    InternalError(3),
    AlreadyOnGoing(4),
    AlreadyReceived(5),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<DeclinedReason> = object : EnumAdapter<DeclinedReason>(
        DeclinedReason::class,
        Syntax.PROTO_3,
        Unknown
      ) {
        override fun fromValue(`value`: Int): DeclinedReason? = DeclinedReason.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): DeclinedReason? = when (value) {
        0 -> Unknown
        1 -> OtherMeshFileOnGoing
        2 -> NoNodeAvailable
        3 -> InternalError
        4 -> AlreadyOnGoing
        5 -> AlreadyReceived
        else -> null
      }
    }
  }
}
