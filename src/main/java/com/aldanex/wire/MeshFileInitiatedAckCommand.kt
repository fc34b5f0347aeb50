/*
 * Acknowledges a mesh file init with a file id, a decline flag and a decline reason, as an
 * immutable proto3 message that also keeps unrecognized bytes. The companion ADAPTER sizes, writes
 * and reads tags 1 to 3 and skips any value equal to its default, so encodedSize and both encoders
 * must stay in step. Equality and the cached hash include unknownFields, while redact removes
 * them.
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

/**
 * With OMIT_IDENTITY on all three fields, an instance holding only defaults encodes to nothing but
 * its unknownFields.
 */
class MeshFileInitiatedAckCommand(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "fileId",
    schemaIndex = 0
  )
  val file_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val decline: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.aldanex.wire.MeshFile${'$'}DeclinedReason#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val reason: MeshFile.DeclinedReason = MeshFile.DeclinedReason.Unknown,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MeshFileInitiatedAckCommand, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws and is hidden from Kotlin; use copy to change a field.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Differing unrecognized bytes alone make two acks unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MeshFileInitiatedAckCommand) return false
    if (unknownFields != other.unknownFields) return false
    if (file_id != other.file_id) return false
    if (decline != other.decline) return false
    if (reason != other.reason) return false
    return true
  }

  /**
   * The hash is computed once and stored in the inherited hashCode field; a computed value of 0 is
   * indistinguishable from "not cached" and is recomputed each time.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + file_id.hashCode()
      result = result * 37 + decline.hashCode()
      result = result * 37 + reason.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * All three fields are printed even at their defaults; unknownFields is left out.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "file_id=$file_id"
    result += "decline=$decline"
    result += "reason=$reason"
    return result.joinToString(prefix = "MeshFileInitiatedAckCommand{", separator = ", ", postfix = "}")
  }

  fun copy(
    file_id: Long = this.file_id,
    decline: Boolean = this.decline,
    reason: MeshFile.DeclinedReason = this.reason,
    unknownFields: ByteString = this.unknownFields,
  ): MeshFileInitiatedAckCommand = MeshFileInitiatedAckCommand(file_id, decline, reason, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MeshFileInitiatedAckCommand> = object :
        ProtoAdapter<MeshFileInitiatedAckCommand>(
      FieldEncoding.LENGTH_DELIMITED, 
      MeshFileInitiatedAckCommand::class, 
      "type.googleapis.com/MeshFileInitiatedAckCommand", 
      Syntax.PROTO_3, 
      null, 
      "command_proto.proto"
    ) {
      // Sums the tagged sizes of the non-default fields plus the raw unknownFields length. For
      // example, file_id 5 with decline true costs 2 bytes for each field, 4 in total.
      override fun encodedSize(`value`: MeshFileInitiatedAckCommand): Int {
        var size = value.unknownFields.size
        if (value.file_id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.file_id)
        if (value.decline != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.decline)
        if (value.reason != MeshFile.DeclinedReason.Unknown) size +=
            MeshFile.DeclinedReason.ADAPTER.encodedSizeWithTag(3, value.reason)
        return size
      }

      // Ascending tag order, with unknownFields appended after the declared fields.
      override fun encode(writer: ProtoWriter, `value`: MeshFileInitiatedAckCommand) {
        if (value.file_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.file_id)
        if (value.decline != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.decline)
        if (value.reason != MeshFile.DeclinedReason.Unknown)
            MeshFile.DeclinedReason.ADAPTER.encodeWithTag(writer, 3, value.reason)
        writer.writeBytes(value.unknownFields)
      }

      // Runs in the reverse order of the forward encode because this writer prepends, so the final
      // bytes come out the same.
      override fun encode(writer: ReverseProtoWriter, `value`: MeshFileInitiatedAckCommand) {
        writer.writeBytes(value.unknownFields)
        if (value.reason != MeshFile.DeclinedReason.Unknown)
            MeshFile.DeclinedReason.ADAPTER.encodeWithTag(writer, 3, value.reason)
        if (value.decline != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.decline)
        if (value.file_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.file_id)
      }

      // Tags not listed go to readUnknownField and end up in the unknownFields that forEachTag
      // returns.
      override fun decode(reader: ProtoReader): MeshFileInitiatedAckCommand {
        var file_id: Long = 0L
        var decline: Boolean = false
        var reason: MeshFile.DeclinedReason = MeshFile.DeclinedReason.Unknown
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> file_id = ProtoAdapter.UINT64.decode(reader)
            2 -> decline = ProtoAdapter.BOOL.decode(reader)
            // An unrecognized reason number is saved as a varint unknown field under tag 3 and
            // reason stays Unknown, so the number is written back on re-encode.
            3 -> try {
              reason = MeshFile.DeclinedReason.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return MeshFileInitiatedAckCommand(
          file_id = file_id,
          decline = decline,
          reason = reason,
          unknownFields = unknownFields
        )
      }

      // Keeps all three declared fields, since none of them is marked redacted, and clears only
      // unknownFields.
      override fun redact(`value`: MeshFileInitiatedAckCommand): MeshFileInitiatedAckCommand = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
