/*
 * Models a proto3 request that carries a user id string and a workspace role, together with the
 * adapter that sizes, encodes, decodes and redacts it. A field equal to its default (the empty
 * string or WorkspaceRoleNone) is not written, and decode falls back to those same defaults when a
 * tag is missing. Tags this class does not know, and role numbers the enum does not know, are kept
 * in unknownFields so they are written back out on re-encode. The byte count from encodedSize must
 * match what either encode writes, since callers use it to size the buffer or length prefix.
 */
package com.aldanex.api.v1.wire

import com.aldanex.wire.WorkspaceRole
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class UpdateWorkspaceRoleRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    jsonName = "userId",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val user_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.wire.WorkspaceRole#ADAPTER",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val role: WorkspaceRole = WorkspaceRole.WorkspaceRoleNone,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateWorkspaceRoleRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, and is hidden from Kotlin callers; to change a field, use copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is part of equality, so two requests with the same user_id and role are unequal
   * if they kept different unknown bytes.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateWorkspaceRoleRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (user_id != other.user_id) return false
    if (role != other.role) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, and 0 means "not computed yet", so a message whose real
   * hash is 0 is recomputed on every call; the value is ((unknownFields * 37) + user_id) * 37 +
   * role.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + user_id.hashCode()
      result = result * 37 + role.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Both fields are always listed, even at their defaults; user_id goes through sanitize first.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """user_id=${sanitize(user_id)}"""
    result += """role=$role"""
    return result.joinToString(prefix = "UpdateWorkspaceRoleRequest{", separator = ", ", postfix =
        "}")
  }

  /**
   * Unknown fields carry over into the copy unless they are replaced explicitly.
   */
  public fun copy(
    user_id: String = this.user_id,
    role: WorkspaceRole = this.role,
    unknownFields: ByteString = this.unknownFields,
  ): UpdateWorkspaceRoleRequest = UpdateWorkspaceRoleRequest(user_id, role, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateWorkspaceRoleRequest> = object :
        ProtoAdapter<UpdateWorkspaceRoleRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateWorkspaceRoleRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.UpdateWorkspaceRoleRequest", 
      PROTO_3, 
      null, 
      "api/workspace.proto"
    ) {
      // Uses the same skip tests as encode, so the size counts only the tags that will really be
      // written.
      override fun encodedSize(value: UpdateWorkspaceRoleRequest): Int {
        var size = value.unknownFields.size
        if (value.user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id)
        if (value.role != WorkspaceRole.WorkspaceRoleNone) size +=
            WorkspaceRole.ADAPTER.encodedSizeWithTag(2, value.role)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UpdateWorkspaceRoleRequest) {
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id)
        if (value.role != WorkspaceRole.WorkspaceRoleNone) WorkspaceRole.ADAPTER.encodeWithTag(writer,
            2, value.role)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so the steps run last-to-first: the
      // resulting bytes read tag 1, tag 2, then unknown fields, which is the same order as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, value: UpdateWorkspaceRoleRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.role != WorkspaceRole.WorkspaceRoleNone) WorkspaceRole.ADAPTER.encodeWithTag(writer,
            2, value.role)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id)
      }

      // Starts from the proto3 defaults, so a message with no tags at all decodes to user_id ""
      // and WorkspaceRoleNone.
      override fun decode(reader: ProtoReader): UpdateWorkspaceRoleRequest {
        var user_id: String = ""
        var role: WorkspaceRole = WorkspaceRole.WorkspaceRoleNone
        val unknownFields =
            reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read wins.
            1 -> user_id = ProtoAdapter.STRING.decode(reader)
            // When the role number has no matching constant, it is stored as a VARINT unknown
            // field under tag 2, and role keeps its previous value (the default, or an earlier
            // occurrence of tag 2).
            2 -> try {
              role = WorkspaceRole.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateWorkspaceRoleRequest(
          user_id = user_id,
          role = role,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped; user_id and role come through unchanged.
      override fun redact(value: UpdateWorkspaceRoleRequest): UpdateWorkspaceRoleRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
