/*
 * Finds or creates the conversation with an integration contact inside the caller's Realm. It
 * resolves the workspace from the user account, refuses Geos outside a personal workspace, and
 * delegates finding or creating the contact to the contact source.
 */
package com.garmevo.sw.model.sources

import com.aldanex.gen.MessageProto
import com.garmevo.sw.model.entities.Conversation
import com.garmevo.sw.model.findWorkspaceFromSelfUserAccount
import com.garmevo.sw.utils.extensions.isPersonal
import com.garmevo.sw.utils.extensions.save
import io.realm.Realm

internal class IntegrationConversationLookup(
    private val userAccountId: String?,
    private val integrationType: MessageProto.IntegrationType,
    private val impl: ConversationSourceImpl,
) : (Realm) -> Conversation? {
    override fun invoke(realm: Realm): Conversation? {
        // A null user account id skips the lookup and leaves the workspace null, which is then
        // passed on as is.
        val workspace = userAccountId?.let { realm.findWorkspaceFromSelfUserAccount(it) }
        ConversationSourceImpl.log.debug("findOrCreateConversationWithIntegrationType: found workspace; workspaceId=${workspace?.workspaceId}")

        // Geos conversations only exist in a personal workspace.
        if (integrationType == MessageProto.IntegrationType.IntegrationTypeGeos && !workspace.isPersonal()) {
            return null
        }

        val contact = impl.contactSource.findOrCreateIntegrationContact(realm, integrationType, workspace)
        ConversationSourceImpl.log.debug("findOrCreateConversationWithIntegrationType; contactId=${contact.id}; integrationId=${contact.integrationId}; contactConversationId=${contact.conversation?.id}")
        // Reuses the contact's existing conversation; otherwise a new conversation pointing at the
        // contact is saved and returned.
        return contact.conversation ?: realm.save(Conversation().apply {
            recipient = contact
            ConversationSourceImpl.log.debug("findOrCreateConversationWithIntegrationType: saving new conversation; id=$id; workspace=${workspace?.workspaceId}")
        })
    }
}
