// In-memory stand-in for realm-android-kotlin-extensions 10.11.1 (io.realm.kotlin), for
// Robolectric runs; written from the app's calls: the results' change sets as a Flow.
@file:JvmName("RealmResultsExtensionsKt")

package io.realm.kotlin

import io.realm.RealmModel
import io.realm.RealmResults
import io.realm.rx.CollectionChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

fun <T : RealmModel> RealmResults<T>.toChangesetFlow(): Flow<CollectionChange<RealmResults<T>>> =
    asChangesetObservable().asFlow()
