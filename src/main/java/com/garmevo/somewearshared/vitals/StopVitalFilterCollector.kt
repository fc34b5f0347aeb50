/*
 * Forwards an update to the wrapped collector only when its vitals type equals the configured
 * type; all other updates are dropped silently.
 */
package com.garmevo.somewearshared.vitals

import com.aldanex.wire.VitalsCheckUpdateCommand
import com.aldanex.wire.VitalsType

import kotlinx.coroutines.flow.FlowCollector

class StopVitalFilterCollector(
    private val collector: FlowCollector<VitalsCheckUpdateCommand>,
    private val type: VitalsType
) :
    FlowCollector<VitalsCheckUpdateCommand> {
    override suspend fun emit(value: VitalsCheckUpdateCommand) {
        // Suspends for as long as the downstream emit does, so backpressure passes straight
        // through.
        if (value.vitals_type == type) collector.emit(value)
    }

}
