/*
 * Realm-stored chat conversation that is either a group chat tied to a workspace or a direct chat
 * with a contact. Whether workspace is set decides the type, and the type picks the id used to
 * link message responses. Messages are not stored here but come from a backlink query over each
 * Message's conversation field.
 */
package com.garmevo.sw.model.entities

import com.garmevo.somewearcore.util.TimeUtil
import com.garmevo.sw.model.entities.message.Message
import com.garmevo.sw.utils.WorkspaceBound
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.Sort
import io.realm.annotations.LinkingObjects
import io.realm.annotations.PrimaryKey
import java.util.Date
import java.util.UUID

open class Conversation : RealmObject(), WriteValidatable, WorkspaceBound {

    @PrimaryKey
    var id = UUID.randomUUID().toString()

    var conversationId: String? = null

    var recipient: Contact? = null

    var dateOfCreation: Date = TimeUtil.instance.now()

    var groupTypeValue: String? = null

    /**
     * Realm fills this only on a managed object; an unmanaged instance keeps the null initializer.
     */
    @LinkingObjects("conversation")
    val messages: RealmResults<Message>? = null

    // Newest message by send date, or null when there are none
    val mostRecentMessage: Message?
        get() = messages?.sort("dateSent", Sort.DESCENDING)?.firstOrNull()

    val type: ConversationType
        get() {
            // A conversation with only a recipient and no workspace counts as Direct.
            return if (workspace != null) ConversationType.Group else ConversationType.Direct
        }

    val messageResponseLinkingId: MessageResponseLinkingId?
        get() {
            return when (type) {
                // The !! holds because type is Group only when workspace is non-null.
                ConversationType.Group ->
                    MessageResponseLinkingId.WorkspaceId(workspace!!.workspaceId)
                // A direct conversation with no conversationId yields null here.
                ConversationType.Direct ->
                    conversationId?.let { MessageResponseLinkingId.ConversationId(it) }
            }
        }

    override var workspace: Workspace? = null

    /**
     * Falls back to the recipient contact's workspace, so a direct conversation can still resolve
     * one.
     */
    val appWorkspace: Workspace?
        get() = this.workspace ?: recipient?.workspace

    /**
     * Needs at least one of the two fields that decide Group or Direct.
     */
    override fun isValidForWrite(): Boolean {
        return (this.workspace != null) || (this.recipient != null)
    }

    override fun toString(): String {
        return "Conversation(id='$id', conversationId=${conversationId}, " +
                "recipient=${recipient}, dateOfCreation=$dateOfCreation, workspace=$workspace)"
    }

    /**
     * Persisted as the enum name; valueOf throws if groupTypeValue names no GroupChatType
     * constant.
     */
    var groupType: GroupChatType?
        get() = groupTypeValue?.let { GroupChatType.valueOf(it) }
        set(value) { groupTypeValue = value?.name }

}
