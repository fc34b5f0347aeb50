/*
 * Forwards each MessagesActivity action, unchanged, to the coordinator's handleActivityAction as a
 * function object.
 */
package com.garmevo.sw.ui.messages

private class ActivityActionHandler(
    private val coordinator: MessagesCoordinator
): (MessagesActivity.Action) -> Unit {
    override fun invoke(action: MessagesActivity.Action) {
        coordinator.handleActivityAction(action)
    }
}
