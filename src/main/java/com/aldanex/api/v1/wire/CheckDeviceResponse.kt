/*
 * Holds a proto3 response that pairs an optional DeviceRecord (tag 1) with an
 * IridiumAccount.Status (tag 2, JSON name accountStatus). Deactive is treated as the field's
 * default: it is never written, and it is assumed whenever tag 2 is absent, so the two cases
 * cannot be told apart after decoding. The companion ADAPTER keeps the encoded size, both encode
 * orders and decode consistent on that rule. During decoding, a status number with no matching
 * constant is kept as an unknown varint instead of failing. Redaction touches only the device and
 * the unknown bytes.
 */
package com.aldanex.api.v1.wire

import com.aldanex.wire.DeviceRecord
import com.aldanex.wire.IridiumAccount
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import kotlin.DeprecationLevel
import okio.ByteString

public class CheckDeviceResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.DeviceRecord#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val device: DeviceRecord? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.wire.IridiumAccount${'$'}Status#ADAPTER",
    jsonName = "accountStatus",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val account_status: IridiumAccount.Status = IridiumAccount.Status.Deactive,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CheckDeviceResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; use the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CheckDeviceResponse) return false
    // Equality compares the unknown bytes, the device and the status; two responses differ if any
    // one of them differs.
    if (unknownFields != other.unknownFields) return false
    if (device != other.device) return false
    if (account_status != other.account_status) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (device?.hashCode() ?: 0)
      // Each field is folded in as result * 37 + fieldHash, in the same order that equals compares
      // them; a null device counts as 0.
      result = result * 37 + account_status.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (device != null) result += """device=$device"""
    // The status is always printed, even when it is Deactive, whereas a null device is left out.
    result += """account_status=$account_status"""
    return result.joinToString(prefix = "CheckDeviceResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    device: DeviceRecord? = this.device,
    account_status: IridiumAccount.Status = this.account_status,
    unknownFields: ByteString = this.unknownFields,
  ): CheckDeviceResponse = CheckDeviceResponse(device, account_status, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CheckDeviceResponse> = object :
        ProtoAdapter<CheckDeviceResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      CheckDeviceResponse::class, 
      "type.googleapis.com/aldanex.api.v1.wire.CheckDeviceResponse", 
      PROTO_3, 
      null, 
      "api/device.proto"
    ) {
      override fun encodedSize(value: CheckDeviceResponse): Int {
        var size = value.unknownFields.size
        if (value.device != null) size += DeviceRecord.ADAPTER.encodedSizeWithTag(1, value.device)
        // Deactive adds no bytes, matching encode, which also skips it; this keeps the size in
        // step with what is written.
        if (value.account_status != IridiumAccount.Status.Deactive) size +=
            IridiumAccount.Status.ADAPTER.encodedSizeWithTag(2, value.account_status)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CheckDeviceResponse) {
        if (value.device != null) DeviceRecord.ADAPTER.encodeWithTag(writer, 1, value.device)
        if (value.account_status != IridiumAccount.Status.Deactive)
            // Field 1 is written before field 2, and the unknown bytes come last.
            IridiumAccount.Status.ADAPTER.encodeWithTag(writer, 2, value.account_status)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: CheckDeviceResponse) {
        writer.writeBytes(value.unknownFields)
        // Reverse writer: the steps run in the opposite order so the output bytes match the
        // forward encode.
        if (value.account_status != IridiumAccount.Status.Deactive)
            IridiumAccount.Status.ADAPTER.encodeWithTag(writer, 2, value.account_status)
        if (value.device != null) DeviceRecord.ADAPTER.encodeWithTag(writer, 1, value.device)
      }

      override fun decode(reader: ProtoReader): CheckDeviceResponse {
        var device: DeviceRecord? = null
        // Starts as Deactive so a message without tag 2 decodes to the default.
        var account_status: IridiumAccount.Status = IridiumAccount.Status.Deactive
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier record rather than merging into it.
            1 -> device = DeviceRecord.ADAPTER.decode(reader)
            2 -> try {
              account_status = IridiumAccount.Status.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              // The raw number is stored as a varint unknown field, so the status stays at its
              // current value but re-encoding still writes the original number.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return CheckDeviceResponse(
          device = device,
          account_status = account_status,
          unknownFields = unknownFields
        )
      }

      // Only the device is redacted; the status is kept as it is, and the unknown bytes, which may
      // include unmatched status numbers, are dropped.
      override fun redact(value: CheckDeviceResponse): CheckDeviceResponse = value.copy(
        device = value.device?.let(DeviceRecord.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
