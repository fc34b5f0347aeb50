/*
 * Pairs a satellite quality number with an epoch-millisecond time that defaults to creation time.
 */
package com.garmevo.somewearshared.core.util

import kotlinx.datetime.Clock

/**
 * Satellite quality, represented as a number.
 */
data class SharedSatQuality(
    var time: Long = Clock.System.now().toEpochMilliseconds(),
    val quality: Int
) {
    companion object {
        fun empty() = SharedSatQuality(
            quality = 0
        )
    }
}
