package com.garmevo.somewearshared.util

class SecureRandom {
    private val random = java.security.SecureRandom()
    /**
     * The result lies in [0, maxExclusive). A non-positive bound makes java.security.SecureRandom
     * throw IllegalArgumentException.
     */
    fun nextInt(maxExclusive: Int): Int = random.nextInt(maxExclusive)
}
