/*
 * Saves inbound health activity payloads from the router into a local source, and answers lookups
 * for the latest records from that same source. Listening begins in the constructor, and destroy
 * shuts down both the source and the subscription.
 */
package com.garmevo.sw.biometrics

import com.garmevo.somewearcore.api.InboundHealthActivityPayload
import com.garmevo.somewearcore.api.AldanexRouter
import com.garmevo.somewearcore.health.HealthActivityEntity
import com.garmevo.somewearcore.health.HealthRepository
import com.garmevo.somewearshared.util.DisposableGroup
import com.garmevo.somewearshared.util.addTo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

internal class HealthRepositoryImpl(
    private val localSource: HealthLocalSource,
    router: AldanexRouter,
) : HealthRepository {

    private val disposable = DisposableGroup()

    init {
        router.payload
            .onEach {
                // Only health activity payloads are saved, and all other router items are ignored;
                // the is-check smart-casts the payload so it can be passed on as
                // InboundHealthActivityPayload.
                if(it.payload is InboundHealthActivityPayload) {
                    localSource.saveHealthActivityPayload(it.payload)
                }
            }
            .addTo(disposable)
    }

    /**
     * Both lookups hand the account id and the caller's scope straight to the local source.
     */
    override fun findLastSentHealthActivity(
        userAccountId: String,
        scope: CoroutineScope
    ): StateFlow<HealthActivityEntity?> {
        return localSource.findLastSentHealthActivity(userAccountId, scope)
    }

    override fun findMostRecentHealthActivity(
        userAccountId: String,
        scope: CoroutineScope
    ): StateFlow<HealthActivityEntity?> {
        return localSource.findMostRecentHealthActivity(userAccountId, scope)
    }

    override fun destroy() {
        localSource.destroy()
        disposable.dispose()
    }

    override fun start() {
    }
}
