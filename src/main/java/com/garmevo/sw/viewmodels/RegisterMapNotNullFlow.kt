/*
 * Turns an untyped flow into a flow of Success results by collecting the source through
 * RegisterMapNotNullCollector, which wraps each element as it arrives.
 */
package com.garmevo.sw.viewmodels

import com.garmevo.somewearcore.api.RouterPayload

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegisterMapNotNullFlow(private val flow: Flow<Any?>) : Flow<DeviceSetupViewModel.DeviceSetupResult.Success<RouterPayload>> {
    override suspend fun collect(collector: FlowCollector<DeviceSetupViewModel.DeviceSetupResult.Success<RouterPayload>>) {
        flow.collect(RegisterMapNotNullCollector<Any?>(collector))
    }
}
