package com.garmevo.somewearcore.util

import com.garmevo.somewearshared.core.util.IdProvider
import java.security.SecureRandom

/**
 * Platform ID provider using cryptographically secure random numbers.
 */
object RandomIdProvider : IdProvider {
    private val secureRandom = SecureRandom()

    /**
     * Returns any Int, including zero and negatives; repeats are possible.
     */
    override fun nextId(): Int = secureRandom.nextInt()
}
