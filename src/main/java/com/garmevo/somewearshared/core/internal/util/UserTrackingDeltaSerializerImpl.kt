/*
 * Packs a non-empty list of MTTrackingLocation values into one compact byte stream and unpacks it
 * again. Serialization chooses the location with the most optional features as the base. It fills
 * that base's missing features from the other locations, flags them as borrowed, and writes the
 * base with fixed 32-bit fields. Every other location follows as a zig-zag varint difference from
 * that base, and each record starts with a flag byte saying which optional fields follow.
 * Deserialization reads the base first, then adds each following delta to it until the bytes run
 * out.
 */
package com.garmevo.somewearshared.core.internal.util

import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.util.ProtoReaderUtil
import com.squareup.wire.ProtoWriter
import okio.Buffer
import okio.BufferedSource

internal class UserTrackingDeltaSerializerImpl : UserTrackingDeltaSerializer {
    companion object {
        /**
         * Bit positions in each record's leading flag byte: bits 0 to 2 say whether altitude,
         * speed and course follow, and bits 3 to 5 mark a base value borrowed from another
         * location. For example, altitude present and borrowed plus speed present gives 1 + 2 + 8
         * = 11.
         */
        private const val ALTITUDE_PRESENT_FLAG_BIT_INDEX = 0
        private const val ALTITUDE_ISREFERENCE_FLAG_BIT_INDEX = 3

        private const val SPEED_OVER_GROUND_PRESENT_FLAG_BIT_INDEX = 1
        private const val SPEED_OVER_GROUND_ISREFERENCE_FLAG_BIT_INDEX = 4

        private const val COURSE_OVER_GROUND_PRESENT_FLAG_BIT_INDEX = 2
        private const val COURSE_OVER_GROUND_ISREFERENCE_FLAG_BIT_INDEX = 5
    }

    private object BitUtil {
        fun getBit(i: Int, index: Int): Boolean {
            // Compares the masked value with the mask itself, which for a single bit equals a
            // non-zero test: getBit(11, 3) is true and getBit(11, 2) is false.
            val mask = 1 shl index
            return (i and mask) == mask
        }

        /**
         * Returns the bit already shifted into place, or 0, so the results for different indexes
         * can be combined with or.
         */
        fun markBit(index: Int, value: Boolean): Int = if (value) 1 shl index else 0
    }

    // Full location that the deltas are relative to; reference flags mark values borrowed from other locations
    private data class BaseTrackingLocation(
        val userId: Long,
        val longitude: Int,
        val latitude: Int,
        val timestamp: Int,
        val altitude: Int?,
        var altitudeIsReference: Boolean,
        val speedOverGround: Int?,
        var speedIsReference: Boolean,
        val courseOverGround: Int?,
        var courseIsReference: Boolean,
    ) {
        companion object {
            fun parseFromBytes(source: BufferedSource): BaseTrackingLocation {
                // readByte yields a signed Byte and toInt sign-extends it, which changes only bits
                // above 7 and leaves the six flag bits intact. The first Triple holds the presence
                // bits and the second holds the reference bits.
                val fields = source.readByte().let {
                    Triple(
                        BitUtil.getBit(it.toInt(), ALTITUDE_PRESENT_FLAG_BIT_INDEX),
                        BitUtil.getBit(it.toInt(), SPEED_OVER_GROUND_PRESENT_FLAG_BIT_INDEX),
                        BitUtil.getBit(it.toInt(), COURSE_OVER_GROUND_PRESENT_FLAG_BIT_INDEX),
                    ) to
                        Triple(
                            BitUtil.getBit(it.toInt(), ALTITUDE_ISREFERENCE_FLAG_BIT_INDEX),
                            BitUtil.getBit(it.toInt(), SPEED_OVER_GROUND_ISREFERENCE_FLAG_BIT_INDEX),
                            BitUtil.getBit(it.toInt(), COURSE_OVER_GROUND_ISREFERENCE_FLAG_BIT_INDEX),
                        )
                }
                val util = ProtoReaderUtil(source)

                // Fields are read in exactly the order toBytes writes them. An optional value is
                // consumed only when its presence bit is set, so a wrong flag would shift every
                // later read in the stream.
                return BaseTrackingLocation(
                    userId = util.readVarint64(),
                    longitude = util.readFixed32(),
                    latitude = util.readFixed32(),
                    timestamp = util.readFixed32(),
                    altitude = if (fields.first.first) util.readFixed32() else null,
                    altitudeIsReference = fields.second.first,
                    speedOverGround = if (fields.first.second) util.readFixed32() else null,
                    speedIsReference = fields.second.second,
                    courseOverGround = if (fields.first.third) util.readFixed32() else null,
                    courseIsReference = fields.second.third,
                )
            }
        }

        /**
         * The flag byte goes first so parseFromBytes knows which optional fixed32 fields to
         * expect, and readByteArray then drains everything the ProtoWriter appended into the
         * result.
         */
        fun toBytes(): ByteArray = Buffer().use { buffer ->
            buffer.writeByte(getPresentFieldsByte())

            ProtoWriter(buffer).apply {
                writeVarint64(userId)

                writeFixed32(longitude)
                writeFixed32(latitude)
                writeFixed32(timestamp)

                // A null field writes nothing, which matches the cleared presence bit produced by
                // getPresentFieldsByte.
                altitude?.run {
                    writeFixed32(this)
                }

                speedOverGround?.run {
                    writeFixed32(this)
                }

                courseOverGround?.run {
                    writeFixed32(this)
                }
            }

            buffer.readByteArray()
        }

        /**
         * Builds the flag byte from the current nulls and reference flags. For a base with all
         * three features where only altitude is borrowed, the result is 1 + 2 + 4 + 8 = 15.
         */
        private fun getPresentFieldsByte(): Int {
            val fields =
                BitUtil.markBit(
                    ALTITUDE_PRESENT_FLAG_BIT_INDEX,
                    altitude != null,
                ) or
                    BitUtil.markBit(
                        SPEED_OVER_GROUND_PRESENT_FLAG_BIT_INDEX,
                        speedOverGround != null,
                    ) or
                    BitUtil.markBit(
                        COURSE_OVER_GROUND_PRESENT_FLAG_BIT_INDEX,
                        courseOverGround != null,
                    ) or
                    BitUtil.markBit(
                        ALTITUDE_ISREFERENCE_FLAG_BIT_INDEX,
                        altitudeIsReference,
                    ) or
                    BitUtil.markBit(
                        SPEED_OVER_GROUND_ISREFERENCE_FLAG_BIT_INDEX,
                        speedIsReference,
                    ) or
                    BitUtil.markBit(
                        COURSE_OVER_GROUND_ISREFERENCE_FLAG_BIT_INDEX,
                        courseIsReference,
                    )
            return fields
        }
    }

    // Difference of one location from the base location
    private data class TrackingDelta(
        var userId: Long,
        val longitude: Int,
        val latitude: Int,
        val timestamp: Int,
        val altitude: Int? = null,
        val speedOverGround: Int? = null,
        val courseOverGround: Int? = null,
    ) {
        companion object {
            fun parseFromBytes(source: BufferedSource): TrackingDelta {
                // Delta records carry only presence bits: TrackingDelta.toBytes never sets bits 3
                // to 5, and they are not read here.
                val fields = source.readByte().let {
                    Triple(
                        BitUtil.getBit(it.toInt(), ALTITUDE_PRESENT_FLAG_BIT_INDEX),
                        BitUtil.getBit(it.toInt(), SPEED_OVER_GROUND_PRESENT_FLAG_BIT_INDEX),
                        BitUtil.getBit(it.toInt(), COURSE_OVER_GROUND_PRESENT_FLAG_BIT_INDEX),
                    )
                }
                val util = ProtoReaderUtil(source)

                // Coordinates, timestamp and features are read with readSignedVarint32, the
                // reading side of the zig-zag values written in toBytes. userId is read as a plain
                // varint64, as it is written.
                return TrackingDelta(
                    userId = util.readVarint64(),
                    longitude = util.readSignedVarint32(),
                    latitude = util.readSignedVarint32(),
                    timestamp = util.readSignedVarint32(),
                    altitude = if (fields.first) util.readSignedVarint32() else null,
                    speedOverGround = if (fields.second) util.readSignedVarint32() else null,
                    courseOverGround = if (fields.third) util.readSignedVarint32() else null,
                )
            }
        }

        fun toBytes(): ByteArray = Buffer().use { buffer ->
            buffer.writeByte(getPresentFieldsByte())

            // Signed values are zig-zag encoded before being written as varints
            ProtoWriter(buffer).apply {
                writeVarint64(userId)

                // Zig-zag turns small differences of either sign into small unsigned numbers. For
                // example, -3 gives -1 xor -6 = 5, and 3 gives 0 xor 6 = 6, so short varints
                // suffice for nearby points.
                writeVarint32((longitude shr 31) xor (longitude shl 1))
                writeVarint32((latitude shr 31) xor (latitude shl 1))
                writeVarint32((timestamp shr 31) xor (timestamp shl 1))

                altitude?.run {
                    writeVarint32((this shr 31) xor (this shl 1))
                }

                speedOverGround?.run {
                    writeVarint32((this shr 31) xor (this shl 1))
                }

                courseOverGround?.run {
                    writeVarint32((this shr 31) xor (this shl 1))
                }
            }

            buffer.readByteArray()
        }

        private fun getPresentFieldsByte(): Int {
            val fields =
                BitUtil.markBit(
                    ALTITUDE_PRESENT_FLAG_BIT_INDEX,
                    altitude != null,
                ) or
                    BitUtil.markBit(
                        SPEED_OVER_GROUND_PRESENT_FLAG_BIT_INDEX,
                        speedOverGround != null,
                    ) or
                    BitUtil.markBit(
                        COURSE_OVER_GROUND_PRESENT_FLAG_BIT_INDEX,
                        courseOverGround != null,
                    )
            return fields
        }
    }

    /**
     * Output order is the base first, then the remaining locations in their input order. When the
     * base is not the first input, the decoded list comes back reordered: inputs [A without
     * features, B with altitude] return as [B, A].
     */
    override fun serializeDeltaCollection(mtTrackingLocations: List<MTTrackingLocation>): ByteArray {
        // An empty list throws IllegalArgumentException, since the format always needs a base
        // record.
        require(mtTrackingLocations.isNotEmpty()) { "Tracking locations cannot be empty" }

        // Find the location with the most features to use as base
        val baseLocationIndex = findBestBaseLocationIndex(mtTrackingLocations)
        // Every other location is stored as its difference from this base, features included. Int
        // subtraction that overflows wraps, and the reader's addition wraps back to the same
        // value.
        val baseLocation = mtTrackingLocations[baseLocationIndex]

        // Get nullable feature values from remaining locations for possible inheritance
        val remainingLocations =
            mtTrackingLocations.filterIndexed { index, _ ->
                index != baseLocationIndex
            }
        // Each value is the earliest non-null one among the non-base locations in list order, and
        // it is used only when the base itself lacks that feature. A feature is therefore borrowed
        // only when some other location has it. After this step the base lacks a feature only if
        // every location lacks it, so no delta feature is dropped for want of a base value.
        val firstAvailableAltitude = remainingLocations.mapNotNull { it.altitude }.firstOrNull()
        val firstAvailableSpeed = remainingLocations.mapNotNull { it.speedOverGround }.firstOrNull()
        val firstAvailableCourse = remainingLocations.mapNotNull { it.courseOverGround }.firstOrNull()

        // Create base with possible inheritance of nullable values
        val base =
            BaseTrackingLocation(
                userId = baseLocation.userId,
                longitude = baseLocation.longitude,
                latitude = baseLocation.latitude,
                timestamp = baseLocation.timestamp,
                // Inherit values if current location has null and deltas contain non-null values
                altitude = baseLocation.altitude ?: firstAvailableAltitude,
                altitudeIsReference = baseLocation.altitude == null && firstAvailableAltitude != null,
                speedOverGround = baseLocation.speedOverGround ?: firstAvailableSpeed,
                speedIsReference = baseLocation.speedOverGround == null && firstAvailableSpeed != null,
                courseOverGround = baseLocation.courseOverGround ?: firstAvailableCourse,
                courseIsReference = baseLocation.courseOverGround == null && firstAvailableCourse != null,
            )

        // Create deltas for remaining locations
        val locationDeltas =
            remainingLocations.map { location ->
                TrackingDelta(
                    userId = location.userId - base.userId,
                    longitude = location.longitude - base.longitude,
                    latitude = location.latitude - base.latitude,
                    timestamp = location.timestamp - base.timestamp,
                    altitude = location.altitude?.let { alt -> base.altitude?.let { baseAlt -> alt - baseAlt } },
                    speedOverGround =
                    location.speedOverGround?.let { speed ->
                        base.speedOverGround?.let { baseSpeed ->
                            speed - baseSpeed
                        }
                    },
                    courseOverGround =
                    location.courseOverGround?.let { course ->
                        base.courseOverGround?.let { baseCourse ->
                            course - baseCourse
                        }
                    },
                )
            }

        // Serialize base location and deltas
        return Buffer().use { buffer ->
            buffer.write(base.toBytes())

            // Records are concatenated with no count or length prefix. The reader finds the
            // boundaries from each flag byte and stops at buffer exhaustion.
            for (delta in locationDeltas) {
                buffer.write(delta.toBytes())
            }

            buffer.readByteArray()
        }
    }

    /**
     * Counts each location's non-null altitude, speed and course, from 0 to 3, to choose the
     * location whose own values need the least borrowing.
     */
    private fun findBestBaseLocationIndex(mtTrackingLocations: List<MTTrackingLocation>): Int {
        var maxFeatureCount = 0
        var bestIndex = 0

        mtTrackingLocations.forEachIndexed { index, location ->
            val count =
                (if (location.altitude != null) 1 else 0) +
                (if (location.speedOverGround != null) 1 else 0) +
                (if (location.courseOverGround != null) 1 else 0)

            // A strict comparison keeps the earliest location among those with the highest count.
            // When no location has any feature, bestIndex stays 0.
            if (count > maxFeatureCount) {
                maxFeatureCount = count
                bestIndex = index
            }
        }

        return bestIndex
    }

    /**
     * Expects bytes in the layout serializeDeltaCollection writes. A base record is required, so
     * an empty array fails at the first readByte.
     */
    override fun deserializeDeltaCollection(bytes: ByteArray): List<MTTrackingLocation> {
        // The debug message is built only when debug logging is enabled, so the string
        // interpolation costs nothing otherwise.
        val startLogger: Logger = LoggerModule.provider(UserTrackingDeltaSerializerImpl::class.simpleName ?: "")
        if (startLogger.isDebugEnabled) {
            startLogger.debug("deserializeDeltaCollection: start; byteCount=${bytes.size}")
        }

        val mtTrackingLocations = mutableListOf<MTTrackingLocation>()

        Buffer().use { buffer ->
            buffer.write(bytes)

            // First location is the base location
            val baseLocation = BaseTrackingLocation.parseFromBytes(buffer)

            // Borrowed values are dropped here so the base location gets back its original nulls,
            // while baseLocation keeps them for the delta sums below.
            val baseMTLocation =
                MTTrackingLocation(
                    // Extract base values
                    baseLocation.userId,
                    baseLocation.longitude,
                    baseLocation.latitude,
                    baseLocation.timestamp,
                    // Only set values that are not references
                    if (baseLocation.altitudeIsReference) null else baseLocation.altitude,
                    if (baseLocation.speedIsReference) null else baseLocation.speedOverGround,
                    if (baseLocation.courseIsReference) null else baseLocation.courseOverGround,
                )

            mtTrackingLocations.add(baseMTLocation)

            // Process deltas
            while (!buffer.exhausted()) {
                // Each delta record is parsed in turn, relative to the same base, until the buffer
                // holds no more bytes.
                val delta = TrackingDelta.parseFromBytes(buffer)
                val deltaMTLocation =
                    MTTrackingLocation(
                        // Add deltas to base values
                        baseLocation.userId + delta.userId,
                        baseLocation.longitude + delta.longitude,
                        baseLocation.latitude + delta.latitude,
                        baseLocation.timestamp + delta.timestamp,
                        // Calculate features if both base and delta have values
                        if (baseLocation.altitude != null && delta.altitude != null) {
                            // A feature is restored only when both base and delta have it,
                            // mirroring the serializer, which leaves the delta null when either
                            // side lacks it. A borrowed base altitude of 120 plus a delta of -20
                            // restores 100.
                            baseLocation.altitude + delta.altitude
                        } else {
                            null
                        },
                        if (baseLocation.speedOverGround != null && delta.speedOverGround != null) {
                            baseLocation.speedOverGround + delta.speedOverGround
                        } else {
                            null
                        },
                        if (baseLocation.courseOverGround != null && delta.courseOverGround != null) {
                            baseLocation.courseOverGround + delta.courseOverGround
                        } else {
                            null
                        },
                    )
                mtTrackingLocations.add(deltaMTLocation)
            }
        }

        val completeLogger: Logger = LoggerModule.provider(UserTrackingDeltaSerializerImpl::class.simpleName ?: "")
        if (completeLogger.isDebugEnabled) {
            completeLogger.debug("deserializeDeltaCollection: complete; locationCount=${mtTrackingLocations.size}")
        }

        // The list is in stored order, with the base location first.
        return mtTrackingLocations
    }
}
