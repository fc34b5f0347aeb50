/*
 * DeviceDto is an immutable proto3 message with three string fields, a model enum and the raw
 * bytes of any unknown fields, all of which take part in equality. Its companion ADAPTER measures,
 * encodes, decodes and redacts it. A field equal to its default, meaning an empty string or
 * ModelNone, is left off the wire and comes back as that default on decode, so an absent field and
 * a default field read the same. encodedSize must skip exactly the fields that both encode paths
 * skip.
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

class DeviceDto(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val imei: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val serial: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "userAccountId",
    schemaIndex = 2
  )
  val user_account_id: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.aldanex.wire.DeviceRecord${'$'}Model#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val model: DeviceRecord.Model = DeviceRecord.Model.ModelNone,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceDto, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin callers; calling it always throws, so new values are made with the
   * constructor or copy.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceDto) return false
    // Unknown bytes count toward equality, so two messages with the same four fields but different
    // preserved unknown data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (imei != other.imei) return false
    if (serial != other.serial) return false
    if (user_account_id != other.user_account_id) return false
    if (model != other.model) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class field caches the hash, with 0 meaning not yet computed; a hash that really is
    // 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + imei.hashCode()
      result = result * 37 + serial.hashCode()
      result = result * 37 + user_account_id.hashCode()
      result = result * 37 + model.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Strings go through sanitize while model is printed as is; unknownFields never appear in the
    // text.
    result += """imei=${sanitize(imei)}"""
    result += """serial=${sanitize(serial)}"""
    result += """user_account_id=${sanitize(user_account_id)}"""
    result += """model=$model"""
    return result.joinToString(prefix = "DeviceDto{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(serial = "X") changes only serial; redact
   * relies on this.
   */
  fun copy(
    imei: String = this.imei,
    serial: String = this.serial,
    user_account_id: String = this.user_account_id,
    model: DeviceRecord.Model = this.model,
    unknownFields: ByteString = this.unknownFields
  ): DeviceDto = DeviceDto(imei, serial, user_account_id, model, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceDto> = object : ProtoAdapter<DeviceDto>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceDto::class, 
      "type.googleapis.com/DeviceDto", 
      Syntax.PROTO_3, 
      null, 
      "device_proto.proto"
    ) {
      override fun encodedSize(value: DeviceDto): Int {
        // Each term is added under the same non-default test that encode uses. For example, imei
        // "AB" adds 4 bytes: one tag byte for field 1, one length byte and two data bytes.
        var size = value.unknownFields.size
        if (value.imei != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.imei)
        if (value.serial != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.serial)
        if (value.user_account_id != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.user_account_id)
        if (value.model != DeviceRecord.Model.ModelNone) size +=
            DeviceRecord.Model.ADAPTER.encodedSizeWithTag(4, value.model)
        return size
      }

      // Known fields are written in ascending tag order and the preserved unknown bytes are
      // appended last.
      override fun encode(writer: ProtoWriter, value: DeviceDto) {
        if (value.imei != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.imei)
        if (value.serial != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.serial)
        if (value.user_account_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.user_account_id)
        if (value.model != DeviceRecord.Model.ModelNone) DeviceRecord.Model.ADAPTER.encodeWithTag(
            writer, 4, value.model)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so the steps run in the opposite order to the forward encode
      // and yield the same byte sequence.
      override fun encode(writer: ReverseProtoWriter, value: DeviceDto) {
        writer.writeBytes(value.unknownFields)
        if (value.model != DeviceRecord.Model.ModelNone) DeviceRecord.Model.ADAPTER.encodeWithTag(
            writer, 4, value.model)
        if (value.user_account_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.user_account_id)
        if (value.serial != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.serial)
        if (value.imei != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.imei)
      }

      override fun decode(reader: ProtoReader): DeviceDto {
        var imei: String = ""
        var serial: String = ""
        var user_account_id: String = ""
        var model: DeviceRecord.Model = DeviceRecord.Model.ModelNone
        // forEachTag calls the block once per tag and returns the unknown fields that were
        // collected; if a tag repeats, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> imei = ProtoAdapter.STRING.decode(reader)
            2 -> serial = ProtoAdapter.STRING.decode(reader)
            3 -> user_account_id = ProtoAdapter.STRING.decode(reader)
            4 -> try {
              model = DeviceRecord.Model.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceDto(
          imei = imei,
          serial = serial,
          user_account_id = user_account_id,
          model = model,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; imei, serial and the account id come back unchanged.
      override fun redact(value: DeviceDto): DeviceDto = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
