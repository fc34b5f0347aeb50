/*
 * Forwards a tap on the jump button as a DidDismissJumpButton action to the view model, if one is
 * set.
 */
package com.garmevo.sw.ui.messages

internal class DismissJumpButtonAction(
    private val activity: MessagesActivity
) : () -> Unit
{
    override fun invoke() {
        activity.messagesViewModel.actions?.invoke(MessagesActivity.Action.DidDismissJumpButton)
    }
}
