/*
 * Holds a protobuf request that names invitees by email, identity id and username, plus a flag for
 * inviting to the organization, and converts it to and from the wire format through the companion
 * ADAPTER. The three string lists are repeated fields with tags 1, 3 and 4, and the Boolean is tag
 * 2, written only when true. Decoding appends repeated entries in arrival order, keeps the last
 * tag-2 value, and stores unrecognized tags in unknownFields, which equals, hashCode and copy also
 * cover. redact clears only those unknown bytes.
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
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Every argument has a default, so InviteMembersRequest() has empty lists and a false flag and
 * encodes to zero bytes.
 */
public class InviteMembersRequest(
  emails: List<String> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "inviteToOrganization",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val invite_to_organization: Boolean = false,
  identity_ids: List<String> = emptyList(),
  usernames: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<InviteMembersRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Each email is a separate tag-1 entry: "ab" costs a key byte, a length byte and 2 data bytes, 4
   * bytes in total.
   */
  public val emails: List<String> = immutableCopyOf("emails", emails)

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "identityIds",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  public val identity_ids: List<String> = immutableCopyOf("identity_ids", identity_ids)

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  public val usernames: List<String> = immutableCopyOf("usernames", usernames)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; derive a changed instance with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InviteMembersRequest) return false
    // Unrecognized tags count as well, so two requests with the same invitees but different
    // unknown fields are unequal.
    if (unknownFields != other.unknownFields) return false
    if (emails != other.emails) return false
    if (invite_to_organization != other.invite_to_organization) return false
    if (identity_ids != other.identity_ids) return false
    if (usernames != other.usernames) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the value, with 0 meaning not yet computed, so a true hash of 0 is
    // recomputed on each call; the flag contributes 1231 when true and 1237 when false, as
    // java.lang.Boolean does.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + emails.hashCode()
      result = result * 37 + invite_to_organization.hashCode()
      result = result * 37 + identity_ids.hashCode()
      result = result * 37 + usernames.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (emails.isNotEmpty()) result += """emails=${sanitize(emails)}"""
    // Unlike the lists, the flag is always printed, so an empty request shows
    // InviteMembersRequest{invite_to_organization=false}.
    result += """invite_to_organization=$invite_to_organization"""
    if (identity_ids.isNotEmpty()) result += """identity_ids=${sanitize(identity_ids)}"""
    if (usernames.isNotEmpty()) result += """usernames=${sanitize(usernames)}"""
    return result.joinToString(prefix = "InviteMembersRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    emails: List<String> = this.emails,
    invite_to_organization: Boolean = this.invite_to_organization,
    identity_ids: List<String> = this.identity_ids,
    usernames: List<String> = this.usernames,
    unknownFields: ByteString = this.unknownFields,
  ): InviteMembersRequest = InviteMembersRequest(emails, invite_to_organization, identity_ids,
      usernames, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<InviteMembersRequest> = object :
        ProtoAdapter<InviteMembersRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      InviteMembersRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.InviteMembersRequest", 
      Syntax.PROTO_3, 
      null, 
      "api/workspace.proto"
    ) {
      override fun encodedSize(value: InviteMembersRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.emails)
        // false is the proto3 default and adds nothing; true adds 2 bytes, one for the tag-2
        // varint key (2 shl 3 = 16) and one for the value 1.
        if (value.invite_to_organization != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(2, value.invite_to_organization)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.identity_ids)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.usernames)
        return size
      }

      // The skip test on the flag must match encodedSize, or the declared length would disagree
      // with the bytes written.
      override fun encode(writer: ProtoWriter, value: InviteMembersRequest) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.emails)
        if (value.invite_to_organization != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.invite_to_organization)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.identity_ids)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.usernames)
        writer.writeBytes(value.unknownFields)
      }

      // Fields go in reverse order because the reverse writer fills from the end; the result
      // matches the forward encode: tags 1, 2, 3, 4, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: InviteMembersRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.usernames)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.identity_ids)
        if (value.invite_to_organization != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.invite_to_organization)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.emails)
      }

      override fun decode(reader: ProtoReader): InviteMembersRequest {
        val emails = mutableListOf<String>()
        // Starts false so that a message without tag 2 decodes to false, matching an encoder that
        // left a false flag out.
        var invite_to_organization: Boolean = false
        val identity_ids = mutableListOf<String>()
        val usernames = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> emails.add(ProtoAdapter.STRING.decode(reader))
            // This is an assignment, not an append, so when tag 2 appears more than once, the last
            // value read is kept.
            2 -> invite_to_organization = ProtoAdapter.BOOL.decode(reader)
            3 -> identity_ids.add(ProtoAdapter.STRING.decode(reader))
            4 -> usernames.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return InviteMembersRequest(
          emails = emails,
          invite_to_organization = invite_to_organization,
          identity_ids = identity_ids,
          usernames = usernames,
          unknownFields = unknownFields
        )
      }

      // Emails, identity ids and usernames remain readable in the redacted copy; only the unknown
      // fields are dropped.
      override fun redact(value: InviteMembersRequest): InviteMembersRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
