/*
 * Pairs a low-speed and a high-speed radio frequency in hertz with a display name, and keeps a
 * fixed set of recognized channels in its companion. The two-argument constructor looks the name
 * up in that set through resolveName, while the three-argument one takes the name as given.
 * Equality depends on the frequencies alone.
 */
package com.garmevo.somewearshared.core.api

import com.aldanex.wire.SettingsCommand

class RadioChannel {
    val lowSpeedFrequencyHz: Int
    val highSpeedFrequencyHz: Int
    val name: String

    constructor(lowSpeedFrequencyHz: Int, highSpeedFrequencyHz: Int) {
        this.lowSpeedFrequencyHz = lowSpeedFrequencyHz
        this.highSpeedFrequencyHz = highSpeedFrequencyHz
        // The recognized channels themselves are built with the three-argument constructor, so
        // this lookup never runs while RecognizedChannels is being built.
        this.name = RadioChannel.resolveName(lowSpeedFrequencyHz, highSpeedFrequencyHz)
    }

    // Canonical constructor
    constructor(lowSpeedFrequencyHz: Int, highSpeedFrequencyHz: Int, name: String) {
        this.lowSpeedFrequencyHz = lowSpeedFrequencyHz
        this.highSpeedFrequencyHz = highSpeedFrequencyHz
        this.name = name
    }

    fun channelName(): String = name

    override fun toString(): String {
        return "radioChannelName=$name; lowSpeedFrequencyHz=$lowSpeedFrequencyHz; highSpeedFrequencyHz=$highSpeedFrequencyHz"
    }

    /**
     * Only the two frequencies are compared, so a channel built with any name equals a recognized
     * one that has the same pair, and hashCode follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as RadioChannel
        return lowSpeedFrequencyHz == other.lowSpeedFrequencyHz &&
                highSpeedFrequencyHz == other.highSpeedFrequencyHz
    }

    override fun hashCode(): Int {
        var result = lowSpeedFrequencyHz
        result = 31 * result + highSpeedFrequencyHz
        return result
    }

    companion object {
        private val Config0 = RadioChannel(
            SettingsCommand.RadioFrequenciesHz.DefaultLowSpeed.value,
            SettingsCommand.RadioFrequenciesHz.DefaultHighSpeed.value,
            "Americas 1"
        )
        private val Config1 = RadioChannel(926500000, 908500000, "Americas 2")
        private val Config2 = RadioChannel(927250000, 911750000, "Americas 3")

        private val EuConfig1 = RadioChannel(869525000, 865500000, "Europe 1")

        /**
         * resolveName searches this array in this order, so any new recognized channel has to be
         * added here.
         */
        private val RecognizedChannels: Array<RadioChannel> = arrayOf(
            Config0, Config1, Config2, EuConfig1
        )

        fun getConfig0(): RadioChannel = Config0

        fun getConfig1(): RadioChannel = Config1

        fun getConfig2(): RadioChannel = Config2

        fun getEuConfig1(): RadioChannel = EuConfig1

        fun getRecognizedChannels(): Array<RadioChannel> = RecognizedChannels

        fun resolveName(lowSpeedFrequencyHz: Int, highSpeedFrequencyHz: Int): String {
            // Both frequencies must match, so swapping the low and high values finds no channel.
            val matching = RecognizedChannels.firstOrNull {
                it.lowSpeedFrequencyHz == lowSpeedFrequencyHz &&
                        it.highSpeedFrequencyHz == highSpeedFrequencyHz
            }
            // With no match the name is Unknown; for example, 869525000 and 865500000 resolve to
            // Europe 1, but 865500000 and 869525000 do not.
            return matching?.name ?: "Unknown"
        }

        /**
         * Plain division by one million, so 869525000 becomes 869.525.
         */
        fun convertToMHz(hz: Int): Double = hz.toDouble() / 1_000_000
    }
}
