/*
 * Formats a coordinate as text according to a stored coordinate-system choice. The unit subject
 * exposes that choice from a user account preference, falling back to Decimal. format reads the
 * subject's current value on every call, so a change takes effect on the next call.
 */
package com.garmevo.sw.utils

import com.berico.coords.Coordinates
import com.garmevo.somewearcore.util.EnumPreferenceMapper
import com.garmevo.somewearcore.util.UserAccountPreference
import com.garmevo.somewearcore.util.defaultValue
import com.garmevo.somewearshared.core.common.Coordinate
import com.garmevo.sw.model.sources.HasUserSource

import io.reactivex.subjects.BehaviorSubject

/**
 * Util for formatting coordinates by coordinate system.
 */
object CoordinateSystemPreferenceUtil : HasUserSource {
    private val defaultValue = CoordinateSystem.Decimal

    /**
     * Stored under "CoordinateSystem.storedUnit"; the mapper converts the value to and from
     * CoordinateSystem through its clazz.
     */
    val unit: BehaviorSubject<CoordinateSystem> = UserAccountPreference(
        "CoordinateSystem.storedUnit",
        EnumPreferenceMapper<CoordinateSystem>().apply { clazz = CoordinateSystem::class.java }
    ).defaultValue { defaultValue }.toBehaviorSubject(defaultValue).subject

    fun format(coordinate: Coordinate): String {

        // Any value other than Decimal takes the MGRS branch. The !! throws if the subject holds
        // no value.
        return if(unit.value!! == CoordinateSystem.Decimal)
            coordinate.formattedText
        else
        //TODO: is this the appropriate library to use to format mgrs?
            Coordinates.mgrsFromLatLon(coordinate.latitude, coordinate.longitude).toString()

    }

}
