/*
 * Wraps a list of UpdateWorkspaceAccount entries as a proto3 message, and the companion ADAPTER
 * converts it to and from protobuf bytes. Decoding appends each tag-1 record to the list and keeps
 * every other tag as unknownFields bytes. Encoding writes those bytes back after the list, so data
 * this class cannot read survives a round trip. Instances are immutable: copy derives changed
 * versions, and redact removes the unknown bytes.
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
import com.squareup.wire.internal.redactElements
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Container of updated values
 */
public class UpdateWorkspaceAccountList(
  updates: List<UpdateWorkspaceAccount> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateWorkspaceAccountList, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.api.v1.wire.UpdateWorkspaceAccount#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Stored as an immutable copy, so later changes to the caller's list do not alter this message.
   */
  public val updates: List<UpdateWorkspaceAccount> = immutableCopyOf("updates", updates)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws, so changed messages come from copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateWorkspaceAccountList) return false
    // Preserved unknown bytes count toward equality, so two messages with equal updates but
    // different unknown data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (updates != other.updates) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, and 0 means it has not been computed yet, so a hash
    // that really is 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + updates.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, which gives UpdateWorkspaceAccountList{}.
    if (updates.isNotEmpty()) result += """updates=$updates"""
    return result.joinToString(prefix = "UpdateWorkspaceAccountList{", separator = ", ", postfix =
        "}")
  }

  public fun copy(updates: List<UpdateWorkspaceAccount> = this.updates, unknownFields: ByteString =
      this.unknownFields): UpdateWorkspaceAccountList =
      UpdateWorkspaceAccountList(updates, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateWorkspaceAccountList> = object :
        ProtoAdapter<UpdateWorkspaceAccountList>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateWorkspaceAccountList::class, 
      "type.googleapis.com/aldanex.api.v1.wire.UpdateWorkspaceAccountList", 
      Syntax.PROTO_3, 
      null, 
      "api/user.proto"
    ) {
      override fun encodedSize(`value`: UpdateWorkspaceAccountList): Int {
        var size = value.unknownFields.size
        // Each element adds a tag byte, a length prefix and its body. Bodies of 3 and 5 bytes give
        // (1+1+3) + (1+1+5) = 12 bytes, and an empty list adds 0.
        size += UpdateWorkspaceAccount.ADAPTER.asRepeated().encodedSizeWithTag(1, value.updates)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UpdateWorkspaceAccountList) {
        UpdateWorkspaceAccount.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.updates)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: UpdateWorkspaceAccountList) {
        // The reverse writer fills from the end, so these steps run opposite to the forward encode
        // and yield the same byte layout.
        writer.writeBytes(value.unknownFields)
        UpdateWorkspaceAccount.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.updates)
      }

      override fun decode(reader: ProtoReader): UpdateWorkspaceAccountList {
        val updates = mutableListOf<UpdateWorkspaceAccount>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record appends one element in wire order, so repeated records accumulate
            // rather than replace each other.
            1 -> updates.add(UpdateWorkspaceAccount.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateWorkspaceAccountList(
          updates = updates,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted through its own adapter, and unknown bytes are dropped, so the
      // result carries only known, redacted fields.
      override fun redact(`value`: UpdateWorkspaceAccountList): UpdateWorkspaceAccountList = value.copy(
        updates = value.updates.redactElements(UpdateWorkspaceAccount.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
