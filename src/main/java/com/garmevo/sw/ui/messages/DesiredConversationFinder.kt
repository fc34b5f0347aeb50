/*
 * Looks up a conversation in the given Realm by the id captured at construction, returning
 * findConversation's possibly null result.
 */
package com.garmevo.sw.ui.messages

import com.garmevo.sw.model.entities.Conversation
import com.garmevo.sw.model.findConversation
import io.realm.Realm

internal class DesiredConversationFinder(
    private val sameWorkspaceId: String
) : (Realm) -> Conversation? {
    override fun invoke(
        realm: Realm
    ): Conversation? = realm.findConversation(sameWorkspaceId)
}
