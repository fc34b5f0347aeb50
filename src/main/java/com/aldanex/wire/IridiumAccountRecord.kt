/*
 * Defines a proto3 account record as an immutable value with five scalar fields, and a companion
 * ProtoAdapter that sizes, encodes, decodes and redacts it. Each field equal to its default (an
 * empty string or Status.Deactive) is left off the wire, and decoding restores that default when
 * the tag is absent. Bytes for tags the record does not know are kept in unknownFields and written
 * back after the known fields. encodedSize and both encode methods use the same skip tests, so the
 * computed length matches the bytes written.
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
import okio.ByteString

/**
 * Fields labelled OMIT_IDENTITY are written only when they differ from their defaults, so a
 * default-valued field and an absent one decode to the same record; unknownFields holds bytes for
 * unrecognised tags so they survive a decode and re-encode.
 */
public class IridiumAccountRecord(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    public val id: String = "",

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "accountCode",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    public val account_code: String = "",

    @field:WireField(
        tag = 3,
        adapter = "com.aldanex.wire.IridiumAccount${'$'}Status#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    public val status: IridiumAccount.Status = IridiumAccount.Status.Deactive,

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "subscriptionId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    public val subscription_id: String = "",

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "sbdPlan",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    public val sbd_plan: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<IridiumAccountRecord, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Always throws AssertionError and is hidden from Kotlin callers; use copy to derive a changed
     * record instead.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknownFields before the declared fields, so two records with equal fields but
     * different unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IridiumAccountRecord) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (account_code != other.account_code) return false
        if (status != other.status) return false
        if (subscription_id != other.subscription_id) return false
        if (sbd_plan != other.sbd_plan) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode slot stays 0 until the first call, then caches the result; a
        // combined hash that happens to be 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, so the
            // same field values in a different order give a different hash.
            result = result * 37 + id.hashCode()
            result = result * 37 + account_code.hashCode()
            result = result * 37 + status.hashCode()
            result = result * 37 + subscription_id.hashCode()
            result = result * 37 + sbd_plan.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Strings go through sanitize before printing, while the status enum is printed as is, giving
     * text such as IridiumAccountRecord{id=..., account_code=..., ...}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${sanitize(id)}"""
        result += """account_code=${sanitize(account_code)}"""
        result += """status=$status"""
        result += """subscription_id=${sanitize(subscription_id)}"""
        result += """sbd_plan=${sanitize(sbd_plan)}"""
        return result.joinToString(prefix = "IridiumAccountRecord{", separator = ", ", postfix =
        "}")
    }

    /**
     * Any argument left out keeps this record's current value, including unknownFields.
     */
    public fun copy(
        id: String = this.id,
        account_code: String = this.account_code,
        status: IridiumAccount.Status = this.status,
        subscription_id: String = this.subscription_id,
        sbd_plan: String = this.sbd_plan,
        unknownFields: ByteString = this.unknownFields
    ): IridiumAccountRecord = IridiumAccountRecord(id, account_code, status, subscription_id, sbd_plan,
        unknownFields)

    public companion object {
        // Exposed as a static field for Java callers; the class constructor passes it to Message.
        @JvmField
        public val ADAPTER: ProtoAdapter<IridiumAccountRecord> = object :
            ProtoAdapter<IridiumAccountRecord>(
            FieldEncoding.LENGTH_DELIMITED, 
            IridiumAccountRecord::class, 
            "type.googleapis.com/IridiumAccountRecord", 
            Syntax.PROTO_3, 
            null, 
            "iridium_account_proto.proto"
        ) {
            // Must apply the same skip tests as encode, or a length prefix written from this size
            // would not match the bytes. Example: with only id "ab" set, tag 1 costs one key byte,
            // one length byte and two data bytes, so 4 plus the size of unknownFields.
            override fun encodedSize(`value`: IridiumAccountRecord): Int {
                var size = value.unknownFields.size
                if (value.id != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                if (value.account_code != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(2, value.account_code)
                if (value.status != IridiumAccount.Status.Deactive) size +=
                        IridiumAccount.Status.ADAPTER.encodedSizeWithTag(3, value.status)
                if (value.subscription_id != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(4, value.subscription_id)
                if (value.sbd_plan != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(5, value.sbd_plan)
                return size
            }

            // Writes known fields in ascending tag order, then appends the kept unknown bytes.
            override fun encode(writer: ProtoWriter, `value`: IridiumAccountRecord) {
                if (value.id != "")
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                if (value.account_code != "")
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.account_code)
                if (value.status != IridiumAccount.Status.Deactive)
                        IridiumAccount.Status.ADAPTER.encodeWithTag(writer, 3, value.status)
                if (value.subscription_id != "")
                        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.subscription_id)
                if (value.sbd_plan != "")
                        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sbd_plan)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills its buffer from the end, so the steps run backwards:
            // unknown bytes first, then tags 5 down to 1, which leaves the final bytes in the same
            // order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: IridiumAccountRecord) {
                writer.writeBytes(value.unknownFields)
                if (value.sbd_plan != "")
                        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sbd_plan)
                if (value.subscription_id != "")
                        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.subscription_id)
                if (value.status != IridiumAccount.Status.Deactive)
                        IridiumAccount.Status.ADAPTER.encodeWithTag(writer, 3, value.status)
                if (value.account_code != "")
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.account_code)
                if (value.id != "")
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            }

            // Starts every field at its default so absent tags keep it; if a tag repeats, the
            // later value overwrites the earlier one, and forEachTag returns the bytes of every
            // tag sent to the unknown-field path.
            override fun decode(reader: ProtoReader): IridiumAccountRecord {
                var id: String = ""
                var account_code: String = ""
                var status: IridiumAccount.Status = IridiumAccount.Status.Deactive
                var subscription_id: String = ""
                var sbd_plan: String = ""
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    1 -> id = ProtoAdapter.STRING.decode(reader)
                    2 -> account_code = ProtoAdapter.STRING.decode(reader)
                    // An enum number with no matching constant leaves status at Deactive and
                    // stores the raw number as a varint unknown field under tag 3, so re-encoding
                    // still carries it.
                    3 -> try {
                        status = IridiumAccount.Status.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                        // Unrecognized enum values are kept as unknown fields
                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    4 -> subscription_id = ProtoAdapter.STRING.decode(reader)
                    5 -> sbd_plan = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
                }
                // The record is built only after the whole message has been read, so a decode that
                // throws part way through produces no record.
                return IridiumAccountRecord(
                    id = id,
                    account_code = account_code,
                    status = status,
                    subscription_id = subscription_id,
                    sbd_plan = sbd_plan,
                    unknownFields = unknownFields
                )
            }

            // Only drops unknownFields; the five declared fields are copied unchanged.
            override fun redact(`value`: IridiumAccountRecord): IridiumAccountRecord = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Pins the Java serialization version id at 0.
        private const val serialVersionUID: Long = 0L
    }
}
