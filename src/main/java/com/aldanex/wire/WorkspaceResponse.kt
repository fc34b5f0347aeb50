/*
 * Defines an immutable proto3 message and its companion ADAPTER, which converts it to and from the
 * protobuf binary format. The message carries a workspace's identifiers and names, an access
 * setting, optional style settings, a byte field and a local id, plus any wire bytes decode did
 * not recognize. The class only holds values; it hands ADAPTER to the Message base class, and all
 * serialization goes through that adapter. Encoding leaves out every field equal to its proto3
 * default, so encodedSize and both encode methods must test the same conditions. decode starts
 * from those same defaults, so an absent field and a default-valued field read back identically.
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
 * Each WireField annotation ties a property to its tag and adapter. OMIT_IDENTITY keeps a field
 * off the wire while it holds its identity value, which is the default given here: empty text,
 * WorkspaceAccessOpen, null or ByteString.EMPTY. jsonName is the camel-case key used in JSON, and
 * schemaIndex follows declaration order. unknownFields keeps the raw bytes of fields decode did
 * not recognize, so a decode followed by an encode keeps them.
 */
class WorkspaceResponse(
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
        schemaIndex = 1,
    )
    val name: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "userAccountId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val user_account_id: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "identityId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val identity_id: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "externalId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val external_id: String = "",
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "userAccountName",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val user_account_name: String = "",
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "organizationId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
    )
    val organization_id: String = "",
    @field:WireField(
        tag = 8,
        adapter = "com.aldanex.wire.WorkspaceAccess#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7,
    )
    val access: WorkspaceAccess = WorkspaceAccess.WorkspaceAccessOpen,
    @field:WireField(
        tag = 9,
        adapter = "com.aldanex.wire.StyleSettings#ADAPTER",
        jsonName = "styleSettings",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8,
    )
    val style_settings: StyleSettings? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        jsonName = "meshKey",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 9,
    )
    val mesh_key: ByteString = ByteString.EMPTY,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "localId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 10,
    )
    val local_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<WorkspaceResponse, Nothing>(ADAPTER, unknownFields) {
    // The HIDDEN level removes newBuilder from Kotlin callers entirely; copy is the way to derive
    // a changed instance.
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    // Throws unconditionally because this message has no builder, so any Java caller that reaches
    // it gets an AssertionError.
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    // Compares unknownFields first and then every declared field in tag order, so two messages
    // that differ only in unrecognized bytes are unequal. mesh_key compares by ByteString content,
    // and style_settings relies on StyleSettings' own equals.
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WorkspaceResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (user_account_id != other.user_account_id) return false
        if (identity_id != other.identity_id) return false
        if (external_id != other.external_id) return false
        if (user_account_name != other.user_account_name) return false
        if (organization_id != other.organization_id) return false
        if (access != other.access) return false
        if (style_settings != other.style_settings) return false
        if (mesh_key != other.mesh_key) return false
        if (local_id != other.local_id) return false
        return true
    }

    // Caches the result in the base class's hashCode slot, with 0 meaning not yet computed, so a
    // message whose hash really is 0 recomputes it on each call. Fields fold in with multiplier 37
    // in declaration order, and a null style_settings counts as 0. This uses the same fields as
    // equals, so equal messages hash alike.
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + user_account_id.hashCode()
            result = result * 37 + identity_id.hashCode()
            result = result * 37 + external_id.hashCode()
            result = result * 37 + user_account_name.hashCode()
            result = result * 37 + organization_id.hashCode()
            result = result * 37 + access.hashCode()
            result = result * 37 + (style_settings?.hashCode() ?: 0)
            result = result * 37 + mesh_key.hashCode()
            result = result * 37 + local_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Text fields pass through sanitize before printing. style_settings appears only when present,
    // and mesh_key is printed with ByteString's own toString.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${sanitize(id)}"""
        result += """name=${sanitize(name)}"""
        result += """user_account_id=${sanitize(user_account_id)}"""
        result += """identity_id=${sanitize(identity_id)}"""
        result += """external_id=${sanitize(external_id)}"""
        result += """user_account_name=${sanitize(user_account_name)}"""
        result += """organization_id=${sanitize(organization_id)}"""
        result += """access=$access"""
        if (style_settings != null) result += """style_settings=$style_settings"""
        result += """mesh_key=$mesh_key"""
        result += """local_id=${sanitize(local_id)}"""
        return result.joinToString(prefix = "WorkspaceResponse{", separator = ", ", postfix = "}")
    }

    // Every argument defaults to the current value, so callers name only the fields they want to
    // change. The receiver is never modified, and unknownFields carries over unless it is
    // replaced.
    public fun copy(
        id: String = this.id,
        name: String = this.name,
        user_account_id: String = this.user_account_id,
        identity_id: String = this.identity_id,
        external_id: String = this.external_id,
        user_account_name: String = this.user_account_name,
        organization_id: String = this.organization_id,
        access: WorkspaceAccess = this.access,
        style_settings: StyleSettings? = this.style_settings,
        mesh_key: ByteString = this.mesh_key,
        local_id: String = this.local_id,
        unknownFields: ByteString = this.unknownFields,
    ): WorkspaceResponse = WorkspaceResponse(id, name, user_account_id, identity_id, external_id,
        user_account_name, organization_id, access, style_settings, mesh_key, local_id,
        unknownFields)

    public companion object {
        // A length-delimited adapter registered under its type URL with proto3 syntax and the
        // source proto file name. Nested messages and the Message base class reach the encoding
        // through this field.
        @JvmField
        public val ADAPTER: ProtoAdapter<WorkspaceResponse> = object :
                ProtoAdapter<WorkspaceResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            WorkspaceResponse::class, 
            "type.googleapis.com/WorkspaceResponse", 
            Syntax.PROTO_3, 
            null, 
            "user_proto.proto"
        ) {
            // Adds the length of unknownFields to the cost of each non-default field. Each field's
            // cost is its key, its length prefix and its payload, as the field's adapter reports
            // them. For example, an id of "ab" adds 4 bytes: one key byte (tag 1,
            // length-delimited), one length byte and two data bytes. The skip tests must match
            // encode's, or the length prefix written for this message when it is nested would not
            // match the bytes actually emitted.
            public override fun encodedSize(value: WorkspaceResponse): Int {
                var size = value.unknownFields.size
                if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                if (value.user_account_id != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(3, value.user_account_id)
                if (value.identity_id != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(4, value.identity_id)
                if (value.external_id != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(5, value.external_id)
                if (value.user_account_name != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(6, value.user_account_name)
                if (value.organization_id != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(7, value.organization_id)
                if (value.access != WorkspaceAccess.WorkspaceAccessOpen) size +=
                        WorkspaceAccess.ADAPTER.encodedSizeWithTag(8, value.access)
                if (value.style_settings != null) size +=
                        StyleSettings.ADAPTER.encodedSizeWithTag(9, value.style_settings)
                if (value.mesh_key != ByteString.EMPTY) size +=
                        ProtoAdapter.BYTES.encodedSizeWithTag(10, value.mesh_key)
                if (value.local_id != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(11, value.local_id)
                return size
            }

            // Writes the present fields in ascending tag order and appends unknownFields last, so
            // preserved unknown data follows the known fields.
            public override fun encode(writer: ProtoWriter, value: WorkspaceResponse): Unit {
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                if (value.user_account_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                        value.user_account_id)
                if (value.identity_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                        value.identity_id)
                if (value.external_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
                        value.external_id)
                if (value.user_account_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
                        value.user_account_name)
                if (value.organization_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
                        value.organization_id)
                // access is written only when it differs from WorkspaceAccessOpen, which is the
                // value decode assumes when tag 8 is absent.
                if (value.access != WorkspaceAccess.WorkspaceAccessOpen) WorkspaceAccess.ADAPTER.encodeWithTag(writer, 8, value.access)
                if (value.style_settings != null) StyleSettings.ADAPTER.encodeWithTag(writer, 9,
                        value.style_settings)
                if (value.mesh_key != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 10,
                        value.mesh_key)
                if (value.local_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 11,
                        value.local_id)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end backward, so the steps run opposite
            // to the forward encode. unknownFields is written first and then tags 11 down to 1,
            // which gives the same byte layout as the ProtoWriter path.
            public override fun encode(writer: ReverseProtoWriter, value: WorkspaceResponse):
                    Unit {
                writer.writeBytes(value.unknownFields)
                if (value.local_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 11,
                        value.local_id)
                if (value.mesh_key != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 10,
                        value.mesh_key)
                if (value.style_settings != null) StyleSettings.ADAPTER.encodeWithTag(writer, 9,
                        value.style_settings)
                if (value.access != WorkspaceAccess.WorkspaceAccessOpen) WorkspaceAccess.ADAPTER.encodeWithTag(writer, 8, value.access)
                if (value.organization_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
                        value.organization_id)
                if (value.user_account_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
                        value.user_account_name)
                if (value.external_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
                        value.external_id)
                if (value.identity_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                        value.identity_id)
                if (value.user_account_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                        value.user_account_id)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            }

            // Every local starts at its proto3 default, and forEachTag then visits each field
            // present on the wire. A repeated tag overwrites the earlier value, so the last
            // occurrence wins for these singular fields, including the nested tag 9. forEachTag
            // returns the bytes of every field passed to readUnknownField or addUnknownField, and
            // those bytes become unknownFields.
            public override fun decode(reader: ProtoReader): WorkspaceResponse {
                var id: String = ""
                var name: String = ""
                var user_account_id: String = ""
                var identity_id: String = ""
                var external_id: String = ""
                var user_account_name: String = ""
                var organization_id: String = ""
                var access: WorkspaceAccess = WorkspaceAccess.WorkspaceAccessOpen
                var style_settings: StyleSettings? = null
                var mesh_key: ByteString = ByteString.EMPTY
                var local_id: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        2 -> name = ProtoAdapter.STRING.decode(reader)
                        3 -> user_account_id = ProtoAdapter.STRING.decode(reader)
                        4 -> identity_id = ProtoAdapter.STRING.decode(reader)
                        5 -> external_id = ProtoAdapter.STRING.decode(reader)
                        6 -> user_account_name = ProtoAdapter.STRING.decode(reader)
                        7 -> organization_id = ProtoAdapter.STRING.decode(reader)
                        // An access number with no matching WorkspaceAccess constant leaves access
                        // at its earlier value and is kept as a varint unknown field. The value
                        // then survives a re-encode instead of failing the whole decode.
                        8 -> try {
                            access = WorkspaceAccess.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Unrecognized enum values are kept as unknown fields.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        9 -> style_settings = StyleSettings.ADAPTER.decode(reader)
                        // The bytes are kept exactly as read; nothing here interprets them.
                        10 -> mesh_key = ProtoAdapter.BYTES.decode(reader)
                        11 -> local_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments bind each decoded local to its property no matter what order the
                // constructor declares them in.
                return WorkspaceResponse(
                    id = id,
                    name = name,
                    user_account_id = user_account_id,
                    identity_id = identity_id,
                    external_id = external_id,
                    user_account_name = user_account_name,
                    organization_id = organization_id,
                    access = access,
                    style_settings = style_settings,
                    mesh_key = mesh_key,
                    local_id = local_id,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy with unknownFields cleared and with style_settings passed through
            // StyleSettings' redact when present. No field here is marked for redaction, so the
            // identifiers, names, access, mesh_key and local_id stay unchanged.
            public override fun redact(value: WorkspaceResponse): WorkspaceResponse = value.copy(
                style_settings = value.style_settings?.let(StyleSettings.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // A fixed version number, so Java serialization's class check does not depend on a
        // computed default.
        private const val serialVersionUID: Long = 0L
    }
}
