/*
 * Represents a workspace account update that declares no fields of its own, so its whole payload
 * is the unrecognised fields kept in unknownFields. Decoding collects every tag into those bytes,
 * and encoding writes them back, so the message can pass through without losing data. Equality,
 * hashing and copy work only on those bytes. Redaction clears them and yields a message equal to
 * the default one.
 */
package com.aldanex.api.v1.wire

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class UpdateWorkspaceAccount(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateWorkspaceAccount, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws, so there is no builder path; use the constructor or
   * copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateWorkspaceAccount) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Equal messages hold equal unknown bytes, so they also share this hash.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "UpdateWorkspaceAccount{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): UpdateWorkspaceAccount = UpdateWorkspaceAccount(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateWorkspaceAccount> = object : ProtoAdapter<UpdateWorkspaceAccount>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateWorkspaceAccount::class, 
      "type.googleapis.com/aldanex.api.v1.wire.UpdateWorkspaceAccount", 
      Syntax.PROTO_3, 
      null, 
      "api/user.proto"
    ) {
      public override fun encodedSize(`value`: UpdateWorkspaceAccount): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UpdateWorkspaceAccount) {
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer gets the same single write as the forward one, since there are no known
      // fields whose order needs to be reversed.
      public override fun encode(writer: ReverseProtoWriter, `value`: UpdateWorkspaceAccount) {
        writer.writeBytes(value.unknownFields)
      }

      // readUnknownField handles every tag number, so no input field is dropped, and duplicates
      // are kept in the order they arrived.
      public override fun decode(reader: ProtoReader): UpdateWorkspaceAccount {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return UpdateWorkspaceAccount(
          unknownFields = unknownFields
        )
      }

      // Redaction leaves no data at all, because unknown fields are everything this message holds.
      public override fun redact(`value`: UpdateWorkspaceAccount): UpdateWorkspaceAccount = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
