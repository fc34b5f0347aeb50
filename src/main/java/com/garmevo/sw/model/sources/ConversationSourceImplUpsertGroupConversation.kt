/*
 * Creates a group conversation for a workspace only when none exists yet. If a conversation is
 * already found for the workspace id, or the workspace is missing, the call logs and ends;
 * otherwise a new conversation is linked to the workspace and saved.
 */
package com.garmevo.sw.model.sources

import com.garmevo.sw.model.entities.Conversation
import com.garmevo.sw.model.entities.GroupChatType
import com.garmevo.sw.model.findConversation
import com.garmevo.sw.model.findWorkspace
import com.garmevo.sw.utils.extensions.saveIfValid
import com.garmevo.sw.utils.updateWorkspace
import io.realm.Realm

/**
 * Modifies the provided realm with the updates associated with the upsertGroupConversation method.
 */
internal class UpsertGroupConversation(
    private val workspaceId: String,
    private val groupType: GroupChatType
) : Function1<Realm, Unit> {
    override fun invoke(realm: Realm): Unit {
        // The lookup is keyed by workspace id alone, so a call with a different group type still
        // returns here and leaves the existing conversation's type unchanged.
        val existing = realm.findConversation(workspaceId)
        if (existing != null) {
            ConversationSourceImpl.log.debug(
                "upsertGroupConversation: found existing; " +
                    "workspaceId=$workspaceId, groupChatType=$groupType; existingId=${existing.id}"
            )
            return
        }

        val workspace = realm.findWorkspace(workspaceId)
        if (workspace == null) {
            ConversationSourceImpl.log.error(
                "upsertGroupConversation: failed; workspace not found for this workspaceId; " +
                    "workspaceId=$workspaceId"
            )
            return
        }

        val conversation = Conversation().apply {
            // The qualified this is needed because the apply receiver's own groupType would
            // otherwise shadow the constructor property.
            groupType = this@UpsertGroupConversation.groupType
            this.updateWorkspace(workspace)
        }

        ConversationSourceImpl.log.debug(
            "upsertGroupConversation: adding to database; conversationId=${conversation.id}; " +
                "workspaceId=$workspaceId"
        )

        realm.saveIfValid(conversation)
    }
}
