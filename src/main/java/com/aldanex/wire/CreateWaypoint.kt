/*
 * Describes a waypoint to create: signed 32-bit coordinates, a fixed-width timestamp, a name and
 * notes, lists of viewer ids, emails, phone numbers and workspace ids, and two style enums from
 * StyleSettings. Scalars and enums are left off the wire when they hold their zero or None
 * default. The lists are written element by element, and the two id lists are packed. The
 * companion ADAPTER must keep encodedSize, both encode methods and decode in step on tags 1 to 11.
 * decode gathers values into locals and mutable lists, then hands them to the constructor, which
 * freezes the lists.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class CreateWaypoint(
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
  viewer_ids: List<Long> = emptyList(),
  viewer_emails: List<String> = emptyList(),
  viewer_phone_numbers: List<String> = emptyList(),
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  public val notes: String = "",
  workspace_ids: List<Long> = emptyList(),
  @field:WireField(
    tag = 10,
    adapter = "com.aldanex.wire.StyleSettings${'$'}Affiliation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9,
  )
  public val affiliation: StyleSettings.Affiliation = StyleSettings.Affiliation.AffiliationNone,
  @field:WireField(
    tag = 11,
    adapter = "com.aldanex.wire.StyleSettings${'$'}Dimension#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 10,
  )
  public val dimension: StyleSettings.Dimension = StyleSettings.Dimension.DimensionNone,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateWaypoint, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.PACKED,
    jsonName = "viewerIds",
    schemaIndex = 4,
  )
  // Stored through immutableCopyOf, so the mutable list filled in decode, or a caller's list, can
  // change later without altering the message; the same applies to the other three lists.
  public val viewer_ids: List<Long> = immutableCopyOf("viewer_ids", viewer_ids)

  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "viewerEmails",
    schemaIndex = 5,
  )
  // Unlike the id lists, each email is written as its own tag-6 record, because strings cannot be
  // packed; phone numbers behave the same under tag 7.
  public val viewer_emails: List<String> = immutableCopyOf("viewer_emails", viewer_emails)

  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "viewerPhoneNumbers",
    schemaIndex = 6,
  )
  public val viewer_phone_numbers: List<String> = immutableCopyOf("viewer_phone_numbers",
      viewer_phone_numbers)

  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.PACKED,
    jsonName = "workspaceIds",
    schemaIndex = 8,
  )
  // Packed like viewer_ids: all ids share one length-delimited record under tag 9 instead of one
  // key per id.
  public val workspace_ids: List<Long> = immutableCopyOf("workspace_ids", workspace_ids)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Hidden from Kotlin and always throws; build messages with the constructor or copy.
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateWaypoint) return false
    // Lists compare by content and order, so the same ids in a different order make two waypoints
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (longitude != other.longitude) return false
    if (latitude != other.latitude) return false
    if (timestamp != other.timestamp) return false
    if (name != other.name) return false
    if (viewer_ids != other.viewer_ids) return false
    if (viewer_emails != other.viewer_emails) return false
    if (viewer_phone_numbers != other.viewer_phone_numbers) return false
    if (notes != other.notes) return false
    if (workspace_ids != other.workspace_ids) return false
    if (affiliation != other.affiliation) return false
    if (dimension != other.dimension) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in the base class after the first computation; a result of exactly 0 is never treated
    // as cached and is rebuilt each time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field folds in as result * 37 + field hash, in declaration order, so reordering these
      // lines changes every hash value.
      result = result * 37 + longitude.hashCode()
      result = result * 37 + latitude.hashCode()
      result = result * 37 + timestamp.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + viewer_ids.hashCode()
      result = result * 37 + viewer_emails.hashCode()
      result = result * 37 + viewer_phone_numbers.hashCode()
      result = result * 37 + notes.hashCode()
      result = result * 37 + workspace_ids.hashCode()
      result = result * 37 + affiliation.hashCode()
      result = result * 37 + dimension.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """longitude=$longitude"""
    result += """latitude=$latitude"""
    result += """timestamp=$timestamp"""
    // Strings pass through sanitize before joining. The four lists appear only when non-empty,
    // while scalars and enums always appear.
    result += """name=${sanitize(name)}"""
    if (viewer_ids.isNotEmpty()) result += """viewer_ids=$viewer_ids"""
    if (viewer_emails.isNotEmpty()) result += """viewer_emails=${sanitize(viewer_emails)}"""
    if (viewer_phone_numbers.isNotEmpty()) result +=
        """viewer_phone_numbers=${sanitize(viewer_phone_numbers)}"""
    result += """notes=${sanitize(notes)}"""
    if (workspace_ids.isNotEmpty()) result += """workspace_ids=$workspace_ids"""
    result += """affiliation=$affiliation"""
    result += """dimension=$dimension"""
    return result.joinToString(prefix = "CreateWaypoint{", separator = ", ", postfix = "}")
  }

  // The list arguments go back through the constructor, and so through immutableCopyOf, just as in
  // decode.
  public fun copy(
    longitude: Int = this.longitude,
    latitude: Int = this.latitude,
    timestamp: Int = this.timestamp,
    name: String = this.name,
    viewer_ids: List<Long> = this.viewer_ids,
    viewer_emails: List<String> = this.viewer_emails,
    viewer_phone_numbers: List<String> = this.viewer_phone_numbers,
    notes: String = this.notes,
    workspace_ids: List<Long> = this.workspace_ids,
    affiliation: StyleSettings.Affiliation = this.affiliation,
    dimension: StyleSettings.Dimension = this.dimension,
    unknownFields: ByteString = this.unknownFields,
  ): CreateWaypoint = CreateWaypoint(longitude, latitude, timestamp, name, viewer_ids,
      viewer_emails, viewer_phone_numbers, notes, workspace_ids, affiliation, dimension,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateWaypoint> = object : ProtoAdapter<CreateWaypoint>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateWaypoint::class, 
      "type.googleapis.com/CreateWaypoint", 
      Syntax.PROTO_3, 
      null, 
      "waypoint_proto.proto"
    ) {
      public override fun encodedSize(`value`: CreateWaypoint): Int {
        var size = value.unknownFields.size
        // SINT32 uses zigzag encoding, so small negatives stay short: a longitude of -1 maps to 1
        // and costs 2 bytes with its key, where plain int32 would need 11.
        if (value.longitude != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(1, value.longitude)
        if (value.latitude != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(2, value.latitude)
        // FIXED32 always takes 4 bytes, so a nonzero timestamp adds 5 with its key.
        if (value.timestamp != 0) size += ProtoAdapter.FIXED32.encodedSizeWithTag(3, value.timestamp)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.name)
        // Lists need no default check, because an empty packed list adds nothing; viewer_ids [1,
        // 2] adds 4 bytes: the key, a length of 2, then one byte per id.
        size += ProtoAdapter.UINT64.asPacked().encodedSizeWithTag(5, value.viewer_ids)
        // Each email carries its own key and length, so two emails of 3 characters each add 2 × (1
        // + 1 + 3) = 10.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.viewer_emails)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.viewer_phone_numbers)
        if (value.notes != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.notes)
        size += ProtoAdapter.UINT64.asPacked().encodedSizeWithTag(9, value.workspace_ids)
        // Enums are skipped only when they equal their None constant; otherwise they are sized as
        // a key plus a varint of the constant's number.
        if (value.affiliation != StyleSettings.Affiliation.AffiliationNone) size +=
            StyleSettings.Affiliation.ADAPTER.encodedSizeWithTag(10, value.affiliation)
        if (value.dimension != StyleSettings.Dimension.DimensionNone) size +=
            StyleSettings.Dimension.ADAPTER.encodedSizeWithTag(11, value.dimension)
        return size
      }

      // Tags go out in ascending order; the skip conditions must match encodedSize, or a length
      // prefix computed from it would not fit the bytes written.
      public override fun encode(writer: ProtoWriter, `value`: CreateWaypoint) {
        if (value.longitude != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 1, value.longitude)
        if (value.latitude != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 2, value.latitude)
        if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 3, value.timestamp)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name)
        // A packed list writes nothing when empty, and otherwise writes one key and one byte
        // length covering all the ids.
        ProtoAdapter.UINT64.asPacked().encodeWithTag(writer, 5, value.viewer_ids)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.viewer_emails)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.viewer_phone_numbers)
        if (value.notes != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.notes)
        ProtoAdapter.UINT64.asPacked().encodeWithTag(writer, 9, value.workspace_ids)
        if (value.affiliation != StyleSettings.Affiliation.AffiliationNone)
            StyleSettings.Affiliation.ADAPTER.encodeWithTag(writer, 10, value.affiliation)
        if (value.dimension != StyleSettings.Dimension.DimensionNone)
            StyleSettings.Dimension.ADAPTER.encodeWithTag(writer, 11, value.dimension)
        // Unknown bytes are appended after all known fields, wherever they appeared in the input,
        // so a decoded and re-encoded message may order them differently.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: CreateWaypoint) {
        // The reverse writer prepends, so writing the unknown bytes first and then tags 11 down to
        // 1 gives the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.dimension != StyleSettings.Dimension.DimensionNone)
            StyleSettings.Dimension.ADAPTER.encodeWithTag(writer, 11, value.dimension)
        if (value.affiliation != StyleSettings.Affiliation.AffiliationNone)
            StyleSettings.Affiliation.ADAPTER.encodeWithTag(writer, 10, value.affiliation)
        ProtoAdapter.UINT64.asPacked().encodeWithTag(writer, 9, value.workspace_ids)
        if (value.notes != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.notes)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.viewer_phone_numbers)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.viewer_emails)
        ProtoAdapter.UINT64.asPacked().encodeWithTag(writer, 5, value.viewer_ids)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name)
        if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 3, value.timestamp)
        if (value.latitude != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 2, value.latitude)
        if (value.longitude != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 1, value.longitude)
      }

      // Locals start at the proto3 defaults, so a field absent from the input ends as 0, an empty
      // string, an empty list or the None enum.
      public override fun decode(reader: ProtoReader): CreateWaypoint {
        var longitude: Int = 0
        var latitude: Int = 0
        var timestamp: Int = 0
        var name: String = ""
        // Repeated fields start empty and gain one element each time their tag is visited, whether
        // the input packed them or not.
        val viewer_ids = mutableListOf<Long>()
        val viewer_emails = mutableListOf<String>()
        val viewer_phone_numbers = mutableListOf<String>()
        var notes: String = ""
        val workspace_ids = mutableListOf<Long>()
        var affiliation: StyleSettings.Affiliation = StyleSettings.Affiliation.AffiliationNone
        var dimension: StyleSettings.Dimension = StyleSettings.Dimension.DimensionNone
        // For scalar tags, a later occurrence replaces an earlier one, so the last value in the
        // input wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> longitude = ProtoAdapter.SINT32.decode(reader)
            2 -> latitude = ProtoAdapter.SINT32.decode(reader)
            3 -> timestamp = ProtoAdapter.FIXED32.decode(reader)
            4 -> name = ProtoAdapter.STRING.decode(reader)
            5 -> viewer_ids.add(ProtoAdapter.UINT64.decode(reader))
            6 -> viewer_emails.add(ProtoAdapter.STRING.decode(reader))
            7 -> viewer_phone_numbers.add(ProtoAdapter.STRING.decode(reader))
            8 -> notes = ProtoAdapter.STRING.decode(reader)
            9 -> workspace_ids.add(ProtoAdapter.UINT64.decode(reader))
            // A number the Affiliation adapter cannot map leaves affiliation at AffiliationNone.
            // The number is stored as a varint unknown field under tag 10, so re-encoding keeps
            // it.
            10 -> try {
              affiliation = StyleSettings.Affiliation.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // The same fallback applies to dimension, under tag 11.
            11 -> try {
              dimension = StyleSettings.Dimension.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateWaypoint(
          longitude = longitude,
          latitude = latitude,
          timestamp = timestamp,
          name = name,
          viewer_ids = viewer_ids,
          viewer_emails = viewer_emails,
          viewer_phone_numbers = viewer_phone_numbers,
          notes = notes,
          workspace_ids = workspace_ids,
          affiliation = affiliation,
          dimension = dimension,
          unknownFields = unknownFields
        )
      }

      // Redaction clears only unknown fields; emails, phone numbers and every other known field
      // are kept as they are.
      public override fun redact(`value`: CreateWaypoint): CreateWaypoint = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
