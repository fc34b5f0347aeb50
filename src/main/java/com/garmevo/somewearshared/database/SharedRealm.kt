/*
 * Declares the query for contacts in the active workspace and turns any RealmResultsInterface
 * subscription into a Flow of result lists that lives as long as its collector.
 */
package com.garmevo.somewearshared.database

import com.garmevo.somewearshared.util.RealmResultsInterface
import com.garmevo.somewearshared.util.LoggerModule
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

public interface SharedRealm {
    public fun findContactsInActiveWorkspace(): RealmResultsInterface<SharedContact>
}

public fun <E : Any> RealmResultsInterface<E>.toFlow(

): Flow<List<E>> = callbackFlow {
    val disposable = this@toFlow.subscribe {
        // Blocks the subscription callback while the channel buffer is full, so updates are not
        // dropped.
        val result = trySendBlocking(it)
        // A failed send means the channel no longer accepts values
        if (result.isFailure) {
            val e = result.exceptionOrNull()
            val logger = LoggerModule.provider(ProducerScope::class.simpleName ?: "")
            if (e != null) {
                logger.warn("channel is closed", e)
            } else {
                logger.warn("channel is closed")
            }
        }
    }
    // Keeps the producer open until collection stops, then disposes the subscription.
    awaitClose { disposable.dispose() }
}
