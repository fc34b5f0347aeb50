/*
 * Supplies identifiers drawn from SecureRandom through a singleton whose factory can be
 * reassigned.
 */
package com.garmevo.somewearshared.core.util

import com.garmevo.somewearshared.util.SecureRandom
import com.garmevo.somewearshared.util.Singleton
import com.garmevo.somewearshared.util.nextInt

/**
 * Provides non-sequential identifiers drawn from a secure random number generator.
 */
class RandomIdProvider : IdProvider {
    private val random = SecureRandom()

    override fun nextId(): Int = random.nextInt()

    companion object : Singleton<IdProvider>() {
        // Default factory; since it is a var, another IdProvider can be put in its place.
        override var instanceProvider: () -> IdProvider = {
            RandomIdProvider()
        }
    }
}
