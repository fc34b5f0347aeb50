/*
 * Gives access to the one Realm object of type V whose "id" field equals realmId, looking it up
 * again inside whichever Realm each method hands out, so the object is used with the Realm that
 * owns it.
 */
package com.garmevo.sw.utils.realm

import com.garmevo.sw.utils.extensions.useRealm
import io.realm.Realm
import io.realm.RealmModel

class RealmContainerImpl<V : RealmModel>(
    override val realmId: String,
    private val clazz: Class<V>,
    private val realmBuilder: HasRealm,
) : RealmContainer<V> {
    override fun <T> value(handler: (V, Realm) -> T): T {
        return realmBuilder.useRealm { realm ->
            handler(realm.objectFromId(), realm)
        } as T
    }

    override fun transaction(transaction: (Realm, V) -> Unit) {
        realmBuilder.useRealm {
            it.executeTransaction { realm -> transaction(realm, realm.objectFromId()) }
        }
    }

    override fun transactionAsync(transaction: (Realm, V) -> Unit) {
        realmBuilder.useRealm {
            it.executeTransactionAsync { realm -> transaction(realm, realm.objectFromId()) }
        }
    }

    /**
     * Throws a NullPointerException through !! when no object of clazz has an id equal to realmId.
     */
    private fun Realm.objectFromId(): V =
        where(clazz).equalTo("id", realmId).findFirst()!!
}
