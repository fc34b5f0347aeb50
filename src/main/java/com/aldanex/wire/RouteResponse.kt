/*
 * Holds one route as an immutable proto3 message with eleven fields: strings, a two-value Type
 * enum, a boolean, nested LocationResponse, UserResponse and StyleSettings messages, and two
 * repeated lists. The companion ADAPTER converts between instances and bytes: encodedSize
 * measures, the two encode methods write, decode reads and redact strips. A field at its default
 * (empty string, Tracking, false or null) is never written. encodedSize and both encode methods
 * must therefore apply identical checks, or the size will not match the bytes written. Tags the
 * decoder does not know are kept in unknownFields and written back on encode.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * The repeated fields viewers and workspace_ids arrive as plain constructor parameters and become
 * body properties through immutableCopyOf. Every other field is declared right here with its tag
 * and wire adapter. Positional order matters because copy passes its arguments by position.
 */
public class RouteResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "ownerId",
    schemaIndex = 1,
  )
  public val owner_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.aldanex.wire.RouteResponse${'$'}Type#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val type: Type = Type.Tracking,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val name: String = "",
  viewers: List<UserResponse> = emptyList(),
  @field:WireField(
    tag = 6,
    adapter = "com.aldanex.wire.LocationResponse#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val location: LocationResponse? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isSelf",
    schemaIndex = 6,
  )
  public val is_self: Boolean = false,
  @field:WireField(
    tag = 8,
    adapter = "com.aldanex.wire.UserResponse#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  public val owner: UserResponse? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  public val notes: String = "",
  workspace_ids: List<String> = emptyList(),
  @field:WireField(
    tag = 11,
    adapter = "com.aldanex.wire.StyleSettings#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 10,
  )
  public val metadata: StyleSettings? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RouteResponse, Nothing>(ADAPTER, unknownFields) {
  // Tag 5, repeated. Each element is written as its own tagged field, and an empty list writes
  // nothing. Decode appends elements in the order they arrive.
  @field:WireField(
    tag = 5,
    adapter = "com.aldanex.wire.UserResponse#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 4,
  )
  public val viewers: List<UserResponse> = immutableCopyOf("viewers", viewers)

  // Tag 10, repeated strings. Each entry gets its own tag, so an empty list adds no bytes, and
  // decode rebuilds the list in wire order.
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "workspaceIds",
    schemaIndex = 9,
  )
  public val workspace_ids: List<String> = immutableCopyOf("workspace_ids", workspace_ids)

  // Hidden from Kotlin callers and always throws AssertionError; use copy to change fields.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares unknownFields first, then every declared field. Lists compare element by element in
  // order, so the same viewers in a different order make two messages unequal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RouteResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (owner_id != other.owner_id) return false
    if (type != other.type) return false
    if (name != other.name) return false
    if (viewers != other.viewers) return false
    if (location != other.location) return false
    if (is_self != other.is_self) return false
    if (owner != other.owner) return false
    if (notes != other.notes) return false
    if (workspace_ids != other.workspace_ids) return false
    if (metadata != other.metadata) return false
    return true
  }

  // Computes the hash once and caches it in the inherited hashCode slot, where 0 means not yet
  // computed. Each field is folded in as the running value times 37 plus the field's hash, with a
  // null message counting as 0. If the final result happens to be 0, it is recomputed on every
  // call.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + owner_id.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + viewers.hashCode()
      result = result * 37 + (location?.hashCode() ?: 0)
      result = result * 37 + is_self.hashCode()
      result = result * 37 + (owner?.hashCode() ?: 0)
      result = result * 37 + notes.hashCode()
      result = result * 37 + workspace_ids.hashCode()
      result = result * 37 + (metadata?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Joins name=value parts with commas. Strings pass through sanitize, while scalars and the enum
  // are always shown. Empty lists and null nested messages are left out, so a default instance
  // prints only id, owner_id, type, name, is_self and notes.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    result += """owner_id=${sanitize(owner_id)}"""
    result += """type=$type"""
    result += """name=${sanitize(name)}"""
    if (viewers.isNotEmpty()) result += """viewers=$viewers"""
    if (location != null) result += """location=$location"""
    result += """is_self=$is_self"""
    if (owner != null) result += """owner=$owner"""
    result += """notes=${sanitize(notes)}"""
    if (workspace_ids.isNotEmpty()) result += """workspace_ids=${sanitize(workspace_ids)}"""
    if (metadata != null) result += """metadata=$metadata"""
    return result.joinToString(prefix = "RouteResponse{", separator = ", ", postfix = "}")
  }

  // Builds a new instance with any named arguments replaced and the rest taken from this one.
  // Arguments go to the constructor by position, so its parameter order must match.
  public fun copy(
    id: String = this.id,
    owner_id: String = this.owner_id,
    type: Type = this.type,
    name: String = this.name,
    viewers: List<UserResponse> = this.viewers,
    location: LocationResponse? = this.location,
    is_self: Boolean = this.is_self,
    owner: UserResponse? = this.owner,
    notes: String = this.notes,
    workspace_ids: List<String> = this.workspace_ids,
    metadata: StyleSettings? = this.metadata,
    unknownFields: ByteString = this.unknownFields,
  ): RouteResponse = RouteResponse(id, owner_id, type, name, viewers, location, is_self, owner,
      notes, workspace_ids, metadata, unknownFields)

  // Enum carried under tag 3. Tracking has value 0, the proto3 default, so a route of that type
  // writes no bytes for the field.
  public enum class Type(
    override val `value`: Int,
  ) : WireEnum {
    Tracking(0),
    Waypoint(1),
    ;

    public companion object {
      /**
       * Decodes varints through fromValue, with Tracking as the identity value. A number fromValue
       * cannot match makes this adapter throw EnumConstantNotFoundException, which RouteResponse
       * decode catches.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
        Type::class, 
        Syntax.PROTO_3, 
        Tracking
      ) {
        override fun fromValue(`value`: Int): Type? = Type.fromValue(value)
      }

      /**
       * Returns null for any number other than 0 or 1, which is how unknown values are detected.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): Type? = when (value) {
        0 -> Tracking
        1 -> Waypoint
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RouteResponse> = object : ProtoAdapter<RouteResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      RouteResponse::class, 
      "type.googleapis.com/RouteResponse", 
      Syntax.PROTO_3, 
      null, 
      "route_proto.proto"
    ) {
      // Must add exactly the bytes the encode methods emit, under the same default checks.
      // Example: name "ab" costs one tag byte, one length byte and two data bytes, 4 in all. type
      // Waypoint costs 2 bytes (tag byte 24, then value 1), and is_self true also costs 2.
      public override fun encodedSize(`value`: RouteResponse): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.owner_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.owner_id)
        if (value.type != Type.Tracking) size += Type.ADAPTER.encodedSizeWithTag(3, value.type)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.name)
        size += UserResponse.ADAPTER.asRepeated().encodedSizeWithTag(5, value.viewers)
        if (value.location != null) size += LocationResponse.ADAPTER.encodedSizeWithTag(6,
            value.location)
        if (value.is_self != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.is_self)
        if (value.owner != null) size += UserResponse.ADAPTER.encodedSizeWithTag(8, value.owner)
        if (value.notes != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.notes)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(10, value.workspace_ids)
        if (value.metadata != null) size += StyleSettings.ADAPTER.encodedSizeWithTag(11,
            value.metadata)
        return size
      }

      // Writes fields in ascending tag order, then appends the unknown bytes, so tags kept from an
      // earlier decode follow the known ones.
      public override fun encode(writer: ProtoWriter, `value`: RouteResponse) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.owner_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.owner_id)
        if (value.type != Type.Tracking) Type.ADAPTER.encodeWithTag(writer, 3, value.type)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name)
        UserResponse.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.viewers)
        if (value.location != null) LocationResponse.ADAPTER.encodeWithTag(writer, 6,
            value.location)
        if (value.is_self != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_self)
        if (value.owner != null) UserResponse.ADAPTER.encodeWithTag(writer, 8, value.owner)
        if (value.notes != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.notes)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.workspace_ids)
        if (value.metadata != null) StyleSettings.ADAPTER.encodeWithTag(writer, 11, value.metadata)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backwards. Fields therefore go in
      // descending tag order with unknown bytes first, giving the same layout as the forward
      // encoder.
      public override fun encode(writer: ReverseProtoWriter, `value`: RouteResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.metadata != null) StyleSettings.ADAPTER.encodeWithTag(writer, 11, value.metadata)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.workspace_ids)
        if (value.notes != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.notes)
        if (value.owner != null) UserResponse.ADAPTER.encodeWithTag(writer, 8, value.owner)
        if (value.is_self != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_self)
        if (value.location != null) LocationResponse.ADAPTER.encodeWithTag(writer, 6,
            value.location)
        UserResponse.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.viewers)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name)
        if (value.type != Type.Tracking) Type.ADAPTER.encodeWithTag(writer, 3, value.type)
        if (value.owner_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.owner_id)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      // Starts every field at its default and lets forEachTag drive the loop until the message
      // ends. A field missing from the input keeps its default. A single-value tag seen twice
      // keeps the last value, while repeated tags append.
      public override fun decode(reader: ProtoReader): RouteResponse {
        var id: String = ""
        var owner_id: String = ""
        var type: Type = Type.Tracking
        var name: String = ""
        val viewers = mutableListOf<UserResponse>()
        var location: LocationResponse? = null
        var is_self: Boolean = false
        var owner: UserResponse? = null
        var notes: String = ""
        val workspace_ids = mutableListOf<String>()
        var metadata: StyleSettings? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> owner_id = ProtoAdapter.STRING.decode(reader)
            // An undefined Type number is not lost: it is recorded as an unknown varint under tag
            // 3, and type stays Tracking. Example: wire value 5 yields type Tracking and tag 3 = 5
            // in unknownFields, and encode writes that value back out.
            3 -> try {
              type = Type.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> name = ProtoAdapter.STRING.decode(reader)
            5 -> viewers.add(UserResponse.ADAPTER.decode(reader))
            6 -> location = LocationResponse.ADAPTER.decode(reader)
            7 -> is_self = ProtoAdapter.BOOL.decode(reader)
            8 -> owner = UserResponse.ADAPTER.decode(reader)
            9 -> notes = ProtoAdapter.STRING.decode(reader)
            10 -> workspace_ids.add(ProtoAdapter.STRING.decode(reader))
            11 -> metadata = StyleSettings.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RouteResponse(
          id = id,
          owner_id = owner_id,
          type = type,
          name = name,
          viewers = viewers,
          location = location,
          is_self = is_self,
          owner = owner,
          notes = notes,
          workspace_ids = workspace_ids,
          metadata = metadata,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so strings, type and is_self survive. Nested messages are
      // redacted by their own adapters, list elements one at a time, and the unknown bytes are
      // dropped.
      public override fun redact(`value`: RouteResponse): RouteResponse = value.copy(
        viewers = value.viewers.redactElements(UserResponse.ADAPTER),
        location = value.location?.let(LocationResponse.ADAPTER::redact),
        owner = value.owner?.let(UserResponse.ADAPTER::redact),
        metadata = value.metadata?.let(StyleSettings.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version id for Java serialization of this message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
