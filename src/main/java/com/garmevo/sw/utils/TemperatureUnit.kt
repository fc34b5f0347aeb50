/*
 * Temperature units, each paired with the string resource that labels it.
 */
package com.garmevo.sw.utils

import androidx.annotation.StringRes
import com.garmevo.sw.R

enum class TemperatureUnit(
    @StringRes val stringRes: Int
) {
    Fahrenheit(R.string.settings_temperature_fahrenheit),
    Celsius(R.string.settings_temperature_celsius)
}
