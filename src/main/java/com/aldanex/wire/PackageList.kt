/*
 * Wraps a repeated list of Package messages under tag 1 of a proto3 message. The constructor
 * stores the list it is given through immutableCopyOf. ADAPTER writes each element as its own
 * tag-1 entry. Decoding appends one Package for each tag-1 occurrence, in wire order. Other tags
 * go to unknownFields and are written back after the list.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class PackageList(
  packages: List<Package> = emptyList(),
  @kotlin.Suppress("DEPRECATION") unknownFields: ByteString = ByteString.EMPTY
) : Message<PackageList, Nothing>(ADAPTER, unknownFields) {
  /**
   * REPEATED means there is no single tag-1 value: every element is encoded separately under tag
   * 1.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.Package#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  val packages: List<Package> = immutableCopyOf("packages", packages)

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PackageList) return false
    // List equality depends on order, so the same packages in a different order are not equal.
    if (unknownFields != other.unknownFields) return false
    if (packages != other.packages) return false
    return true
  }

  override fun hashCode(): Int {
    // The base slot caches the hash, and 0 forces a recompute. An empty list has hash 1, giving
    // u*37 + 1, where u is the hash of unknownFields.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + packages.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty message prints as "PackageList{}".
    if (packages.isNotEmpty()) result += """packages=$packages"""
    return result.joinToString(prefix = "PackageList{", separator = ", ", postfix = "}")
  }

  fun copy(
    packages: List<Package> = this.packages,
    unknownFields: ByteString = this.unknownFields
  ): PackageList = PackageList(packages, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<PackageList> = object : ProtoAdapter<PackageList>(
      FieldEncoding.LENGTH_DELIMITED, 
      PackageList::class, 
      "type.googleapis.com/PackageList", 
      Syntax.PROTO_3, 
      null, 
      "package_proto.proto"
    ) {
      override fun encodedSize(value: PackageList): Int {
        var size = value.unknownFields.size
        // asRepeated sums the tagged size of each element; an empty list contributes 0 bytes.
        size += Package.ADAPTER.asRepeated().encodedSizeWithTag(1, value.packages)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PackageList) {
        Package.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.packages)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: PackageList) {
        writer.writeBytes(value.unknownFields)
        // The steps are in reverse order because the reverse writer fills from the end; the output
        // matches the forward encode.
        Package.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.packages)
      }

      override fun decode(reader: ProtoReader): PackageList {
        val packages = mutableListOf<Package>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 entry decodes one whole Package, and entries may be interleaved with
            // other tags without losing order.
            1 -> packages.add(Package.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return PackageList(
          packages = packages,
          unknownFields = unknownFields
        )
      }

      // Each element is passed through Package.ADAPTER's redact, and the top-level unknown bytes
      // are dropped.
      override fun redact(value: PackageList): PackageList = value.copy(
        packages = value.packages.redactElements(Package.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
