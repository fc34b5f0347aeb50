/*
 * Carries a package_id and an imei string as a proto3 command message and turns it into protobuf
 * bytes and back through the companion ADAPTER. Both fields follow proto3 default rules: a
 * package_id of 0 or an empty imei is not written. Decoding starts from those same defaults, so
 * such values read back unchanged. Tags the decoder does not recognize are kept as raw bytes and
 * written back after the known fields. Instances never change, and copy builds altered versions.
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

/**
 * package_id is read and written as UINT64 but held in a signed Long, so wire values above
 * Long.MAX_VALUE show up here as negative numbers. Its jsonName maps it to packageId in JSON.
 */
public class DeviceForwardConfirmCommand(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    jsonName = "packageId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val package_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val imei: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceForwardConfirmCommand, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceForwardConfirmCommand) return false
    if (unknownFields != other.unknownFields) return false
    if (package_id != other.package_id) return false
    if (imei != other.imei) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + package_id.hashCode()
      result = result * 37 + imei.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike the nullable and list fields in this package, both scalars are always printed, even
    // at their defaults. imei passes through sanitize before it goes into the text.
    result += """package_id=$package_id"""
    result += """imei=${sanitize(imei)}"""
    return result.joinToString(prefix = "DeviceForwardConfirmCommand{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    package_id: Long = this.package_id,
    imei: String = this.imei,
    unknownFields: ByteString = this.unknownFields,
  ): DeviceForwardConfirmCommand = DeviceForwardConfirmCommand(package_id, imei, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeviceForwardConfirmCommand> = object :
        ProtoAdapter<DeviceForwardConfirmCommand>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceForwardConfirmCommand::class, 
      "type.googleapis.com/DeviceForwardConfirmCommand", 
      Syntax.PROTO_3, 
      null, 
      "command_proto.proto"
    ) {
      public override fun encodedSize(`value`: DeviceForwardConfirmCommand): Int {
        var size = value.unknownFields.size
        // A UINT64 field costs a one-byte key plus a varint of 1 to 10 bytes. For example,
        // package_id 300 needs 2 varint bytes, so 3 in total, and imei "abc" adds 1 + 1 + 3 = 5,
        // for 8 bytes plus any unknown bytes.
        if (value.package_id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1,
            value.package_id)
        if (value.imei != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.imei)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DeviceForwardConfirmCommand) {
        if (value.package_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.package_id)
        if (value.imei != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.imei)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written highest tag first because ReverseProtoWriter adds each write in front
      // of the previous ones. The finished bytes therefore read tag 1, tag 2, then the unknown
      // bytes, the same as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: DeviceForwardConfirmCommand) {
        writer.writeBytes(value.unknownFields)
        if (value.imei != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.imei)
        if (value.package_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.package_id)
      }

      public override fun decode(reader: ProtoReader): DeviceForwardConfirmCommand {
        var package_id: Long = 0L
        var imei: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag overwrites the earlier value, so the last one in the input wins. Any
            // tag other than 1 or 2 goes into unknownFields.
            1 -> package_id = ProtoAdapter.UINT64.decode(reader)
            2 -> imei = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceForwardConfirmCommand(
          package_id = package_id,
          imei = imei,
          unknownFields = unknownFields
        )
      }

      // Neither known field is marked redacted, so both are kept as they are; only the unknown
      // bytes are cleared.
      public override fun redact(`value`: DeviceForwardConfirmCommand): DeviceForwardConfirmCommand =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
