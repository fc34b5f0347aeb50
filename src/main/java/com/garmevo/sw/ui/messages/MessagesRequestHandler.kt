/*
 * Passes each MessagesRequest to the activity's handleMessagesRequest as a plain function object.
 */
package com.garmevo.sw.ui.messages

internal class MessagesRequestHandler(
    private val activity: MessagesActivity
) : (MessagesRequest) -> Unit
{
    override fun invoke(request: MessagesRequest) {
        activity.handleMessagesRequest(request)
    }
}
