/*
 * Wraps one optional Package as a proto3 message and turns it into protobuf bytes and back through
 * the companion ADAPTER. A null package_ means field 1 is absent: it is skipped when sizing and
 * encoding, left out of toString and hashed as 0. Decoding keeps tags it does not recognize as raw
 * bytes, and encoding writes them back after field 1. Redaction hands the package to Package's own
 * redact and drops those bytes.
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
import okio.ByteString

public class DeviceForward(
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.Package#ADAPTER",
    declaredName = "package",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val package_: Package? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceForward, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin, so a changed instance has to come from
   * copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceForward) return false
    if (unknownFields != other.unknownFields) return false
    if (package_ != other.package_) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The running value is multiplied by 37 before each field is added. This mixes unknownFields
      // and package_ in a fixed order, matching the two fields that equals compares.
      result = result * 37 + (package_?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (package_ != null) result += """package_=$package_"""
    return result.joinToString(prefix = "DeviceForward{", separator = ", ", postfix = "}")
  }

  public fun copy(package_: Package? = this.package_, unknownFields: ByteString =
      this.unknownFields): DeviceForward = DeviceForward(package_, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeviceForward> = object : ProtoAdapter<DeviceForward>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceForward::class, 
      "type.googleapis.com/DeviceForward", 
      Syntax.PROTO_3, 
      null, 
      "device_forward_proto.proto"
    ) {
      public override fun encodedSize(`value`: DeviceForward): Int {
        var size = value.unknownFields.size
        // The size is the nested Package's encoded length plus a one-byte tag key and a varint
        // length prefix. For example, a 20-byte Package adds 1 + 1 + 20 = 22.
        if (value.package_ != null) size += Package.ADAPTER.encodedSizeWithTag(1,
            value.package_)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DeviceForward) {
        if (value.package_ != null) Package.ADAPTER.encodeWithTag(writer, 1, value.package_)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter writes backwards, so the unknown bytes go in first and field 1 last.
      // This yields the same byte order as the forward encode above.
      public override fun encode(writer: ReverseProtoWriter, `value`: DeviceForward) {
        writer.writeBytes(value.unknownFields)
        if (value.package_ != null) Package.ADAPTER.encodeWithTag(writer, 1, value.package_)
      }

      public override fun decode(reader: ProtoReader): DeviceForward {
        var package_: Package? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each decode replaces the earlier value instead of
            // merging with it, so the last occurrence wins.
            1 -> package_ = Package.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceForward(
          package_ = package_,
          unknownFields = unknownFields
        )
      }

      // The let keeps a null package_ as null; a present package is redacted by Package.ADAPTER.
      public override fun redact(`value`: DeviceForward): DeviceForward = value.copy(
        package_ = value.package_?.let(Package.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
