package com.garmevo.somewearcore.bluetoothheadset

/**
 * Entry point for accessing a two-way audio channel over bluetooth.
 */
interface HasTwoWayAudioChannel {
    /**
     * Provides access to the shared [TwoWayAudioChannel] instance.
     */
    val twoWayAudioChannel: TwoWayAudioChannel
        get() = TwoWayAudioChannel.instance
}
