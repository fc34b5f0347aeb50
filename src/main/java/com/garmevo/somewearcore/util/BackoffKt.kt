package com.garmevo.somewearcore.util

import kotlinx.coroutines.delay

/**
 * Waits before every attempt, including the first. Returns true on the first success, false once
 * nextDelayTime gives null.
 */
suspend fun backoff(pattern: Backoff, action: suspend () -> Boolean): Boolean {
    while (true) {
        val delayTime = pattern.nextDelayTime() ?: return false

        delay(delayTime)

        if (action()) return true
    }
}
