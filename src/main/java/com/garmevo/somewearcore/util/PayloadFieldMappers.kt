/*
 * Maps timestamps to whole epoch seconds and owner ids to Longs for DTOs, with 0 meaning unset.
 */
package com.garmevo.somewearcore.util

import java.util.Date
import java.util.concurrent.TimeUnit

object PayloadFieldMappers {
    fun timestampToDtoValue(timestamp: Date): Int =
        TimeUnit.SECONDS.convert(timestamp.time, TimeUnit.MILLISECONDS).toInt()

    fun timestampDtoValueToDate(timestampDtoValue: Int): Date =
        TimeUnit.MILLISECONDS.convert(timestampDtoValue.toLong(), TimeUnit.SECONDS).let {
            // Non-positive seconds mean unset and give the current time, not the epoch.
            if (timestampDtoValue > 0) Date(it) else Date()
        }

    /**
     * Non-numeric ids become 0, which maps back to an empty string.
     */
    fun ownerIdToDtoValue(ownerId: String): Long =
        ownerId.toLongOrNull() ?: 0L

    fun ownerIdDtoValueToString(ownerId: Long): String =
        if (ownerId != 0L) ownerId.toString() else ""
}
