// In-memory stand-in for realm-android-kotlin-extensions 10.11.1 (io.realm.kotlin), for
// Robolectric runs; written from the app's calls: a stored object now and after each change, an
// unmanaged one or null once.
@file:JvmName("RealmObjectExtensionsKt")

package io.realm.kotlin

import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmObject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf

fun <T : RealmModel> T?.toFlow(): Flow<T?> {
    val stored = (this as? RealmObject)?.takeIf { it.isManaged } ?: return flowOf(this)
    return callbackFlow {
        val listener = RealmChangeListener<T> { trySend(it) }
        stored.addChangeListener(listener)
        send(this@toFlow)
        awaitClose { stored.removeChangeListener(listener) }
    }
}
