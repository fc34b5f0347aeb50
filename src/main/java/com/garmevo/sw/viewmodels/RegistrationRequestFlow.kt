/*
 * Wraps a router payload flow so that each collection filters it through
 * RegistrationRequestCollector and yields only RegistrationRequest payloads.
 */
package com.garmevo.sw.viewmodels

import com.garmevo.somewearcore.api.RouterPayload
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegistrationRequestFlow(
    private val source: Flow<RouterPayload>,
) : Flow<RouterPayload> {
    override suspend fun collect(collector: FlowCollector<RouterPayload>) {
        source.collect(RegistrationRequestCollector(collector))
    }
}
