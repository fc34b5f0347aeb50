/*
 * Realm transaction body that stamps one shared read date on every unread message of a
 * conversation; MessagesCoordinator runs it through transactionAsync when the screen reports the
 * messages as read.
 */
package com.garmevo.sw.ui.messages

import com.garmevo.sw.model.entities.Conversation
import com.garmevo.sw.model.findUnreadMessagesInConversation

import io.realm.Realm

import java.util.Date

internal class ReadDateUpdater(private val readDate: Date) : (Realm, Conversation) -> Unit {
    override fun invoke(realm: Realm, conversation: Conversation) {
        realm.findUnreadMessagesInConversation(conversation.id).forEach { message ->
            message.readDate = readDate
        }
    }
}
