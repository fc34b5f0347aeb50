/*
 * Implementations take connectivity flags and payload statuses through the two feed methods, and
 * publish quality changes as events on qualityChangedEvent.
 */
package com.garmevo.somewearshared.core.internal.util

import com.garmevo.somewearshared.core.api.database.PayloadStatus
import com.garmevo.somewearshared.util.ConnectivityState
import kotlinx.coroutines.flow.SharedFlow

interface ConnectionQualityHeuristic {
    val qualityChangedEvent: SharedFlow<ConnectionQualityEvent>
    fun feedConnectivityState(state: Boolean)
    fun feedPayloadStatus(payloadStatus: PayloadStatus, connectionPath: ConnectivityState)
}
