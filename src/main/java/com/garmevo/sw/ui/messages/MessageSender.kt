/*
 * Sends the held text through the activity's delegate, using the send parameters for the data
 * mode; when no delegate is set, nothing is sent.
 */
package com.garmevo.sw.ui.messages

class MessageSender(
    private val activity: MessagesActivity,
    private val text: CharSequence
) {

    suspend fun send() {
        val delegate = activity.delegate
        if (delegate != null) {
            val sendParams = activity.getSendParamsForDataMode()
            delegate.messagesActivityDidRequestMessageSend(text.toString(), sendParams)
        }
    }

}
