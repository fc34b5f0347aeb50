// Stand-in for the mbientlab MetaWear SDK's Bosch barometer module (served by no registry),
// written from its caller sw/utils/ble/MetaWearMotionService.kt. A sensor board is a device: the
// readings are the stand-in's own. Once started, it samples the air pressure where the board is
// (a board that slowly climbs and settles around 52 m above sea level) and turns each sample into
// an altitude by the barometric formula, averaging the last samples as the configured filter asks;
// each altitude goes to the subscribers of the routes added on its altitude output.
package com.mbientlab.metawear.module

import bolts.Task
import com.mbientlab.metawear.Data
import com.mbientlab.metawear.Subscriber
import com.mbientlab.metawear.builder.RouteBuilder
import com.mbientlab.metawear.builder.RouteComponent
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlin.math.sin

class BarometerBosch internal constructor() {
    private val altitude = AltitudeData()
    private var filterSamples = 1
    private var sampling: ScheduledFuture<*>? = null
    private var samples = 0
    private val recent = ArrayDeque<Float>()

    fun altitude() = altitude

    fun configure() = ConfigEditor()

    /** Starts sampling: one sample every 100 ms. */
    @Synchronized
    fun start() {
        if (sampling == null) sampling = clock.scheduleAtFixedRate({ sample() }, 0, SAMPLE_MILLIS, TimeUnit.MILLISECONDS)
    }

    @Synchronized
    internal fun stop() {
        sampling?.cancel(false)
        sampling = null
        altitude.subscribers.clear()
    }

    @Synchronized
    private fun sample() {
        val seconds = samples++ * SAMPLE_MILLIS / 1000.0
        val height = 52.0 + 3.0 * sin(seconds / 20.0)
        val pressure = SEA_LEVEL_PA * (1 - height / 44330.0).pow(5.255)
        recent.addLast((44330.0 * (1 - (pressure / SEA_LEVEL_PA).pow(1 / 5.255))).toFloat())
        while (recent.size > filterSamples) recent.removeFirst()
        if (altitude.enabled) altitude.publish(recent.average().toFloat())
    }

    class AltitudeData internal constructor() {
        internal val subscribers = CopyOnWriteArrayList<Subscriber>()
        @Volatile internal var enabled = false

        fun addRouteAsync(builder: RouteBuilder): Task<Void> {
            builder.configure(object : RouteComponent {
                override fun stream(subscriber: Subscriber) = also { subscribers += subscriber }
            })
            return Task.forResult(null)
        }

        fun start() {
            enabled = true
        }

        internal fun publish(meters: Float) {
            val data = object : Data {
                override fun <T> value(valueClass: Class<T>): T = valueClass.cast(meters)
            }
            subscribers.forEach { it.apply(data, null) }
        }
    }

    inner class ConfigEditor internal constructor() {
        private var coefficient = FilterCoeff.AVG_16

        fun filterCoeff(coefficient: FilterCoeff) = also { this.coefficient = coefficient }
        fun pressureOversampling(mode: OversamplingMode) = this
        fun standbyTime(milliseconds: Float) = this
        fun commit() {
            filterSamples = coefficient.samples
        }
    }

    enum class FilterCoeff(internal val samples: Int) { AVG_16(16) }

    enum class OversamplingMode { ULTRA_HIGH }

    private companion object {
        const val SAMPLE_MILLIS = 100L
        const val SEA_LEVEL_PA = 101325.0
        val clock = Executors.newSingleThreadScheduledExecutor { Thread(it, "metawear").apply { isDaemon = true } }
    }
}
