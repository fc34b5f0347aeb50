package com.garmevo.somewearcore.internal.util

import kotlin.random.Random

/**
 * Spreads retry intervals: each call gives a random factor in [0.85, 1.15).
 */
class DefaultJitter : Jitter {
    override fun get(): Double = 0.85 + Random.nextDouble() * 0.3
}
