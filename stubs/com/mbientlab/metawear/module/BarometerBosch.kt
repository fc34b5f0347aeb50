// Stand-in for the mbientlab MetaWear SDK's Bosch barometer module (served by no registry),
// written from its caller sw/utils/ble/MetaWearMotionService.kt. Plain, like the stand-in board:
// the settings go nowhere and adding a data route fails, since no sensor data can be had.
package com.mbientlab.metawear.module

import bolts.Task
import com.mbientlab.metawear.builder.RouteBuilder

class BarometerBosch internal constructor() {
    private val altitude = AltitudeData()

    fun altitude() = altitude

    fun configure() = ConfigEditor()

    fun start() {}

    class AltitudeData internal constructor() {
        fun addRouteAsync(builder: RouteBuilder): Task<Void> =
            Task.forError(UnsupportedOperationException("MetaWear stand-in: no sensor data route"))

        fun start() {}
    }

    class ConfigEditor internal constructor() {
        fun filterCoeff(coefficient: FilterCoeff) = this
        fun pressureOversampling(mode: OversamplingMode) = this
        fun standbyTime(milliseconds: Float) = this
        fun commit() {}
    }

    enum class FilterCoeff { AVG_16 }

    enum class OversamplingMode { ULTRA_HIGH }
}
