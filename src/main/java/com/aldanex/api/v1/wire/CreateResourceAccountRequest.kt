/*
 * Holds a name string and an add_to_org flag and converts them to and from protobuf bytes through
 * the companion ADAPTER. decode reads tag 1 as the name and tag 2 as the flag, and keeps other
 * tags as unknownFields. encode writes the name, the flag and then the unknown bytes, and
 * encodedSize counts the same pieces. Under proto3 identity rules an empty name or a false flag is
 * never written, and on decode it comes back as the same default.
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
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

class CreateResourceAccountRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val name: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "addToOrg",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val add_to_org: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateResourceAccountRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateResourceAccountRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (add_to_org != other.add_to_org) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      // On the JVM the Boolean hash is 1231 for true and 1237 for false, so the flag always
      // changes the result. With an empty name (hash 0) and a false flag, the result is (u * 37 +
      // 0) * 37 + 1237.
      result = result * 37 + add_to_org.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are printed even at their defaults. The name goes through sanitize, so separator
    // characters inside it are escaped rather than printed raw.
    result += """name=${sanitize(name)}"""
    result += """add_to_org=$add_to_org"""
    return result.joinToString(prefix = "CreateResourceAccountRequest{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    name: String = this.name,
    add_to_org: Boolean = this.add_to_org,
    unknownFields: ByteString = this.unknownFields,
  ): CreateResourceAccountRequest = CreateResourceAccountRequest(name, add_to_org, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateResourceAccountRequest> = object :
        ProtoAdapter<CreateResourceAccountRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateResourceAccountRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.CreateResourceAccountRequest", 
      Syntax.PROTO_3, 
      null, 
      "api/workspace.proto"
    ) {
      public override fun encodedSize(`value`: CreateResourceAccountRequest): Int {
        var size = value.unknownFields.size
        // An empty name or a false flag adds nothing. The name "ab" adds a key byte, a length byte
        // and two UTF-8 bytes, four in all. A true flag adds two bytes.
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        if (value.add_to_org != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
            value.add_to_org)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CreateResourceAccountRequest): Unit {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        if (value.add_to_org != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.add_to_org)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`:
          CreateResourceAccountRequest): Unit {
        // Reverse call order, because the writer fills its buffer from the end. The output still
        // has the name first and the unknown bytes last.
        writer.writeBytes(value.unknownFields)
        if (value.add_to_org != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.add_to_org)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      public override fun decode(reader: ProtoReader): CreateResourceAccountRequest {
        var name: String = ""
        var add_to_org: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag replaces the earlier value, so the last one read wins.
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> add_to_org = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Fields missing from the input keep their defaults, an empty name and false.
        return CreateResourceAccountRequest(
          name = name,
          add_to_org = add_to_org,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps the name and flag and drops only the unknown bytes.
      public override fun redact(`value`: CreateResourceAccountRequest):
          CreateResourceAccountRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
