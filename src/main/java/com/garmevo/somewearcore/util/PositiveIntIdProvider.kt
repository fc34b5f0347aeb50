package com.garmevo.somewearcore.util

import com.garmevo.somewearshared.core.util.IdProvider
import java.security.SecureRandom

/**
 * Secure random int provider that returns a random int between zero (inclusive) and Int.MAX_VALUE (inclusive)
 */
object PositiveIntIdProvider : IdProvider {

    private val secureRandom = SecureRandom()

    override fun nextId(): Int {
        // Clearing the sign bit keeps results non-negative: -1 becomes Int.MAX_VALUE.
        return secureRandom.nextInt() and 0x7fffffff
    }
}
