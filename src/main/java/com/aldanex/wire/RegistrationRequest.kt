/*
 * Models a proto3 registration message with four scalar fields and keeps any unrecognised fields
 * as raw bytes, so they survive a decode and re-encode round trip. The companion ADAPTER does all
 * the wire work: it sizes, encodes (forwards or in reverse), decodes and redacts instances.
 * Encoding skips any field equal to its default value, and decoding starts every field at that
 * same default, so a missing field and a default-valued field read back the same. Instances are
 * immutable; changed values come from copy.
 */
package com.aldanex.wire

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each field uses OMIT_IDENTITY, so zero, the empty string and empty bytes are never written. The
 * schemaIndex values give the field order used for schema-driven processing such as JSON.
 */
public class RegistrationRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "userId",
    schemaIndex = 0,
  )
  public val user_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val imei: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "applicationClientId",
    schemaIndex = 2,
  )
  public val application_client_id: ByteString = ByteString.EMPTY,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "clientPackageApiVersion",
    schemaIndex = 3,
  )
  public val client_package_api_version: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RegistrationRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Throws AssertionError on every call and is hidden from Kotlin callers; new values are made
   * with copy instead.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; " +
    "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is compared as well, so two messages with equal known fields but different
   * retained unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RegistrationRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (user_id != other.user_id) return false
    if (imei != other.imei) return false
    if (application_client_id != other.application_client_id) return false
    if (client_package_api_version != other.client_package_api_version) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed; a
   * message whose hash really works out to 0 is therefore recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Multiplies by 37 before each addition so field order matters: swapping two equal-typed
      // values changes the hash.
      result = result * 37 + user_id.hashCode()
      result = result * 37 + imei.hashCode()
      result = result * 37 + application_client_id.hashCode()
      result = result * 37 + client_package_api_version.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """user_id=$user_id"""
    result += """imei=${sanitize(imei)}"""
    result += """application_client_id=$application_client_id"""
    result += """client_package_api_version=$client_package_api_version"""
    return result.joinToString(prefix = "RegistrationRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Keeps the current unknownFields unless a new value is passed, so a copy re-emits the same
   * unrecognised bytes.
   */
  public fun copy(
    user_id: Long = this.user_id,
    imei: String = this.imei,
    application_client_id: ByteString = this.application_client_id,
    client_package_api_version: Int = this.client_package_api_version,
    unknownFields: ByteString = this.unknownFields,
  ): RegistrationRequest =
      RegistrationRequest(user_id, imei, application_client_id, client_package_api_version,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RegistrationRequest> = object :
        ProtoAdapter<RegistrationRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      RegistrationRequest::class,
      "type.googleapis.com/RegistrationRequest",
      Syntax.PROTO_3,
      null,
      "registration_proto.proto"
    ) {
      // Must use the same skip conditions as both encode methods or the length prefix would not
      // match the bytes written. Example: user_id = 5 and all else default gives one key byte plus
      // one varint byte, so 2 bytes plus the unknown-field size.
      public override fun encodedSize(`value`: RegistrationRequest): Int {
        var size = value.unknownFields.size
        if (value.user_id != 0L) size +=
            ProtoAdapter.UINT64.encodedSizeWithTag(1, value.user_id)
        if (value.imei != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.imei)
        if (value.application_client_id != ByteString.EMPTY) size +=
            ProtoAdapter.BYTES.encodedSizeWithTag(3, value.application_client_id)
        if (value.client_package_api_version != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(4, value.client_package_api_version)
        return size
      }

      // Writes known fields in ascending tag order, then appends the unknown bytes at the end.
      public override fun encode(writer: ProtoWriter, `value`: RegistrationRequest) {
        if (value.user_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.user_id)
        if (value.imei != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.imei)
        if (value.application_client_id != ByteString.EMPTY)
            ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.application_client_id)
        if (value.client_package_api_version != 0)
            ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.client_package_api_version)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter builds the output from the end backwards, so steps run in the
      // opposite order: unknownFields first so they land last, user_id last so it lands first,
      // giving the same bytes as the forward encoder.
      public override fun encode(writer: ReverseProtoWriter, `value`: RegistrationRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.client_package_api_version != 0)
            ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.client_package_api_version)
        if (value.application_client_id != ByteString.EMPTY)
            ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.application_client_id)
        if (value.imei != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.imei)
        if (value.user_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.user_id)
      }

      public override fun decode(reader: ProtoReader): RegistrationRequest {
        var user_id: Long = 0L
        var imei: String = ""
        var application_client_id: ByteString = ByteString.EMPTY
        var client_package_api_version: Int = 0
        // If a tag appears more than once, the later value overwrites the earlier one. Tags other
        // than 1 to 4 go to readUnknownField, and forEachTag returns the bytes gathered that way.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> user_id = ProtoAdapter.UINT64.decode(reader)
            2 -> imei = ProtoAdapter.STRING.decode(reader)
            3 -> application_client_id = ProtoAdapter.BYTES.decode(reader)
            4 -> client_package_api_version = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RegistrationRequest(
          user_id = user_id,
          imei = imei,
          application_client_id = application_client_id,
          client_package_api_version = client_package_api_version,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are cleared; all four known fields, imei included, are kept
      // unchanged.
      public override fun redact(`value`: RegistrationRequest): RegistrationRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed at 0 for Java serialization compatibility of the companion-held state.
    private const val serialVersionUID: Long = 0L
  }
}
