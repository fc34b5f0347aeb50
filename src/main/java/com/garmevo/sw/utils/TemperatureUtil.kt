/*
 * Formats temperatures that arrive in Fahrenheit for display, converting them to Celsius when the
 * chosen unit is Celsius. The chosen unit lives in a BehaviorSubject seeded from a per-account
 * preference or, when none is stored, from the device locale's country. Both string methods read
 * the subject's current value at call time, so a unit change affects the next call.
 */
package com.garmevo.sw.utils

import android.content.Context
import com.garmevo.somewearcore.util.EnumPreferenceMapper
import com.garmevo.somewearcore.util.UserAccountPreference
import com.garmevo.somewearcore.util.defaultValue
import com.garmevo.sw.R
import com.garmevo.sw.utils.TemperatureUnit.Celsius
import com.garmevo.sw.utils.TemperatureUnit.Fahrenheit
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale
import kotlin.math.roundToInt

object TemperatureUtil {

    /**
     * Created lazily; when nothing is stored, the default comes from the locale's country.
     */
    private val storedUnit : UserAccountPreference<TemperatureUnit> by lazy {
        UserAccountPreference("TemperatureUtil.storedUnit", EnumPreferenceMapper<TemperatureUnit>().apply {
            clazz = TemperatureUnit::class.java
        }).defaultValue { defaultTemperatureUtilForLocale() }
    }

    // Every emitted unit is written back to the stored preference
    val unit : BehaviorSubject<TemperatureUnit> by lazy {
        // Falls back to the locale default if the stored value is null.
        BehaviorSubject.createDefault(storedUnit.value ?: defaultTemperatureUtilForLocale()).apply {
            // BehaviorSubject replays its current value to a new subscriber, so the seed value is
            // written back as soon as the subject is first created.
            subscribeBy {
                storedUnit.value = it
            }
        }
    }

    fun roundedStringFrom(temperatureInFahrenheit: Float): String {
        val temperature = if (unit.value == Fahrenheit)
            temperatureInFahrenheit
        else
            convertToCelsius(temperatureInFahrenheit)
        // For 72.4 in Celsius mode: (72.4 - 32) / 1.8 ≈ 22.44, which rounds to "22°".
        return String.format(Locale.getDefault(), "%d°", temperature.roundToInt())
    }

    fun preciseStringFrom(context: Context, temperatureInFahrenheit: Float) =
        if (unit.value == Fahrenheit)
            context.getString(R.string.temperature_precise_fahrenheit, temperatureInFahrenheit)
        else
            context.getString(R.string.temperature_precise_celsius, convertToCelsius(temperatureInFahrenheit))

    private val fahrenheitCountryCodes : Set<String> = setOf("US", "PR", "JM", "BS", "GU", "BZ", "VI", "KY", "PW")
    private fun defaultTemperatureUtilForLocale() : TemperatureUnit {
        val locale = Locale.getDefault()
        // An empty or unlisted country code gives Celsius.
        return if (fahrenheitCountryCodes.contains(locale.country))
            Fahrenheit
        else
            Celsius
    }

    /**
     * For 212 this gives 100.
     */
    private fun convertToCelsius(degreesFahrenheit: Float) = (degreesFahrenheit - 32) / 1.8f

    /**
     * The inverse of convertToCelsius, and public: 100 gives 212.
     */
    fun convertToFahrenheit(degreesCelsius: Float) = (degreesCelsius * 1.8f) + 32

}
