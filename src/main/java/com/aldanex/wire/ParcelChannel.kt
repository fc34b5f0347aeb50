/*
 * Maps each parcel channel to its proto3 number, 0 through 7, and back. ADAPTER delegates lookup
 * to fromValue and treats ParcelChannelNone as the default value.
 */
package com.aldanex.wire

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * value is the wire number and must stay in step with the branches in fromValue.
 */
enum class ParcelChannel(override val `value`: Int) : WireEnum {
  ParcelChannelNone(0),
  ParcelChannelSatellite(1),
  ParcelChannelRadio(2),
  ParcelChannelMesh(3),
  ParcelChannelAuto(4),
  ParcelChannelBroadcast(5),
  ParcelChannelCellular(6),
  ParcelChannelEndUserDevice(7),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ParcelChannel> = object : EnumAdapter<ParcelChannel>(
      ParcelChannel::class,
      Syntax.PROTO_3,
      ParcelChannelNone
    ) {
      // A null result makes the EnumAdapter decode fail with EnumConstantNotFoundException, which
      // enclosing messages can catch.
      override fun fromValue(`value`: Int): ParcelChannel? = ParcelChannel.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): ParcelChannel? = when (value) {
      0 -> ParcelChannelNone
      1 -> ParcelChannelSatellite
      2 -> ParcelChannelRadio
      3 -> ParcelChannelMesh
      4 -> ParcelChannelAuto
      5 -> ParcelChannelBroadcast
      6 -> ParcelChannelCellular
      7 -> ParcelChannelEndUserDevice
      else -> null
    }
  }
}
