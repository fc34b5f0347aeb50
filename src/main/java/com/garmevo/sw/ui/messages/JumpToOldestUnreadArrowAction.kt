/*
 * When invoked, sends DidSelectJumpButton to the messages view model's actions; nothing happens
 * while actions is null.
 */
package com.garmevo.sw.ui.messages

class JumpToOldestUnreadArrowAction(
    private val activity: MessagesActivity
) : () -> Unit {

    override fun invoke() {
        activity.messagesViewModel.actions?.invoke(MessagesActivity.Action.DidSelectJumpButton)
    }

}
