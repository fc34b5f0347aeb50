/*
 * Tracks a timed vitals session whose state starts at IDLE and can move to IN_PROGRESS, SUCCESS or
 * FAILURE. The session counts as expired once more than three minutes have passed since
 * createDate.
 */
package com.garmevo.somewearshared.vitals

import com.garmevo.somewearshared.util.LoggerModule

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

abstract class VitalStatsSession(
    open val limit : Int = 1000,
    open var sessionId: Long,
    open var createDate : Instant
) {
    enum class State {
        IDLE,
        IN_PROGRESS,
        SUCCESS,
        FAILURE
    }
    internal val MINUTES = 3
    private val timeLimit = MINUTES * 60000
    var state: State = State.IDLE
    internal var startTime: Long = Clock.System.now().toEpochMilliseconds()

    internal fun expirationReached() : Boolean {
        LoggerModule.provider(VitalStatsSession::class.simpleName ?: "").debug("expirationReached: ${Clock.System.now().toEpochMilliseconds()} -  ${createDate.toEpochMilliseconds()} = ${Clock.System.now().toEpochMilliseconds() - createDate.toEpochMilliseconds()}")
        // The comparison is strict, so with a timeLimit of 180000 ms a session created exactly
        // 180000 ms ago is not expired, but one created 180001 ms ago is.
        return ( Clock.System.now().toEpochMilliseconds() -  createDate.toEpochMilliseconds()) > timeLimit
    }
}
