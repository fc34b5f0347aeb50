/*
 * Wraps the platform's cryptographic random source for bounded integer draws.
 */
package com.garmevo.somewearshared.util

class SecureRandom {
    private val random = java.security.SecureRandom()
    fun nextInt(maxExclusive: Int): Int = random.nextInt(maxExclusive)
}

fun SecureRandom.nextInt() = nextInt(Int.MAX_VALUE)
