package com.garmevo.somewearshared.util

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.time.Duration

/**
 * A simple class to implement a rate limiting mechanism.
 *
 * This class allows limiting the frequency of an action based on a specific time duration (in milliseconds) between each activation.
 * It provides both specific and generic rate limiting mechanisms for different time durations.
 *
 * @property expiration The time window (in milliseconds) in which only one activation is allowed.
 *
 * @constructor Creates a `RateLimiter` instance with a custom expiration time.
 */
class RateLimiter private constructor(
    private val expiration: Long
) {
    /**
     * The deadline for the current rate limit, defined as an `Instant`.
     * If the rate limit is reached, this value indicates the next allowed execution time.
     */
    private var deadline: Instant? = null

    /**
     * Tries to acquire the rate limit. If the limit is not yet reached, the deadline is reset from the current time.
     * Otherwise, a debug message is logged, and the method returns `false`.
     *
     * @return `true` if the rate limit is not reached and the action can be triggered, `false` otherwise.
     */
    fun acquire(): Boolean {
        // When limited, the deadline is left as it is, so rejected calls never push the window
        // further out.
        if (isLimited()) {
            LoggerModule.provider(RateLimiter::class.simpleName ?: "").debug("acquire: skip – rate limit hasn't been reached")
            return false
        }
        LoggerModule.provider(RateLimiter::class.simpleName ?: "").debug("acquire: success")
        // The new window runs from this call. For example, with 5000 ms, a success at t=0 blocks
        // t=3s, and t=5s succeeds and blocks until t=10s.
        resetDeadline()
        return true
    }

    /**
     * Executes the given block if the rate limit is not reached.
     * If the rate limit has been reached, a debug message is logged and the block is not executed.
     *
     * @param block The block of code to execute if the rate limit has not been reached.
     */
    fun runIfAllowed(block: () -> Unit) {
        if (acquire()) block()
    }

    /**
     * Checks if the rate limit has been reached.
     *
     * @return `true` if the rate limit is reached, `false` otherwise.
     */
    fun isLimited(): Boolean {
        // A null deadline means no acquire has happened yet, so the first call is always allowed.
        val deadline = deadline ?: return false
        // The check is strictly greater than zero, so at the exact deadline the limiter is already
        // open.
        return (deadline - Clock.System.now()) > 0.toDuration(DurationUnit.MILLISECONDS)
    }

    /**
     * Returns the opposite of [isLimited].
     *
     * This function checks if the rate limit has been reached and returns `false` if the rate limit is reached, and `true` otherwise.
     *
     * @return `true` if the rate limit is not reached, `false` if it is.
     */
    fun isAllowed(): Boolean = !isLimited()

    /**
     * Resets the deadline based on the expiration time.
     * The deadline is set to the current time plus the specified expiration time.
     */
    fun resetDeadline() {
        // A zero or negative expiration gives a deadline that is not after now, so isLimited is
        // false straight away.
        deadline = Clock.System.now() + expiration.toDuration(DurationUnit.MILLISECONDS)
    }

    /**
     * Initializes the deadline for the rate limit based on the provided last acquired instant.
     * The deadline is set to the provided instant plus the expiration time, if that lies in the future.
     *
     * @param lastAcquired The instant at which the last resource was acquired.
     */

    fun initializeDeadline(lastAcquired: Instant) {
        val newDeadline = lastAcquired + expiration.toDuration(DurationUnit.MILLISECONDS)
        // Only a future deadline is stored. A lastAcquired older than the expiration leaves the
        // current deadline unchanged.
        if (newDeadline > Clock.System.now()) { // Check if the deadline is still valid
            deadline = newDeadline
        }
    }

    companion object {
        /**
         * Creates a `RateLimiter` instance with an expiration time in seconds.
         *
         * @param seconds The number of seconds between each acquisition of the rate limit.
         * @return A new `RateLimiter` instance with the specified expiration time.
         */
        fun withSeconds(seconds: Int): RateLimiter {
            // The Int is widened to Long before multiplying, so large values do not overflow. For
            // example, 90 gives 90_000 ms.
            return RateLimiter(seconds * 1_000L)
        }

        /**
         * Creates a `RateLimiter` instance with an expiration time in milliseconds.
         *
         * @param millis The number of milliseconds between each acquisition of the rate limit.
         * @return A new `RateLimiter` instance with the specified expiration time.
         */
        fun withMillis(millis: Long): RateLimiter {
            return RateLimiter(millis)
        }
    }
}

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
