/*
 * Wraps a Realm query result in a Flow of changesets. By default it closes the result's Realm when
 * the first change arrives, so the Realm instance is released after the initial emission.
 */
package com.garmevo.db.realm

import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearshared.util.Logger

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmResults
import io.realm.kotlin.toChangesetFlow
import io.realm.rx.CollectionChange

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

val realmLog: Logger = LogModule.logger("CoreRealmExtensions")

internal fun <T : RealmModel> RealmResults<T>.toUpdateFlow(
    cleanUp: Boolean = true,
): Flow<CollectionChange<RealmResults<T>>> =
    this.toChangesetFlow()
        .let { if (cleanUp) it.thenCleanUpRealm(this.realm) else it }

/** Closes [realm] once, on the first emission of this flow. */
internal fun <T> Flow<T>.thenCleanUpRealm(realm: Realm): Flow<T> {
    // The onEach lambda captures this flag, so every collection of the returned flow shares it,
    // and close runs at most once.
    var didClose = false

    return onEach {
        if (!didClose) {
            try {
                realm.close()
            } catch (error: Throwable) {
                realmLog.error("close: failed; realmInstance=$realm", error)
            }
            // Set even when close fails, so a failed close is logged and never retried.
            didClose = true
        }
    }
}
