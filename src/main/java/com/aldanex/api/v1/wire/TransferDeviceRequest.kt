/*
 * Models a proto3 request naming a device serial and a target workspace id, and converts it to and
 * from protobuf bytes through the companion ADAPTER. Either string is left off the wire while
 * empty, so an empty value and a missing one decode alike. Tags other than 1 and 2 are kept in
 * unknownFields and written back after the known fields, so the message passes through unchanged.
 */
package com.aldanex.api.v1.wire

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

public class TransferDeviceRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deviceSerial",
    schemaIndex = 0,
  )
  public val device_serial: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "targetWorkspaceId",
    schemaIndex = 1,
  )
  public val target_workspace_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TransferDeviceRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; hidden from Kotlin, where instances come from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TransferDeviceRequest) return false
    // Retained unknown bytes count toward equality as well as the two strings.
    if (unknownFields != other.unknownFields) return false
    if (device_serial != other.device_serial) return false
    if (target_workspace_id != other.target_workspace_id) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the inherited hashCode field, where 0 means not yet computed, so a hash that comes
    // out as 0 is recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + device_serial.hashCode()
      result = result * 37 + target_workspace_id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """device_serial=${sanitize(device_serial)}"""
    result += """target_workspace_id=${sanitize(target_workspace_id)}"""
    return result.joinToString(prefix = "TransferDeviceRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    device_serial: String = this.device_serial,
    target_workspace_id: String = this.target_workspace_id,
    unknownFields: ByteString = this.unknownFields,
  ): TransferDeviceRequest = TransferDeviceRequest(device_serial, target_workspace_id,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TransferDeviceRequest> = object :
        ProtoAdapter<TransferDeviceRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      TransferDeviceRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.TransferDeviceRequest", 
      Syntax.PROTO_3, 
      null, 
      "api/workspace.proto"
    ) {
      // Has to match encode byte for byte in its skipping rules. Example: device_serial "X1" with
      // an empty target_workspace_id gives 1 tag byte + 1 length byte + 2 content bytes = 4, and
      // the empty id adds nothing.
      override fun encodedSize(`value`: TransferDeviceRequest): Int {
        var size = value.unknownFields.size
        if (value.device_serial != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.device_serial)
        if (value.target_workspace_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.target_workspace_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TransferDeviceRequest) {
        if (value.device_serial != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.device_serial)
        if (value.target_workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.target_workspace_id)
        writer.writeBytes(value.unknownFields)
      }

      // Written from the end backwards, so unknown fields go in first here and field 1 last; the
      // finished bytes read field 1, field 2, then unknown fields, the same as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: TransferDeviceRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.target_workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.target_workspace_id)
        if (value.device_serial != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.device_serial)
      }

      override fun decode(reader: ProtoReader): TransferDeviceRequest {
        var device_serial: String = ""
        var target_workspace_id: String = ""
        // Missing tags leave the empty defaults, and a repeated tag keeps its last value. Any
        // other tag is collected by readUnknownField into the returned ByteString.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> device_serial = ProtoAdapter.STRING.decode(reader)
            2 -> target_workspace_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TransferDeviceRequest(
          device_serial = device_serial,
          target_workspace_id = target_workspace_id,
          unknownFields = unknownFields
        )
      }

      // Keeps both strings as they are and discards only the retained unknown bytes.
      override fun redact(`value`: TransferDeviceRequest): TransferDeviceRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
