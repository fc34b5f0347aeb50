package com.garmevo.sw.utils.extensions

import io.realm.Realm
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Closes the Realm instance once, when the first value is emitted by the flow.
 * @param realm realm instance.
 * @return returns the flow of this function.
 */
fun <T> Flow<T>.thenCleanUpRealm(realm: Realm): Flow<T> {
    // One flag per call, captured by the lambda, so later values and any later collection of the
    // returned flow never close the realm again.
    var didClose = false
    return this.onEach {
        if (didClose) return@onEach
        try {
            realm.close()
        } catch (error: Throwable) {
            FlowLogger.log.debug("close: failed; realmInstance=" + realm, error)
        }
        // Set even when close throws, so a failed close is not retried.
        didClose = true
    }
}
