/*
 * Yields a bounded series of retry delays and runs a suspending action on it. A Backoff's cursor
 * only moves forward, so one instance serves one sequence; backoff() sleeps before each attempt,
 * the first included, and stops on success or when the delays run out.
 */
package com.garmevo.somewearshared.core.util

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.delay

class Backoff(val pattern: Array<Int>, val timeUnit: DurationUnit = DurationUnit.SECONDS, val retryCount: Int = 0) {
    private var patternIdx = 0

    @OptIn(ExperimentalTime::class)
    fun nextDelayTime(): Long? {
        val idx = patternIdx++

        if ((idx > pattern.lastIndex) && (idx > pattern.lastIndex + retryCount)) {
            return null
        }

        // Retries past the end of the pattern repeat its last delay
        val delay = pattern[idx.coerceAtMost(pattern.lastIndex)]

        return Duration.convert(delay.toDouble(), timeUnit, DurationUnit.MILLISECONDS).toLong()
    }

    fun retry(count: Int) = if (count >= 0) Backoff(pattern, timeUnit, count) else this

    companion object {
        /**
         * Each access builds a new instance with its own cursor.
         */
        val api: Backoff get() = Backoff(arrayOf(1, 3, 7, 15, 30))
    }
}

suspend fun backoff(pattern: Backoff, action: suspend () -> Boolean): Boolean {
    while (true) {
        val delayTime = pattern.nextDelayTime() ?: break

        delay(delayTime)

        if (action()) {
            return true
        }
    }

    return false
}
