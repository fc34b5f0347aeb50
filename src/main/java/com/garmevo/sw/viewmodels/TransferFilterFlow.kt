/*
 * Narrows an untyped flow to registration-request payloads, starting a new collection of the
 * source through TransferFilterCollector on each collect.
 */
package com.garmevo.sw.viewmodels

import com.garmevo.somewearcore.api.RouterPayload

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransferFilterFlow(private val flow: Flow<Any?>) : Flow<RouterPayload> {
    override suspend fun collect(collector: FlowCollector<RouterPayload>) {
        flow.collect(TransferFilterCollector<Any?>(collector))
    }
}
