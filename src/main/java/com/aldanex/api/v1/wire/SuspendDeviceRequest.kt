/*
 * Carries a device serial under tag 1 and a DeviceActivationStateType under tag 2, and converts
 * them to and from proto3 bytes through the companion ADAPTER. Both fields follow proto3 defaults:
 * an empty serial and STATUS_NONE are never written, and a decode that sees neither tag yields
 * those same defaults. encodedSize and both encode methods use identical tests, so the size
 * matches the bytes written. Decoding keeps unknown tags, and state numbers the enum doesn't
 * define, in unknownFields so they are written back when the value is re-encoded.
 */
package com.aldanex.api.v1.wire

import com.aldanex.api.v1.wire.DeviceActivationStateType.STATUS_NONE
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class SuspendDeviceRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val serial: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.api.v1.wire.DeviceActivationStateType#ADAPTER",
    jsonName = "currentState",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val current_state: DeviceActivationStateType = STATUS_NONE,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SuspendDeviceRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SuspendDeviceRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (serial != other.serial) return false
    if (current_state != other.current_state) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + serial.hashCode()
      // Fields fold in after unknownFields in declaration order, each as result * 37 + its hash. A
      // result of 0 can't be told apart from the unset cache, so such a value is recomputed on
      // every call.
      result = result * 37 + current_state.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike the state, serial is always printed, even when empty, and it goes through sanitize
    // first.
    result += """serial=${sanitize(serial)}"""
    result += """current_state=$current_state"""
    return result.joinToString(prefix = "SuspendDeviceRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    serial: String = this.serial,
    current_state: DeviceActivationStateType = this.current_state,
    unknownFields: ByteString = this.unknownFields
  ): SuspendDeviceRequest = SuspendDeviceRequest(serial, current_state, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SuspendDeviceRequest> = object :
        ProtoAdapter<SuspendDeviceRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SuspendDeviceRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.SuspendDeviceRequest", 
      Syntax.PROTO_3, 
      null, 
      "api/device.proto"
    ) {
      public override fun encodedSize(value: SuspendDeviceRequest): Int {
        var size = value.unknownFields.size
        // The empty string is the proto3 default for tag 1 and adds nothing to the size. A serial
        // of "abc" adds 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
        if (value.serial != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.serial)
        if (value.current_state != STATUS_NONE) size +=
            DeviceActivationStateType.ADAPTER.encodedSizeWithTag(2, value.current_state)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: SuspendDeviceRequest) {
        if (value.serial != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.serial)
        // STATUS_NONE is the default and is skipped, under the same test encodedSize uses.
        if (value.current_state != STATUS_NONE)
            DeviceActivationStateType.ADAPTER.encodeWithTag(writer, 2, value.current_state)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: SuspendDeviceRequest) {
        // Fields are written here in the opposite order from the forward encode, because the
        // reverse writer prepends. The output order is therefore tag 1, then tag 2, then
        // unknownFields.
        writer.writeBytes(value.unknownFields)
        if (value.current_state != STATUS_NONE)
            DeviceActivationStateType.ADAPTER.encodeWithTag(writer, 2, value.current_state)
        if (value.serial != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.serial)
      }

      public override fun decode(reader: ProtoReader): SuspendDeviceRequest {
        var serial: String = ""
        var current_state: DeviceActivationStateType = STATUS_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> serial = ProtoAdapter.STRING.decode(reader)
            // A state number with no enum constant throws EnumConstantNotFoundException. The
            // number is then saved as an unknown varint under tag 2, and current_state keeps its
            // prior value, which is STATUS_NONE if this is the only tag 2. Re-encoding therefore
            // still emits the original number.
            2 -> try {
              current_state = DeviceActivationStateType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return SuspendDeviceRequest(
          serial = serial,
          current_state = current_state,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; serial and current_state are copied unchanged.
      public override fun redact(value: SuspendDeviceRequest): SuspendDeviceRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
