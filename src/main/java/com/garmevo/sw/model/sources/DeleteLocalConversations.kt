/*
 * Removes conversations by Realm id. It first asks the relay service to delete those that have a
 * server id. Then, in one Realm transaction, it deletes locally only the conversations that never
 * had a server id or that the server reported as deleted, along with their messages.
 */
package com.garmevo.sw.model.sources

import com.garmevo.somewearshared.common.RealmId
import com.garmevo.sw.model.findConversations
import io.realm.Realm

/**
 * Deletes [conversationRealmIds] from the cloud server,
 * then deletes them from the local database.
 */
internal suspend fun deleteLocalConversations(
    impl: ConversationSourceImpl,
    realm: Realm,
    conversationRealmIds: List<RealmId>
): List<RealmId> {
    val conversations = realm.findConversations(conversationRealmIds)
    val serverConversationIds = conversations.mapNotNull { it.conversationId }
    // Skips the network call when no conversation has a server id; a null response or list counts
    // as nothing deleted on the server.
    val deletedServerIds = if (serverConversationIds.isEmpty()) {
        emptySet()
    } else {
        impl.relayService.deleteConversations(serverConversationIds)?.data?.conversationsList?.map {
            it.id
        }?.toSet() ?: emptySet()
    }
    ConversationSourceImpl.log.debug("deleteConversations: deletedServerIds=$deletedServerIds")

    val deletedIds = mutableListOf<RealmId>()
    realm.executeTransaction {
        conversations.forEach { conversation ->
            if (conversation.conversationId == null || deletedServerIds.contains(conversation.conversationId)) {
                // Messages are deleted before the conversation because the conversation's link to
                // them can no longer be read once it is removed.
                deletedIds.add(RealmId(conversation.id))
                conversation.messages?.deleteAllFromRealm()
                conversation.deleteFromRealm()
            } else {
                ConversationSourceImpl.log.warn("deleteConversations: server result is missing a given conversation id; conversationId=${conversation.conversationId}")
            }
        }
    }

    // Contains only the ids actually removed, so callers can tell which requested ids stayed
    // because the server did not confirm them.
    return deletedIds
}
