/*
 * Adapts a collector so each incoming value is cast to RouterPayload, held for one second, then
 * forwarded wrapped as a setup success.
 */
package com.garmevo.sw.viewmodels

import com.garmevo.somewearcore.api.RouterPayload
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class PayloadCollector<T>(
    private val collector: FlowCollector<DeviceSetupViewModel.DeviceSetupResult.Success<RouterPayload>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a RouterPayload throws ClassCastException, ending collection.
        val payload = value as RouterPayload
        delay(1000L)
        collector.emit(DeviceSetupViewModel.DeviceSetupResult.Success(payload))
    }
}
