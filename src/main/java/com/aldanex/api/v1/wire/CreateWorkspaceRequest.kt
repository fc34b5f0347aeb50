/*
 * Represents a protobuf request carrying two proto3 string fields, name under tag 1 and uid under
 * tag 2, along with any unrecognised tags kept in unknownFields. An empty string is the default
 * value and is never written, so on the wire an unset field and an empty one look the same, and
 * decoding maps both back to an empty string. The companion ADAPTER keeps encodedSize, the two
 * encode paths, and decode in agreement on that rule. It also keeps the tags in ascending order in
 * the output.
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

class CreateWorkspaceRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val name: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val uid: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateWorkspaceRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so changes go through copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateWorkspaceRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (uid != other.uid) return false
    return true
  }

  /**
   * The hash is cached in the base class with 0 meaning not yet computed, so a hash that is really
   * 0 gets recomputed on each call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + uid.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Both fields are printed even when they are empty, and each value is passed through sanitize
   * first.
   */
  public override fun toString(): String = buildList {
      add("name=${sanitize(name)}")
      add("uid=${sanitize(uid)}")
    }.joinToString(prefix = "CreateWorkspaceRequest{", separator = ", ", postfix = "}")

  public fun copy(
    name: String = this.name,
    uid: String = this.uid,
    unknownFields: ByteString = this.unknownFields,
  ): CreateWorkspaceRequest = CreateWorkspaceRequest(name, uid, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateWorkspaceRequest> = object :
        ProtoAdapter<CreateWorkspaceRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      CreateWorkspaceRequest::class,
      "type.googleapis.com/aldanex.api.v1.wire.CreateWorkspaceRequest",
      Syntax.PROTO_3,
      null,
      "api/user.proto"
    ) {
      public override fun encodedSize(`value`: CreateWorkspaceRequest): Int {
        var size = value.unknownFields.size
        // For example, name "ab" adds 4 bytes: one key byte for tag 1 with length-delimited type,
        // one length byte, and two bytes of data. An empty name adds 0.
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        if (value.uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.uid)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CreateWorkspaceRequest): Unit {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.uid)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so uid is written before name to produce name, then
      // uid, then the unknown bytes, which is the same layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: CreateWorkspaceRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.uid)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      public override fun decode(reader: ProtoReader): CreateWorkspaceRequest {
        var name: String = ""
        var uid: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag repeats, the later value overwrites the earlier one, and a tag that is
            // missing leaves the empty-string default in place.
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> uid = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateWorkspaceRequest(
          name = name,
          uid = uid,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared, and name and uid pass through redaction unchanged.
      public override fun redact(`value`: CreateWorkspaceRequest): CreateWorkspaceRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the Java serialization version so that serialized forms stay compatible.
    private const val serialVersionUID: Long = 0L
  }
}
