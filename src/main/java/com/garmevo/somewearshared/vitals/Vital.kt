/*
 * Stored vitals record for one session, generic over its payload (for example satellite vitals),
 * with status, error reason, type and timestamps.
 */
package com.garmevo.somewearshared.vitals

import com.aldanex.wire.VitalsCheckUpdateCommand
import com.aldanex.wire.VitalsType

import kotlinx.datetime.Instant

abstract class Vital<T>(
    var sessionId: Long,
    open val status: VitalsCheckUpdateCommand.VitalsSessionStatus,
    open val errorReason: VitalsCheckUpdateCommand.VitalsCheckUpdateError,
    var type: VitalsType,
    val vitals: T,
    var updatedDate: Instant,
    var createDate: Instant
)
