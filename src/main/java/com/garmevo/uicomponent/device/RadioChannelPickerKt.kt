@file:JvmName("RadioChannelPickerKt")

package com.garmevo.uicomponent.device

import com.garmevo.somewearshared.core.api.RadioChannel

/**
 * Low-speed frequency first, then high-speed, each converted with convertToMHz.
 */
fun RadioChannel.toDisplayStringShort(): String {
    return  "${RadioChannel.convertToMHz(lowSpeedFrequencyHz)}Mhz, " +
            "${RadioChannel.convertToMHz(highSpeedFrequencyHz)}Mhz"
}

/**
 * Name on its own line above the short form; this is the picker's item text.
 */
fun RadioChannel.toDisplayString(): String {
    return  "${name}:\n${toDisplayStringShort()}"
}
