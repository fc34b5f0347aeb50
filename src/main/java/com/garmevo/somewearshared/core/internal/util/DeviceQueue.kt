package com.garmevo.somewearshared.core.internal.util

import com.aldanex.wire.ParcelStatus

private val terminalStatuses = setOf(
    ParcelStatus.ParcelStatusDelivered,
    ParcelStatus.ParcelStatusError,
    ParcelStatus.ParcelStatusCanceled,
    ParcelStatus.ParcelStatusCollapsed,
)

internal val ParcelStatus.isTerminal: Boolean
    get() = terminalStatuses.contains(this)

/**
 * Delivered is the only terminal status not counted as a failure; non-terminal statuses are never
 * failures.
 */
internal val ParcelStatus.isFailure: Boolean
    get() = isTerminal && this != ParcelStatus.ParcelStatusDelivered
