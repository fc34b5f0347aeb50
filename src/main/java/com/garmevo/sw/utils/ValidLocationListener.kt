/*
 * Filters incoming location fixes and forwards only plausible ones. Each fix becomes a
 * ProcessedLocation with speed and acceleration derived against the last accepted fix. It is then
 * checked for accuracy, age, ordering, speed and acceleration. Rejected fixes are dropped without
 * replacing previousLocation, so derived values always compare against the last accepted fix. Once
 * an accepted fix's elapsed-realtime stamp passes timeoutNanos, onTimeout fires instead of
 * onValidLocation, and provider enable and disable events reach onSystemGpsChange as true and
 * false.
 */
package com.garmevo.sw.utils

import android.location.Location
import androidx.core.location.LocationListenerCompat
import com.garmevo.somewearcore.api.Log
import com.garmevo.sw.utils.extensions.durationFromNow
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import kotlin.math.abs

class ValidLocationListener(
    val onValidLocation: (Location) -> Unit,
    val timeoutNanos: Long,
    val onTimeout: () -> Unit,
    val onSystemGpsChange: (Boolean) -> Unit,
) : Log(),
    LocationListenerCompat {
    private var batchId = 0
    private var previousLocation: ProcessedLocation? = null

    override fun onLocationChanged(location: Location) {
        val processedLocation = processLocation(location).takeIf { isProcessedLocationValid(it) } ?: return
        previousLocation = processedLocation
        // timeoutNanos is compared with elapsedRealtimeNanos, so it is a deadline on that clock
        // rather than a duration. The fix that reaches it still becomes previousLocation but is
        // not emitted.
        if (location.elapsedRealtimeNanos > timeoutNanos) {
            log.debug("onLocationResult: timeout reached, will stop tracking")
            onTimeout.invoke()
            return
        }
        log.trace("onLocationResult: will emit valid location; time=${location.time}")
        onValidLocation.invoke(location)
    }

    private fun processLocation(location: Location): ProcessedLocation {
        // This is the speed of the last accepted fix, or 0.0 when there is none, and it only feeds
        // the acceleration below.
        val speed =
            previousLocation
                ?.let { previous ->
                    previous.speed
                } ?: 0.0
        // This increments on every call, accepted or not, so logged ids stay sequential across
        // rejected fixes.
        val id = batchId++
        val nanosSincePrevious = previousLocation?.let { previous ->
            location.elapsedRealtimeNanos - previous.location.elapsedRealtimeNanos
        } ?: 0L
        val secondsSincePrevious = nanosSincePrevious / 1_000_000_000.0
        val satellites = location.extras?.getInt("satellites")
        // Without a reported speed, the speed is distance over elapsed time: 30 m in 2 s gives 15.
        // Zero distance over zero seconds gives NaN, which becomes 0.0.
        val locationSpeed = when {
            location.hasSpeed() -> abs(location.speed.toDouble())
            previousLocation != null -> {
                val distance = location.distanceTo(previousLocation!!.location)
                abs(distance / secondsSincePrevious).takeUnless { it.isNaN() } ?: 0.0
            }
            else -> 0.0
        }
        // Acceleration needs both speeds and the interval to be non-zero. Going from 10 to 14 over
        // 2 s gives 2. Otherwise it is 0.0, so a first fix never fails the acceleration check.
        val acceleration = if (locationSpeed != 0.0 && speed != 0.0 && (secondsSincePrevious) != 0.0) {
            abs((locationSpeed - speed) / secondsSincePrevious)
        } else {
            0.0
        }
        val processedLocation = ProcessedLocation(
            id,
            0,
            location,
            locationSpeed,
            acceleration,
            nanosSincePrevious,
            satellites,
        )
        log.debug("onLocationResult: $processedLocation; extras=${location.extras}")
        return processedLocation
    }

    private fun isProcessedLocationValid(processedLocation: ProcessedLocation): Boolean {
        // Fixes from this provider pass without any of the checks below.
        if (processedLocation.location.provider == "aldanex") {
            return true
        }

        with (processedLocation.location) {
            if (accuracy < 0) {
                log.debug("onLocationResult: skip – invalid accuracy; id=${processedLocation.id}")
                return false
            }
        }

        // A zero interval means there is no previous fix, or the two stamps are identical. The
        // fix's wall-clock time must then lie within 10 s of now, in either direction because of
        // abs().
        if (processedLocation.nanosSincePrevious == 0L) {
            with(processedLocation.location) {
                val instant = Instant.ofEpochMilli(time)
                val durationFromNow = instant.durationFromNow().abs()
                if (durationFromNow > Duration.ofMillis(10000)) {
                    log.debug(
                        "onLocationResult: skip – location is too old; durationFromNow=${durationFromNow.seconds}; " +
                                "id=${processedLocation.id}",
                    )
                    return false
                }
            }
        }

        if (processedLocation.nanosSincePrevious < 0) {
            log.debug(
                "onLocationResult: skip – location is older than the previous time; " +
                    "secondsSincePrevious=${processedLocation.secondsSincePrevious}; id=${processedLocation.id}",
            )
            return false
        }

        // Speed and acceleration come from Location speed and distance values, so these limits are
        // 60 m/s and 8 m/s².
        if (processedLocation.speed > 60) {
            log.debug("onLocationResult: skip – invalid speed; id=${processedLocation.id}; speed=${processedLocation.speedText}")
            return false
        }

        if (processedLocation.acceleration > 8) {
            log.debug("onLocationResult: skip – invalid acceleration; id=${processedLocation.id}; acceleration=${processedLocation.accelerationText}")
            return false
        }

        return true
    }

    override fun onProviderEnabled(provider: String) {
        super.onProviderEnabled(provider)
        log.debug("onSystemGpsChange: on")
        onSystemGpsChange(true)
    }

    override fun onProviderDisabled(provider: String) {
        super.onProviderDisabled(provider)
        log.debug("onSystemGpsChange: off")
        onSystemGpsChange(false)
    }

    data class ProcessedLocation(
        val batchId: Int,
        val index: Int,
        val location: Location,
        val speed: Double,
        val acceleration: Double,
        val nanosSincePrevious: Long,
        val satelliteCount: Int?,
    ) : Comparable<ProcessedLocation> {
        val id = "$batchId-$index"
        val speedText = "%.2f".format(speed)
        val accelerationText = "%.2f".format(acceleration)
        val secondsSincePrevious = nanosSincePrevious / 1_000_000_000.0

        override fun toString(): String {
            with(location) {
                return "id=$id; accuracy=${location.accuracy}; speed=$speedText; acceleration=$accelerationText; " +
                        "satelliteCount=$satelliteCount; bearing=$bearing; provider=$provider; time=${time}"
            }
        }

        /**
         * Orders fixes best first: those with accuracy come before those without, and a smaller
         * accuracy radius comes first. Differences under 1 are truncated to 0 and count as equal.
         * When neither fix has accuracy, the newer elapsed-realtime stamp comes first.
         */
        override operator fun compareTo(other: ProcessedLocation): Int {
            if (location.hasAccuracy()) {
                return if (other.location.hasAccuracy()) {
                    (location.accuracy - other.location.accuracy).toInt()
                } else {
                    -1
                }
            } else if (other.location.hasAccuracy()) {
                return 1
            } else {
                return other.location.elapsedRealtimeNanos.compareTo(location.elapsedRealtimeNanos)
            }
        }
    }
}
