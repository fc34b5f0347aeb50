/*
 * Holds one device's plan and subscription details as an immutable proto3 message, and converts it
 * to and from the protobuf wire format through the companion `ADAPTER`. Every field has an
 * identity default: an empty string, a `None`/`Deactive`/`STATUS_NONE` enum constant, or null for
 * the two timestamps. Encoding and size calculation skip any field still at that default, and
 * decoding starts from the same defaults, so a skipped field reads back unchanged. Bytes under
 * tags the decoder does not recognise travel in `unknownFields`; equality, hashing and both
 * encoders include them, while redaction drops them.
 */
package com.aldanex.api.v1.wire

import com.aldanex.wire.IridiumAccount
import com.aldanex.wire.SubscriptionRecord
import com.aldanex.wire.SubscriptionRequest
import com.aldanex.wire.Timestamp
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

/**
 * The constructor defaults must stay in step with the skip conditions in `encodedSize`, both
 * `encode` methods and the starting values in `decode`. If they drift apart, a field left at its
 * default could be written to the wire, or a field missing from the wire could decode to a value
 * different from the constructor's default.
 */
class DevicePlanResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val serial: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.wire.SubscriptionRequest${'$'}Plan#ADAPTER",
    jsonName = "subscriptionPlan",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val subscription_plan: SubscriptionRequest.Plan = SubscriptionRequest.Plan.None,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "sbdPlan",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val sbd_plan: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.aldanex.wire.SubscriptionRecord${'$'}Status#ADAPTER",
    jsonName = "subscriptionStatus",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val subscription_status: SubscriptionRecord.Status = SubscriptionRecord.Status.None,
  @field:WireField(
    tag = 5,
    adapter = "com.aldanex.wire.IridiumAccount${'$'}Status#ADAPTER",
    jsonName = "iridiumStatus",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val iridium_status: IridiumAccount.Status = IridiumAccount.Status.Deactive,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "iridiumAccountCode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val iridium_account_code: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "subscriptionCode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val subscription_code: String = "",
  @field:WireField(
    tag = 8,
    adapter = "com.aldanex.api.v1.wire.DeviceActivationStateType#ADAPTER",
    jsonName = "activationState",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  val activation_state: DeviceActivationStateType = DeviceActivationStateType.STATUS_NONE,
  @field:WireField(
    tag = 9,
    adapter = "com.aldanex.wire.Timestamp#ADAPTER",
    jsonName = "billingPeriodEnding",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  val billing_period_ending: Timestamp? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.aldanex.wire.Timestamp#ADAPTER",
    jsonName = "sbdLastModified",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9,
  )
  val sbd_last_modified: Timestamp? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DevicePlanResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws, so no builder can be obtained. The `HIDDEN` deprecation also keeps Kotlin
  // callers from calling it; use the constructor or `copy` instead.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares `unknownFields` first and then each declared field in tag order. Two messages with
  // identical known fields are still unequal if they carry different unrecognised bytes, for
  // example one decoded from a payload that contained an extra tag.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DevicePlanResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (serial != other.serial) return false
    if (subscription_plan != other.subscription_plan) return false
    if (sbd_plan != other.sbd_plan) return false
    if (subscription_status != other.subscription_status) return false
    if (iridium_status != other.iridium_status) return false
    if (iridium_account_code != other.iridium_account_code) return false
    if (subscription_code != other.subscription_code) return false
    if (activation_state != other.activation_state) return false
    if (billing_period_ending != other.billing_period_ending) return false
    if (sbd_last_modified != other.sbd_last_modified) return false
    return true
  }

  // Caches the result in the inherited `hashCode` property and uses 0 to mean "not computed yet".
  // If the combined value happens to be 0, it is recomputed on every call but stays correct.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding the next field's hash, so swapping two
      // equal-typed values such as `sbd_plan` and `subscription_code` changes the result. Int
      // overflow simply wraps around.
      result = result * 37 + serial.hashCode()
      result = result * 37 + subscription_plan.hashCode()
      result = result * 37 + sbd_plan.hashCode()
      result = result * 37 + subscription_status.hashCode()
      result = result * 37 + iridium_status.hashCode()
      result = result * 37 + iridium_account_code.hashCode()
      result = result * 37 + subscription_code.hashCode()
      result = result * 37 + activation_state.hashCode()
      // A null timestamp contributes 0. This matches `equals`, which treats two nulls as equal.
      result = result * 37 + (billing_period_ending?.hashCode() ?: 0)
      result = result * 37 + (sbd_last_modified?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // String fields go through `sanitize` before joining, while enum fields print by their own
  // `toString`. The two timestamps appear only when non-null, so the number of entries varies
  // between 8 and 10.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """serial=${sanitize(serial)}"""
    result += """subscription_plan=$subscription_plan"""
    result += """sbd_plan=${sanitize(sbd_plan)}"""
    result += """subscription_status=$subscription_status"""
    result += """iridium_status=$iridium_status"""
    result += """iridium_account_code=${sanitize(iridium_account_code)}"""
    result += """subscription_code=${sanitize(subscription_code)}"""
    result += """activation_state=$activation_state"""
    if (billing_period_ending != null) result += """billing_period_ending=$billing_period_ending"""
    if (sbd_last_modified != null) result += """sbd_last_modified=$sbd_last_modified"""
    return result.joinToString(prefix = "DevicePlanResponse{", separator = ", ", postfix = "}")
  }

  // Any argument left out keeps the current value, including `unknownFields`. A copy therefore
  // still carries the unrecognised bytes unless the caller passes a replacement, as `redact` does.
  fun copy(
    serial: String = this.serial,
    subscription_plan: SubscriptionRequest.Plan = this.subscription_plan,
    sbd_plan: String = this.sbd_plan,
    subscription_status: SubscriptionRecord.Status = this.subscription_status,
    iridium_status: IridiumAccount.Status = this.iridium_status,
    iridium_account_code: String = this.iridium_account_code,
    subscription_code: String = this.subscription_code,
    activation_state: DeviceActivationStateType = this.activation_state,
    billing_period_ending: Timestamp? = this.billing_period_ending,
    sbd_last_modified: Timestamp? = this.sbd_last_modified,
    unknownFields: ByteString = this.unknownFields,
  ): DevicePlanResponse = DevicePlanResponse(serial, subscription_plan, sbd_plan, subscription_status,
      iridium_status, iridium_account_code, subscription_code, activation_state,
      billing_period_ending, sbd_last_modified, unknownFields)

  companion object {
    // `@JvmField` exposes the adapter to Java as a plain static field. The constructor arguments
    // give length-delimited encoding, the type URL, proto3 syntax and the source schema path
    // `api/device.proto`.
    @JvmField
    val ADAPTER: ProtoAdapter<DevicePlanResponse> = object :
        ProtoAdapter<DevicePlanResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      DevicePlanResponse::class, 
      "type.googleapis.com/aldanex.api.v1.wire.DevicePlanResponse", 
      Syntax.PROTO_3, 
      null, 
      "api/device.proto"
    ) {
      // The result must equal exactly the number of bytes `encode` writes, because writers rely on
      // it for length prefixes. It therefore uses the same per-field skip conditions. A message
      // with every field at its default and no unknown bytes has size 0.
      override fun encodedSize(`value`: DevicePlanResponse): Int {
        var size = value.unknownFields.size
        // Comparing against `""` and the default enum constants mirrors proto3 implicit presence.
        // A field explicitly set to its default is indistinguishable from one never set, and
        // neither costs any bytes.
        if (value.serial != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.serial)
        if (value.subscription_plan != SubscriptionRequest.Plan.None)
          size += SubscriptionRequest.Plan.ADAPTER.encodedSizeWithTag(2, value.subscription_plan)
        if (value.sbd_plan != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.sbd_plan)
        if (value.subscription_status != SubscriptionRecord.Status.None)
          size += SubscriptionRecord.Status.ADAPTER.encodedSizeWithTag(4, value.subscription_status)
        if (value.iridium_status != IridiumAccount.Status.Deactive)
          size += IridiumAccount.Status.ADAPTER.encodedSizeWithTag(5, value.iridium_status)
        if (value.iridium_account_code != "")
          size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.iridium_account_code)
        if (value.subscription_code != "")
          size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.subscription_code)
        if (value.activation_state != DeviceActivationStateType.STATUS_NONE)
          size += DeviceActivationStateType.ADAPTER.encodedSizeWithTag(8, value.activation_state)
        if (value.billing_period_ending != null)
          size += Timestamp.ADAPTER.encodedSizeWithTag(9, value.billing_period_ending)
        if (value.sbd_last_modified != null)
          size += Timestamp.ADAPTER.encodedSizeWithTag(10, value.sbd_last_modified)
        return size
      }

      // The forward writer emits known fields in ascending tag order, 1 through 10. It then
      // appends the unrecognised bytes, so they always follow the known fields on the wire.
      override fun encode(writer: ProtoWriter, `value`: DevicePlanResponse) {
        if (value.serial != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.serial)
        if (value.subscription_plan != SubscriptionRequest.Plan.None)
          SubscriptionRequest.Plan.ADAPTER.encodeWithTag(writer, 2, value.subscription_plan)
        if (value.sbd_plan != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sbd_plan)
        if (value.subscription_status != SubscriptionRecord.Status.None)
          SubscriptionRecord.Status.ADAPTER.encodeWithTag(writer, 4, value.subscription_status)
        if (value.iridium_status != IridiumAccount.Status.Deactive)
          IridiumAccount.Status.ADAPTER.encodeWithTag(writer, 5, value.iridium_status)
        if (value.iridium_account_code != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.iridium_account_code)
        if (value.subscription_code != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 7, value.subscription_code)
        if (value.activation_state != DeviceActivationStateType.STATUS_NONE)
          DeviceActivationStateType.ADAPTER.encodeWithTag(writer, 8, value.activation_state)
        if (value.billing_period_ending != null)
          Timestamp.ADAPTER.encodeWithTag(writer, 9, value.billing_period_ending)
        if (value.sbd_last_modified != null)
          Timestamp.ADAPTER.encodeWithTag(writer, 10, value.sbd_last_modified)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end backwards, so every step here runs in the
      // opposite order from the forward `encode`. Writing `unknownFields` first places them last
      // in the final bytes, and writing tag 10 before tag 1 leaves tag 1 first. Any field added to
      // one encoder must be added to the other in mirrored position.
      override fun encode(writer: ReverseProtoWriter, `value`: DevicePlanResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.sbd_last_modified != null)
          Timestamp.ADAPTER.encodeWithTag(writer, 10, value.sbd_last_modified)
        if (value.billing_period_ending != null)
          Timestamp.ADAPTER.encodeWithTag(writer, 9, value.billing_period_ending)
        if (value.activation_state != DeviceActivationStateType.STATUS_NONE)
          DeviceActivationStateType.ADAPTER.encodeWithTag(writer, 8, value.activation_state)
        if (value.subscription_code != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 7, value.subscription_code)
        if (value.iridium_account_code != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.iridium_account_code)
        if (value.iridium_status != IridiumAccount.Status.Deactive)
          IridiumAccount.Status.ADAPTER.encodeWithTag(writer, 5, value.iridium_status)
        if (value.subscription_status != SubscriptionRecord.Status.None)
          SubscriptionRecord.Status.ADAPTER.encodeWithTag(writer, 4, value.subscription_status)
        if (value.sbd_plan != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sbd_plan)
        if (value.subscription_plan != SubscriptionRequest.Plan.None)
          SubscriptionRequest.Plan.ADAPTER.encodeWithTag(writer, 2, value.subscription_plan)
        if (value.serial != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.serial)
      }

      // Starts every local at the same default the constructor uses, so a tag absent from the
      // input leaves its field at the default.
      override fun decode(reader: ProtoReader): DevicePlanResponse {
        var serial: String = ""
        var subscription_plan: SubscriptionRequest.Plan = SubscriptionRequest.Plan.None
        var sbd_plan: String = ""
        var subscription_status: SubscriptionRecord.Status = SubscriptionRecord.Status.None
        var iridium_status: IridiumAccount.Status = IridiumAccount.Status.Deactive
        var iridium_account_code: String = ""
        var subscription_code: String = ""
        var activation_state: DeviceActivationStateType = DeviceActivationStateType.STATUS_NONE
        var billing_period_ending: Timestamp? = null
        var sbd_last_modified: Timestamp? = null
        // `forEachTag` calls the lambda once per tag read and returns the bytes of every field
        // passed to `readUnknownField` or `addUnknownField`. Those bytes become the new message's
        // `unknownFields`.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If the same tag appears more than once, each assignment overwrites the previous one,
            // so the last occurrence wins.
            1 -> serial = ProtoAdapter.STRING.decode(reader)
            // An enum number with no matching constant throws `EnumConstantNotFoundException`. The
            // raw number is then kept as a VARINT unknown field under the same tag, and
            // `subscription_plan` stays `None`. Re-encoding the message writes that number back
            // out through `unknownFields`, so it survives a round trip.
            2 -> try {
              subscription_plan = SubscriptionRequest.Plan.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> sbd_plan = ProtoAdapter.STRING.decode(reader)
            4 -> try {
              subscription_status = SubscriptionRecord.Status.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> try {
              iridium_status = IridiumAccount.Status.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> iridium_account_code = ProtoAdapter.STRING.decode(reader)
            7 -> subscription_code = ProtoAdapter.STRING.decode(reader)
            // Follows the same recovery as tags 2, 4 and 5. An unrecognised activation state is
            // preserved as an unknown field, and `activation_state` stays `STATUS_NONE`.
            8 -> try {
              activation_state = DeviceActivationStateType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A repeated tag 9 replaces the earlier timestamp with the later one; the two are not
            // merged field by field.
            9 -> billing_period_ending = Timestamp.ADAPTER.decode(reader)
            10 -> sbd_last_modified = Timestamp.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Builds the result once, after all tags are consumed. A partly read message is never
        // exposed if decoding throws partway through.
        return DevicePlanResponse(
          serial = serial,
          subscription_plan = subscription_plan,
          sbd_plan = sbd_plan,
          subscription_status = subscription_status,
          iridium_status = iridium_status,
          iridium_account_code = iridium_account_code,
          subscription_code = subscription_code,
          activation_state = activation_state,
          billing_period_ending = billing_period_ending,
          sbd_last_modified = sbd_last_modified,
          unknownFields = unknownFields
        )
      }

      // Only the two timestamps go through `Timestamp.ADAPTER.redact`, and only when non-null.
      // Unknown bytes are replaced with `ByteString.EMPTY`, because their content cannot be
      // inspected for sensitive values. The string and enum fields, including `serial` and the
      // account and subscription codes, are copied through unchanged.
      override fun redact(`value`: DevicePlanResponse): DevicePlanResponse = value.copy(
        billing_period_ending = value.billing_period_ending?.let(Timestamp.ADAPTER::redact),
        sbd_last_modified = value.sbd_last_modified?.let(Timestamp.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization version identifier for this class's Java serialization form.
    private const val serialVersionUID: Long = 0L
  }
}
