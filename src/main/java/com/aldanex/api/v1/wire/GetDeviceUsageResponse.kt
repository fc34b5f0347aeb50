/*
 * Carries one device usage reply, a serial plus an unsigned 64-bit used count and an unsigned
 * 32-bit included count, and converts it to and from proto3 bytes through ADAPTER. Fields equal to
 * their defaults are left off the wire and come back as those defaults on decode. Tags this class
 * does not recognize survive as raw bytes in unknownFields, are written back out on encode, and
 * take part in equals and hashCode.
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
import okio.ByteString

/**
 * bytes_included keeps a uint32 in a signed Int, so a count of 2^31 or more reads back as a
 * negative value.
 */
class GetDeviceUsageResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val serial: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    jsonName = "bytesUsed",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val bytes_used: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "bytesIncluded",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val bytes_included: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetDeviceUsageResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; use copy to change a field.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetDeviceUsageResponse) return false
    // Messages that match in every known field but hold different preserved bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (serial != other.serial) return false
    if (bytes_used != other.bytes_used) return false
    if (bytes_included != other.bytes_included) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, where 0 means not computed yet, so a hash that really
    // is 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + serial.hashCode()
      result = result * 37 + bytes_used.hashCode()
      result = result * 37 + bytes_included.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Every field is printed even at its default, unlike encode, and only serial is passed through
    // sanitize.
    result += """serial=${sanitize(serial)}"""
    result += """bytes_used=$bytes_used"""
    result += """bytes_included=$bytes_included"""
    return result.joinToString(prefix = "GetDeviceUsageResponse{", separator = ", ", postfix = "}")
  }

  fun copy(serial: String = this.serial, bytes_used: Long = this.bytes_used, bytes_included: Int = this.bytes_included, unknownFields: ByteString = this.unknownFields): GetDeviceUsageResponse = GetDeviceUsageResponse(serial, bytes_used, bytes_included, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetDeviceUsageResponse> = object :
        ProtoAdapter<GetDeviceUsageResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetDeviceUsageResponse::class, 
      "type.googleapis.com/aldanex.api.v1.wire.GetDeviceUsageResponse", 
      Syntax.PROTO_3, 
      null, 
      "api/device.proto"
    ) {
      // This must match what encode writes. Serial "ab" costs 4 bytes (key, length, two chars),
      // bytes_used 300 costs 3 (key and a two-byte varint), and bytes_included 0 costs nothing, so
      // the total is 7 plus the unknown bytes.
      override fun encodedSize(value: GetDeviceUsageResponse): Int {
        var size = value.unknownFields.size
        if (value.serial != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.serial)
        if (value.bytes_used != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(2,
            value.bytes_used)
        if (value.bytes_included != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3,
            value.bytes_included)
        return size
      }

      // Known fields are written in tag order, followed by the unknown bytes.
      override fun encode(writer: ProtoWriter, value: GetDeviceUsageResponse) {
        if (value.serial != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.serial)
        if (value.bytes_used != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.bytes_used)
        if (value.bytes_included != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3,
            value.bytes_included)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its output from the end, so the steps run in reverse to produce the same
      // layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GetDeviceUsageResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.bytes_included != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3,
            value.bytes_included)
        if (value.bytes_used != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.bytes_used)
        if (value.serial != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.serial)
      }

      // Each field starts at its default, so a tag that is absent decodes to that default. A
      // repeated tag keeps its last value, and tags other than 1 to 3 are gathered into the
      // unknown bytes that forEachTag returns.
      override fun decode(reader: ProtoReader): GetDeviceUsageResponse {
        var serial: String = ""
        var bytes_used: Long = 0L
        var bytes_included: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> serial = ProtoAdapter.STRING.decode(reader)
            2 -> bytes_used = ProtoAdapter.UINT64.decode(reader)
            3 -> bytes_included = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetDeviceUsageResponse(
          serial = serial,
          bytes_used = bytes_used,
          bytes_included = bytes_included,
          unknownFields = unknownFields
        )
      }

      // All three fields are kept, since none is marked for redaction, and only the unknown bytes
      // are dropped.
      override fun redact(value: GetDeviceUsageResponse): GetDeviceUsageResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
