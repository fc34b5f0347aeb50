/*
 * Maps an untyped flow of contact lists to DeviceSetupViewState values, one state per list, by
 * collecting through SpecialMapCollector.
 */
package com.garmevo.sw.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialMapFlow(private val flow: Flow<Any?>) : Flow<DeviceSetupViewModel.DeviceSetupViewState> {
    override suspend fun collect(collector: FlowCollector<DeviceSetupViewModel.DeviceSetupViewState>) {
        flow.collect(SpecialMapCollector<Any?>(collector))
    }
}
