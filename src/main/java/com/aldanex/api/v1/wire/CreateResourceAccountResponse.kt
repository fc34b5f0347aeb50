/*
 * Holds a protobuf response whose only declared field is an optional UserResponse under tag 1, and
 * any tags it does not recognise are kept as raw bytes in unknownFields. The companion ADAPTER
 * does all the wire work. It sizes the message, encodes it through a forward or a reverse writer,
 * decodes it, and redacts it. Both encode paths write the user field first and the unknown bytes
 * after it. Those unknown bytes therefore survive a decode and re-encode round trip, and they also
 * count toward equals and hashCode.
 */
package com.aldanex.api.v1.wire

import com.aldanex.wire.UserResponse
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class CreateResourceAccountResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.UserResponse#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val user: UserResponse? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateResourceAccountResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so a changed instance has to be built with copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateResourceAccountResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (user != other.user) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class, and 0 means not yet computed, so a message whose hash
    // really works out to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null user adds 0, so an absent user and the multiply-by-37 step still give a stable
      // result.
      result = result * 37 + (user?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * A null user gives the bare braces, and unknownFields are never printed.
   */
  public override fun toString(): String = buildList {
      if (user != null) add("user=$user")
    }.joinToString(prefix = "CreateResourceAccountResponse{", separator = ", ", postfix = "}")

  public fun copy(user: UserResponse? = this.user, unknownFields: ByteString = this.unknownFields):
      CreateResourceAccountResponse = CreateResourceAccountResponse(user, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateResourceAccountResponse> = object :
        ProtoAdapter<CreateResourceAccountResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      CreateResourceAccountResponse::class,
      "type.googleapis.com/aldanex.api.v1.wire.CreateResourceAccountResponse",
      Syntax.PROTO_3,
      null,
      "api/workspace.proto"
    ) {
      public override fun encodedSize(`value`: CreateResourceAccountResponse): Int {
        var size = value.unknownFields.size
        // An absent user adds nothing to the size, and a present one adds the tag key, a length
        // prefix and the nested message bytes.
        if (value.user != null) size += UserResponse.ADAPTER.encodedSizeWithTag(1, value.user)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CreateResourceAccountResponse):
          Unit {
        if (value.user != null) UserResponse.ADAPTER.encodeWithTag(writer, 1, value.user)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer builds output from the end backward, so the unknown bytes are written
      // first here to come out last, which matches the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: CreateResourceAccountResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.user != null) UserResponse.ADAPTER.encodeWithTag(writer, 1, value.user)
      }

      public override fun decode(reader: ProtoReader): CreateResourceAccountResponse {
        var user: UserResponse? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 occurs more than once, each occurrence replaces the earlier value, so the
            // last one wins; when the tag is absent, user stays null.
            1 -> user = UserResponse.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateResourceAccountResponse(
          user = user,
          unknownFields = unknownFields
        )
      }

      // Redaction is applied recursively to the nested user, and unknown bytes are dropped because
      // they cannot be inspected for sensitive data.
      public override fun redact(`value`: CreateResourceAccountResponse): CreateResourceAccountResponse = value.copy(
        user = value.user?.let(UserResponse.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the Java serialization version so that serialized forms stay compatible.
    private const val serialVersionUID: Long = 0L
  }
}
