/*
 * Marks every channel state of a message as failed and stamps each with the current time, then
 * saves the message, all inside one Realm transaction.
 */
package com.garmevo.sw.model.sources

import com.garmevo.somewearcore.common.MessageState
import com.garmevo.somewearcore.extension.toDate
import com.garmevo.somewearshared.core.util.TimeUtil
import com.garmevo.sw.model.entities.message.Message
import io.realm.Realm

/**
 * Executes a transaction on [realm] to mark a [message] channels as [MessageState.Error]
 */
internal class MarkMessageChannelsErrorTransaction(
    private val message: Message
) : Function1<Realm, Unit> {
    override fun invoke(realm: Realm) {
        realm.executeTransaction {
            message.messageChannelStates.forEach { channelState ->
                channelState.apply {
                    messageState = MessageState.Error
                    updatedDateTime = TimeUtil.instance.now().toDate()
                }
            }
            // Writing back with copyToRealmOrUpdate stores the changed channel states whether or
            // not the message is already in the Realm.
            realm.copyToRealmOrUpdate(message)
        }
    }
}
