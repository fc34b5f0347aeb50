/*
 * Defines an immutable proto3 request message holding a device serial and target user, identity
 * and workspace ids, along with the ProtoAdapter that sizes, encodes, decodes and redacts it. Code
 * outside ADAPTER makes instances through the constructor or copy, because the builder path always
 * throws. Both encode variants and encodedSize skip any non-nullable string equal to "". decode
 * rebuilds an instance from tags 1 to 4 and keeps every other tag as unknownFields, so those bytes
 * are written back out on the next encode. equals and hashCode take unknownFields into account
 * along with the four fields, and hashCode is cached after its first computation.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * serial, target_identity_id and target_workspace_id default to "" and are marked OMIT_IDENTITY,
 * so an empty value never reaches the wire. target_user_id is nullable and deprecated, and null
 * means the field is absent.
 */
public class AssignDeviceRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val serial: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "targetUserId",
    schemaIndex = 1,
  )
  @Deprecated(message = "target_user_id is deprecated")
  public val target_user_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "targetIdentityId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val target_identity_id: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "targetWorkspaceId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val target_workspace_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AssignDeviceRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This is hidden from Kotlin and always throws AssertionError, so copy is the only way to derive
   * a changed instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AssignDeviceRequest) return false
    // unknownFields are compared first, so two requests with equal fields but different retained
    // unknown tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (serial != other.serial) return false
    if (target_user_id != other.target_user_id) return false
    if (target_identity_id != other.target_identity_id) return false
    if (target_workspace_id != other.target_workspace_id) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means not yet computed. A hash that really is 0 is
    // therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + serial.hashCode()
      // A null target_user_id adds 0, which is the same as "" because the String hash of "" is 0.
      // equals still tells the two apart.
      result = result * 37 + (target_user_id?.hashCode() ?: 0)
      result = result * 37 + target_identity_id.hashCode()
      result = result * 37 + target_workspace_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Each string goes through sanitize before being joined, and unknownFields are never printed.
    result += """serial=${sanitize(serial)}"""
    // target_user_id appears only when it is non-null, so a null value leaves no entry at all.
    if (target_user_id != null) {
      result += """target_user_id=${sanitize(target_user_id)}"""
    }
    result += """target_identity_id=${sanitize(target_identity_id)}"""
    result += """target_workspace_id=${sanitize(target_workspace_id)}"""
    return result.joinToString(prefix = "AssignDeviceRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    serial: String = this.serial,
    target_user_id: String? = this.target_user_id,
    target_identity_id: String = this.target_identity_id,
    target_workspace_id: String = this.target_workspace_id,
    unknownFields: ByteString = this.unknownFields,
  ): AssignDeviceRequest =
      AssignDeviceRequest(serial, target_user_id, target_identity_id, target_workspace_id,
      unknownFields)

  public companion object {
    // @JvmField exposes ADAPTER as a static field for Java. The same adapter is also passed to the
    // Message superclass.
    @JvmField
    public val ADAPTER: ProtoAdapter<AssignDeviceRequest> = object :
        ProtoAdapter<AssignDeviceRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      AssignDeviceRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.AssignDeviceRequest", 
      Syntax.PROTO_3, 
      null, 
      "api/device.proto"
    ) {
      // The size is the retained unknown bytes plus each written field's tag, length prefix and
      // UTF-8 bytes. For example, serial "abc" alone adds 1 + 1 + 3 = 5.
      override fun encodedSize(`value`: AssignDeviceRequest): Int {
        var size = value.unknownFields.size
        if (value.serial != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.serial)
        // There is no empty check here, so a non-null "" still costs 2 bytes (tag and zero
        // length), while null is left to the STRING adapter.
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.target_user_id)
        if (value.target_identity_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.target_identity_id)
        if (value.target_workspace_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.target_workspace_id)
        return size
      }

      // Writes tags 1 to 4 in order and then appends the unknown bytes, matching what encodedSize
      // counted.
      override fun encode(writer: ProtoWriter, `value`: AssignDeviceRequest) {
        if (value.serial != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.serial)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.target_user_id)
        if (value.target_identity_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.target_identity_id)
        if (value.target_workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.target_workspace_id)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills from the back, so the steps run in mirror order to produce the
      // same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: AssignDeviceRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.target_workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.target_workspace_id)
        if (value.target_identity_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.target_identity_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.target_user_id)
        if (value.serial != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.serial)
      }

      override fun decode(reader: ProtoReader): AssignDeviceRequest {
        // Locals start at proto3 defaults, so an absent tag keeps its default. A tag seen twice
        // keeps its last value.
        var serial: String = ""
        var target_user_id: String? = null
        var target_identity_id: String = ""
        var target_workspace_id: String = ""
        // forEachTag passes each tag to the when block and returns the bytes read by
        // readUnknownField, which become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> serial = ProtoAdapter.STRING.decode(reader)
            // An explicit empty tag 2 decodes to "" rather than null, so the difference between
            // null and empty survives a round trip.
            2 -> target_user_id = ProtoAdapter.STRING.decode(reader)
            3 -> target_identity_id = ProtoAdapter.STRING.decode(reader)
            4 -> target_workspace_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AssignDeviceRequest(
          serial = serial,
          target_user_id = target_user_id,
          target_identity_id = target_identity_id,
          target_workspace_id = target_workspace_id,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped, and all four string fields are kept as they are.
      override fun redact(`value`: AssignDeviceRequest): AssignDeviceRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
