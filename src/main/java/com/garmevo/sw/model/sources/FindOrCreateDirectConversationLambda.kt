/*
 * Looks up a contact by id in the given Realm and, when one is found, asks the source to find or
 * create the direct conversation with that contact.
 */
package com.garmevo.sw.model.sources

import com.garmevo.somewearshared.common.RealmId
import com.garmevo.sw.model.entities.Conversation
import com.garmevo.sw.model.findContact
import io.realm.Realm

internal class FindOrCreateDirectConversationLambda(
    private val contactId: RealmId,
    private val source: ConversationSourceImpl
) : Function1<Realm, Conversation?> {
    override fun invoke(realm: Realm): Conversation? {
        // A missing contact yields null without calling the source.
        val contact = realm.findContact(contactId.value) ?: return null
        return source.findOrCreateDirectConversationInternal(contact, realm)
    }
}
