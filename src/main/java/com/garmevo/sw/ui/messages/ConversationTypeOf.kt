/*
 * Returns a conversation's stored type as a two-argument function object; the Realm argument is
 * ignored.
 */
package com.garmevo.sw.ui.messages

import com.garmevo.sw.model.entities.Conversation
import com.garmevo.sw.model.entities.ConversationType
import io.realm.Realm

internal object ConversationTypeOf : (Conversation, Realm) -> ConversationType {
    override fun invoke(conversation: Conversation, realm: Realm): ConversationType =
        conversation.type
}
