/*
 * Wraps another router and forwards all members to it except payload, start, send and destroy.
 * start subscribes to the inner payload flow and re-emits each item after deanonymizing it.
 * destroy disposes that subscription before destroying the inner router.
 */
package com.garmevo.sw.service

import com.garmevo.somewearcore.api.DevicePayload
import com.garmevo.somewearcore.api.RouterPayload
import com.garmevo.somewearcore.api.AldanexRouter
import com.garmevo.somewearshared.util.BlockingFlow
import com.garmevo.somewearshared.util.DisposableGroup
import com.garmevo.somewearshared.util.addTo
import com.garmevo.sw.utils.HasUserRecords
import com.garmevo.sw.utils.realm.HasRealm

class RouterServiceImpl(
    private val aldanexRouter: AldanexRouter
) : AldanexRouter by aldanexRouter, HasRealm, HasUserRecords {
    
    override val payload: BlockingFlow<RouterPayload> = BlockingFlow()
    
    private val disposable = DisposableGroup()
    
    override fun start() {
        aldanexRouter.payload
            .onEach {
                // When deanonymizeIfNeeded returns null, return@onEach skips the item so it is
                // never emitted.
                payload.emit(it.deanonymizeIfNeeded() ?: return@onEach)
            }.addTo(disposable)
    }

    override fun send(payload: DevicePayload) {
        // When a stored user delay is set, it overwrites the payload's httpDelayInMillis before
        // forwarding. When it is null, the payload keeps its own value.
        userRecords.httpSendPackageDelay.value
            ?.let {
                payload.httpDelayInMillis = it
            }
        aldanexRouter.send(payload)
    }

    override fun destroy() {
        disposable.dispose()
        aldanexRouter.destroy()
    }
    
}
