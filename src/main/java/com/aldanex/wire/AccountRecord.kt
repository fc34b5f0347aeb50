/*
 * Defines AccountRecord, an immutable proto3 message of eight scalar fields that also keeps the
 * bytes of any tags it does not recognise. Its companion ADAPTER turns records into protobuf bytes
 * and back. Encoding skips every field that holds its default value. Decoding starts from those
 * defaults and overwrites them tag by tag, gathering unmatched tags into unknownFields. equals,
 * hashCode and copy all cover the full field set, including unknownFields, and redact strips only
 * the unknown bytes.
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

/**
 * Each default is the proto3 identity value for its type, and a field at that value is never
 * written. Because of that, an empty string that was set on purpose decodes the same as one never
 * set. unknownFields carries raw bytes from decoded input so they can be written back out
 * unchanged.
 */
class AccountRecord(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val id: String = "",
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "identityId", schemaIndex = 1)
    val identity_id: String = "",
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "workspaceId", schemaIndex = 2)
    val workspace_id: String = "",
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "fullName", schemaIndex = 3)
    val full_name: String = "",
    @field:WireField(tag = 5, adapter = "com.aldanex.wire.WorkspaceRole#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "workspaceRole", schemaIndex = 4)
    val workspace_role: WorkspaceRole = WorkspaceRole.WorkspaceRoleNone,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "archivedIdentityId", schemaIndex = 5)
    val archived_identity_id: String = "",
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, jsonName = "isHidden", schemaIndex = 6)
    val is_hidden: Boolean = false,
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "localId", schemaIndex = 7)
    val local_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AccountRecord, Nothing>(ADAPTER, unknownFields) {
    // The HIDDEN level removes this from Kotlin call sites entirely, so Kotlin code builds changed
    // records through copy instead.
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    // Every call throws, so any Java caller that reaches this needs a different build setup.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AccountRecord) return false
        // Unknown bytes are part of identity, so two records with matching fields but different
        // unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (identity_id != other.identity_id) return false
        if (workspace_id != other.workspace_id) return false
        if (full_name != other.full_name) return false
        if (workspace_role != other.workspace_role) return false
        if (archived_identity_id != other.archived_identity_id) return false
        if (is_hidden != other.is_hidden) return false
        if (local_id != other.local_id) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is the cached slot inherited from Message, where 0 means not yet computed. If
        // the mixed result itself comes out as 0, it is simply recomputed on every call, still
        // giving the same value.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field is folded in with multiplier 37 in declaration order, and the fields
            // match those compared in equals, keeping the two consistent.
            result = result * 37 + id.hashCode()
            result = result * 37 + identity_id.hashCode()
            result = result * 37 + workspace_id.hashCode()
            result = result * 37 + full_name.hashCode()
            result = result * 37 + workspace_role.hashCode()
            result = result * 37 + archived_identity_id.hashCode()
            result = result * 37 + is_hidden.hashCode()
            result = result * 37 + local_id.hashCode()
            hashCode = result
        }
        return result
    }

    // String fields pass through sanitize while the enum and boolean print as they are.
    // unknownFields is never printed, so two unequal records can have the same string form.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${sanitize(id)}"""
        result += """identity_id=${sanitize(identity_id)}"""
        result += """workspace_id=${sanitize(workspace_id)}"""
        result += """full_name=${sanitize(full_name)}"""
        result += """workspace_role=$workspace_role"""
        result += """archived_identity_id=${sanitize(archived_identity_id)}"""
        result += """is_hidden=$is_hidden"""
        result += """local_id=${sanitize(local_id)}"""
        return result.joinToString(prefix = "AccountRecord{", separator = ", ", postfix = "}")
    }

    // Arguments left out keep this record's values, including unknownFields, so a copy still
    // re-emits any unrecognised tags.
    fun copy(
        id: String = this.id,
        identity_id: String = this.identity_id,
        workspace_id: String = this.workspace_id,
        full_name: String = this.full_name,
        workspace_role: WorkspaceRole = this.workspace_role,
        archived_identity_id: String = this.archived_identity_id,
        is_hidden: Boolean = this.is_hidden,
        local_id: String = this.local_id,
        unknownFields: ByteString = this.unknownFields
    ): AccountRecord = AccountRecord(id, identity_id, workspace_id, full_name, workspace_role,
        archived_identity_id, is_hidden, local_id, unknownFields)

    companion object {
        // JvmField makes ADAPTER a plain static field for Java callers. The arguments give
        // length-delimited encoding when nested, the type URL, proto3 syntax, no identity value
        // and the source file name.
        @JvmField
        val ADAPTER: ProtoAdapter<AccountRecord> = object : ProtoAdapter<AccountRecord>(
            FieldEncoding.LENGTH_DELIMITED, 
            AccountRecord::class, 
            "type.googleapis.com/AccountRecord", 
            Syntax.PROTO_3, 
            null, 
            "account_record_proto.proto"
        ) {
            // This must predict exactly the bytes that encode produces, so its skip conditions
            // mirror encode field by field. Example: with only id = "ab" set, the size is one key
            // byte, one length byte and two data bytes, giving 4.
            override fun encodedSize(value: AccountRecord): Int {
                var size = value.unknownFields.size
                if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                if (value.identity_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.identity_id)
                if (value.workspace_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.workspace_id)
                if (value.full_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.full_name)
                if (value.workspace_role != WorkspaceRole.WorkspaceRoleNone) size += WorkspaceRole.ADAPTER.encodedSizeWithTag(5, value.workspace_role)
                if (value.archived_identity_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.archived_identity_id)
                // A true value adds two bytes, the key and a one-byte varint. False adds nothing.
                if (value.is_hidden != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.is_hidden)
                if (value.local_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.local_id)
                return size
            }

            // Fields go out in ascending tag order, and the unknown bytes are appended last.
            override fun encode(writer: ProtoWriter, value: AccountRecord) {
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                if (value.identity_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.identity_id)
                if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.workspace_id)
                if (value.full_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.full_name)
                if (value.workspace_role != WorkspaceRole.WorkspaceRoleNone) WorkspaceRole.ADAPTER.encodeWithTag(writer, 5, value.workspace_role)
                if (value.archived_identity_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.archived_identity_id)
                if (value.is_hidden != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_hidden)
                if (value.local_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.local_id)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards, so the steps run in
            // reverse order. Unknown bytes go first and tags run from 8 down to 1, which yields
            // the same byte sequence as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: AccountRecord) {
                writer.writeBytes(value.unknownFields)
                if (value.local_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.local_id)
                if (value.is_hidden != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_hidden)
                if (value.archived_identity_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.archived_identity_id)
                if (value.workspace_role != WorkspaceRole.WorkspaceRoleNone) WorkspaceRole.ADAPTER.encodeWithTag(writer, 5, value.workspace_role)
                if (value.full_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.full_name)
                if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.workspace_id)
                if (value.identity_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.identity_id)
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            }

            // Each local starts at the proto3 default, so any absent tag leaves the record at that
            // default. A tag seen more than once keeps its last value.
            override fun decode(reader: ProtoReader): AccountRecord {
                var id: String = ""
                var identity_id: String = ""
                var workspace_id: String = ""
                var full_name: String = ""
                var workspace_role: WorkspaceRole = WorkspaceRole.WorkspaceRoleNone
                var archived_identity_id: String = ""
                var is_hidden: Boolean = false
                var local_id: String = ""
                // forEachTag runs the block once per tag and returns the bytes of every field
                // passed to readUnknownField or addUnknownField, which become the record's
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        2 -> identity_id = ProtoAdapter.STRING.decode(reader)
                        3 -> workspace_id = ProtoAdapter.STRING.decode(reader)
                        4 -> full_name = ProtoAdapter.STRING.decode(reader)
                        // A number with no matching WorkspaceRole constant throws
                        // EnumConstantNotFoundException. Here that number is kept as an unknown
                        // varint under tag 5, while workspace_role keeps whatever value it held
                        // before. On re-encoding, the number is written among the unknown bytes at
                        // the end rather than in tag order.
                        5 -> try {
                            workspace_role = WorkspaceRole.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        6 -> archived_identity_id = ProtoAdapter.STRING.decode(reader)
                        7 -> is_hidden = ProtoAdapter.BOOL.decode(reader)
                        8 -> local_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments tie each decoded local to its parameter, so reordering the
                // constructor parameters cannot silently swap fields.
                return AccountRecord(
                    id = id,
                    identity_id = identity_id,
                    workspace_id = workspace_id,
                    full_name = full_name,
                    workspace_role = workspace_role,
                    archived_identity_id = archived_identity_id,
                    is_hidden = is_hidden,
                    local_id = local_id,
                    unknownFields = unknownFields
                )
            }

            // No field is marked as redacted, so every declared value survives and only the
            // unrecognised bytes are dropped.
            override fun redact(value: AccountRecord): AccountRecord = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // This is the fixed version constant for Java serialization of records.
        private const val serialVersionUID: Long = 0L
    }
}
