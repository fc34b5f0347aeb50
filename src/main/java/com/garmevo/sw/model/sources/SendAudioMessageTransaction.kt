package com.garmevo.sw.model.sources

import com.garmevo.sw.model.entities.message.Message
import io.realm.Realm

/**
 * Executes a transaction on [realm] to copy the provided [message] to realm.
 */
internal class SendAudioMessageTransaction(
    private val message: Message,
) : Function1<Realm, Unit> {
    /**
     * Runs its own transaction, so it may not be called inside an open one.
     */
    override fun invoke(realm: Realm) {
        realm.executeTransaction {
            // Inserts the message as a new managed copy and does not update an existing one.
            it.copyToRealm(message)
        }
    }
}
