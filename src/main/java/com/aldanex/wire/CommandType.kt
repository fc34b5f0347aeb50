/*
 * Maps the numeric command codes of a proto3 enum to Kotlin constants and back. Each constant
 * carries its wire number in value, and fromValue turns a number back into a constant. ADAPTER
 * delegates to fromValue when decoding, so both directions read from the same table. The numbers
 * are sparse: 1, 4 and 7 have no constant and resolve to null.
 */
package com.aldanex.wire

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * value is the number written on the wire, not the ordinal. For example, CommandTypeLog has
 * ordinal 1 but value 2, so storing ordinals in place of value would decode to the wrong constant.
 */
enum class CommandType(
  override val `value`: Int
) : WireEnum {
  CommandTypeParcel(0),
  CommandTypeLog(2),
  CommandTypeQuality(3),
  CommandTypeBattery(5),
  CommandTypeInfo(6),
  CommandTypeSettings(8),
  CommandTypeActivity(9),
  CommandTypeQueueSyncComplete(10),
  CommandTypeTracking(11),
  CommandTypeGpsUpdate(12),
  CommandTypeFailure(13),
  CommandTypeRegistration(14),
  CommandTypeAltitudeRequest(15),
  CommandTypeAltitudeUpdate(16),
  CommandTypeSerialNumber(17),
  CommandTypeSerialNumberRequest(18),
  CommandTypeReset(19),
  CommandTypeStart(20),
  CommandTypeLowPowerMode(21),
  CommandTypeMailboxCheck(22),
  CommandTypePeripheral(23),
  CommandTypeFactoryReset(24),
  CommandTypeMeshNetworkUpdate(25),
  CommandTypeGpsRequest(26),
  CommandTypeRequestDisconnect(27),
  CommandTypeRegistrationUpdated(28),
  CommandTypeCellularStatus(29),
  CommandTypeDataChunk(30),
  CommandTypeGetRegistration(31),
  CommandTypeGpsHealth(32),
  CommandTypeMeshFileInitRequest(33),
  CommandTypeMeshFileInitResponse(34),
  CommandTypeMeshFileBlockPart(35),
  CommandTypeMeshFileBlockTxDone(36),
  CommandTypeMeshFileInitiated(37),
  CommandTypeMeshFileInitiatedAck(38),
  CommandTypeMobileConnectionQuality(39),
  CommandTypeVitalsCheckStart(40),
  CommandTypeVitalsCheckUpdate(41),
  CommandTypeConfirmDeviceForward(42),
  CommandTypeDeviceForward(43),
  CommandTypeVitalsCheckPeek(44),
  CommandTypeVitalsCheckStop(45),
  ;

  companion object {
    /**
     * Reads and writes this enum as a proto3 field. CommandTypeParcel is passed as the identity
     * constant, the one proto3 uses for the default value 0.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<CommandType> = object : EnumAdapter<CommandType>(
      CommandType::class,
      Syntax.PROTO_3,
      CommandTypeParcel

    ) {
      // Forwards to the companion lookup, so the adapter and direct callers resolve numbers the
      // same way.
      override fun fromValue(`value`: Int): CommandType? = CommandType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): CommandType? = when (value) {
      0 -> CommandTypeParcel
      2 -> CommandTypeLog
      3 -> CommandTypeQuality
      5 -> CommandTypeBattery
      6 -> CommandTypeInfo
      8 -> CommandTypeSettings
      9 -> CommandTypeActivity
      10 -> CommandTypeQueueSyncComplete
      11 -> CommandTypeTracking
      12 -> CommandTypeGpsUpdate
      13 -> CommandTypeFailure
      14 -> CommandTypeRegistration
      15 -> CommandTypeAltitudeRequest
      16 -> CommandTypeAltitudeUpdate
      17 -> CommandTypeSerialNumber
      18 -> CommandTypeSerialNumberRequest
      19 -> CommandTypeReset
      20 -> CommandTypeStart
      21 -> CommandTypeLowPowerMode
      22 -> CommandTypeMailboxCheck
      23 -> CommandTypePeripheral
      24 -> CommandTypeFactoryReset
      25 -> CommandTypeMeshNetworkUpdate
      26 -> CommandTypeGpsRequest
      27 -> CommandTypeRequestDisconnect
      28 -> CommandTypeRegistrationUpdated
      29 -> CommandTypeCellularStatus
      30 -> CommandTypeDataChunk
      31 -> CommandTypeGetRegistration
      32 -> CommandTypeGpsHealth
      33 -> CommandTypeMeshFileInitRequest
      34 -> CommandTypeMeshFileInitResponse
      35 -> CommandTypeMeshFileBlockPart
      36 -> CommandTypeMeshFileBlockTxDone
      37 -> CommandTypeMeshFileInitiated
      38 -> CommandTypeMeshFileInitiatedAck
      39 -> CommandTypeMobileConnectionQuality
      40 -> CommandTypeVitalsCheckStart
      41 -> CommandTypeVitalsCheckUpdate
      42 -> CommandTypeConfirmDeviceForward
      43 -> CommandTypeDeviceForward
      44 -> CommandTypeVitalsCheckPeek
      45 -> CommandTypeVitalsCheckStop
      else -> null
    }
  }
}
