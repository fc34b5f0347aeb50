/*
 * Defines an immutable identity record that converts to and from protocol-buffer wire format
 * through the Wire runtime. The constructor fields, the nested Type enum and the companion ADAPTER
 * work together. encode and encodedSize walk the fields in tag order and skip any field left at
 * its default. decode rebuilds a record from a ProtoReader, and redact returns a copy with its
 * unknown fields removed. equals, hashCode, toString and copy each cover the same thirteen fields
 * plus the unknown-field bytes, so a new field has to be added to every one of them and to the
 * adapter.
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
 * Each constructor field declares its tag, its adapter and, where the name has an underscore, a
 * camelCase JSON name. OMIT_IDENTITY means a field equal to its default is left out of the encoded
 * bytes. The default is "" for strings, None for type and null for nested messages. As a result,
 * an explicitly empty string and a missing field decode to the same record. unknownFields holds
 * the bytes of fields the decoder did not map to a property and is handed to Message, so those
 * bytes survive a decode-then-encode round trip.
 */
class IdentityRecord(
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
    val email: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "phoneNumber",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val phone_number: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "fullName",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val full_name: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val username: String = "",
    @field:WireField(
        tag = 6,
        adapter = "com.aldanex.wire.IdentityRecord${'$'}Type#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val type: Type = Type.None,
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
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "firebaseUid",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7,
    )
    val firebase_uid: String = "",
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8,
    )
    val extras: String = "",
    @field:WireField(
        tag = 10,
        adapter = "com.aldanex.wire.Timestamp#ADAPTER",
        jsonName = "createdDate",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 9,
    )
    val created_date: Timestamp? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "externalId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 10,
    )
    val external_id: String = "",
    @field:WireField(
        tag = 12,
        adapter = "com.aldanex.wire.StyleSettings#ADAPTER",
        jsonName = "styleSettings",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 11,
    )
    val style_settings: StyleSettings? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "defaultWorkspaceId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 12,
    )
    val default_workspace_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IdentityRecord, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Calling this always throws AssertionError, and it is hidden from Kotlin callers, so changes
  // are made through copy instead.
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares the unknown-field bytes first and then each field in declaration order, returning
  // false at the first mismatch. Two records with identical fields but different unknown bytes are
  // therefore not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IdentityRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (email != other.email) return false
    if (phone_number != other.phone_number) return false
    if (full_name != other.full_name) return false
    if (username != other.username) return false
    if (type != other.type) return false
    if (organization_id != other.organization_id) return false
    if (firebase_uid != other.firebase_uid) return false
    if (extras != other.extras) return false
    if (created_date != other.created_date) return false
    if (external_id != other.external_id) return false
    if (style_settings != other.style_settings) return false
    if (default_workspace_id != other.default_workspace_id) return false
    return true
  }

  // Caches the result in the hashCode property inherited from Message, where 0 means not yet
  // computed. A record whose hash works out to exactly 0 is therefore recomputed on every call.
  // Each step multiplies the running value by 37 and adds the next field's hash, and a null nested
  // message contributes 0.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + email.hashCode()
      result = result * 37 + phone_number.hashCode()
      result = result * 37 + full_name.hashCode()
      result = result * 37 + username.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + organization_id.hashCode()
      result = result * 37 + firebase_uid.hashCode()
      result = result * 37 + extras.hashCode()
      result = result * 37 + (created_date?.hashCode() ?: 0)
      result = result * 37 + external_id.hashCode()
      result = result * 37 + (style_settings?.hashCode() ?: 0)
      result = result * 37 + default_workspace_id.hashCode()
      hashCode = result
    }
    return result
  }

  // Every string field is listed after passing through sanitize, whatever its value. created_date
  // and style_settings appear only when non-null, so the output holds between 11 and 13 entries.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    result += """email=${sanitize(email)}"""
    result += """phone_number=${sanitize(phone_number)}"""
    result += """full_name=${sanitize(full_name)}"""
    result += """username=${sanitize(username)}"""
    result += """type=$type"""
    result += """organization_id=${sanitize(organization_id)}"""
    result += """firebase_uid=${sanitize(firebase_uid)}"""
    result += """extras=${sanitize(extras)}"""
    if (created_date != null) result += """created_date=$created_date"""
    result += """external_id=${sanitize(external_id)}"""
    if (style_settings != null) result += """style_settings=$style_settings"""
    result += """default_workspace_id=${sanitize(default_workspace_id)}"""
    return result.joinToString(prefix = "IdentityRecord{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to this record's current value. For example, copy(email = x) changes
  // only email and keeps every other field, unknownFields included. The receiver itself is not
  // modified.
  fun copy(
    id: String = this.id,
    email: String = this.email,
    phone_number: String = this.phone_number,
    full_name: String = this.full_name,
    username: String = this.username,
    type: Type = this.type,
    organization_id: String = this.organization_id,
    firebase_uid: String = this.firebase_uid,
    extras: String = this.extras,
    created_date: Timestamp? = this.created_date,
    external_id: String = this.external_id,
    style_settings: StyleSettings? = this.style_settings,
    default_workspace_id: String = this.default_workspace_id,
    unknownFields: ByteString = this.unknownFields,
  ): IdentityRecord = IdentityRecord(id, email, phone_number, full_name, username, type, organization_id,
      firebase_uid, extras, created_date, external_id, style_settings, default_workspace_id, unknownFields)

  /**
   * This denotes the type of the identity: `user`, `device`, 'integration', or 'resource'
   */
  enum class Type(
    override val `value`: Int,
  ) : WireEnum {
    // Value 0 is the identity for tag 6. It is the value decode starts from, the value the
    // encoders skip, and the identity passed to EnumAdapter.
    None(0),
    User(1),
    Device(2),
    Integration(3),
    Resource(4),
    ;

    companion object {
      /**
       * The adapter defers to fromValue. When that returns null, decoding raises
       * ProtoAdapter.EnumConstantNotFoundException, which IdentityRecord's decode catches for tag
       * 6.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
        Type::class,
        Syntax.PROTO_3,
        None
      ) {
        override fun fromValue(`value`: Int): Type? = Type.fromValue(value)
      }

      /**
       * Maps a wire number to its constant. Any number outside 0 to 4, negatives included, yields
       * null rather than throwing.
       */
      @JvmStatic
      fun fromValue(`value`: Int): Type? = when (value) {
        0 -> None
        1 -> User
        2 -> Device
        3 -> Integration
        4 -> Resource
        else -> null
      }
    }
  }

  companion object {
    /**
     * Fixed serial version used when the message goes through Java serialization.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * The length-delimited field encoding is what lets an IdentityRecord be embedded as a field of
     * another message. The proto3 syntax marker matches the OMIT_IDENTITY handling used
     * throughout.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<IdentityRecord> = object : ProtoAdapter<IdentityRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      IdentityRecord::class, 
      "type.googleapis.com/IdentityRecord", 
      Syntax.PROTO_3, 
      null, 
      "identity_record_proto.proto"
    ) {
      // The result has to match both encode methods byte for byte, because writers use it to size
      // length prefixes. It starts from the raw unknown-field size and, for each non-default
      // field, adds the tag, length prefix and payload. For example, id = "abc" adds 1 tag byte, 1
      // length byte and 3 UTF-8 bytes, 5 in all.
      override fun encodedSize(`value`: IdentityRecord): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.email)
        if (value.phone_number != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.phone_number)
        if (value.full_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.full_name)
        if (value.username != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.username)
        if (value.type != IdentityRecord.Type.None) size += IdentityRecord.Type.ADAPTER.encodedSizeWithTag(6,
            value.type)
        if (value.organization_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7,
            value.organization_id)
        if (value.firebase_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8,
            value.firebase_uid)
        if (value.extras != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.extras)
        if (value.created_date != null) size += Timestamp.ADAPTER.encodedSizeWithTag(10,
            value.created_date)
        if (value.external_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11,
            value.external_id)
        if (value.style_settings != null) size += StyleSettings.ADAPTER.encodedSizeWithTag(12,
            value.style_settings)
        if (value.default_workspace_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13,
            value.default_workspace_id)
        return size
      }

      // Writes the set fields in ascending tag order and appends the unknown-field bytes last.
      // Each default check here must mirror the one in encodedSize, or the declared size and the
      // written bytes diverge.
      override fun encode(writer: ProtoWriter, `value`: IdentityRecord) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.email)
        if (value.phone_number != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.phone_number)
        if (value.full_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.full_name)
        if (value.username != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.username)
        if (value.type != IdentityRecord.Type.None) IdentityRecord.Type.ADAPTER.encodeWithTag(writer, 6, value.type)
        if (value.organization_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.organization_id)
        if (value.firebase_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.firebase_uid)
        if (value.extras != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.extras)
        if (value.created_date != null) Timestamp.ADAPTER.encodeWithTag(writer, 10, value.created_date)
        if (value.external_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.external_id)
        if (value.style_settings != null) StyleSettings.ADAPTER.encodeWithTag(writer, 12,
            value.style_settings)
        if (value.default_workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 13,
            value.default_workspace_id)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end toward the front, so the calls run in the
      // opposite order: unknown fields first, then tags 13 down to 1. The finished bytes come out
      // in the same order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: IdentityRecord) {
        writer.writeBytes(value.unknownFields)
        if (value.default_workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 13,
            value.default_workspace_id)
        if (value.style_settings != null) StyleSettings.ADAPTER.encodeWithTag(writer, 12,
            value.style_settings)
        if (value.external_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.external_id)
        if (value.created_date != null) Timestamp.ADAPTER.encodeWithTag(writer, 10, value.created_date)
        if (value.extras != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.extras)
        if (value.firebase_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.firebase_uid)
        if (value.organization_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.organization_id)
        if (value.type != IdentityRecord.Type.None) IdentityRecord.Type.ADAPTER.encodeWithTag(writer, 6, value.type)
        if (value.username != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.username)
        if (value.full_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.full_name)
        if (value.phone_number != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.phone_number)
        if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.email)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      // Every local starts at its field default, so any tag absent from the input leaves that
      // default in place. forEachTag loops over the tags and returns, as a ByteString, whatever
      // was passed to readUnknownField or addUnknownField.
      override fun decode(reader: ProtoReader): IdentityRecord {
        var id: String = ""
        var email: String = ""
        var phone_number: String = ""
        var full_name: String = ""
        var username: String = ""
        var type: IdentityRecord.Type = IdentityRecord.Type.None
        var organization_id: String = ""
        var firebase_uid: String = ""
        var extras: String = ""
        var created_date: Timestamp? = null
        var external_id: String = ""
        var style_settings: StyleSettings? = null
        var default_workspace_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag overwrites the earlier value, so the last occurrence read wins. This
            // also applies to the nested messages at tags 10 and 12, which are replaced rather
            // than merged.
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> email = ProtoAdapter.STRING.decode(reader)
            3 -> phone_number = ProtoAdapter.STRING.decode(reader)
            4 -> full_name = ProtoAdapter.STRING.decode(reader)
            5 -> username = ProtoAdapter.STRING.decode(reader)
            // An enum number outside 0 to 4 is kept as an unknown varint field under tag 6 instead
            // of failing the whole decode. In that case type keeps whatever it already held, which
            // is None if tag 6 had not appeared before.
            6 -> try {
              type = IdentityRecord.Type.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> organization_id = ProtoAdapter.STRING.decode(reader)
            8 -> firebase_uid = ProtoAdapter.STRING.decode(reader)
            9 -> extras = ProtoAdapter.STRING.decode(reader)
            10 -> created_date = Timestamp.ADAPTER.decode(reader)
            11 -> external_id = ProtoAdapter.STRING.decode(reader)
            12 -> style_settings = StyleSettings.ADAPTER.decode(reader)
            13 -> default_workspace_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments tie each decoded local to its property, so reordering the constructor
        // parameters does not silently swap values here.
        return IdentityRecord(
          id = id,
          email = email,
          phone_number = phone_number,
          full_name = full_name,
          username = username,
          type = type,
          organization_id = organization_id,
          firebase_uid = firebase_uid,
          extras = extras,
          created_date = created_date,
          external_id = external_id,
          style_settings = style_settings,
          default_workspace_id = default_workspace_id,
          unknownFields = unknownFields
        )
      }

      // Returns a copy whose created_date and style_settings are redacted by their own adapters
      // and whose unknown fields are cleared. Null nested messages stay null. The string fields
      // and type are copied unchanged, because none of them is marked as redacted.
      override fun redact(`value`: IdentityRecord): IdentityRecord = value.copy(
        created_date = value.created_date?.let(Timestamp.ADAPTER::redact),
        style_settings = value.style_settings?.let(StyleSettings.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
