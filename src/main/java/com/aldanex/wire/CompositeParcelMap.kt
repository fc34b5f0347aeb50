/*
 * Holds a proto3 message with one field, a map from unsigned 32-bit keys to CompositeParcel
 * values, and serializes it through the ADAPTER in the companion object. Encoding writes the map
 * under tag 1 and then the raw unknown-field bytes. Decoding collects map entries and keeps
 * unrecognized tags as unknownFields so they survive a round trip.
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
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Multiple composites
 *
 * This message is used to send multiple composites packaged in a Map
 */
class CompositeParcelMap(
  composites: Map<Int, CompositeParcel> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CompositeParcelMap, Nothing>(ADAPTER, unknownFields) {
  /**
   * Composite metadata
   *
   * Map. Value is the CompositeParcel with all the composite data.
   */
  @field:WireField(
    tag = 1,
    keyAdapter = "com.squareup.wire.ProtoAdapter#UINT32",
    schemaIndex = 0,
    adapter = "com.aldanex.wire.CompositeParcel#ADAPTER"
  )
  /**
   * Keys go through the UINT32 adapter, so a negative Int key such as -1 is written as the
   * unsigned value 4294967295.
   */
  val composites: Map<Int, CompositeParcel> = immutableCopyOf("composites", composites)

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw
      /**
       * Always throws, so copy is the only way to derive a changed message.
       */
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CompositeParcelMap) return false
    if (unknownFields != other.unknownFields) return false
    if (composites != other.composites) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
    // message whose hash really is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + composites.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty map prints as CompositeParcelMap{}.
    if (composites.isNotEmpty()) result += """composites=$composites"""
    return result.joinToString(prefix = "CompositeParcelMap{", separator = ", ", postfix = "}")
  }

  fun copy(composites: Map<Int, CompositeParcel> = this.composites, unknownFields: ByteString =
      this.unknownFields): CompositeParcelMap = CompositeParcelMap(composites, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CompositeParcelMap> = object : ProtoAdapter<CompositeParcelMap>(
      FieldEncoding.LENGTH_DELIMITED, 
      CompositeParcelMap::class, 
      "type.googleapis.com/CompositeParcelMap", 
      Syntax.PROTO_3, 
      null, 
      "composite_parcel_proto.proto"
    ) {
      // Lazy, so CompositeParcel.ADAPTER is first read when this adapter is used.
      private val compositesAdapter by lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.UINT32,
          CompositeParcel.ADAPTER) }

      override fun encodedSize(value: CompositeParcelMap): Int {
        var size = value.unknownFields.size
        size += compositesAdapter.encodedSizeWithTag(1, value.composites)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CompositeParcelMap) {
        compositesAdapter.encodeWithTag(writer, 1, value.composites)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer builds output back to front, so writing unknownFields first leaves them
      // after the map, as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: CompositeParcelMap) {
        writer.writeBytes(value.unknownFields)
        compositesAdapter.encodeWithTag(writer, 1, value.composites)
      }

      override fun decode(reader: ProtoReader): CompositeParcelMap {
        val composites = mutableMapOf<Int, CompositeParcel>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each map entry arrives as its own tag-1 record and is merged in turn, so for a
            // repeated key the later entry wins.
            1 -> composites.putAll(compositesAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return CompositeParcelMap(
          composites = composites,
          unknownFields = unknownFields
        )
      }

      // Keys are kept while each value is redacted by CompositeParcel.ADAPTER, and unknown fields
      // are dropped.
      override fun redact(value: CompositeParcelMap): CompositeParcelMap = value.copy(
        composites = value.composites.redactElements(CompositeParcel.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
