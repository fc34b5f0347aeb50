/*
 * Holds one tracked location on a route, with its selection flag, and turns a course in degrees
 * into one of eight compass directions. degreesToDirection snaps degrees to the nearest direction.
 * degreesToOffsetPair and degreesToRotationNeeded look that direction up in fixed tables to get an
 * x/y offset and an integer rotation. roomNeeded gives an extra amount per direction, and with()
 * changes only the selection flag.
 */
package com.garmevo.sw.ui.map

import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.common.Coordinate
import com.garmevo.sw.model.entities.tracking.TrackingLocationStatus
import com.garmevo.sw.model.sources.HealthActivityModel
import kotlin.math.abs
import kotlin.math.pow
import org.threeten.bp.Instant

data class LocationViewModel(
    val routeId: String,
    val locationId: String,
    val coordinate: Coordinate,
    val altitude: Float?,
    val speedOverGround: Float?,
    val courseOverGround: Float?,
    val timestamp: Instant,
    val status: TrackingLocationStatus,
    val isSelected: Boolean,
    val sentByChannel: DevicePayloadChannel,
    val healthData: HealthActivityModel?,
) {
    companion object {
        private const val smallOffset = 15f
        /**
         * Equals sqrt(15²/2) ≈ 10.61, so each diagonal offset pair has length 15, the same as the
         * straight ones.
         */
        private var diagOffset = ((smallOffset.pow(2) / 2).pow(0.5f))
        /**
         * Every pair has length 15, and north and south differ only in the sign of y. North gives
         * (0, -15) and Southeast gives about (10.61, 10.61).
         */
        private val offsetMapping = mapOf(
            Direction.North to Pair(0f, -smallOffset),
            Direction.Northeast to Pair(diagOffset, -diagOffset),
            Direction.East to Pair(smallOffset, 0f),
            Direction.Southeast to Pair(diagOffset, diagOffset),
            Direction.South to Pair(0f, smallOffset),
            Direction.Southwest to Pair(-diagOffset, diagOffset),
            Direction.West to Pair(-smallOffset, 0f),
            Direction.Northwest to Pair(-diagOffset, -diagOffset),
        )

        private val degreesMapping = mapOf(
            Direction.North to 0f,
            Direction.Northeast to 45f,
            Direction.East to 90f,
            Direction.Southeast to 135f,
            Direction.South to 180f,
            Direction.Southwest to 225f,
            Direction.West to 270f,
            Direction.Northwest to 315f,
        )

        private val rotationMapping = mapOf(
            // Assuming you are using left arrows as centers
            Direction.North to 90,
            Direction.Northeast to 135,
            Direction.East to 180,
            Direction.Southeast to 225,
            Direction.South to 270,
            Direction.Southwest to 315,
            Direction.West to 0,
            Direction.Northwest to 45,
        )

        /**
         * Example: 100 degrees is nearest East (90), so this returns (15, 0).
         */
        fun degreesToOffsetPair(degrees: Float): Pair<Float, Float> {
            return offsetMapping.getOrElse(
                degreesToDirection(degrees = degrees)
            ) { Pair(0f, 20f) }
        }

        /**
         * Example: 100 degrees maps to East, which gives 180. A course of 0 (North) gives 90.
         */
        fun degreesToRotationNeeded(degrees: Float): Int {
            return rotationMapping.getOrElse(degreesToDirection(degrees = degrees)) { 0 }
        }

        /**
         * Picks the entry with the smallest difference in degrees, wrapped at 360. On a tie the
         * earlier map entry wins, so 22.5 gives North.
         */
        fun degreesToDirection(degrees: Float): Direction {
            var minimumDiff: Float? = null
            var value = Direction.North

            degreesMapping.forEach {
                val rawDiff = abs(it.value - degrees)
                // Takes the shorter way round the circle. For 350 against North, rawDiff is 350
                // and 360 - 350 gives 10, so 350 snaps to North.
                val diff = minOf(rawDiff, abs(360f - rawDiff))
                // The strict < keeps the first of any equally close entries.
                if (minimumDiff == null || diff < minimumDiff!!) {
                    value = it.key
                    minimumDiff = diff
                }
            }

            return value
        }

        fun roomNeeded(direction: Direction): Float {
            return when (direction) {
                Direction.North -> 0f
                Direction.Northeast -> 0f
                Direction.East -> 0f
                // Works out to sqrt(10.61²/2) = 7.5. Only the southern directions need room, and
                // South needs the full 15.
                Direction.Southeast -> ((diagOffset.pow(2) / 2).pow(0.5f))
                Direction.South -> smallOffset
                Direction.Southwest -> ((diagOffset.pow(2) / 2).pow(0.5f))
                Direction.West -> 0f
                Direction.Northwest -> 0f
            }
        }
    }

    /**
     * Returns the same instance when the flag is unchanged, so callers can compare by reference to
     * detect a change.
     */
    fun with(isSelected: Boolean): LocationViewModel {
        if (isSelected == this.isSelected) {
            return this
        }

        return this.copy(isSelected = isSelected)
    }

    enum class Direction(v: String) {
        North("North"),
        Northeast("Northeast"),
        East("East"),
        Southeast("Southeast"),
        South("South"),
        Southwest("Southwest"),
        West("West"),
        Northwest("Northwest")
    }
}
