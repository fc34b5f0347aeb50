/*
 * Supplies the current epoch milliseconds from the system clock.
 */
package com.garmevo.somewearshared.core.util

import kotlinx.datetime.Clock

internal class FallbackTimeUtil : TimeUtil {
    override fun nowInMillis(): Long {
        return Clock.System.now().toEpochMilliseconds()
    }
}
