/*
 * Models a proto3 message carrying one string, serial, at tag 1, plus any unrecognised wire bytes.
 * Following proto3 rules, an empty serial is treated as unset: encodedSize and both encode
 * overloads skip it, and decode starts from "" when the tag is absent. The companion ADAPTER is
 * the only path between instances and bytes. equals, hashCode and toString read serial and the
 * preserved bytes, and redact keeps serial while dropping those bytes.
 */
package com.aldanex.api.v1.wire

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
 * serial defaults to "", the value that is never written to the wire.
 */
class UnassignDeviceRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val serial: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UnassignDeviceRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; copy is the way to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UnassignDeviceRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (serial != other.serial) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Hash is unknown*37 + serial.hashCode(), cached in the base Message after the first
      // non-zero result.
      result = result * 37 + serial.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // serial is printed even when empty and is first passed through sanitize.
    result += """serial=${sanitize(serial)}"""
    return result.joinToString(prefix = "UnassignDeviceRequest{", separator = ", ", postfix = "}")
  }

  fun copy(serial: String = this.serial, unknownFields: ByteString = this.unknownFields):
      UnassignDeviceRequest = UnassignDeviceRequest(serial, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UnassignDeviceRequest> = object :
        ProtoAdapter<UnassignDeviceRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UnassignDeviceRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.UnassignDeviceRequest", 
      PROTO_3, 
      null, 
      "api/device.proto"
    ) {
      override fun encodedSize(`value`: UnassignDeviceRequest): Int {
        var size = value.unknownFields.size
        // An empty serial adds nothing; "AB" adds 4 bytes: one tag byte, one length byte and two
        // UTF-8 bytes.
        if (value.serial != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.serial)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UnassignDeviceRequest) {
        // Skipping "" keeps the bytes written in step with encodedSize.
        if (value.serial != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.serial)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: UnassignDeviceRequest) {
        // Preserved bytes are written first so that, under back-to-front writing, they end up
        // after serial.
        writer.writeBytes(value.unknownFields)
        if (value.serial != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.serial)
      }

      override fun decode(reader: ProtoReader): UnassignDeviceRequest {
        // Starting at "" means an absent tag and an explicitly empty string decode to the same
        // value.
        var serial: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites earlier values, leaving the last one.
            1 -> serial = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UnassignDeviceRequest(
          serial = serial,
          unknownFields = unknownFields
        )
      }

      // serial is kept unchanged; only the preserved unknown bytes are cleared.
      override fun redact(`value`: UnassignDeviceRequest): UnassignDeviceRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
