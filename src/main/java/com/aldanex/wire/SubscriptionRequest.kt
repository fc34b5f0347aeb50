/*
 * Defines an immutable proto3 message describing a subscription (code, plan, status, several
 * timestamps, device serial and an optional nested pending subscription) together with the Wire
 * ProtoAdapter that sizes, encodes, decodes and redacts it. Values are built through the
 * constructor, through copy or by ADAPTER.decode, and are turned back into bytes by ADAPTER.encode
 * after encodedSize has been computed. Both encode paths skip fields equal to their proto3 default
 * and carry unknownFields through unchanged. The nested Plan and Status enums map wire integers to
 * constants, and any integer they do not know is kept as an unknown field instead of failing the
 * decode.
 */
package com.aldanex.wire

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every constructor default equals the value the adapter treats as absent, so a default-built
 * instance writes no known fields. Because pending_subscription has this same type, encoding,
 * sizing, equality and redaction all recurse through it, and this class sets no depth limit.
 */
class SubscriptionRequest(
    subscription_code: String = "",
    plan: Plan = Plan.None,
    start_date: Timestamp? = null,
    status: Status = Status.Canceled,
    end_date: Timestamp? = null,
    current_period_start_date: Timestamp? = null,
    current_period_end_date: Timestamp? = null,
    device_serial: String = "",
    pending_subscription: SubscriptionRequest? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SubscriptionRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * OMIT_IDENTITY matches the encode checks below: an empty string is never written, and a
     * missing tag 1 decodes back to an empty string, so empty and absent cannot be told apart.
     */
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "subscriptionCode", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
    val subscription_code: String = subscription_code
    @field:WireField(adapter = "com.aldanex.wire.SubscriptionRequest\$Plan#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, tag = 2)
    val plan: Plan = plan
    @field:WireField(adapter = "com.aldanex.wire.Timestamp#ADAPTER", jsonName = "startDate", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2, tag = 3)
    val start_date: Timestamp? = start_date
    @field:WireField(adapter = "com.aldanex.wire.SubscriptionRequest\$Status#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3, tag = 4)
    val status: Status = status
    @field:WireField(adapter = "com.aldanex.wire.Timestamp#ADAPTER", jsonName = "endDate", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4, tag = 5)
    val end_date: Timestamp? = end_date
    @field:WireField(adapter = "com.aldanex.wire.Timestamp#ADAPTER", jsonName = "currentPeriodStartDate", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5, tag = 6)
    val current_period_start_date: Timestamp? = current_period_start_date
    @field:WireField(adapter = "com.aldanex.wire.Timestamp#ADAPTER", jsonName = "currentPeriodEndDate", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6, tag = 7)
    val current_period_end_date: Timestamp? = current_period_end_date
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "deviceSerial", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7, tag = 8)
    val device_serial: String = device_serial
    /**
     * This self-referencing field makes the message recursive; every adapter method calls
     * SubscriptionRequest.ADAPTER again for it whenever it is non-null.
     */
    @field:WireField(adapter = "com.aldanex.wire.SubscriptionRequest#ADAPTER", jsonName = "pendingSubscription", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 8, tag = 9)
    val pending_subscription: SubscriptionRequest? = pending_subscription

    /**
     * Builders are not available here, and this call always throws AssertionError; use copy to
     * derive modified instances.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields takes part in equality, so two messages with identical known fields but
     * different preserved unknown bytes are not equal. The nested pending_subscription is compared
     * through its own equals, which recurses down the chain.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SubscriptionRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (subscription_code != other.subscription_code) return false
        if (plan != other.plan) return false
        if (start_date != other.start_date) return false
        if (status != other.status) return false
        if (end_date != other.end_date) return false
        if (current_period_start_date != other.current_period_start_date) return false
        if (current_period_end_date != other.current_period_end_date) return false
        if (device_serial != other.device_serial) return false
        if (pending_subscription != other.pending_subscription) return false
        return true
    }

    /**
     * The result is cached in the base Message field, and zero means "not computed yet". A message
     * whose combined hash really is zero is therefore recomputed on every call, which still gives
     * the same value. Each field is folded in as result = result * 37 + h, and null fields add 0,
     * so with two steps the value becomes (u * 37 + a) * 37 + b.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + subscription_code.hashCode()
            result = result * 37 + plan.hashCode()
            result = result * 37 + (start_date?.hashCode() ?: 0)
            result = result * 37 + status.hashCode()
            result = result * 37 + (end_date?.hashCode() ?: 0)
            result = result * 37 + (current_period_start_date?.hashCode() ?: 0)
            result = result * 37 + (current_period_end_date?.hashCode() ?: 0)
            result = result * 37 + device_serial.hashCode()
            result = result * 37 + (pending_subscription?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Fields are listed in tag order and joined as "SubscriptionRequest{a=.., b=..}". Nullable
     * message fields appear only when set, while strings and enums are always listed. String
     * values go through Wire's sanitize, and unknownFields are never printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """subscription_code=${sanitize(subscription_code)}"""
        result += """plan=$plan"""
        if (start_date != null) result += """start_date=$start_date"""
        result += """status=$status"""
        if (end_date != null) result += """end_date=$end_date"""
        if (current_period_start_date != null) result += """current_period_start_date=$current_period_start_date"""
        if (current_period_end_date != null) result += """current_period_end_date=$current_period_end_date"""
        result += """device_serial=${sanitize(device_serial)}"""
        if (pending_subscription != null) result += """pending_subscription=$pending_subscription"""
        return result.joinToString(prefix = "SubscriptionRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Only the arguments you pass change. Nested Timestamp and SubscriptionRequest references are
     * handed on as they are, so the new message shares those objects with this one, and
     * unknownFields are kept unless they are replaced.
     */
    fun copy(
        subscription_code: String = this.subscription_code,
        plan: Plan = this.plan,
        start_date: Timestamp? = this.start_date,
        status: Status = this.status,
        end_date: Timestamp? = this.end_date,
        current_period_start_date: Timestamp? = this.current_period_start_date,
        current_period_end_date: Timestamp? = this.current_period_end_date,
        device_serial: String = this.device_serial,
        pending_subscription: SubscriptionRequest? = this.pending_subscription,
        unknownFields: ByteString = this.unknownFields
    ): SubscriptionRequest = SubscriptionRequest(subscription_code, plan, start_date, status, end_date,
        current_period_start_date, current_period_end_date, device_serial, pending_subscription, unknownFields)

    /**
     * The wire number is the value property, not the ordinal. There is no constant for 8, so after
     * Plan4Y(7) the ordinals and values drift apart: Plan5M has ordinal 8 but value 9. Anything
     * stored outside this class should therefore use value.
     */
    enum class Plan(
        override val value: Int
    ) : WireEnum {
        None(0),
        Plan1M(1),
        Plan1Y(2),
        Plan2M(3),
        Plan2Y(4),
        Plan3M(5),
        Plan3Y(6),
        Plan4Y(7),
        Plan5M(9),
        Plan5Y(10),
        Plan6Y(11),
        Plan6M(12),
        Demo(13),
        Plan7M(14),
        Plan7Y(15),
        Plan6MP(16),
        Plan6YP(17),
        Plan7MP(18),
        Plan7YP(19);

        companion object {
            /**
             * The EnumAdapter is given None as the proto3 identity and delegates the
             * int-to-constant lookup to the companion fromValue below.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<Plan> = object : EnumAdapter<Plan>(
                Plan::class,
                Syntax.PROTO_3,
                None
            ) {
                override fun fromValue(value: Int): Plan? = Plan.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): Plan? = when (value) {
                0 -> None
                1 -> Plan1M
                2 -> Plan1Y
                3 -> Plan2M
                4 -> Plan2Y
                5 -> Plan3M
                6 -> Plan3Y
                7 -> Plan4Y
                9 -> Plan5M
                10 -> Plan5Y
                11 -> Plan6Y
                12 -> Plan6M
                13 -> Demo
                14 -> Plan7M
                15 -> Plan7Y
                16 -> Plan6MP
                17 -> Plan6YP
                18 -> Plan7MP
                19 -> Plan7YP
                else -> null
            }
        }
    }

    /**
     * Canceled(0) is the identity value, so a Canceled status is never written, and a message
     * without tag 4 decodes as Canceled.
     */
    enum class Status(
        override val value: Int
    ) : WireEnum {
        Canceled(0),
        Expired(1),
        Active(2);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Status> = object : EnumAdapter<Status>(
                Status::class,
                Syntax.PROTO_3,
                Canceled
            ) {
                override fun fromValue(value: Int): Status? = Status.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): Status? = when (value) {
                0 -> Canceled
                1 -> Expired
                2 -> Active
                else -> null
            }
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SubscriptionRequest> = object : ProtoAdapter<SubscriptionRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            SubscriptionRequest::class, 
            "type.googleapis.com/SubscriptionRequest", 
            Syntax.PROTO_3, 
            null, 
            "subscription_proto.proto"
        ) {
            // This method must apply exactly the same presence checks as both encode methods,
            // because the writer uses it for the length prefix when this message is nested.
            // Example: subscription_code "abc" alone costs 1 key byte + 1 length byte + 3 bytes =
            // 5, plus the size of unknownFields.
            override fun encodedSize(value: SubscriptionRequest): Int {
                var size = value.unknownFields.size
                if (value.subscription_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.subscription_code)
                if (value.plan != Plan.None) size += Plan.ADAPTER.encodedSizeWithTag(2, value.plan)
                if (value.start_date != null) size += Timestamp.ADAPTER.encodedSizeWithTag(3, value.start_date)
                if (value.status != Status.Canceled) size += Status.ADAPTER.encodedSizeWithTag(4, value.status)
                if (value.end_date != null) size += Timestamp.ADAPTER.encodedSizeWithTag(5, value.end_date)
                if (value.current_period_start_date != null) size += Timestamp.ADAPTER.encodedSizeWithTag(6, value.current_period_start_date)
                if (value.current_period_end_date != null) size += Timestamp.ADAPTER.encodedSizeWithTag(7, value.current_period_end_date)
                if (value.device_serial != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.device_serial)
                if (value.pending_subscription != null) size += SubscriptionRequest.ADAPTER.encodedSizeWithTag(9, value.pending_subscription)
                return size
            }

            // The forward writer emits known fields in ascending tag order and appends the
            // preserved unknown bytes last.
            override fun encode(writer: ProtoWriter, value: SubscriptionRequest) {
                if (value.subscription_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.subscription_code)
                if (value.plan != Plan.None) Plan.ADAPTER.encodeWithTag(writer, 2, value.plan)
                if (value.start_date != null) Timestamp.ADAPTER.encodeWithTag(writer, 3, value.start_date)
                if (value.status != Status.Canceled) Status.ADAPTER.encodeWithTag(writer, 4, value.status)
                if (value.end_date != null) Timestamp.ADAPTER.encodeWithTag(writer, 5, value.end_date)
                if (value.current_period_start_date != null) Timestamp.ADAPTER.encodeWithTag(writer, 6, value.current_period_start_date)
                if (value.current_period_end_date != null) Timestamp.ADAPTER.encodeWithTag(writer, 7, value.current_period_end_date)
                if (value.device_serial != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.device_serial)
                if (value.pending_subscription != null) SubscriptionRequest.ADAPTER.encodeWithTag(writer, 9, value.pending_subscription)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output from the back, so the steps run in mirror order:
            // unknown bytes first, then tags 9 down to 1. This yields the same byte layout as the
            // forward encode, and changing the order here would make the two paths disagree.
            override fun encode(writer: ReverseProtoWriter, value: SubscriptionRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.pending_subscription != null) SubscriptionRequest.ADAPTER.encodeWithTag(writer, 9, value.pending_subscription)
                if (value.device_serial != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.device_serial)
                if (value.current_period_end_date != null) Timestamp.ADAPTER.encodeWithTag(writer, 7, value.current_period_end_date)
                if (value.current_period_start_date != null) Timestamp.ADAPTER.encodeWithTag(writer, 6, value.current_period_start_date)
                if (value.end_date != null) Timestamp.ADAPTER.encodeWithTag(writer, 5, value.end_date)
                if (value.status != Status.Canceled) Status.ADAPTER.encodeWithTag(writer, 4, value.status)
                if (value.start_date != null) Timestamp.ADAPTER.encodeWithTag(writer, 3, value.start_date)
                if (value.plan != Plan.None) Plan.ADAPTER.encodeWithTag(writer, 2, value.plan)
                if (value.subscription_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.subscription_code)
            }

            // The locals start at the same defaults the constructor uses, so any tag that is
            // missing leaves its default. If a tag repeats, the later value replaces the earlier
            // one, including for the nested message and timestamp fields.
            override fun decode(reader: ProtoReader): SubscriptionRequest {
                var subscription_code: String = ""
                var plan: Plan = Plan.None
                var start_date: Timestamp? = null
                var status: Status = Status.Canceled
                var end_date: Timestamp? = null
                var current_period_start_date: Timestamp? = null
                var current_period_end_date: Timestamp? = null
                var device_serial: String = ""
                var pending_subscription: SubscriptionRequest? = null
                // forEachTag runs the lambda once per field read and returns the bytes collected
                // through readUnknownField or addUnknownField. Tags outside 1..9 take the else
                // branch and are kept that way.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> subscription_code = ProtoAdapter.STRING.decode(reader)
                        // An unlisted plan number, such as 8, is caught here and recorded as a
                        // varint unknown field under tag 2 while plan keeps its earlier value,
                        // None if it was not set before. On re-encode that number is written again
                        // from unknownFields, after the known fields.
                        2 -> try {
                            plan = Plan.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        
                        3 -> start_date = Timestamp.ADAPTER.decode(reader)
                        // Same handling as tag 2: a status outside 0..2 is preserved under tag 4
                        // and status stays Canceled unless it was set earlier.
                        4 -> try {
                            status = Status.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        
                        5 -> end_date = Timestamp.ADAPTER.decode(reader)
                        6 -> current_period_start_date = Timestamp.ADAPTER.decode(reader)
                        7 -> current_period_end_date = Timestamp.ADAPTER.decode(reader)
                        8 -> device_serial = ProtoAdapter.STRING.decode(reader)
                        9 -> pending_subscription = SubscriptionRequest.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // unknownFields holds everything collected in the loop above, so a decode followed
                // by an encode keeps fields this version does not model.
                return SubscriptionRequest(
                    subscription_code = subscription_code,
                    plan = plan,
                    start_date = start_date,
                    status = status,
                    end_date = end_date,
                    current_period_start_date = current_period_start_date,
                    current_period_end_date = current_period_end_date,
                    device_serial = device_serial,
                    pending_subscription = pending_subscription,
                    unknownFields = unknownFields
                )
            }

            // Strings and enums are left unchanged. Each timestamp is passed through
            // Timestamp.ADAPTER.redact and the pending subscription recursively through this
            // adapter, with nulls staying null, and unknown fields are dropped.
            override fun redact(value: SubscriptionRequest): SubscriptionRequest = value.copy(
                start_date = value.start_date?.let(Timestamp.ADAPTER::redact),
                end_date = value.end_date?.let(Timestamp.ADAPTER::redact),
                current_period_start_date = value.current_period_start_date?.let(Timestamp.ADAPTER::redact),
                current_period_end_date = value.current_period_end_date?.let(Timestamp.ADAPTER::redact),
                pending_subscription = value.pending_subscription?.let(SubscriptionRequest.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Version identifier used by Java serialization of this message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
