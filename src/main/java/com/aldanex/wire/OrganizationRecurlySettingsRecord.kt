/*
 * Holds two optional settings, a boolean and a SubscriptionRequest.Plan, as an immutable proto3
 * message and converts it to and from protobuf bytes. Instances come from the constructor or from
 * copy. ADAPTER computes sizes, encodes, decodes and redacts, using the same tag numbers 1 and 3
 * as the field annotations. Tags it does not recognise are kept in unknownFields and written back
 * after the known fields, so a decode followed by an encode keeps them. hashCode is cached in the
 * base message's hashCode slot.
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
import okio.ByteString

/**
 * A null field is left out of the encoding. Tag 2 is not declared here, so a tag-2 field read from
 * the wire ends up in unknownFields.
 */
class OrganizationRecurlySettingsRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "manualPaymentCollection",
    schemaIndex = 0
  )
  val manual_payment_collection: Boolean? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.aldanex.wire.SubscriptionRequest${'$'}Plan#ADAPTER",
    jsonName = "defaultSubscriptionPlan",
    schemaIndex = 1
  )
  val default_subscription_plan: SubscriptionRequest.Plan? = null,
  @kotlin.Suppress("DEPRECATION") unknownFields: ByteString = ByteString.EMPTY
) : Message<OrganizationRecurlySettingsRecord, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this always throws AssertionError; use copy to derive a changed instance.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OrganizationRecurlySettingsRecord) return false
    // unknownFields take part in equality, so two records with the same known fields but different
    // preserved bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (manual_payment_collection != other.manual_payment_collection) return false
    if (default_subscription_plan != other.default_subscription_plan) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero means "not yet computed", so a hash that really comes out as 0 is recomputed on every
    // call. Example: with manual_payment_collection = true and no plan, result = (u*37 + 1231)*37,
    // where u is the hash of unknownFields.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (manual_payment_collection?.hashCode() ?: 0)
      result = result * 37 + (default_subscription_plan?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields and unknownFields are never printed, so an empty record prints as
   * "OrganizationRecurlySettingsRecord{}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (manual_payment_collection != null) result += """manual_payment_collection=$manual_payment_collection"""
    if (default_subscription_plan != null) result += """default_subscription_plan=$default_subscription_plan"""
    return result.joinToString(prefix = "OrganizationRecurlySettingsRecord{", separator = ", ", postfix = "}")
  }

  /**
   * Unknown bytes carry over unless replaced, so a copy still re-encodes any fields it was not
   * able to read.
   */
  fun copy(
    manual_payment_collection: Boolean? = this.manual_payment_collection,
    default_subscription_plan: SubscriptionRequest.Plan? = this.default_subscription_plan,
    unknownFields: ByteString = this.unknownFields
  ): OrganizationRecurlySettingsRecord = OrganizationRecurlySettingsRecord(manual_payment_collection,
      default_subscription_plan, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<OrganizationRecurlySettingsRecord> = object :
        ProtoAdapter<OrganizationRecurlySettingsRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      OrganizationRecurlySettingsRecord::class, 
      "type.googleapis.com/OrganizationRecurlySettingsRecord", 
      Syntax.PROTO_3, 
      null, 
      "organization_proto.proto"
    ) {
      // This must equal the bytes written by encode, because a length prefix is built from it when
      // the record is nested. Null fields add 0.
      override fun encodedSize(value: OrganizationRecurlySettingsRecord): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.manual_payment_collection)
        size += SubscriptionRequest.Plan.ADAPTER.encodedSizeWithTag(3, value.default_subscription_plan)
        return size
      }

      // The forward writer emits known fields in tag order and then the preserved unknown bytes.
      override fun encode(writer: ProtoWriter, value: OrganizationRecurlySettingsRecord) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.manual_payment_collection)
        SubscriptionRequest.Plan.ADAPTER.encodeWithTag(writer, 3, value.default_subscription_plan)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end. The steps run in reverse so the
      // resulting bytes match the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: OrganizationRecurlySettingsRecord) {
        writer.writeBytes(value.unknownFields)
        SubscriptionRequest.Plan.ADAPTER.encodeWithTag(writer, 3, value.default_subscription_plan)
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.manual_payment_collection)
      }

      override fun decode(reader: ProtoReader): OrganizationRecurlySettingsRecord {
        var manual_payment_collection: Boolean? = null
        var default_subscription_plan: SubscriptionRequest.Plan? = null
        // forEachTag reads until the end of the message and returns the bytes collected by
        // readUnknownField and addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value wins.
            1 -> manual_payment_collection = ProtoAdapter.BOOL.decode(reader)
            3 -> try {
              default_subscription_plan = SubscriptionRequest.Plan.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return OrganizationRecurlySettingsRecord(
          manual_payment_collection = manual_payment_collection,
          default_subscription_plan = default_subscription_plan,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped; both known fields are kept as they are.
      override fun redact(value: OrganizationRecurlySettingsRecord): OrganizationRecurlySettingsRecord = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
