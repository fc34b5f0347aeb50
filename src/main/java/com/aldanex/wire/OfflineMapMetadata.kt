/*
 * Holds the descriptive metadata of an offline map as an immutable proto3 message and converts it
 * to and from the protobuf wire format. The metadata covers identifiers, place names, a style, a
 * size, a bounding box of four coordinates and two flags. The companion's ADAPTER does all
 * conversion. encodedSize and both encode overloads skip every field equal to its default. decode
 * starts from those same defaults and overwrites whatever tags arrive, and keeps unrecognized tags
 * in unknownFields so they survive a decode-then-encode round trip. Equality and hashing cover all
 * fourteen fields plus unknownFields, and copy is how a changed instance is derived.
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
import com.squareup.wire.`internal`.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Metadata of an Offline map.
 */
public class OfflineMapMetadata(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.wire.Timestamp#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val timestamp: Timestamp? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val country: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val region: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val place: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val tag: String = "",
  /**
   * Returns the size of the Offline in bytes.
   */
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val sizeBytes: Int = 0,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  public val latitudeNorth: Double = 0.0,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  public val latitudeSouth: Double = 0.0,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9,
  )
  public val longitudeEast: Double = 0.0,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 10,
  )
  public val longitudeWest: Double = 0.0,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 11,
  )
  public val mapStyle: String = "",
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 12,
  )
  public val isBaseMap: Boolean = false,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 13,
  )
  public val uniquenessIndex: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<OfflineMapMetadata, Nothing>(ADAPTER, unknownFields) {
  // Hidden from Kotlin callers and always throws AssertionError, so a changed message has to come
  // from copy or the constructor, never from a builder.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Two messages are equal only if their unknown-field bytes also match, so a decoded message
  // carrying an extra unrecognized tag is not equal to one built with the same known values; the
  // identity check is only a shortcut.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OfflineMapMetadata) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (timestamp != other.timestamp) return false
    if (country != other.country) return false
    if (region != other.region) return false
    if (place != other.place) return false
    if (tag != other.tag) return false
    if (sizeBytes != other.sizeBytes) return false
    if (latitudeNorth != other.latitudeNorth) return false
    if (latitudeSouth != other.latitudeSouth) return false
    if (longitudeEast != other.longitudeEast) return false
    if (longitudeWest != other.longitudeWest) return false
    if (mapStyle != other.mapStyle) return false
    if (isBaseMap != other.isBaseMap) return false
    if (uniquenessIndex != other.uniquenessIndex) return false
    return true
  }

  // The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
  // message whose combined hash is exactly 0 is recomputed on every call. Each field is folded in
  // as result * 37 + fieldHash in declaration order, with Int overflow wrapping silently: if
  // unknownFields hashed to 2 and id to 5, the first step gives 2 * 37 + 5 = 79, and a null
  // timestamp then gives 79 * 37 + 0 = 2923.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + (timestamp?.hashCode() ?: 0)
      result = result * 37 + country.hashCode()
      result = result * 37 + region.hashCode()
      result = result * 37 + place.hashCode()
      result = result * 37 + tag.hashCode()
      result = result * 37 + sizeBytes.hashCode()
      result = result * 37 + latitudeNorth.hashCode()
      result = result * 37 + latitudeSouth.hashCode()
      result = result * 37 + longitudeEast.hashCode()
      result = result * 37 + longitudeWest.hashCode()
      result = result * 37 + mapStyle.hashCode()
      result = result * 37 + isBaseMap.hashCode()
      result = result * 37 + uniquenessIndex.hashCode()
      hashCode = result
    }
    return result
  }

  // Every field appears even at its default except timestamp, which is left out when null;
  // unknownFields never appear. String values go through sanitize before being placed between the
  // commas and braces.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "id=${sanitize(id)}"
    if (timestamp != null) result += "timestamp=$timestamp"
    result += "country=${sanitize(country)}"
    result += "region=${sanitize(region)}"
    result += "place=${sanitize(place)}"
    result += "tag=${sanitize(tag)}"
    result += "sizeBytes=$sizeBytes"
    result += "latitudeNorth=$latitudeNorth"
    result += "latitudeSouth=$latitudeSouth"
    result += "longitudeEast=$longitudeEast"
    result += "longitudeWest=$longitudeWest"
    result += "mapStyle=${sanitize(mapStyle)}"
    result += "isBaseMap=$isBaseMap"
    result += "uniquenessIndex=$uniquenessIndex"
    return result.joinToString(prefix = "OfflineMapMetadata{", separator = ", ", postfix = "}")
  }

  // Every parameter defaults to the current value, including unknownFields, so a copy keeps
  // unrecognized tags unless unknownFields is passed explicitly, as redact does.
  public fun copy(
    id: String = this.id,
    timestamp: Timestamp? = this.timestamp,
    country: String = this.country,
    region: String = this.region,
    place: String = this.place,
    tag: String = this.tag,
    sizeBytes: Int = this.sizeBytes,
    latitudeNorth: Double = this.latitudeNorth,
    latitudeSouth: Double = this.latitudeSouth,
    longitudeEast: Double = this.longitudeEast,
    longitudeWest: Double = this.longitudeWest,
    mapStyle: String = this.mapStyle,
    isBaseMap: Boolean = this.isBaseMap,
    uniquenessIndex: Int = this.uniquenessIndex,
    unknownFields: ByteString = this.unknownFields,
  ): OfflineMapMetadata = OfflineMapMetadata(id, timestamp, country, region, place, tag, sizeBytes,
      latitudeNorth, latitudeSouth, longitudeEast, longitudeWest, mapStyle, isBaseMap,
      uniquenessIndex, unknownFields)

  public companion object {
    // @JvmField exposes ADAPTER as a static field, the same Class#ADAPTER form that the timestamp
    // field's annotation uses to reach Timestamp's adapter.
    @JvmField
    public val ADAPTER: ProtoAdapter<OfflineMapMetadata> = object : ProtoAdapter<OfflineMapMetadata>(
      FieldEncoding.LENGTH_DELIMITED, 
      OfflineMapMetadata::class, 
      "type.googleapis.com/OfflineMapMetadata", 
      Syntax.PROTO_3, 
      null, 
      "offline_map_proto.proto"
    ) {
      // The total must match byte for byte what encode writes, so each condition here mirrors the
      // one in both encode overloads; a mismatch would corrupt the length prefix whenever this
      // message is nested in another. For example, id "abc" costs 1 key byte + 1 length byte + 3 =
      // 5 bytes, each nonzero double costs 1 + 8 = 9, isBaseMap true costs 2, and sizeBytes 300
      // costs 1 + 2 = 3.
      override fun encodedSize(value: OfflineMapMetadata): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.timestamp != null) size += Timestamp.ADAPTER.encodedSizeWithTag(2,
            value.timestamp)
        if (value.country != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.country)
        if (value.region != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.region)
        if (value.place != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.place)
        if (value.tag != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.tag)
        // sizeBytes is a signed Int carried as UINT32, so values of 2^31 and above show up here as
        // negative Ints; they are still nonzero and therefore still counted and written.
        if (value.sizeBytes != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(7, value.sizeBytes)
        // The explicit equals call is used instead of ==, so -0.0 counts as different from 0.0 and
        // is written, and only positive zero is skipped as the default.
        if (!value.latitudeNorth.equals(0.0)) size +=
            ProtoAdapter.DOUBLE.encodedSizeWithTag(8, value.latitudeNorth)
        if (!value.latitudeSouth.equals(0.0)) size +=
            ProtoAdapter.DOUBLE.encodedSizeWithTag(9, value.latitudeSouth)
        if (!value.longitudeEast.equals(0.0)) size +=
            ProtoAdapter.DOUBLE.encodedSizeWithTag(10, value.longitudeEast)
        if (!value.longitudeWest.equals(0.0)) size +=
            ProtoAdapter.DOUBLE.encodedSizeWithTag(11, value.longitudeWest)
        if (value.mapStyle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.mapStyle)
        if (value.isBaseMap != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(13,
            value.isBaseMap)
        if (value.uniquenessIndex != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(14, value.uniquenessIndex)
        return size
      }

      // The forward writer emits known fields in ascending tag order, and unknownFields last, as
      // raw bytes that already carry their own tags.
      override fun encode(writer: ProtoWriter, value: OfflineMapMetadata) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.timestamp != null) Timestamp.ADAPTER.encodeWithTag(writer, 2, value.timestamp)
        if (value.country != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.country)
        if (value.region != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.region)
        if (value.place != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.place)
        if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.tag)
        if (value.sizeBytes != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.sizeBytes)
        if (!value.latitudeNorth.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 8,
            value.latitudeNorth)
        if (!value.latitudeSouth.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 9,
            value.latitudeSouth)
        if (!value.longitudeEast.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 10,
            value.longitudeEast)
        if (!value.longitudeWest.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 11,
            value.longitudeWest)
        if (value.mapStyle != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.mapStyle)
        if (value.isBaseMap != false) ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.isBaseMap)
        if (value.uniquenessIndex != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 14,
            value.uniquenessIndex)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end. Writing unknownFields first and then
      // tags from 14 down to 1 therefore yields the same byte order as the forward overload. A new
      // field has to be added at the mirrored position in both overloads and in encodedSize.
      override fun encode(writer: ReverseProtoWriter, value: OfflineMapMetadata) {
        writer.writeBytes(value.unknownFields)
        if (value.uniquenessIndex != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 14,
            value.uniquenessIndex)
        if (value.isBaseMap != false) ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.isBaseMap)
        if (value.mapStyle != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.mapStyle)
        if (!value.longitudeWest.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 11,
            value.longitudeWest)
        if (!value.longitudeEast.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 10,
            value.longitudeEast)
        if (!value.latitudeSouth.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 9,
            value.latitudeSouth)
        if (!value.latitudeNorth.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 8,
            value.latitudeNorth)
        if (value.sizeBytes != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.sizeBytes)
        if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.tag)
        if (value.place != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.place)
        if (value.region != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.region)
        if (value.country != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.country)
        if (value.timestamp != null) Timestamp.ADAPTER.encodeWithTag(writer, 2, value.timestamp)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      // Locals start at the same defaults the constructor uses, so a tag absent from the input
      // leaves its field exactly as a freshly built message would have it.
      override fun decode(reader: ProtoReader): OfflineMapMetadata {
        var id: String = ""
        var timestamp: Timestamp? = null
        var country: String = ""
        var region: String = ""
        var place: String = ""
        var tag: String = ""
        var sizeBytes: Int = 0
        var latitudeNorth: Double = 0.0
        var latitudeSouth: Double = 0.0
        var longitudeEast: Double = 0.0
        var longitudeWest: Double = 0.0
        var mapStyle: String = ""
        var isBaseMap: Boolean = false
        var uniquenessIndex: Int = 0
        // forEachTag reads tags until the end of this message and returns the bytes of every tag
        // handed to readUnknownField, which become the new message's unknownFields.
        val unknownFields = reader.forEachTag { nextTag ->
          when (nextTag) {
            // When a tag occurs more than once, each later occurrence overwrites the earlier one,
            // so the last value wins; for timestamp the later nested message replaces the earlier
            // one rather than being merged into it.
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> timestamp = Timestamp.ADAPTER.decode(reader)
            3 -> country = ProtoAdapter.STRING.decode(reader)
            4 -> region = ProtoAdapter.STRING.decode(reader)
            5 -> place = ProtoAdapter.STRING.decode(reader)
            6 -> tag = ProtoAdapter.STRING.decode(reader)
            // UINT32 decodes into a signed Int, so wire values above 2147483647 arrive here as
            // negative numbers; code reading sizeBytes or uniquenessIndex must treat them as
            // unsigned.
            7 -> sizeBytes = ProtoAdapter.UINT32.decode(reader)
            8 -> latitudeNorth = ProtoAdapter.DOUBLE.decode(reader)
            9 -> latitudeSouth = ProtoAdapter.DOUBLE.decode(reader)
            10 -> longitudeEast = ProtoAdapter.DOUBLE.decode(reader)
            11 -> longitudeWest = ProtoAdapter.DOUBLE.decode(reader)
            12 -> mapStyle = ProtoAdapter.STRING.decode(reader)
            13 -> isBaseMap = ProtoAdapter.BOOL.decode(reader)
            14 -> uniquenessIndex = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(nextTag)
          }
        }
        // Named arguments keep each decoded value bound to its own property, independent of the
        // constructor's parameter order.
        return OfflineMapMetadata(
          id = id,
          timestamp = timestamp,
          country = country,
          region = region,
          place = place,
          tag = tag,
          sizeBytes = sizeBytes,
          latitudeNorth = latitudeNorth,
          latitudeSouth = latitudeSouth,
          longitudeEast = longitudeEast,
          longitudeWest = longitudeWest,
          mapStyle = mapStyle,
          isBaseMap = isBaseMap,
          uniquenessIndex = uniquenessIndex,
          unknownFields = unknownFields
        )
      }

      // No field of this message is treated as sensitive, so id, the place names, the coordinates
      // and the flags all survive unchanged. Only the nested timestamp goes through Timestamp's
      // own redact, and unknownFields are dropped entirely. A null timestamp stays null.
      override fun redact(value: OfflineMapMetadata): OfflineMapMetadata = value.copy(
        timestamp = value.timestamp?.let(Timestamp.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the Java serialization version of the class at 0L, so serialized forms do not depend
    // on a computed default version.
    private const val serialVersionUID: Long = 0L
  }
}
