package com.garmevo.sw.utils.extensions

import com.garmevo.sw.model.entities.WriteValidatable
import com.garmevo.sw.utils.realm.HasRealm
import com.garmevo.sw.utils.realm.RealmContainer
import com.garmevo.sw.utils.realm.RealmContainerImpl
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.kotlin.toChangesetFlow
import io.realm.rx.CollectionChange
import kotlinx.coroutines.flow.Flow
import org.slf4j.Logger
import org.slf4j.LoggerFactory

private object RealmExtensions {
    /**
     * Private holder so only this file uses the logger.
     */
    val logger: Logger = LoggerFactory.getLogger(RealmExtensions::class.java)!!
}

fun Realm.beginTransactionIfNeeded() {
    // Realm does not allow nested transactions, so an already open one is reused.
    if (isInTransaction) return
    beginTransaction()
}

/**
 * Provides a convenient interface to a realm instance that may be unavailable.
 */
fun <T> HasRealm.useRealm(block: (Realm) -> T): T? =
    try {
        // The realm is closed once the block returns. A null result may mean realm() failed, the
        // block threw, or the block itself returned null.
        realm().use {
            block(it)
        }
    } catch (e: Throwable) {
        RealmExtensions.logger.error("useRealm: realm or block threw exception", e)
        null
    }

/**
 * Provides a convenient interface to a realm instance that may be unavailable.
 */
fun <T> Realm.useRealm(block: (Realm) -> T): T? =
    try {
        use {
            block(it)
        }
    } catch (e: Throwable) {
        RealmExtensions.logger.error("useRealm: realm or block threw exception", e)
        null
    }

/**
 * Provides a convenient interface to a realm instance that may be unavailable.
 */
suspend fun <T> Realm.useRealmScoped(block: suspend (Realm) -> T): T? =
    try {
        block(this)
    } catch (e: Throwable) {
        RealmExtensions.logger.error("useRealmScoped: realm or block threw exception", e)
        null
    } finally {
        // Closing happens on success and on failure. A failed close is only logged, so it never
        // replaces the result.
        try {
            close()
        } catch (e: Throwable) {
            RealmExtensions.logger.error("useRealmScoped: closing realm threw exception", e)
        }
    }

/**
 * Provides a convenient interface to a realm instance that may be unavailable.
 */
suspend fun <T> HasRealm.useRealmScoped(block: suspend (Realm) -> T): T? =
    realm().useRealmScoped(block)

/**
 * Provides write access to a realm instance that may be unavailable.
 */
fun <T> HasRealm.writeRealm(block: (Realm) -> T): T? =
    useRealm { realm ->
        var result: T? = null
        // executeTransaction returns nothing, so the block's value is captured here.
        realm.executeTransaction { r -> result = block(r) }
        result
    }

fun <T> HasRealm.queryRealm(block: (Realm) -> RealmResults<T>): RealmResults<T> =
    try {
        // The realm stays open so the results remain readable; the caller closes it via results.realm.
        realm().let { _realm ->
            runCatching { block(_realm) }.onFailure { _realm.safeClose() }.getOrThrow()
        }
    } catch (e: Throwable) {
        RealmExtensions.logger.debug("queryRealm: realm or block threw exception", e)
        // Unlike useRealm, the error is rethrown, because the return type cannot be null.
        throw e
    }

/**
 * Safely copies the passed in [obj] to realm.
 */
fun <T : RealmObject> Realm.save(obj: T, update: Boolean = true): T {
    // If the caller already opened a transaction, this commits it too, and a failure cancels it,
    // discarding the caller's earlier writes as well.
    beginTransactionIfNeeded()
    try {
        val saved = if (update)
            copyToRealmOrUpdate(obj)
        else
            copyToRealm(obj)
        commitTransaction()
        return saved
    } catch (e: Throwable) {
        RealmExtensions.logger.debug("save: realm threw an exception during transaction", e)
        // Cancel before rethrowing so the realm is not left inside an open write transaction.
        cancelTransaction()
        throw e
    }
}

/**
 * Calls [save] if the valid test succeeds.
 */
fun <T> Realm.saveIfValid(obj: T, update: Boolean = true): T? where T : RealmObject, T : WriteValidatable =
    if (obj.isValidForWrite()) {
        save(obj, update)
    } else {
        // Nothing is written and no transaction is opened.
        RealmExtensions.logger.error("saveIfValid: failed to save invalid object.")
        null
    }

/**
 * Safely close a Realm instance, ignoring any exceptions.
 */
fun Realm.safeClose() {
    try {
        close()
    } catch (e: Throwable) {
        RealmExtensions.logger.debug("close: failed", e)
    }
}

inline fun <reified V : RealmModel> HasRealm.realmValue(realmId: String, noinline block: (V, Realm) -> Unit) {
    RealmContainerImpl<V>(realmId, V::class.java, this).value(block)
}

inline fun <reified V : RealmModel> HasRealm.realmContainer(realmId: String): RealmContainer<V> =
    RealmContainerImpl<V>(realmId, V::class.java, this)

/**
 * Extension function that allows realm objects to be observed in a cleaner manner, and cleanly
 * memory manages the flow and underlying object.
 */
fun <T : RealmModel> RealmResults<T>.toUpdateFlow(cleanUp: Boolean = true): Flow<CollectionChange<RealmResults<T>>> =
    toChangesetFlow().run { if(cleanUp) thenCleanUpRealm(realm) else this }
