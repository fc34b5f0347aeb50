/*
 * Prepares the messages view model once a conversation is loaded: publishes the coordinator's
 * conversation type and app bar text, stores the workspace id, adds group subscriptions unless the
 * type is direct, subscribes to message and outside-unread streams, and routes SOS banner clicks.
 */
package com.garmevo.sw.ui.messages

import com.garmevo.sw.model.entities.Conversation
import com.garmevo.sw.model.entities.ConversationType
import com.garmevo.sw.viewmodels.messages.MessagesViewModel
import io.realm.Realm

private class InitializeConversationSubscriptions(
    private val viewModel: MessagesViewModel,
    private val coordinator: MessagesCoordinator
) : (Conversation, Realm) -> Unit {
    override fun invoke(conversation: Conversation, realm: Realm) {
        viewModel.conversationType.onNext(coordinator.conversationType)
        coordinator.setupAppBarText(conversation, viewModel)

        viewModel.workspaceId = conversation.workspace?.workspaceId ?: ""

        if (coordinator.conversationType != ConversationType.Direct) {
            // Non-direct conversations must carry a workspace, or the !! throws.
            coordinator.setupGroupConversationSubscriptions(conversation.workspace!!, viewModel)
        }

        coordinator.subscribeToConversationMessages(conversation, realm)
        coordinator.subscribeToNumUnreadMessagesOutsideThisConversation(conversation, viewModel, realm)

        // Stores the clicked user as destination, then closes the activity.
        viewModel.sosBannerController.onClickedSosUser = {
            coordinator.sosBannerDestination = it
            coordinator.activity.value?.finish()
        }

        viewModel.isRecipientArchived.onNext(conversation.recipient?.isArchived ?: false)
    }
}
