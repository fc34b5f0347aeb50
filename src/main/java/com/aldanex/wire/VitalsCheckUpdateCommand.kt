/*
 * Defines an immutable proto3 message that reports a vitals check: a session id, the vitals type,
 * a status, an error reason, and at most one of five vitals payloads grouped as the oneof
 * "vitals". The companion ADAPTER moves this message to and from the wire. It sizes, encodes,
 * decodes and redacts it. When encoding, scalar fields equal to their zero or None value are left
 * out. Decoding fills locals that start at those same defaults, then builds the message through
 * the constructor. The constructor's init block checks the oneof rule on every path that creates
 * an instance, including decode and copy.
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
import com.squareup.wire.internal.countNonNull

import kotlin.DeprecationLevel

import okio.ByteString

/**
 * Each constructor parameter is stored in a same-named val. unknownFields holds bytes for tags
 * this class does not model, so a decode-then-encode round trip keeps them.
 */
class VitalsCheckUpdateCommand(
  session_id: Long = 0L,
  vitals_type: VitalsType = VitalsType.VitalsTypeNone,
  status: VitalsSessionStatus = VitalsSessionStatus.VitalsSessionStatusNone,
  error_reason: VitalsCheckUpdateError = VitalsCheckUpdateError.VitalsCheckUpdateErrorNone,
  sat_vitals: SatelliteVitals? = null,
  radio_vitals: RadioVitals? = null,
  gps_vitals: GpsVitals? = null,
  power_vitals: PowerVitals? = null,
  motion_vitals: MotionVitals? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<VitalsCheckUpdateCommand, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 1 is carried as UINT64 in a plain Long. Wire values above Long.MAX_VALUE therefore read as
   * negative numbers. OMIT_IDENTITY means 0L is never written.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    jsonName = "sessionId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val session_id: Long = session_id

  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.wire.VitalsType#ADAPTER",
    jsonName = "vitalsType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val vitals_type: VitalsType = vitals_type

  @field:WireField(
    tag = 3,
    adapter = "com.aldanex.wire.VitalsCheckUpdateCommand${'$'}VitalsSessionStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val status: VitalsSessionStatus = status

  @field:WireField(
    tag = 4,
    adapter = "com.aldanex.wire.VitalsCheckUpdateCommand${'$'}VitalsCheckUpdateError#ADAPTER",
    jsonName = "errorReason",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val error_reason: VitalsCheckUpdateError = error_reason

  /**
   * The five vitals fields have no OMIT_IDENTITY label. They share oneofName "vitals", and null
   * marks a field as absent.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.aldanex.wire.SatelliteVitals#ADAPTER",
    jsonName = "satVitals",
    oneofName = "vitals",
    schemaIndex = 4,
  )
  val sat_vitals: SatelliteVitals? = sat_vitals

  @field:WireField(
    tag = 6,
    adapter = "com.aldanex.wire.RadioVitals#ADAPTER",
    jsonName = "radioVitals",
    oneofName = "vitals",
    schemaIndex = 5,
  )
  val radio_vitals: RadioVitals? = radio_vitals

  @field:WireField(
    tag = 7,
    adapter = "com.aldanex.wire.GpsVitals#ADAPTER",
    jsonName = "gpsVitals",
    oneofName = "vitals",
    schemaIndex = 6,
  )
  val gps_vitals: GpsVitals? = gps_vitals

  @field:WireField(
    tag = 8,
    adapter = "com.aldanex.wire.PowerVitals#ADAPTER",
    jsonName = "powerVitals",
    oneofName = "vitals",
    schemaIndex = 7,
  )
  val power_vitals: PowerVitals? = power_vitals

  @field:WireField(
    tag = 9,
    adapter = "com.aldanex.wire.MotionVitals#ADAPTER",
    jsonName = "motionVitals",
    oneofName = "vitals",
    schemaIndex = 8,
  )
  val motion_vitals: MotionVitals? = motion_vitals

  /**
   * This runs for every construction, including decode. A payload that carries both tag 5 and tag
   * 6 therefore makes decode throw IllegalArgumentException instead of returning a message.
   */
  init {
    // The vitals fields form a oneof: at most one may be set.
    require(countNonNull(sat_vitals, radio_vitals, gps_vitals, power_vitals, motion_vitals) <= 1) {
      "At most one of sat_vitals, radio_vitals, gps_vitals, power_vitals, motion_vitals may be non-null"
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and always throws, so instances are changed only through copy.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields takes part in equality. Two messages with identical modeled fields but different
   * unrecognized bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VitalsCheckUpdateCommand) return false
    if (unknownFields != other.unknownFields) return false
    if (session_id != other.session_id) return false
    if (vitals_type != other.vitals_type) return false
    if (status != other.status) return false
    if (error_reason != other.error_reason) return false
    if (sat_vitals != other.sat_vitals) return false
    if (radio_vitals != other.radio_vitals) return false
    if (gps_vitals != other.gps_vitals) return false
    if (power_vitals != other.power_vitals) return false
    if (motion_vitals != other.motion_vitals) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 means "not yet computed". A
   * message whose combined hash really is 0 recomputes it on every call. Each field is folded in
   * as result * 37 + fieldHash, and an absent vitals field contributes 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + session_id.hashCode()
      result = result * 37 + vitals_type.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + error_reason.hashCode()
      result = result * 37 + (sat_vitals?.hashCode() ?: 0)
      result = result * 37 + (radio_vitals?.hashCode() ?: 0)
      result = result * 37 + (gps_vitals?.hashCode() ?: 0)
      result = result * 37 + (power_vitals?.hashCode() ?: 0)
      result = result * 37 + (motion_vitals?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * The four scalar fields are always listed, even at their defaults. Vitals fields appear only
   * when set, and unknownFields is never shown. For a default instance with status Running, the
   * text contains "status=VitalsSessionStatusRunning" and no vitals entry.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """session_id=$session_id"""
    result += """vitals_type=$vitals_type"""
    result += """status=$status"""
    result += """error_reason=$error_reason"""
    if (sat_vitals != null) result += """sat_vitals=$sat_vitals"""
    if (radio_vitals != null) result += """radio_vitals=$radio_vitals"""
    if (gps_vitals != null) result += """gps_vitals=$gps_vitals"""
    if (power_vitals != null) result += """power_vitals=$power_vitals"""
    if (motion_vitals != null) result += """motion_vitals=$motion_vitals"""
    return result.joinToString(prefix = "VitalsCheckUpdateCommand{", separator = ", ", postfix =
        "}")
  }

  /**
   * The copy goes through the constructor, so the oneof check runs again. Setting one vitals field
   * while keeping another non-null one from this instance throws IllegalArgumentException, so
   * clear the old one to null in the same call.
   */
  fun copy(
    session_id: Long = this.session_id,
    vitals_type: VitalsType = this.vitals_type,
    status: VitalsSessionStatus = this.status,
    error_reason: VitalsCheckUpdateError = this.error_reason,
    sat_vitals: SatelliteVitals? = this.sat_vitals,
    radio_vitals: RadioVitals? = this.radio_vitals,
    gps_vitals: GpsVitals? = this.gps_vitals,
    power_vitals: PowerVitals? = this.power_vitals,
    motion_vitals: MotionVitals? = this.motion_vitals,
    unknownFields: ByteString = this.unknownFields,
  ): VitalsCheckUpdateCommand = VitalsCheckUpdateCommand(session_id, vitals_type, status,
      error_reason, sat_vitals, radio_vitals, gps_vitals, power_vitals, motion_vitals, unknownFields)

  /**
   * Each constant's value is its number on the wire. Keep these numbers stable, because stored or
   * transmitted data refers to them.
   */
  enum class VitalsSessionStatus(
    override val `value`: Int,
  ) : WireEnum {
    VitalsSessionStatusNone(0),
    VitalsSessionStatusRunning(1),
    VitalsSessionStatusSuccess(2),
    VitalsSessionStatusError(3),
    ;

    // The adapter uses VitalsSessionStatusNone as the proto3 identity value. It resolves numbers
    // through fromValue below.
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<VitalsSessionStatus> = object :
          EnumAdapter<VitalsSessionStatus>(VitalsSessionStatus::class, Syntax.PROTO_3,
          VitalsSessionStatusNone) {
        override fun fromValue(`value`: Int): VitalsSessionStatus? = VitalsSessionStatus.fromValue(value)
      }

      /**
       * Returns null for numbers outside 0..3; for example, 7 yields null. The enum adapter then
       * raises EnumConstantNotFoundException, which decode catches for tag 3.
       */
      @JvmStatic
      fun fromValue(`value`: Int): VitalsSessionStatus? = when (value) {
        0 -> VitalsSessionStatusNone
        1 -> VitalsSessionStatusRunning
        2 -> VitalsSessionStatusSuccess
        3 -> VitalsSessionStatusError
        else -> null
      }
    }
  }

  /**
   * The wire numbers run 0..4, and 0 (VitalsCheckUpdateErrorNone) is the identity value that
   * encoding leaves out.
   */
  enum class VitalsCheckUpdateError(
    override val `value`: Int,
  ) : WireEnum {
    VitalsCheckUpdateErrorNone(0),
    VitalsCheckUpdateErrorAlready(1),
    VitalsCheckUpdateErrorReboot(2),
    VitalsCheckUpdateErrorWeCanceled(3),
    VitalsCheckUpdateErrorInvalidRequest(4),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<VitalsCheckUpdateError> = object :
          EnumAdapter<VitalsCheckUpdateError>(VitalsCheckUpdateError::class, Syntax.PROTO_3,
          VitalsCheckUpdateErrorNone) {
        override fun fromValue(`value`: Int): VitalsCheckUpdateError? =
            VitalsCheckUpdateError.fromValue(value)
      }

      /**
       * Any number outside 0..4 maps to null, and decode then keeps that number as an unknown
       * field for tag 4.
       */
      @JvmStatic
      fun fromValue(`value`: Int): VitalsCheckUpdateError? = when (value) {
        0 -> VitalsCheckUpdateErrorNone
        1 -> VitalsCheckUpdateErrorAlready
        2 -> VitalsCheckUpdateErrorReboot
        3 -> VitalsCheckUpdateErrorWeCanceled
        4 -> VitalsCheckUpdateErrorInvalidRequest
        else -> null
      }
    }
  }

  /**
   * The adapter uses LENGTH_DELIMITED encoding when this message is nested in another. It is
   * registered under the given type URL and the source file name "vitals_proto.proto".
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VitalsCheckUpdateCommand> = object :
        ProtoAdapter<VitalsCheckUpdateCommand>(
      FieldEncoding.LENGTH_DELIMITED,
      VitalsCheckUpdateCommand::class,
      "type.googleapis.com/VitalsCheckUpdateCommand",
      Syntax.PROTO_3,
      null,
      "vitals_proto.proto"
    ) {
      // This must count exactly the bytes that encode writes. Scalars are skipped under the same
      // identity checks encode uses. A null vitals field adds 0, because encodedSizeWithTag
      // returns 0 for null. Example: with only session_id = 1 set, the size is 1 tag byte plus 1
      // varint byte, which is 2.
      override fun encodedSize(`value`: VitalsCheckUpdateCommand): Int {
        var size = value.unknownFields.size
        if (value.session_id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1,
            value.session_id)
        if (value.vitals_type != VitalsType.VitalsTypeNone) size +=
            VitalsType.ADAPTER.encodedSizeWithTag(2, value.vitals_type)
        if (value.status != VitalsSessionStatus.VitalsSessionStatusNone) size +=
            VitalsSessionStatus.ADAPTER.encodedSizeWithTag(3, value.status)
        if (value.error_reason != VitalsCheckUpdateError.VitalsCheckUpdateErrorNone) size +=
            VitalsCheckUpdateError.ADAPTER.encodedSizeWithTag(4, value.error_reason)
        size += SatelliteVitals.ADAPTER.encodedSizeWithTag(5, value.sat_vitals)
        size += RadioVitals.ADAPTER.encodedSizeWithTag(6, value.radio_vitals)
        size += GpsVitals.ADAPTER.encodedSizeWithTag(7, value.gps_vitals)
        size += PowerVitals.ADAPTER.encodedSizeWithTag(8, value.power_vitals)
        size += MotionVitals.ADAPTER.encodedSizeWithTag(9, value.motion_vitals)
        return size
      }

      // Fields are written in ascending tag order, and the preserved unknown bytes are appended
      // last. A null vitals field writes nothing.
      override fun encode(writer: ProtoWriter, `value`: VitalsCheckUpdateCommand) {
        if (value.session_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.session_id)
        if (value.vitals_type != VitalsType.VitalsTypeNone) VitalsType.ADAPTER.encodeWithTag(writer,
            2, value.vitals_type)
        if (value.status != VitalsSessionStatus.VitalsSessionStatusNone)
            VitalsSessionStatus.ADAPTER.encodeWithTag(writer, 3, value.status)
        if (value.error_reason != VitalsCheckUpdateError.VitalsCheckUpdateErrorNone)
            VitalsCheckUpdateError.ADAPTER.encodeWithTag(writer, 4, value.error_reason)
        SatelliteVitals.ADAPTER.encodeWithTag(writer, 5, value.sat_vitals)
        RadioVitals.ADAPTER.encodeWithTag(writer, 6, value.radio_vitals)
        GpsVitals.ADAPTER.encodeWithTag(writer, 7, value.gps_vitals)
        PowerVitals.ADAPTER.encodeWithTag(writer, 8, value.power_vitals)
        MotionVitals.ADAPTER.encodeWithTag(writer, 9, value.motion_vitals)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds output from the end backward, so the calls run in the opposite
      // order. The finished bytes then match the forward encode: tag 1 first, unknown fields last.
      override fun encode(writer: ReverseProtoWriter, `value`: VitalsCheckUpdateCommand) {
        writer.writeBytes(value.unknownFields)
        MotionVitals.ADAPTER.encodeWithTag(writer, 9, value.motion_vitals)
        PowerVitals.ADAPTER.encodeWithTag(writer, 8, value.power_vitals)
        GpsVitals.ADAPTER.encodeWithTag(writer, 7, value.gps_vitals)
        RadioVitals.ADAPTER.encodeWithTag(writer, 6, value.radio_vitals)
        SatelliteVitals.ADAPTER.encodeWithTag(writer, 5, value.sat_vitals)
        if (value.error_reason != VitalsCheckUpdateError.VitalsCheckUpdateErrorNone)
            VitalsCheckUpdateError.ADAPTER.encodeWithTag(writer, 4, value.error_reason)
        if (value.status != VitalsSessionStatus.VitalsSessionStatusNone)
            VitalsSessionStatus.ADAPTER.encodeWithTag(writer, 3, value.status)
        if (value.vitals_type != VitalsType.VitalsTypeNone) VitalsType.ADAPTER.encodeWithTag(writer,
            2, value.vitals_type)
        if (value.session_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.session_id)
      }

      // Every local starts at the value an absent field means. Omitted scalars therefore come back
      // as 0 or None, and omitted vitals come back as null. If a tag repeats, the later occurrence
      // overwrites the earlier one.
      override fun decode(reader: ProtoReader): VitalsCheckUpdateCommand {
        var session_id: Long = 0L
        var vitals_type: VitalsType = VitalsType.VitalsTypeNone
        var status: VitalsSessionStatus = VitalsSessionStatus.VitalsSessionStatusNone
        var error_reason: VitalsCheckUpdateError = VitalsCheckUpdateError.VitalsCheckUpdateErrorNone
        var sat_vitals: SatelliteVitals? = null
        var radio_vitals: RadioVitals? = null
        var gps_vitals: GpsVitals? = null
        var power_vitals: PowerVitals? = null
        var motion_vitals: MotionVitals? = null
        // forEachTag calls the block once per tag. It returns the bytes collected through
        // readUnknownField and addUnknownField as the message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> session_id = ProtoAdapter.UINT64.decode(reader)
            // An enum number with no constant leaves vitals_type at its default. The raw number is
            // kept as a VARINT unknown field, so re-encoding the message still emits it.
            2 -> try {
              vitals_type = VitalsType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> try {
              status = VitalsSessionStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> try {
              error_reason = VitalsCheckUpdateError.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> sat_vitals = SatelliteVitals.ADAPTER.decode(reader)
            6 -> radio_vitals = RadioVitals.ADAPTER.decode(reader)
            7 -> gps_vitals = GpsVitals.ADAPTER.decode(reader)
            8 -> power_vitals = PowerVitals.ADAPTER.decode(reader)
            9 -> motion_vitals = MotionVitals.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Building through the constructor applies the oneof check. A payload with two different
        // vitals tags is rejected here.
        return VitalsCheckUpdateCommand(
          session_id = session_id,
          vitals_type = vitals_type,
          status = status,
          error_reason = error_reason,
          sat_vitals = sat_vitals,
          radio_vitals = radio_vitals,
          gps_vitals = gps_vitals,
          power_vitals = power_vitals,
          motion_vitals = motion_vitals,
          unknownFields = unknownFields
        )
      }

      // Each present vitals payload is replaced by its own adapter's redacted form, and
      // unknownFields are dropped. session_id, vitals_type, status and error_reason are copied
      // through unchanged.
      override fun redact(`value`: VitalsCheckUpdateCommand): VitalsCheckUpdateCommand =
          value.copy(
        sat_vitals = value.sat_vitals?.let(SatelliteVitals.ADAPTER::redact),
        radio_vitals = value.radio_vitals?.let(RadioVitals.ADAPTER::redact),
        gps_vitals = value.gps_vitals?.let(GpsVitals.ADAPTER::redact),
        power_vitals = value.power_vitals?.let(PowerVitals.ADAPTER::redact),
        motion_vitals = value.motion_vitals?.let(MotionVitals.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serial version id, so Java serialization compatibility does not depend on the
     * class's computed default.
     */
    private const val serialVersionUID: Long = 0L
  }
}
