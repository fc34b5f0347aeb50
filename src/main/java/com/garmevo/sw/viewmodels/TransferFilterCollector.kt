/*
 * Forwards only the RouterPayload values whose package type is RegistrationRequest and drops all
 * others without error, but casts each value first, so values of other types throw.
 */
package com.garmevo.sw.viewmodels

import com.aldanex.gen.PackageProto
import com.garmevo.somewearcore.api.RouterPayload

import kotlinx.coroutines.flow.FlowCollector

class TransferFilterCollector<T>(
    private val collector: FlowCollector<RouterPayload>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val payload = value as RouterPayload
        if (payload.payload.packageType == PackageProto.Package.PackageType.RegistrationRequest) {
            this.collector.emit(payload)
        }
    }
}
