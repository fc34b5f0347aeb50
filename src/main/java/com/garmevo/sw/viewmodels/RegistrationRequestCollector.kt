/*
 * Filters router payloads and passes downstream only those whose package type is
 * RegistrationRequest, unchanged and in source order.
 */
package com.garmevo.sw.viewmodels

import com.aldanex.gen.PackageProto
import com.garmevo.somewearcore.api.RouterPayload
import kotlinx.coroutines.flow.FlowCollector

class RegistrationRequestCollector(
    private val downstream: FlowCollector<RouterPayload>,
) : FlowCollector<RouterPayload> {
    override suspend fun emit(value: RouterPayload) {
        // Any other package type is dropped silently, so downstream may receive nothing at all.
        if (
            value
                .payload
                .packageType == PackageProto.Package.PackageType.RegistrationRequest
        ) {
            downstream.emit(value)
        }
    }
}
