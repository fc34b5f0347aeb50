@file:JvmName("RateLimiterKt")

package com.garmevo.somewearshared.util

import kotlinx.datetime.Instant
import kotlin.time.Duration

fun <StoreType : GlobalStore<Instant>> StoreType.rateLimiter(
    duration: Duration
): RateLimiter {
    return RateLimiter.withMillis(duration.inWholeMilliseconds).apply {
        // A stored instant seeds the deadline. A null value starts the limiter open.
        value?.let {
            initializeDeadline(it)
        }
    }
}
