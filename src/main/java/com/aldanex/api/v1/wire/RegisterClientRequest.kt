/*
 * Wraps a single Client as a proto3 request message and serialises it through the companion
 * ADAPTER. A null client means the field is unset: encodedSize and both encode methods skip it,
 * and it stays null after decoding when tag 1 is absent. Any other tags are stored as
 * unknownFields and re-emitted after the client. redact passes the client through Client.ADAPTER
 * and drops those bytes.
 */
package com.aldanex.api.v1.wire

import com.aldanex.wire.Client
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.DeprecationLevel

/**
 * Request to register a new client.
 */
public class RegisterClientRequest(
  /**
   * The client to register.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.Client#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val client: Client? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RegisterClientRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two requests are equal only if both the client and the unknownFields bytes match.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RegisterClientRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (client != other.client) return false
    return true
  }

  /**
   * Computed once and cached in the inherited hashCode field. A null client contributes 0, so the
   * result is then the unknownFields hash times 37. Because 0 marks "not cached", a message whose
   * hash works out to 0 is recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + client.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null client is omitted, giving RegisterClientRequest{}.
    if (client != null) result += """client=$client"""
    return result.joinToString(prefix = "RegisterClientRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    client: Client? = this.client,
    unknownFields: ByteString = this.unknownFields,
  ): RegisterClientRequest = RegisterClientRequest(client, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RegisterClientRequest> = object :
        ProtoAdapter<RegisterClientRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      RegisterClientRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.RegisterClientRequest", 
      Syntax.PROTO_3, 
      null, 
      "api/client.proto"
    ) {
      // The size covers the tag-1 key, the client's length prefix and its encoded bytes, plus the
      // raw unknown bytes; it must match what encode writes.
      public override fun encodedSize(`value`: RegisterClientRequest): Int {
        var size = value.unknownFields.size
        if (value.client != null) size += Client.ADAPTER.encodedSizeWithTag(1, value.client)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: RegisterClientRequest) {
        if (value.client != null) Client.ADAPTER.encodeWithTag(writer, 1, value.client)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes are written first because the reverse writer emits from the end, so they
      // land after the client in the final output.
      public override fun encode(writer: ReverseProtoWriter, `value`: RegisterClientRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.client != null) Client.ADAPTER.encodeWithTag(writer, 1, value.client)
      }

      // When tag 1 repeats, the last decoded client replaces the earlier one.
      public override fun decode(reader: ProtoReader): RegisterClientRequest {
        var client: Client? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> client = Client.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RegisterClientRequest(
          client = client,
          unknownFields = unknownFields
        )
      }

      public override fun redact(`value`: RegisterClientRequest): RegisterClientRequest = value.copy(
        client = value.client?.let(Client.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
