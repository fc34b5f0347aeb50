/*
 * Builds a Vital whose payload is Unit and whose fields all have defaults: a none status, error
 * and type, session id zero, and distant-past update and creation instants. A vital can therefore
 * be made with no arguments and no measurement data.
 */
package com.garmevo.somewearshared.vitals

import com.aldanex.wire.VitalsCheckUpdateCommand.VitalsCheckUpdateError
import com.aldanex.wire.VitalsCheckUpdateCommand.VitalsSessionStatus
import com.aldanex.wire.VitalsType
import kotlinx.datetime.Instant

class EmptyVital(
    sessionId: Long = 0,
    status: VitalsSessionStatus = VitalsSessionStatus.VitalsSessionStatusNone,
    errorReason: VitalsCheckUpdateError = VitalsCheckUpdateError.VitalsCheckUpdateErrorNone,
    type: VitalsType = VitalsType.VitalsTypeNone,
    updatedDate: Instant = Instant.DISTANT_PAST,
    createDate: Instant = Instant.DISTANT_PAST,
) : Vital<Unit>(
        sessionId = sessionId,
        status = status,
        errorReason = errorReason,
        type = type,
        vitals = Unit,
        updatedDate = updatedDate,
        createDate = createDate,
    )
