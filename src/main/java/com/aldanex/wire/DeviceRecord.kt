/*
 * Defines an immutable proto3 device record with eleven fields, eight strings and three enums,
 * plus the adapter that converts it to and from protobuf bytes. Reads go through ADAPTER.decode.
 * It starts each field at its proto3 default, overwrites a field for each matching tag it reads,
 * and then builds the record. Writes go through encodedSize and one of the two encode methods. All
 * three skip any field equal to its default. Bytes for unknown tags, and enum numbers that cannot
 * be mapped, are kept in unknownFields, so they survive a decode and re-encode. equals and
 * hashCode cover every field plus unknownFields.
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

/**
 * In each WireField annotation, tag is the field number on the wire and schemaIndex is the
 * declaration position. jsonName is the camelCase JSON key. OMIT_IDENTITY means the field is not
 * written while it equals its default. The constructor defaults match the values decode starts
 * from, so an input with no known tags yields a record with every field at its default.
 */
class DeviceRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val imei: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val serial: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.aldanex.wire.DeviceRecord${'$'}Gateway#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val gateway: Gateway = Gateway.None,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "workspaceId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val workspace_id: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "userAccountId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val user_account_id: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "iridiumAccountId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val iridium_account_id: String = "",
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "organizationId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  val organization_id: String = "",
  @field:WireField(
    tag = 9,
    adapter = "com.aldanex.wire.DeviceRecord${'$'}Model#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  val model: Model = Model.ModelNone,
  @field:WireField(
    tag = 10,
    adapter = "com.aldanex.wire.SatelliteRoutingStrategy#ADAPTER",
    jsonName = "satelliteRoutingStrategy",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9,
  )
  val satellite_routing_strategy: SatelliteRoutingStrategy = SatelliteRoutingStrategy.Default,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "identityId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 10,
  )
  val identity_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceRecord, Nothing>(ADAPTER, unknownFields) {
  // Hidden from Kotlin callers and always throws AssertionError, so no builder path exists here;
  // copy is how a changed record is made.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares unknownFields first and then each field in declaration order. Two records that differ
  // only in preserved unknown bytes are therefore unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (imei != other.imei) return false
    if (serial != other.serial) return false
    if (gateway != other.gateway) return false
    if (workspace_id != other.workspace_id) return false
    if (user_account_id != other.user_account_id) return false
    if (iridium_account_id != other.iridium_account_id) return false
    if (organization_id != other.organization_id) return false
    if (model != other.model) return false
    if (satellite_routing_strategy != other.satellite_routing_strategy) return false
    if (identity_id != other.identity_id) return false
    return true
  }

  // The result is cached in the inherited hashCode field, where 0 means not yet computed. A record
  // whose real hash is 0 simply recomputes on every call, with the same answer. The fold
  // multiplies by 37 before adding each field: if unknownFields hashed to 1 and id to 2, the value
  // after id would be 1*37+2 = 39.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + imei.hashCode()
      result = result * 37 + serial.hashCode()
      result = result * 37 + gateway.hashCode()
      result = result * 37 + workspace_id.hashCode()
      result = result * 37 + user_account_id.hashCode()
      result = result * 37 + iridium_account_id.hashCode()
      result = result * 37 + organization_id.hashCode()
      result = result * 37 + model.hashCode()
      result = result * 37 + satellite_routing_strategy.hashCode()
      result = result * 37 + identity_id.hashCode()
      // Every property is a val, so the cached value stays valid for the life of the object.
      hashCode = result
    }
    return result
  }

  // String fields go through sanitize and enums print by constant name. unknownFields is not
  // printed, so two unequal records can produce the same text.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "id=${sanitize(id)}"
    result += "imei=${sanitize(imei)}"
    result += "serial=${sanitize(serial)}"
    result += "gateway=$gateway"
    result += "workspace_id=${sanitize(workspace_id)}"
    result += "user_account_id=${sanitize(user_account_id)}"
    result += "iridium_account_id=${sanitize(iridium_account_id)}"
    result += "organization_id=${sanitize(organization_id)}"
    result += "model=$model"
    result += "satellite_routing_strategy=$satellite_routing_strategy"
    result += "identity_id=${sanitize(identity_id)}"
    return result.joinToString(prefix = "DeviceRecord{", separator = ", ", postfix = "}")
  }

  // Every argument defaults to the current value, so callers name only the fields they change.
  // redact relies on this to replace only unknownFields.
  fun copy(
    id: String = this.id,
    imei: String = this.imei,
    serial: String = this.serial,
    gateway: Gateway = this.gateway,
    workspace_id: String = this.workspace_id,
    user_account_id: String = this.user_account_id,
    iridium_account_id: String = this.iridium_account_id,
    organization_id: String = this.organization_id,
    model: Model = this.model,
    satellite_routing_strategy: SatelliteRoutingStrategy = this.satellite_routing_strategy,
    identity_id: String = this.identity_id,
    unknownFields: ByteString = this.unknownFields,
  ): DeviceRecord = DeviceRecord(id, imei, serial, gateway, workspace_id, user_account_id,
      iridium_account_id, organization_id, model, satellite_routing_strategy, identity_id, unknownFields)

  // Each constant's value is its number on the wire. None (0) is the default, so it is never
  // written and is what an absent tag decodes to.
  enum class Gateway(
    override val value: Int,
  ) : WireEnum {
    None(0),
    Commercial(1),
    EMSS(2),
    ;

    companion object {
      /**
       * An EnumAdapter for proto3 with None as the identity value. When fromValue returns null,
       * decoding throws EnumConstantNotFoundException, which DeviceRecord's decode catches.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Gateway> = object : EnumAdapter<Gateway>(
        Gateway::class,
        Syntax.PROTO_3,
        Gateway.None
      ) {
        override fun fromValue(value: Int): Gateway? = Gateway.fromValue(value)
      }

      /**
       * Maps a wire number to a constant or null, for example 2 gives EMSS and 5 gives null. A new
       * constant must be added both to the enum and to this when.
       */
      @JvmStatic
      fun fromValue(value: Int): Gateway? = when (value) {
        0 -> None
        1 -> Commercial
        2 -> EMSS
        else -> null
      }
    }
  }

  // The value is the wire number used for tag 9. ModelNone (0) is the default, so it is omitted on
  // write and is the result when tag 9 is absent.
  enum class Model(
    override val value: Int,
  ) : WireEnum {
    ModelNone(0),
    SWL1(1),
    ShoutNano(2),
    Node(3),
    ;

    companion object {
      /**
       * As with Gateway, a null from fromValue makes decode throw, so unmapped numbers reach the
       * unknown-field path in DeviceRecord's decode.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Model> = object : EnumAdapter<Model>(
        Model::class,
        Syntax.PROTO_3,
        Model.ModelNone
      ) {
        override fun fromValue(value: Int): Model? = Model.fromValue(value)
      }

      /**
       * For example, 3 gives Node and -1 gives null. Numbers above 3 also give null, because only
       * 0 through 3 are listed.
       */
      @JvmStatic
      fun fromValue(value: Int): Model? = when (value) {
        0 -> ModelNone
        1 -> SWL1
        2 -> ShoutNano
        3 -> Node
        else -> null
      }
    }
  }

  companion object {
    /**
     * The adapter is LENGTH_DELIMITED because an embedded message travels as a length-prefixed
     * byte block. It also carries the type URL, proto3 syntax, no identity value, and the schema
     * file name.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceRecord> = object : ProtoAdapter<DeviceRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceRecord::class, 
      "type.googleapis.com/DeviceRecord", 
      Syntax.PROTO_3, 
      null, 
      "device_record_proto.proto"
    ) {
      // Must agree byte for byte with both encode methods, since writers use it to size length
      // prefixes. It starts from the raw unknownFields length and adds key, length and payload for
      // each non-default field. For example, id "abc" adds 1 key byte, 1 length byte and 3 payload
      // bytes, for 5.
      override fun encodedSize(value: DeviceRecord): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.imei != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.imei)
        if (value.serial != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.serial)
        if (value.gateway != Gateway.None) size += DeviceRecord.Gateway.ADAPTER.encodedSizeWithTag(4, value.gateway)
        if (value.workspace_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.workspace_id)
        if (value.user_account_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.user_account_id)
        if (value.iridium_account_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.iridium_account_id)
        if (value.organization_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.organization_id)
        if (value.model != Model.ModelNone) size += DeviceRecord.Model.ADAPTER.encodedSizeWithTag(9, value.model)
        if (value.satellite_routing_strategy != SatelliteRoutingStrategy.Default) size += SatelliteRoutingStrategy.ADAPTER.encodedSizeWithTag(10, value.satellite_routing_strategy)
        if (value.identity_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.identity_id)
        return size
      }

      // Writes known fields in ascending tag order and appends the preserved unknown bytes last.
      override fun encode(writer: ProtoWriter, value: DeviceRecord) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.imei != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.imei)
        if (value.serial != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.serial)
        if (value.gateway != Gateway.None) DeviceRecord.Gateway.ADAPTER.encodeWithTag(writer, 4, value.gateway)
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.workspace_id)
        if (value.user_account_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.user_account_id)
        if (value.iridium_account_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.iridium_account_id)
        if (value.organization_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.organization_id)
        if (value.model != Model.ModelNone) DeviceRecord.Model.ADAPTER.encodeWithTag(writer, 9, value.model)
        if (value.satellite_routing_strategy != SatelliteRoutingStrategy.Default) SatelliteRoutingStrategy.ADAPTER.encodeWithTag(writer, 10, value.satellite_routing_strategy)
        if (value.identity_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.identity_id)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the end backward, so the steps run mirrored:
      // unknownFields first, then tags 11 down to 1. The final bytes match the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: DeviceRecord) {
        writer.writeBytes(value.unknownFields)
        if (value.identity_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.identity_id)
        if (value.satellite_routing_strategy != SatelliteRoutingStrategy.Default) SatelliteRoutingStrategy.ADAPTER.encodeWithTag(writer, 10, value.satellite_routing_strategy)
        if (value.model != Model.ModelNone) DeviceRecord.Model.ADAPTER.encodeWithTag(writer, 9, value.model)
        if (value.organization_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.organization_id)
        if (value.iridium_account_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.iridium_account_id)
        if (value.user_account_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.user_account_id)
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.workspace_id)
        if (value.gateway != Gateway.None) DeviceRecord.Gateway.ADAPTER.encodeWithTag(writer, 4, value.gateway)
        if (value.serial != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.serial)
        if (value.imei != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.imei)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      // Fields may arrive in any order. A tag that appears twice simply overwrites the earlier
      // value, so the last occurrence wins.
      override fun decode(reader: ProtoReader): DeviceRecord {
        // Locals start at the same defaults as the constructor, so any tag missing from the input
        // leaves its field at the default.
        var id: String = ""
        var imei: String = ""
        var serial: String = ""
        var gateway: Gateway = Gateway.None
        var workspace_id: String = ""
        var user_account_id: String = ""
        var iridium_account_id: String = ""
        var organization_id: String = ""
        var model: Model = Model.ModelNone
        var satellite_routing_strategy: SatelliteRoutingStrategy = SatelliteRoutingStrategy.Default
        var identity_id: String = ""
        // Enum values unknown to this build are kept as unknown varint fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> imei = ProtoAdapter.STRING.decode(reader)
            3 -> serial = ProtoAdapter.STRING.decode(reader)
            // On an unmapped number, gateway keeps its prior value (None unless set earlier), and
            // the raw number is stored as a varint under tag 4. For example, a wire value of 7
            // comes back as unknown field 4 = 7, and re-encoding writes it again.
            4 -> try {
              gateway = DeviceRecord.Gateway.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> workspace_id = ProtoAdapter.STRING.decode(reader)
            6 -> user_account_id = ProtoAdapter.STRING.decode(reader)
            7 -> iridium_account_id = ProtoAdapter.STRING.decode(reader)
            8 -> organization_id = ProtoAdapter.STRING.decode(reader)
            // Same handling as tag 4: an unmapped model number is kept as an unknown varint under
            // tag 9, and model stays at its prior value.
            9 -> try {
              model = DeviceRecord.Model.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Same handling for the routing strategy under tag 10. Its numbers are decided by
            // SatelliteRoutingStrategy.ADAPTER.
            10 -> try {
              satellite_routing_strategy = SatelliteRoutingStrategy.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Any tag outside 1 to 11 goes to readUnknownField. That stores its bytes in the
            // ByteString that forEachTag returns.
            11 -> identity_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The unknown bytes collected by forEachTag become the new record's unknownFields, which
        // is what lets a later encode write them back.
        return DeviceRecord(
          id = id,
          imei = imei,
          serial = serial,
          gateway = gateway,
          workspace_id = workspace_id,
          user_account_id = user_account_id,
          iridium_account_id = iridium_account_id,
          organization_id = organization_id,
          model = model,
          satellite_routing_strategy = satellite_routing_strategy,
          identity_id = identity_id,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared, and every declared field is returned unchanged because copy
      // keeps them.
      override fun redact(value: DeviceRecord): DeviceRecord = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * This is the serialization version identifier for the class, declared in the companion
     * object.
     */
    private const val serialVersionUID: Long = 0L
  }
}
