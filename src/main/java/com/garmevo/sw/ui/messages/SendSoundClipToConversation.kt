package com.garmevo.sw.ui.messages

import androidx.lifecycle.viewModelScope
import com.garmevo.sw.model.entities.Conversation
import io.realm.Realm
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class SendSoundClipToConversation(
    private val coordinator: MessagesCoordinator
) : (Conversation, Realm) -> Job? {

    override fun invoke(
        conversation: Conversation,
        realm: Realm
    ): Job? {
        // Missing or non-numeric ids fall back to 0
        val workspaceId = conversation.workspace?.workspaceId?.toLongOrNull() ?: 0L
        val userId = conversation.recipient?.userAccountId?.toLongOrNull() ?: 0L
        // Returns null and sends nothing when no view model is present; the toast appears only
        // after sendSoundClip returns, and only while the activity is there.
        return coordinator.viewModel.value?.viewModelScope?.launch {
            coordinator.soundClipManager.sendSoundClip(userId, workspaceId)
            coordinator.activity.value?.showSoundClipSentToast()
        }
    }
}
