/*
 * Gives access to one Realm model V, identified by realmId, through transaction callbacks and a
 * read that returns a value.
 */
package com.garmevo.sw.utils.realm

import io.realm.Realm
import io.realm.RealmModel

interface RealmContainer<V : RealmModel> {

    val realmId: String

    fun transaction(transaction: (Realm, V) -> Unit)

    fun transactionAsync(transaction: (Realm, V) -> Unit)

    fun <T : Any?> value(handler: (V, Realm) -> T): T
}
