@file:JvmName("SecureRandomKt")

package com.garmevo.somewearshared.util

/**
 * Results range over 0..Int.MAX_VALUE - 1. They are never negative and never Int.MAX_VALUE.
 */
fun SecureRandom.nextInt() = nextInt(Int.MAX_VALUE)
