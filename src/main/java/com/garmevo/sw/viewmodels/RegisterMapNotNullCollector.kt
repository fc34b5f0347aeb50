/*
 * Lets untyped values reach a collector of Success results by casting each value to RouterPayload,
 * wrapping it and forwarding it, so a value of any other type throws ClassCastException.
 */
package com.garmevo.sw.viewmodels

import com.garmevo.somewearcore.api.RouterPayload

import kotlinx.coroutines.flow.FlowCollector

// Wraps every incoming RouterPayload in a Success result.
class RegisterMapNotNullCollector<T>(
    private val collector: FlowCollector<DeviceSetupViewModel.DeviceSetupResult.Success<RouterPayload>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        this.collector.emit(DeviceSetupViewModel.DeviceSetupResult.Success(value as RouterPayload))
    }
}
