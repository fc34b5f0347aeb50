/*
 * Holds one geofence crossing (a shape id, an optional nested location and a direction) and
 * converts it to and from proto3 bytes through the companion ADAPTER. Fields still at their
 * defaults (empty string, null, Unknown) are skipped when sizing and writing, so decoding their
 * absence gives back the same defaults. Unrecognised tags and unlisted direction numbers are kept
 * in unknownFields, so they survive a decode and re-encode. Equality, hashing and copy all include
 * unknownFields, while redact drops them and redacts the nested location through its own adapter.
 */
package com.aldanex.wire

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class GeofenceTraversal(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "shapeId",
    schemaIndex = 0
  )
  val shape_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.wire.LocationResponse#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "traversalLocation",
    schemaIndex = 1
  )
  val traversal_location: LocationResponse? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.aldanex.wire.GeofenceTraversal${'$'}Direction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val direction: Direction = Direction.Unknown,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GeofenceTraversal, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin callers, and a call throws AssertionError, so changed instances must be
   * made with copy instead.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GeofenceTraversal) return false
    if (unknownFields != other.unknownFields) return false
    if (shape_id != other.shape_id) return false
    if (traversal_location != other.traversal_location) return false
    if (direction != other.direction) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * value whose hash really is 0 is recomputed on every call; each field is folded in order with
   * multiplier 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + shape_id.hashCode()
      result = result * 37 + (traversal_location?.hashCode() ?: 0)
      result = result * 37 + direction.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * The location appears only when present, so a message with no location prints just shape_id and
   * direction, e.g. direction=Entering.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """shape_id=${sanitize(shape_id)}"""
    if (traversal_location != null) result += """traversal_location=$traversal_location"""
    result += """direction=$direction"""
    return result.joinToString(prefix = "GeofenceTraversal{", separator = ", ", postfix = "}")
  }

  fun copy(
    shape_id: String = this.shape_id,
    traversal_location: LocationResponse? = this.traversal_location,
    direction: Direction = this.direction,
    unknownFields: ByteString = this.unknownFields
  ): GeofenceTraversal = GeofenceTraversal(shape_id, traversal_location, direction, unknownFields)

  /**
   * Each constant's value is its wire number; Unknown is 0, the proto3 default, which is why
   * encoding never writes it.
   */
  enum class Direction(
    override val `value`: Int
  ) : WireEnum {
    Unknown(0),
    Entering(1),
    Exiting(2);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Direction> = object : EnumAdapter<Direction>(
        Direction::class, Syntax.PROTO_3,
        Unknown) {
        // A null result here makes EnumAdapter throw EnumConstantNotFoundException, which decode
        // catches for tag 3.
        override fun fromValue(`value`: Int): Direction? = Direction.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): Direction? = when (value) {
        0 -> Unknown
        1 -> Entering
        2 -> Exiting
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GeofenceTraversal> = object : ProtoAdapter<GeofenceTraversal>(
      FieldEncoding.LENGTH_DELIMITED, 
      GeofenceTraversal::class, 
      "type.googleapis.com/GeofenceTraversal", 
      Syntax.PROTO_3, 
      null, 
      "shape_proto.proto"
    ) {
      // Must use the same skip rules as both encode methods. Example: shape_id "ab" costs 1 tag
      // byte, 1 length byte and 2 data bytes, and direction Entering costs 1 tag byte and 1 varint
      // byte, so the total is 6 plus the unknown bytes.
      override fun encodedSize(value: GeofenceTraversal): Int {
        var size = value.unknownFields.size
        if (value.shape_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.shape_id)
        if (value.traversal_location != null) size +=
            LocationResponse.ADAPTER.encodedSizeWithTag(2, value.traversal_location)
        if (value.direction != Direction.Unknown) size +=
            Direction.ADAPTER.encodedSizeWithTag(3, value.direction)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GeofenceTraversal) {
        if (value.shape_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.shape_id)
        if (value.traversal_location != null) LocationResponse.ADAPTER.encodeWithTag(writer, 2,
            value.traversal_location)
        if (value.direction != Direction.Unknown) Direction.ADAPTER.encodeWithTag(writer, 3,
            value.direction)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer builds the output back to front, so this writes unknownFields first and
      // then the tags in descending order, which gives the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GeofenceTraversal) {
        writer.writeBytes(value.unknownFields)
        if (value.direction != Direction.Unknown) Direction.ADAPTER.encodeWithTag(writer, 3,
            value.direction)
        if (value.traversal_location != null) LocationResponse.ADAPTER.encodeWithTag(writer, 2,
            value.traversal_location)
        if (value.shape_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.shape_id)
      }

      // Each local starts at its default, and a tag seen twice simply overwrites the earlier
      // value.
      override fun decode(reader: ProtoReader): GeofenceTraversal {
        var shape_id: String = ""
        var traversal_location: LocationResponse? = null
        var direction: Direction = Direction.Unknown
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> shape_id = ProtoAdapter.STRING.decode(reader)
            2 -> traversal_location = LocationResponse.ADAPTER.decode(reader)
            // An unlisted number, e.g. 7, is kept as a varint unknown field under tag 3, and
            // direction keeps its earlier value (Unknown if there was none).
            3 -> try {
              direction = Direction.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GeofenceTraversal(
          shape_id = shape_id,
          traversal_location = traversal_location,
          direction = direction,
          unknownFields = unknownFields
        )
      }

      // The result keeps shape_id and direction, redacts the location only when one is present,
      // and drops all unknown fields.
      override fun redact(value: GeofenceTraversal): GeofenceTraversal = value.copy(
        traversal_location = value.traversal_location?.let(LocationResponse.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
