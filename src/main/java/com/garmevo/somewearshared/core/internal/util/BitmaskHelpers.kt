/*
 * Packs parcel channels into an Int bitmask, one bit per channel value with the none channel
 * skipped, and unpacks a mask back into device payload channels by way of parcel channels.
 */
package com.garmevo.somewearshared.core.internal.util

import com.aldanex.wire.ParcelChannel
import com.garmevo.somewearshared.core.api.DevicePayloadChannel

object BitmaskHelpers {
  fun channelsToBitmask(collection: Collection<ParcelChannel>): Int {
    var supportedChannels = 0
    collection.forEach { channel ->
      if (channel != ParcelChannel.ParcelChannelNone) {
        // Example: channels with values 1 and 3 give 0b1010, which is 10. A duplicate channel sets
        // the same bit again, so it leaves the mask unchanged.
        val channelBit = 1 shl channel.value
        supportedChannels = supportedChannels or channelBit
      }
    }
    return supportedChannels
  }

  private fun bitmaskToParcelChannels(bitmask: Int): List<ParcelChannel> {
    if (bitmask == 0) {
      return listOf<ParcelChannel>()
    }

    // The result follows the order of ParcelChannel.values(), not bit order. Set bits that match
    // no channel are dropped.
    return ParcelChannel.values().filter { channel ->
      if (channel == ParcelChannel.ParcelChannelNone) {
        false
      } else {
        val channelBit = 1 shl channel.value
        (bitmask and channelBit) != 0
      }
    }
  }

  fun bitmaskToPayloadChannels(bitmask: Int): List<DevicePayloadChannel> =
    bitmaskToParcelChannels(bitmask)
      .map { parcelChannel -> parcelChannel.toDevicePayloadChannel() }
}
