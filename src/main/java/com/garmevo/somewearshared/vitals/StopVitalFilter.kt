/*
 * Wraps a vitals update flow so that each collection passes on only the updates whose vitals type
 * equals the given type.
 */
package com.garmevo.somewearshared.vitals

import com.aldanex.wire.VitalsCheckUpdateCommand
import com.aldanex.wire.VitalsType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StopVitalFilter(
    private val flow: Flow<VitalsCheckUpdateCommand>,
    private val type: VitalsType
) : Flow<VitalsCheckUpdateCommand> {

    override suspend fun collect(collector: FlowCollector<VitalsCheckUpdateCommand>) {
        // Each collect builds a new filtering collector, so the filter holds no state between
        // collections.
        flow.collect(StopVitalFilterCollector(collector, type))
    }

}
