/*
 * Suspending action sending the coordinator's audio recording to the target user and workspace
 * fixed at construction.
 */
package com.garmevo.sw.ui.messages

private class SendAudioRecording(
    private val coordinator: MessagesCoordinator,
    private val targetUserId: String,
    private val workspaceId: String
) {
    suspend operator fun invoke() {
        coordinator.sendAudioRecording(targetUserId, workspaceId)
    }
}
