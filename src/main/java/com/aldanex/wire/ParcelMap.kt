/*
 * Represents a proto3 message whose single field is a map from unsigned 32-bit keys to Parcel
 * messages, held as an immutable value. Its companion ProtoAdapter sizes, encodes, decodes and
 * redacts it, sending field 1 through a shared map adapter. Tags the decoder does not recognise
 * are kept as raw bytes in unknownFields and written back after the map, so a decode and re-encode
 * keeps them. equals and hashCode both cover the map and unknownFields, and hashCode caches its
 * result in the base class.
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
import kotlin.DeprecationLevel

class ParcelMap(
  parcels: Map<Int, Parcel> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ParcelMap, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    keyAdapter = "com.squareup.wire.ProtoAdapter#UINT32",
    adapter = "com.aldanex.wire.Parcel#ADAPTER",
    schemaIndex = 0
  )
  /**
   * Holds an unmodifiable copy, so later changes to the caller's map do not reach this message.
   */
  val parcels: Map<Int, Parcel> = immutableCopyOf("parcels", parcels)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws, so a changed instance has to come from copy.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ParcelMap) return false
    if (unknownFields != other.unknownFields) return false
    if (parcels != other.parcels) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached 0 means "not computed yet", so a hash that really works out to 0 is recomputed on
    // every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + parcels.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty map is left out, so an empty message prints as "ParcelMap{}". unknownFields are
    // never printed.
    if (parcels.isNotEmpty()) result += """parcels=$parcels"""
    return result.joinToString(prefix = "ParcelMap{", separator = ", ", postfix = "}")
  }

  fun copy(parcels: Map<Int, Parcel> = this.parcels, unknownFields: ByteString =
      this.unknownFields): ParcelMap = ParcelMap(parcels, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ParcelMap> = object : ProtoAdapter<ParcelMap>(
      FieldEncoding.LENGTH_DELIMITED, 
      ParcelMap::class, 
      "type.googleapis.com/ParcelMap", 
      Syntax.PROTO_3, 
      null, 
      "command_proto.proto"
    ) {
      // Built once, on first use, and shared by every size, encode, decode and redact call.
      private val parcelsAdapter: ProtoAdapter<Map<Int, Parcel>> by lazy { ProtoAdapter.newMapAdapter(UINT32, Parcel.ADAPTER) }

      // Each map entry is counted as its own tag-1 record, so an empty map adds nothing beyond the
      // unknown bytes.
      override fun encodedSize(value: ParcelMap): Int = value.unknownFields.size + parcelsAdapter.encodedSizeWithTag(1, value.parcels)

      override fun encode(writer: ProtoWriter, value: ParcelMap) {
        parcelsAdapter.encodeWithTag(writer, 1, value.parcels)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ParcelMap) {
        // The reverse writer fills from the end, so the steps run in the opposite order to the
        // forward encode and give the same bytes: map first, then unknown fields.
        writer.writeBytes(value.unknownFields)
        parcelsAdapter.encodeWithTag(writer, 1, value.parcels)
      }

      override fun decode(reader: ProtoReader): ParcelMap {
        val parcels = mutableMapOf<Int, Parcel>()
        // forEachTag returns the bytes that readUnknownField collected for every tag other than 1.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record holds one key/value pair, and putAll merges them, so a repeated
            // key keeps the last value read.
            1 -> parcels.putAll(parcelsAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ParcelMap(
          parcels = parcels,
          unknownFields = unknownFields
        )
      }

      // Redacts each Parcel through its adapter and drops the unknown bytes, while the keys stay
      // unchanged.
      override fun redact(value: ParcelMap): ParcelMap = value.copy(
        parcels = value.parcels.redactElements(Parcel.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
