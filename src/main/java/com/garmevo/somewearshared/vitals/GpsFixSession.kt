/*
 * Tracks whether a GPS fix arrives within a session's time window, using the state, start time and
 * expiration check from VitalStatsSession. start stamps the current time and sets IN_PROGRESS, add
 * reports each fix sample, and reset returns the session to IDLE.
 */
package com.garmevo.somewearshared.vitals

import com.garmevo.somewearshared.util.LoggerModule
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class GpsFixSession(
    override val limit: Int = 1000,
    override var sessionId: Long,
    override var createDate: Instant,
) : VitalStatsSession(limit = limit, sessionId = sessionId, createDate = createDate) {
    fun add(hasFix: Boolean) {
        // Any single fix sets SUCCESS, even after an earlier FAILURE or before start was called.
        if (hasFix) {
            LoggerModule.provider(GpsFixSession::class.simpleName ?: "").debug(
                "Gps fix acquired session: $sessionId",
            )
            state = State.SUCCESS
        } else {
            // A sample without a fix only fails the session once the window has expired, and never
            // replaces a success.
            if (expirationReached() && state != State.SUCCESS) {
                state = State.FAILURE
                LoggerModule.provider(GpsFixSession::class.simpleName ?: "").debug(
                    "No gps fix acquired in $MINUTES minutes; Failure!! session: $sessionId",
                )
            }
        }
    }

    fun reset() {
        state = State.IDLE
    }

    fun start() {
        startTime = Clock.System.now().toEpochMilliseconds()
        state = State.IN_PROGRESS
        LoggerModule.provider(GpsFixSession::class.simpleName ?: "").debug("Quality Processor started")
    }
}
