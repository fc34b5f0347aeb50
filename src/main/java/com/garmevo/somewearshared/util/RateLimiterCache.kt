package com.garmevo.somewearshared.util

/**
 * A cache-based rate limiter that stores multiple `RateLimiter` instances,
 * each associated with a unique key (e.g., different feature flags or types of requests).
 *
 * This class allows managing multiple rate limits for different actions or features,
 * ensuring that only one action per key can occur within the specified time window.
 *
 * @property expiration The time window (in milliseconds) in which only one activation is allowed.
 *
 * @constructor Creates a `RateLimiterCache` instance with a custom expiration time.
 */
class RateLimiterCache(private val expiration: Long) {

    /**
     * A map that associates each key with a `RateLimiter` instance.
     * The key can be any string representing a unique action or feature flag.
     */
    private val map = mutableMapOf<String, RateLimiter>()

    /**
     * Attempts to acquire the rate limit for the specified key.
     *
     * @param key A unique identifier for the rate-limited action.
     * @return `true` if the rate limit is not reached and the action can be triggered, `false` otherwise.
     */
    fun acquire(key: String): Boolean {
        // Each key has its own limiter, so a limited key never blocks another key.
        return load(key).acquire()
    }

    /**
     * Checks if the rate limit for the specified key has been reached.
     *
     * @param key A unique identifier for the rate-limited action.
     * @return `true` if the rate limit is reached, `false` otherwise.
     */
    fun isLimited(key: String): Boolean {
        // The lookup creates a limiter even for a query, so checking an unseen key adds an entry
        // and returns false.
        return load(key).isLimited()
    }

    /**
     * Checks if the rate limit for the specified key is still allowed (not reached).
     *
     * @param key A unique identifier for the rate-limited action.
     * @return `true` if the rate limit is not reached, `false` if it is.
     */
    fun isAllowed(key: String): Boolean {
        return !isLimited(key)
    }

    /**
     * Resets the rate limit deadline for the specified key.
     *
     * @param key A unique identifier for the rate-limited action.
     */
    fun resetDeadline(key: String) {
        // On an unseen key this creates the limiter and opens its window at once, so the next
        // acquire for it fails.
        load(key).resetDeadline()
    }

    /**
     * Loads or creates the `RateLimiter` associated with the given key.
     *
     * @param key A unique identifier for the rate-limited action.
     * @return The corresponding `RateLimiter` instance.
     */
    private fun load(key: String): RateLimiter {
        // Entries are never removed, so every distinct key keeps its limiter for the lifetime of
        // this cache.
        return map.getOrPut(key) {
            RateLimiter.withMillis(expiration)  // Create a new rate limiter if necessary
        }
    }

    companion object {
        /**
         * Creates a `RateLimiterCache` with a specified expiration time in seconds.
         *
         * @param seconds The number of seconds between each allowed action.
         * @return A new `RateLimiterCache` instance.
         */
        fun withSeconds(seconds: Int): RateLimiterCache {
            // The Long literal widens the multiply, so seconds * 1000 cannot overflow Int.
            return RateLimiterCache(seconds * 1_000L)  // Convert seconds to milliseconds
        }

        /**
         * Creates a `RateLimiterCache` with a specified expiration time in milliseconds.
         *
         * @param millis The number of milliseconds between each allowed action.
         * @return A new `RateLimiterCache` instance.
         */
        fun withMillis(millis: Long): RateLimiterCache {
            return RateLimiterCache(millis)
        }
    }
}
