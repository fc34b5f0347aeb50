/*
 * Wraps an untyped flow so collecting it yields setup successes; each collect call collects the
 * source anew through a fresh PayloadCollector.
 */
package com.garmevo.sw.viewmodels

import com.garmevo.somewearcore.api.RouterPayload
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PayloadFlow(
    private val source: Flow<Any?>,
) : Flow<DeviceSetupViewModel.DeviceSetupResult.Success<RouterPayload>> {
    override suspend fun collect(
        collector: FlowCollector<DeviceSetupViewModel.DeviceSetupResult.Success<RouterPayload>>,
    ) {
        source.collect(PayloadCollector(collector))
    }
}
