/*
 * Holds a repeated list of DevicePlanResponse messages as an immutable proto3 Wire message and
 * converts it to and from bytes through the companion ADAPTER. The size, encode and decode steps
 * all hand each element to DevicePlanResponse.ADAPTER under tag 1. Tags the decoder does not
 * recognise are kept in unknownFields and written back out after the list. equals, hashCode and
 * toString cover the list together with unknownFields, and redact rebuilds the message with every
 * element redacted and unknown fields dropped.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

public class DevicePlanResponseList(
  device_plans: List<DevicePlanResponse> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DevicePlanResponseList, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.api.v1.wire.DevicePlanResponse#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "devicePlans",
    schemaIndex = 0,
  )
  /**
   * immutableCopyOf stores a read-only copy, so the mutable list that decode builds, or any list a
   * caller passes in, cannot later change this message.
   */
  public val device_plans: List<DevicePlanResponse> = immutableCopyOf("device_plans", device_plans)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so instances come only from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DevicePlanResponseList) return false
    if (unknownFields != other.unknownFields) return false
    if (device_plans != other.device_plans) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, and 0 means not yet computed, so a message whose hash
    // really is 0 recomputes it on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + device_plans.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty message prints as DevicePlanResponseList{}.
    if (device_plans.isNotEmpty()) result += """device_plans=$device_plans"""
    return result.joinToString(prefix = "DevicePlanResponseList{", separator = ", ", postfix = "}")
  }

  public fun copy(device_plans: List<DevicePlanResponse> = this.device_plans, unknownFields:
      ByteString = this.unknownFields): DevicePlanResponseList = DevicePlanResponseList(device_plans,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DevicePlanResponseList> = object :
        ProtoAdapter<DevicePlanResponseList>(
      FieldEncoding.LENGTH_DELIMITED, 
      DevicePlanResponseList::class, 
      "type.googleapis.com/aldanex.api.v1.wire.DevicePlanResponseList", 
      Syntax.PROTO_3, 
      null, 
      "api/device.proto"
    ) {
      public override fun encodedSize(`value`: DevicePlanResponseList): Int {
        var size = value.unknownFields.size
        // Each element gets its own tag and length prefix, so a list of two plans produces two
        // separate tag-1 records.
        size += DevicePlanResponse.ADAPTER.asRepeated().encodedSizeWithTag(1, value.device_plans)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DevicePlanResponseList): Unit {
        DevicePlanResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.device_plans)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: DevicePlanResponseList): Unit
          {
        // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite order
        // to the ProtoWriter overload and still yield the same bytes, with unknownFields last.
        writer.writeBytes(value.unknownFields)
        DevicePlanResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.device_plans)
      }

      public override fun decode(reader: ProtoReader): DevicePlanResponseList {
        val device_plans = mutableListOf<DevicePlanResponse>()
        // forEachTag returns the bytes of every field that was passed to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record appends one element, so elements keep their wire order and
            // duplicates are all kept.
            1 -> device_plans.add(DevicePlanResponse.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return DevicePlanResponseList(
          device_plans = device_plans,
          unknownFields = unknownFields
        )
      }

      // Every plan is redacted through its own adapter, and unknown bytes are discarded because
      // their content is not known.
      public override fun redact(`value`: DevicePlanResponseList): DevicePlanResponseList =
          value.copy(
        device_plans = value.device_plans.redactElements(DevicePlanResponse.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
