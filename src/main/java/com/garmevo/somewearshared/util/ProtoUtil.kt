/*
 * Converts between protobuf second-based timestamps and Instants, treating zero or negative
 * seconds as missing.
 */
package com.garmevo.somewearshared.util

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

object ProtoUtil {
    fun dateFromTimestampOrNow(timestampSec: Int): Instant = dateFromTimestampOrNull(timestampSec) ?: Clock.System.now()

    fun dateFromTimestampOrNull(timestampSec: Int): Instant? {
        if (timestampSec <= 0) {
            logger().warn("dateFromTimestampOrNull: invalid timestamp, returning null; invalidTimestampSec=$timestampSec")
            return null
        }
        // Multiplying by a Long avoids Int overflow; for example, 1000 seconds becomes 1,000,000
        // ms.
        return Instant.fromEpochMilliseconds(timestampSec * 1000L)
    }

    fun protoTimestampFromInstant(instant: Instant): Int {
        // toInt keeps only the low 32 bits of the epoch seconds.
        return instant.epochSeconds.toInt()
    }
}
