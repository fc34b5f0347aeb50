/*
 * Produces retry delays in milliseconds from a pattern. backoff runs a suspending action after
 * each delay until the action succeeds or the delays run out.
 */
package com.garmevo.somewearcore.util

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

class Backoff(
    val pattern: Array<Int>,
    val timeUnit: TimeUnit = TimeUnit.SECONDS,
    val retryCount: Int = 0
) {
    private var patternIdx = 0

    fun nextDelayTime(): Long? {
        val current = patternIdx++
        if (current > pattern.lastIndex && current > pattern.lastIndex + retryCount) {
            return null
        }

        val idx = minOf(current, pattern.lastIndex)
        return TimeUnit.MILLISECONDS.convert(pattern[idx].toLong(), timeUnit)
    }

    /**
     * Returns a fresh Backoff starting at index zero; a negative count keeps this instance and its
     * position.
     */
    fun retry(count: Int): Backoff {
        if (count < 0) return this

        return Backoff(this.pattern, this.timeUnit, count)
    }

    companion object {
        val api = Backoff(arrayOf(1, 3, 7, 15, 30))
    }
}

suspend fun backoff(pattern: Backoff, action: suspend () -> Boolean): Boolean {
    while (true) {
        val delayTime = pattern.nextDelayTime() ?: return false

        // Even the first attempt waits for a delay.
        delay(delayTime)

        if (action()) return true
    }
}
