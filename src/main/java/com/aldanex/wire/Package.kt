/*
 * Package is a proto3 message: an immutable value of eleven fields, each bound to a wire tag, with
 * the companion ADAPTER turning it to and from protobuf bytes. Any field equal to its default
 * (Message, empty bytes, false or 0) is left out on encode and restored by decode, so a default
 * value and an absent field cannot be told apart. Tags this code does not know are kept in
 * unknownFields and written back out. PackageType maps wire numbers to constants, and a type
 * number it does not know is also kept as an unknown field. encodedSize and both encode methods
 * test the same conditions and must change together.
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
import okio.ByteString

/**
 * Each constructor parameter is one field: its WireField tag is the number on the wire, adapter
 * names the codec, and OMIT_IDENTITY means the field is not written while it holds its default.
 * jsonName gives the JSON key, and declaredName records that data_ is called data in the schema.
 */
class Package(
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.Package${'$'}PackageType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val type: Package.PackageType = Package.PackageType.Message,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    declaredName = "data",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val data_: ByteString = ByteString.EMPTY,
  /**
   * Encrypted if set to true
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val encrypted: Boolean = false,
  /**
   * ID of user that sent this package
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    jsonName = "sourceUserId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val source_user_id: Long = 0L,
  /**
   * ID of user that this package was intended for
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    jsonName = "targetUserId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val target_user_id: Long = 0L,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5
  )
  val id: Long = 0L,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    jsonName = "workspaceId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6
  )
  val workspace_id: Long = 0L,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    jsonName = "targetIdentityId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7
  )
  val target_identity_id: Long = 0L,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "sentByBackhaul",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8
  )
  val sent_by_backhaul: Boolean = false,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9
  )
  val timestamp: Int = 0,
  /**
   * IMEI from the device that sent this package
   */
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 10
  )
  val imei: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Package, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  // Always throws, and is hidden from Kotlin callers; build instances with the constructor or copy
  // instead.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields is compared first, so two packages with the same known fields but different
  // retained unknown bytes are not equal; ByteString values compare by content.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Package) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (data_ != other.data_) return false
    if (encrypted != other.encrypted) return false
    if (source_user_id != other.source_user_id) return false
    if (target_user_id != other.target_user_id) return false
    if (id != other.id) return false
    if (workspace_id != other.workspace_id) return false
    if (target_identity_id != other.target_identity_id) return false
    if (sent_by_backhaul != other.sent_by_backhaul) return false
    if (timestamp != other.timestamp) return false
    if (imei != other.imei) return false
    return true
  }

  // The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
  // message whose hash really is 0 recomputes on every call. Because all fields are vals the
  // cached value stays valid; it mixes unknownFields and then each field with a multiplier of 37,
  // in the same field order that equals uses.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + data_.hashCode()
      result = result * 37 + encrypted.hashCode()
      result = result * 37 + source_user_id.hashCode()
      result = result * 37 + target_user_id.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + workspace_id.hashCode()
      result = result * 37 + target_identity_id.hashCode()
      result = result * 37 + sent_by_backhaul.hashCode()
      result = result * 37 + timestamp.hashCode()
      result = result * 37 + imei.hashCode()
      hashCode = result
    }
    return result
  }

  // Lists every known field, defaults included, but not unknownFields; data_ is shown through
  // ByteString's own toString.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=$type"""
    result += """data_=$data_"""
    result += """encrypted=$encrypted"""
    result += """source_user_id=$source_user_id"""
    result += """target_user_id=$target_user_id"""
    result += """id=$id"""
    result += """workspace_id=$workspace_id"""
    result += """target_identity_id=$target_identity_id"""
    result += """sent_by_backhaul=$sent_by_backhaul"""
    result += """timestamp=$timestamp"""
    result += """imei=$imei"""
    return result.joinToString(prefix = "Package{", separator = ", ", postfix = "}")
  }

  // Returns a new Package in which only the named arguments differ; unknownFields is carried over
  // unless a new value is passed, as redact does.
  fun copy(
    type: Package.PackageType = this.type,
    data_: ByteString = this.data_,
    encrypted: Boolean = this.encrypted,
    source_user_id: Long = this.source_user_id,
    target_user_id: Long = this.target_user_id,
    id: Long = this.id,
    workspace_id: Long = this.workspace_id,
    target_identity_id: Long = this.target_identity_id,
    sent_by_backhaul: Boolean = this.sent_by_backhaul,
    timestamp: Int = this.timestamp,
    imei: Long = this.imei,
    unknownFields: ByteString = this.unknownFields
  ): Package = Package(type, data_, encrypted, source_user_id, target_user_id, id, workspace_id,
      target_identity_id, sent_by_backhaul, timestamp, imei, unknownFields)

  // value is the number sent on the wire. Message is 0, which is both the proto3 default and the
  // value that causes the type field to be omitted.
  enum class PackageType(
    override val value: Int
  ) : WireEnum {
    Message(0),
    Raw(1),
    Part(2),
    Forecast(3),
    ForecastRequest(4),
    SosMessage(5),
    TrackingSession(6),
    TrackingLocation(7),
    PackageList(8),
    TrackingDelta(9),
    CreateWaypoint(10),
    Waypoint(11),
    EncryptedPackage(12),
    EncryptionRequest(13),
    DeleteRoute(14),
    Media(15),
    TakShape(16),
    TakMessage(17),
    CreateExternalUser(18),
    RegistrationRequest(19),
    TrackingAltitudeDelta(20),
    CreateHealthActivity(21),
    HealthActivity(22),
    DeviceStatus(23),
    SettingsRequest(24),
    MediaPart(25),
    UpdateUserAccount(26),
    UserAccount(27),
    UserIdentity(28),
    SensorData(29),
    RoutedRawData(30),
    TrackingAltitudeSpeedCourseDelta(31),
    TrackingSpeedCourseDelta(32),
    MessageReaction(33),
    LogCommand(34),
    TrackingLocationCollection(35),
    DeviceSettingsSync(36),
    CasevacPreview(37),
    File(38),
    Workspace(39),
    RequestLogUpload(40),
    Cot(41),
    FileMetadata(42),
    BlockChunkData(43),
    MeshPacket(44),
    Telemetry(45),
    SensorStatus(46),
    DeviceForward(47);

    companion object {
      /**
       * EnumAdapter reads and writes the varint value and uses Message as the identity value. When
       * fromValue returns null it throws EnumConstantNotFoundException, which Package decode
       * catches for tag 1.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<PackageType> = object : EnumAdapter<PackageType>(
        PackageType::class, 
        Syntax.PROTO_3, 
        PackageType.Message
      ) {
        override fun fromValue(value: Int): PackageType? = PackageType.fromValue(value)
      }

      /**
       * A plain lookup from number to constant: any value outside 0..47, such as 48 or -1, yields
       * null. A new constant needs both an enum entry and a branch here, or it will decode as
       * unknown.
       */
      @JvmStatic
      fun fromValue(value: Int): PackageType? = when (value) {
        0 -> Message
        1 -> Raw
        2 -> Part
        3 -> Forecast
        4 -> ForecastRequest
        5 -> SosMessage
        6 -> TrackingSession
        7 -> TrackingLocation
        8 -> PackageList
        9 -> TrackingDelta
        10 -> CreateWaypoint
        11 -> Waypoint
        12 -> EncryptedPackage
        13 -> EncryptionRequest
        14 -> DeleteRoute
        15 -> Media
        16 -> TakShape
        17 -> TakMessage
        18 -> CreateExternalUser
        19 -> RegistrationRequest
        20 -> TrackingAltitudeDelta
        21 -> CreateHealthActivity
        22 -> HealthActivity
        23 -> DeviceStatus
        24 -> SettingsRequest
        25 -> MediaPart
        26 -> UpdateUserAccount
        27 -> UserAccount
        28 -> UserIdentity
        29 -> SensorData
        30 -> RoutedRawData
        31 -> TrackingAltitudeSpeedCourseDelta
        32 -> TrackingSpeedCourseDelta
        33 -> MessageReaction
        34 -> LogCommand
        35 -> TrackingLocationCollection
        36 -> DeviceSettingsSync
        37 -> CasevacPreview
        38 -> File
        39 -> Workspace
        40 -> RequestLogUpload
        41 -> Cot
        42 -> FileMetadata
        43 -> BlockChunkData
        44 -> MeshPacket
        45 -> Telemetry
        46 -> SensorStatus
        47 -> DeviceForward
        else -> null
      }
    }
  }

  companion object {
    /**
     * LENGTH_DELIMITED is the encoding used when a Package is nested inside another message as a
     * bytes-like field; the type URL, PROTO_3 syntax and source file name describe the schema.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Package> = object : ProtoAdapter<Package>(
      FieldEncoding.LENGTH_DELIMITED, 
      Package::class, 
      "type.googleapis.com/Package", 
      Syntax.PROTO_3, 
      null, 
      "package_proto.proto"
    ) {
      // Adds the raw size of unknownFields to the tag-plus-value size of each non-default field.
      // For example, timestamp 1 under tag 10 costs a one-byte key plus four fixed bytes, 5 in
      // total; id 300 under tag 6 costs a one-byte key plus a two-byte varint, 3; encrypted true
      // costs 2.
      override fun encodedSize(value: Package): Int {
        var size = value.unknownFields.size
        // The enum is sized as a varint of its value, so every type from Message to DeviceForward
        // (0..47) takes one value byte.
        if (value.type != Package.PackageType.Message) size += Package.PackageType.ADAPTER.encodedSizeWithTag(1, value.type)
        if (value.data_ != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.data_)
        if (value.encrypted != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.encrypted)
        if (value.source_user_id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.source_user_id)
        if (value.target_user_id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(5, value.target_user_id)
        if (value.id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(6, value.id)
        if (value.workspace_id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(7, value.workspace_id)
        if (value.target_identity_id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(8, value.target_identity_id)
        if (value.sent_by_backhaul != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.sent_by_backhaul)
        if (value.timestamp != 0) size += ProtoAdapter.FIXED32.encodedSizeWithTag(10, value.timestamp)
        if (value.imei != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(11, value.imei)
        return size
      }

      // Writes fields in ascending tag order and appends unknownFields last; each skip test must
      // match encodedSize, because a caller may rely on that size when it frames the bytes.
      override fun encode(writer: ProtoWriter, value: Package) {
        if (value.type != Package.PackageType.Message) Package.PackageType.ADAPTER.encodeWithTag(writer, 1, value.type)
        if (value.data_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.data_)
        if (value.encrypted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.encrypted)
        if (value.source_user_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.source_user_id)
        if (value.target_user_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.target_user_id)
        if (value.id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.id)
        if (value.workspace_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 7, value.workspace_id)
        if (value.target_identity_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 8,
            value.target_identity_id)
        if (value.sent_by_backhaul != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.sent_by_backhaul)
        if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 10, value.timestamp)
        if (value.imei != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 11, value.imei)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its output from the end backwards, so fields are written from
      // tag 11 down to tag 1 and unknownFields first; the bytes that result are in the same order
      // as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: Package) {
        writer.writeBytes(value.unknownFields)
        if (value.imei != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 11, value.imei)
        if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 10, value.timestamp)
        if (value.sent_by_backhaul != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.sent_by_backhaul)
        if (value.target_identity_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 8,
            value.target_identity_id)
        if (value.workspace_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 7, value.workspace_id)
        if (value.id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.id)
        if (value.target_user_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.target_user_id)
        if (value.source_user_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.source_user_id)
        if (value.encrypted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.encrypted)
        if (value.data_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.data_)
        if (value.type != Package.PackageType.Message) Package.PackageType.ADAPTER.encodeWithTag(writer, 1, value.type)
      }

      // Starts every field at its default, so a field missing from the input keeps that default.
      // forEachTag walks the tags and returns the bytes of those handed to readUnknownField or
      // addUnknownField. A tag seen twice keeps the last value read.
      override fun decode(reader: ProtoReader): Package {
        var type: Package.PackageType = PackageType.Message
        var data_: ByteString = ByteString.EMPTY
        var encrypted: Boolean = false
        var source_user_id: Long = 0L
        var target_user_id: Long = 0L
        var id: Long = 0L
        var workspace_id: Long = 0L
        var target_identity_id: Long = 0L
        var sent_by_backhaul: Boolean = false
        var timestamp: Int = 0
        var imei: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
        when (tag) {
          // For an unknown type number such as 48, the exception is caught, type keeps its prior
          // value (Message if none came before), and the number is stored as an unknown varint
          // under tag 1, so re-encoding writes it back after the known fields.
          1 ->  {
            try {
              type = Package.PackageType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
          }
          2 -> data_ = ProtoAdapter.BYTES.decode(reader)
          3 -> encrypted = ProtoAdapter.BOOL.decode(reader)
          // UINT64 values are read into a signed Long, so numbers of 2^63 and above appear
          // negative here; the same holds for tags 5 to 8 and 11.
          4 -> source_user_id = ProtoAdapter.UINT64.decode(reader)
          5 -> target_user_id = ProtoAdapter.UINT64.decode(reader)
          6 -> id = ProtoAdapter.UINT64.decode(reader)
          7 -> workspace_id = ProtoAdapter.UINT64.decode(reader)
          8 -> target_identity_id = ProtoAdapter.UINT64.decode(reader)
          9 -> sent_by_backhaul = ProtoAdapter.BOOL.decode(reader)
          // FIXED32 fills a signed Int, so a wire value of 4294967295 reads as -1.
          10 -> timestamp = ProtoAdapter.FIXED32.decode(reader)
          11 -> imei = ProtoAdapter.UINT64.decode(reader)
          else -> reader.readUnknownField(tag)
        }
        }
        return Package(
          type = type,
          data_ = data_,
          encrypted = encrypted,
          source_user_id = source_user_id,
          target_user_id = target_user_id,
          id = id,
          workspace_id = workspace_id,
          target_identity_id = target_identity_id,
          sent_by_backhaul = sent_by_backhaul,
          timestamp = timestamp,
          imei = imei,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; no field here is marked for redaction, so every known
      // value, data_ and imei included, stays as it is.
      override fun redact(value: Package): Package = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
