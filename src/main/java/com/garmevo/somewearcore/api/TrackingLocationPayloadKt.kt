package com.garmevo.somewearcore.api

/**
 * Null becomes 0.0, so a missing coordinate encodes as 0.0, 0.0.
 */
fun Double?.valOrZero() = this ?: 0.0
