package com.garmevo.somewearshared.core.util

import kotlinx.coroutines.delay

/**
 * Waits before every attempt, even the first; returns false once the delays run out.
 */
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
