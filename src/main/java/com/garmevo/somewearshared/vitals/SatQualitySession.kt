/*
 * Tracks whether satellite quality readings turn positive within a session's time window, using
 * the state, start time and expiration check from VitalStatsSession. start stamps the current time
 * and sets IN_PROGRESS, add judges each reading, isSuccessFull reports the outcome, and reset
 * returns to IDLE.
 */
package com.garmevo.somewearshared.vitals

import com.garmevo.somewearshared.core.util.SharedSatQuality
import com.garmevo.somewearshared.util.LoggerModule
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class SatQualitySession(
    override val limit: Int = 1000,
    override var sessionId: Long,
    override var createDate: Instant,
) : VitalStatsSession(limit = limit, sessionId = sessionId, createDate = createDate) {
    private val qualityAverages = mutableListOf<SharedSatQuality>()

    fun add(quality: SharedSatQuality) {
        // Any reading above zero sets success. A reading of zero or less leaves the state
        // unchanged.
        if (quality.quality > 0) {
            state = State.SUCCESS
            LoggerModule.provider(SatQualitySession::class.simpleName ?: "").debug(
                "Quality is greater than 0; Success!! session: $sessionId",
            )
        }

        // This check runs after the success step, so a positive reading that arrives after expiry
        // still ends as success, not failure.
        if (expirationReached() && state != State.SUCCESS) {
            state = State.FAILURE
            LoggerModule.provider(SatQualitySession::class.simpleName ?: "").debug(
                "Quality has expired; Failure!! session: $sessionId",
            )
        }
    }

    fun reset() {
        state = State.IDLE
    }

    fun start() {
        startTime = Clock.System.now().toEpochMilliseconds()
        state = State.IN_PROGRESS
        LoggerModule.provider(SatQualitySession::class.simpleName ?: "").debug("Quality Processor started")
    }

    private fun trim() {
        // Each call drops only the oldest entry. The list gets back within limit only if it was
        // over by at most one.
        if (qualityAverages.size > limit) {
            qualityAverages.removeAt(0)
        }
    }

    val isSuccessFull: Boolean
        get() = state == State.SUCCESS

    /**
     * Integer division truncates the average. For example, qualities 3 and 4 give 7 / 2 = 3.
     */
    private fun computeAverage(): Int {
        trim()
        var sum = 0
        LoggerModule.provider(SatQualitySession::class.simpleName ?: "").debug("computing average; start")

        for (value in qualityAverages) {
            sum += value.quality
            LoggerModule.provider(SatQualitySession::class.simpleName ?: "").debug(
                "computing average: ${value.quality}",
            )
        }
        LoggerModule.provider(SatQualitySession::class.simpleName ?: "").debug(
            "computing average; end:  $${sum / qualityAverages.size}",
        )
        return sum / qualityAverages.size
    }
}
