/*
 * Holds a message of signed coordinates, a 32-bit timestamp, several text fields, an unsigned
 * owner number and a list of workspace numbers, and converts it to and from protobuf bytes through
 * the companion ADAPTER. Instances are read-only, and copy builds changed versions. The adapter
 * sizes a message with encodedSize, writes it with either the forward or the reverse writer, and
 * reads it with decode, which gathers values into locals before building one instance. Fields at
 * zero or empty are skipped on write and come back as defaults on read, and tags it does not
 * recognize travel in unknownFields.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * An OMIT_IDENTITY field is written only when it differs from its default of 0 or the empty
 * string, and each annotation's tag must match the tag that the adapter below uses for that field.
 */
@Suppress("DEPRECATION")
public class WaypointDto(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val longitude: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val latitude: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val timestamp: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val name: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "ownerId",
    schemaIndex = 4,
  )
  public val owner_id: Long = 0L,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "ownerEmail",
    schemaIndex = 5,
  )
  public val owner_email: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "ownerPhone",
    schemaIndex = 6,
  )
  public val owner_phone: String = "",
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  public val notes: String = "",
  workspace_ids: List<Long> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<WaypointDto, Nothing>(ADAPTER, unknownFields) {
  // PACKED means the elements written in one call share a single length-delimited tag 9 record
  // instead of carrying one tag each.
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.PACKED,
    jsonName = "workspaceIds",
    schemaIndex = 8,
  )
  public val workspace_ids: List<Long> = immutableCopyOf("workspace_ids", workspace_ids)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws, so Kotlin callers must build changed instances with copy.
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields take part in equality, so two messages with the same declared fields but
  // different unrecognized bytes are not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WaypointDto) return false
    if (unknownFields != other.unknownFields) return false
    if (longitude != other.longitude) return false
    if (latitude != other.latitude) return false
    if (timestamp != other.timestamp) return false
    if (name != other.name) return false
    if (owner_id != other.owner_id) return false
    if (owner_email != other.owner_email) return false
    if (owner_phone != other.owner_phone) return false
    if (notes != other.notes) return false
    if (workspace_ids != other.workspace_ids) return false
    return true
  }

  // The hash is cached in super.hashCode, and 0 means it has not been computed yet, so a hash that
  // happens to equal 0 is recomputed on every call. Each step multiplies by 37 before adding the
  // next field, which makes field order affect the result.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + longitude.hashCode()
      result = result * 37 + latitude.hashCode()
      result = result * 37 + timestamp.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + owner_id.hashCode()
      result = result * 37 + owner_email.hashCode()
      result = result * 37 + owner_phone.hashCode()
      result = result * 37 + notes.hashCode()
      result = result * 37 + workspace_ids.hashCode()
      super.hashCode = result
    }
    return result
  }

  // String fields pass through sanitize and are always listed, even when empty, while
  // workspace_ids is listed only when it is non-empty.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """longitude=$longitude"""
    result += """latitude=$latitude"""
    result += """timestamp=$timestamp"""
    result += """name=${sanitize(name)}"""
    result += """owner_id=$owner_id"""
    result += """owner_email=${sanitize(owner_email)}"""
    result += """owner_phone=${sanitize(owner_phone)}"""
    result += """notes=${sanitize(notes)}"""
    if (workspace_ids.isNotEmpty()) result += """workspace_ids=$workspace_ids"""
    return result.joinToString(prefix = "WaypointDto{", separator = ", ", postfix = "}")
  }

  // Any argument left out keeps this instance's value, and the result passes through the
  // constructor again, including its immutableCopyOf step for workspace_ids.
  public fun copy(
    longitude: Int = this.longitude,
    latitude: Int = this.latitude,
    timestamp: Int = this.timestamp,
    name: String = this.name,
    owner_id: Long = this.owner_id,
    owner_email: String = this.owner_email,
    owner_phone: String = this.owner_phone,
    notes: String = this.notes,
    workspace_ids: List<Long> = this.workspace_ids,
    unknownFields: ByteString = this.unknownFields,
  ): WaypointDto = WaypointDto(longitude, latitude, timestamp, name, owner_id, owner_email,
      owner_phone, notes, workspace_ids, unknownFields)

  public companion object {
    // Length-delimited encoding lets this message be nested as a field in another message, and the
    // type URL and file name name its schema.
    @JvmField
    public val ADAPTER: ProtoAdapter<WaypointDto> = object : ProtoAdapter<WaypointDto>(
      FieldEncoding.LENGTH_DELIMITED, 
      WaypointDto::class, 
      "type.googleapis.com/WaypointDto", 
      Syntax.PROTO_3, 
      null, 
      "waypoint_proto.proto"
    ) {
      // The total must equal what encode writes, field by field, under the same skip conditions.
      // For example, longitude -1 zigzags to 1, so one tag byte and one value byte add 2, and a
      // nonzero timestamp always adds 5: one tag byte and four fixed bytes.
      public override fun encodedSize(`value`: WaypointDto): Int {
        var size = value.unknownFields.size
        if (value.longitude != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(1, value.longitude)
        if (value.latitude != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(2, value.latitude)
        if (value.timestamp != 0) size += ProtoAdapter.FIXED32.encodedSizeWithTag(3, value.timestamp)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.name)
        if (value.owner_id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(5, value.owner_id)
        if (value.owner_email != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(6, value.owner_email)
        if (value.owner_phone != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(7, value.owner_phone)
        if (value.notes != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.notes)
        // Unlike the scalars above, this call has no guard, and encode makes the same unguarded
        // call, so size and output stay in step.
        size += ProtoAdapter.UINT64.asPacked().encodedSizeWithTag(9, value.workspace_ids)
        return size
      }

      // Writes fields in ascending tag order and appends the unknown bytes last. A field equal to
      // its default is omitted, and decode restores that default.
      public override fun encode(writer: ProtoWriter, `value`: WaypointDto) {
        if (value.longitude != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 1, value.longitude)
        if (value.latitude != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 2, value.latitude)
        if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 3, value.timestamp)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name)
        // owner_id is written as an unsigned varint, so a negative Long takes the full ten bytes.
        if (value.owner_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.owner_id)
        if (value.owner_email != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.owner_email)
        if (value.owner_phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.owner_phone)
        if (value.notes != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.notes)
        ProtoAdapter.UINT64.asPacked().encodeWithTag(writer, 9, value.workspace_ids)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so these calls run in the opposite order
      // to the forward encode. That yields the same layout: tags 1 through 9, then the unknown
      // fields.
      public override fun encode(writer: ReverseProtoWriter, `value`: WaypointDto) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.UINT64.asPacked().encodeWithTag(writer, 9, value.workspace_ids)
        if (value.notes != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.notes)
        if (value.owner_phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.owner_phone)
        if (value.owner_email != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.owner_email)
        if (value.owner_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.owner_id)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name)
        if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 3, value.timestamp)
        if (value.latitude != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 2, value.latitude)
        if (value.longitude != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 1, value.longitude)
      }

      // Reads tags until the message ends, keeping the last value seen when a scalar tag repeats
      // and appending every tag 9 element. Absent fields keep the defaults set here.
      public override fun decode(reader: ProtoReader): WaypointDto {
        var longitude: Int = 0
        var latitude: Int = 0
        var timestamp: Int = 0
        var name: String = ""
        var owner_id: Long = 0L
        var owner_email: String = ""
        var owner_phone: String = ""
        var notes: String = ""
        // Stays null until the first tag 9 element arrives, so a message without one allocates no
        // list and receives emptyList().
        var workspace_ids: MutableList<Long>? = null
        // forEachTag returns the bytes of every tag passed to readUnknownField, and those bytes
        // become the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> longitude = ProtoAdapter.SINT32.decode(reader)
            2 -> latitude = ProtoAdapter.SINT32.decode(reader)
            3 -> timestamp = ProtoAdapter.FIXED32.decode(reader)
            4 -> name = ProtoAdapter.STRING.decode(reader)
            5 -> owner_id = ProtoAdapter.UINT64.decode(reader)
            6 -> owner_email = ProtoAdapter.STRING.decode(reader)
            7 -> owner_phone = ProtoAdapter.STRING.decode(reader)
            8 -> notes = ProtoAdapter.STRING.decode(reader)
            9 -> {
              if (workspace_ids == null) {
                // Pre-size the list from the bytes left in the field.
                val minimumByteSize = 1
                // Each varint takes at least one byte, so the remaining byte count is an upper
                // bound on the element count. A 12-byte packed run gives a capacity of 12 even if
                // it holds only four three-byte values, and the value is capped at Int.MAX_VALUE
                // before narrowing to Int.
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / minimumByteSize)
                  .coerceAtMost(Int.MAX_VALUE.toLong())
                  .toInt()
                workspace_ids = ArrayList(initialCapacity)
              }
              // Each callback adds one element, and later tag 9 records append to the same list.
              workspace_ids!!.add(ProtoAdapter.UINT64.decode(reader))
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return WaypointDto(
          longitude = longitude,
          latitude = latitude,
          timestamp = timestamp,
          name = name,
          owner_id = owner_id,
          owner_email = owner_email,
          owner_phone = owner_phone,
          notes = notes,
          workspace_ids = workspace_ids ?: emptyList(),
          unknownFields = unknownFields
        )
      }

      // Returns a copy with unknownFields cleared, and every declared field, including owner_email
      // and owner_phone, is kept unchanged.
      public override fun redact(`value`: WaypointDto): WaypointDto = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
