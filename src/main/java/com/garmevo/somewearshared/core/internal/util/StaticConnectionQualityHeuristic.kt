/*
 * Implements ConnectionQualityHeuristic with empty feed methods, so inputs are ignored and this
 * class itself never emits on qualityChangedEvent.
 */
package com.garmevo.somewearshared.core.internal.util

import com.garmevo.somewearshared.core.api.database.PayloadStatus
import com.garmevo.somewearshared.util.ConnectivityState

import kotlinx.coroutines.flow.MutableSharedFlow

class StaticConnectionQualityHeuristic(
    override val qualityChangedEvent: MutableSharedFlow<ConnectionQualityEvent> = MutableSharedFlow(),
) : ConnectionQualityHeuristic {
    override fun feedPayloadStatus(status: PayloadStatus, connectivityState: ConnectivityState) {
    }

    override fun feedConnectivityState(state: Boolean) {
    }
}
