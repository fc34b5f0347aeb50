/*
 * Defines an immutable protocol-buffer record for a subscription, along with the ProtoAdapter that
 * sizes, encodes, decodes and redacts it. Callers build values through the constructor or copy,
 * and the companion ADAPTER turns them into bytes and back. On the wire, empty strings, None enums
 * and null timestamps are left out, and decoding restores those same defaults. Tags or enum
 * numbers this code does not recognise end up in unknownFields, and encoding writes them back out.
 * This lets the record pass through unchanged even when the sender knows more fields.
 */
package com.aldanex.wire

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.EnumAdapter
import com.squareup.wire.internal.sanitize

import kotlin.DeprecationLevel
import kotlin.jvm.JvmStatic

import okio.ByteString

/**
 * Each property maps to one proto3 field, with tags 1 through 11 in declaration order, and
 * jsonName gives the camel-case key used by JSON forms. The defaults (empty string, None, null)
 * are the identity values that OMIT_IDENTITY keeps off the wire. As a result, a field set to its
 * default and a field never sent read back identically. unknownFields holds the raw bytes of
 * fields the decoder could not place and is handed to Message so they can be written again.
 */
class SubscriptionRecord(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "userId",
        schemaIndex = 1,
    )
    val user_id: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "subscriptionCode",
        schemaIndex = 2,
    )
    val subscription_code: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.aldanex.wire.SubscriptionRequest${'$'}Plan#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val plan: SubscriptionRequest.Plan = SubscriptionRequest.Plan.None,
    @field:WireField(
        tag = 5,
        adapter = "com.aldanex.wire.SubscriptionRecord${'$'}Status#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val status: SubscriptionRecord.Status = SubscriptionRecord.Status.None,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "organizationId",
        schemaIndex = 5,
    )
    val organization_id: String = "",
    @field:WireField(
        tag = 7,
        adapter = "com.aldanex.wire.Timestamp#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "startDate",
        schemaIndex = 6,
    )
    val start_date: Timestamp? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.aldanex.wire.Timestamp#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "endDate",
        schemaIndex = 7,
    )
    val end_date: Timestamp? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.aldanex.wire.Timestamp#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "billDate",
        schemaIndex = 8,
    )
    val bill_date: Timestamp? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.aldanex.wire.Timestamp#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "monthlyBillDate",
        schemaIndex = 9,
    )
    val monthly_bill_date: Timestamp? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.aldanex.wire.Timestamp#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "reportDate",
        schemaIndex = 10,
    )
    val report_date: Timestamp? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SubscriptionRecord, Nothing>(ADAPTER, unknownFields) {
    // Builders are hidden from Kotlin callers, and this override always throws AssertionError, so
    // a changed record has to be made with copy instead.
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing =
        throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin"
        )

    // Unknown bytes take part in equality, so two records with identical fields but different
    // unrecognised wire data compare unequal. Timestamps use their own equals, and two nulls count
    // as equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SubscriptionRecord) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (user_id != other.user_id) return false
        if (subscription_code != other.subscription_code) return false
        if (plan != other.plan) return false
        if (status != other.status) return false
        if (organization_id != other.organization_id) return false
        if (start_date != other.start_date) return false
        if (end_date != other.end_date) return false
        if (bill_date != other.bill_date) return false
        if (monthly_bill_date != other.monthly_bill_date) return false
        if (report_date != other.report_date) return false
        return true
    }

    // The hash is cached in the inherited hashCode field and computed only while that field is 0.
    // Each field is folded in with a multiplier of 37, Int arithmetic is allowed to wrap, and null
    // timestamps contribute 0. If the folded result itself is 0, it is recomputed on every call.
    // The cache relies on every property being a val.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + user_id.hashCode()
            result = result * 37 + subscription_code.hashCode()
            result = result * 37 + plan.hashCode()
            result = result * 37 + status.hashCode()
            result = result * 37 + organization_id.hashCode()
            result = result * 37 + (start_date?.hashCode() ?: 0)
            result = result * 37 + (end_date?.hashCode() ?: 0)
            result = result * 37 + (bill_date?.hashCode() ?: 0)
            result = result * 37 + (monthly_bill_date?.hashCode() ?: 0)
            result = result * 37 + (report_date?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // String fields pass through sanitize before printing, while plan and status are always shown.
    // Each timestamp appears only when non-null, and unknownFields is never printed.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${sanitize(id)}"""
        result += """user_id=${sanitize(user_id)}"""
        result += """subscription_code=${sanitize(subscription_code)}"""
        result += """plan=$plan"""
        result += """status=$status"""
        result += """organization_id=${sanitize(organization_id)}"""
        if (start_date != null) result += """start_date=$start_date"""
        if (end_date != null) result += """end_date=$end_date"""
        if (bill_date != null) result += """bill_date=$bill_date"""
        if (monthly_bill_date != null) result += """monthly_bill_date=$monthly_bill_date"""
        if (report_date != null) result += """report_date=$report_date"""
        return result.joinToString(prefix = "SubscriptionRecord{", separator = ", ", postfix = "}")
    }

    // Every parameter defaults to the current value, so copy(status = Status.Active) changes only
    // the status and keeps everything else, unknownFields included. The result is a fresh instance
    // whose hash has not been computed yet.
    fun copy(
        id: String = this.id,
        user_id: String = this.user_id,
        subscription_code: String = this.subscription_code,
        plan: SubscriptionRequest.Plan = this.plan,
        status: SubscriptionRecord.Status = this.status,
        organization_id: String = this.organization_id,
        start_date: Timestamp? = this.start_date,
        end_date: Timestamp? = this.end_date,
        bill_date: Timestamp? = this.bill_date,
        monthly_bill_date: Timestamp? = this.monthly_bill_date,
        report_date: Timestamp? = this.report_date,
        unknownFields: ByteString = this.unknownFields,
    ): SubscriptionRecord = SubscriptionRecord(id, user_id, subscription_code, plan, status, organization_id,
        start_date, end_date, bill_date, monthly_bill_date, report_date, unknownFields)

    // The numbers 0 to 3 are the wire values. None at 0 is the proto3 default, which the encoder
    // never writes and the decoder assumes when tag 5 is absent.
    enum class Status(
        override val `value`: Int
    ) : WireEnum {
        None(0),
        Canceled(1),
        Expired(2),
        Active(3),
        ;

        companion object {
            /**
             * Number lookup is delegated to fromValue, with None as the proto3 identity value.
             * When fromValue returns null, the EnumAdapter raises EnumConstantNotFoundException,
             * which decode below catches.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<Status> = object : EnumAdapter<Status>(
                Status::class,
                Syntax.PROTO_3,
                Status.None
            ) {
                override fun fromValue(`value`: Int): Status? = Status.fromValue(value)
            }

            /**
             * Returns the matching constant, or null for any number outside 0 to 3, such as 4 or
             * -1.
             */
            @JvmStatic
            fun fromValue(`value`: Int): Status? = when (value) {
                0 -> Status.None
                1 -> Status.Canceled
                2 -> Status.Expired
                3 -> Status.Active
                else -> null
            }
        }
    }

    companion object {
        /**
         * Length-delimited encoding means a record nested in another message is written as a tag,
         * a byte length and then the body. The type URL and the proto file name identify this
         * message for Any packing and schema tooling.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SubscriptionRecord> = object : ProtoAdapter<SubscriptionRecord>(
            FieldEncoding.LENGTH_DELIMITED,
            SubscriptionRecord::class,
            "type.googleapis.com/SubscriptionRecord",
            Syntax.PROTO_3,
            null,
            "subscription_proto.proto"
        ) {
            // This must skip exactly the same fields as both encode methods, because the size
            // becomes the length prefix when the record is nested. For example, an id of "abc"
            // adds 1 tag byte, 1 length byte and 3 data bytes, 5 in all. The raw size of
            // unknownFields is added on top.
            override fun encodedSize(`value`: SubscriptionRecord): Int {
                var size = value.unknownFields.size
                if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                if (value.user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_id)
                if (value.subscription_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.subscription_code)
                if (value.plan != SubscriptionRequest.Plan.None) size += SubscriptionRequest.Plan.ADAPTER.encodedSizeWithTag(4, value.plan)
                if (value.status != SubscriptionRecord.Status.None) size += SubscriptionRecord.Status.ADAPTER.encodedSizeWithTag(5, value.status)
                if (value.organization_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.organization_id)
                if (value.start_date != null) size += Timestamp.ADAPTER.encodedSizeWithTag(7, value.start_date)
                if (value.end_date != null) size += Timestamp.ADAPTER.encodedSizeWithTag(8, value.end_date)
                if (value.bill_date != null) size += Timestamp.ADAPTER.encodedSizeWithTag(9, value.bill_date)
                if (value.monthly_bill_date != null) size += Timestamp.ADAPTER.encodedSizeWithTag(10, value.monthly_bill_date)
                if (value.report_date != null) size += Timestamp.ADAPTER.encodedSizeWithTag(11, value.report_date)
                return size
            }

            // Writes present fields in ascending tag order and appends unknownFields last. Data
            // the decoder could not place, including unrecognised enum numbers, is therefore sent
            // on as it arrived.
            override fun encode(writer: ProtoWriter, `value`: SubscriptionRecord) {
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id)
                if (value.subscription_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.subscription_code)
                if (value.plan != SubscriptionRequest.Plan.None) SubscriptionRequest.Plan.ADAPTER.encodeWithTag(writer, 4, value.plan)
                if (value.status != SubscriptionRecord.Status.None) SubscriptionRecord.Status.ADAPTER.encodeWithTag(writer, 5, value.status)
                if (value.organization_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.organization_id)
                if (value.start_date != null) Timestamp.ADAPTER.encodeWithTag(writer, 7, value.start_date)
                if (value.end_date != null) Timestamp.ADAPTER.encodeWithTag(writer, 8, value.end_date)
                if (value.bill_date != null) Timestamp.ADAPTER.encodeWithTag(writer, 9, value.bill_date)
                if (value.monthly_bill_date != null) Timestamp.ADAPTER.encodeWithTag(writer, 10, value.monthly_bill_date)
                if (value.report_date != null) Timestamp.ADAPTER.encodeWithTag(writer, 11, value.report_date)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end backwards, so the calls run
            // opposite to the forward encode: unknown bytes first, then tags 11 down to 1. The
            // finished bytes match the forward encoder's output, with tag 1 first and unknown
            // bytes last.
            override fun encode(writer: ReverseProtoWriter, `value`: SubscriptionRecord) {
                writer.writeBytes(value.unknownFields)
                if (value.report_date != null) Timestamp.ADAPTER.encodeWithTag(writer, 11, value.report_date)
                if (value.monthly_bill_date != null) Timestamp.ADAPTER.encodeWithTag(writer, 10, value.monthly_bill_date)
                if (value.bill_date != null) Timestamp.ADAPTER.encodeWithTag(writer, 9, value.bill_date)
                if (value.end_date != null) Timestamp.ADAPTER.encodeWithTag(writer, 8, value.end_date)
                if (value.start_date != null) Timestamp.ADAPTER.encodeWithTag(writer, 7, value.start_date)
                if (value.organization_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.organization_id)
                if (value.status != SubscriptionRecord.Status.None) SubscriptionRecord.Status.ADAPTER.encodeWithTag(writer, 5, value.status)
                if (value.plan != SubscriptionRequest.Plan.None) SubscriptionRequest.Plan.ADAPTER.encodeWithTag(writer, 4, value.plan)
                if (value.subscription_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.subscription_code)
                if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id)
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            }

            // Locals start at the constructor's defaults, so absent fields decode to an empty
            // string, None or null. forEachTag reads to the end of the message and returns the
            // collected unknown bytes, and readUnknownField copies any tag outside 1 to 11 into
            // them. Each known tag simply assigns its local, so when a tag appears twice the later
            // value is kept.
            override fun decode(reader: ProtoReader): SubscriptionRecord {
                var id: String = ""
                var user_id: String = ""
                var subscription_code: String = ""
                var plan: SubscriptionRequest.Plan = SubscriptionRequest.Plan.None
                var status: SubscriptionRecord.Status = SubscriptionRecord.Status.None
                var organization_id: String = ""
                var start_date: Timestamp? = null
                var end_date: Timestamp? = null
                var bill_date: Timestamp? = null
                var monthly_bill_date: Timestamp? = null
                var report_date: Timestamp? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        2 -> user_id = ProtoAdapter.STRING.decode(reader)
                        3 -> subscription_code = ProtoAdapter.STRING.decode(reader)
                        // A number that Plan does not define, say 9, leaves plan at None and is
                        // stored as a varint under tag 4. Re-encoding then reproduces the original
                        // number.
                        4 -> try {
                            plan = SubscriptionRequest.Plan.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
                        }
                        // Status gets the same handling: a number such as 7 keeps status at None
                        // and lands in unknownFields as tag 5, varint 7.
                        5 -> try {
                            status = SubscriptionRecord.Status.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
                        }
                        6 -> organization_id = ProtoAdapter.STRING.decode(reader)
                        7 -> start_date = Timestamp.ADAPTER.decode(reader)
                        8 -> end_date = Timestamp.ADAPTER.decode(reader)
                        9 -> bill_date = Timestamp.ADAPTER.decode(reader)
                        10 -> monthly_bill_date = Timestamp.ADAPTER.decode(reader)
                        11 -> report_date = Timestamp.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SubscriptionRecord(
                    id = id,
                    user_id = user_id,
                    subscription_code = subscription_code,
                    plan = plan,
                    status = status,
                    organization_id = organization_id,
                    start_date = start_date,
                    end_date = end_date,
                    bill_date = bill_date,
                    monthly_bill_date = monthly_bill_date,
                    report_date = report_date,
                    unknownFields = unknownFields
                )
            }

            // Redaction keeps ids, codes, plan and status unchanged and passes each non-null
            // timestamp through Timestamp's own redact. It also drops all unknown bytes, so no
            // unrecognised data survives.
            override fun redact(`value`: SubscriptionRecord): SubscriptionRecord = value.copy(
                start_date = value.start_date?.let(Timestamp.ADAPTER::redact),
                end_date = value.end_date?.let(Timestamp.ADAPTER::redact),
                bill_date = value.bill_date?.let(Timestamp.ADAPTER::redact),
                monthly_bill_date = value.monthly_bill_date?.let(Timestamp.ADAPTER::redact),
                report_date = value.report_date?.let(Timestamp.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the Java serialization version identifier for this class at 0.
         */
        private const val serialVersionUID: Long = 0L
    }
}
