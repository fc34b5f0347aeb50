/*
 * Supplies a Realm-taking function that returns the conversation stored for one fixed contact id,
 * or null when none is found.
 */
package com.garmevo.sw.model.sources

import com.garmevo.sw.model.entities.Conversation
import com.garmevo.sw.model.findConversationByContactId
import io.realm.Realm

internal class ContactConversationLookup(
    private val contactId: String,
) : (Realm) -> Conversation? {
    // find the existing conversation for this contact
    override fun invoke(it: Realm): Conversation? {
        return it.findConversationByContactId(contactId)
    }
}
