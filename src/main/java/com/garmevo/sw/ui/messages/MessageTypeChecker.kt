/*
 * Tells the chat list which custom message holder fits a message: for each custom type byte it
 * reports whether the message is a ChatMessageViewStateImpl whose MessageType matches that byte.
 */
package com.garmevo.sw.ui.messages

import com.garmevo.sw.model.entities.message.ChatMessageViewState
import com.garmevo.sw.model.entities.message.ChatMessageViewStateImpl
import com.garmevo.sw.model.entities.message.MessageType
import com.stfalcon.chatkit.messages.MessageHolders

class MessageTypeChecker : MessageHolders.ContentChecker<ChatMessageViewState> {

    override fun hasContentFor(message: ChatMessageViewState, type: Byte): Boolean {
        // Any other ChatMessageViewState implementation matches none of the custom types.
        if (message !is ChatMessageViewStateImpl) return false
        return when (type) {
            MessageTypeAudio -> message.type == MessageType.Audio
            MessageTypeLocation -> message.type == MessageType.Location
            MessageTypeSos -> message.type == MessageType.Sos
            MessageFileType -> message.type == MessageType.File
            else -> false
        }
    }

    /**
     * Type bytes registered for the custom holders; any byte not listed here matches nothing.
     */
    companion object {
        const val MessageTypeAudio: Byte = 11
        const val MessageTypeSos: Byte = 12
        const val MessageFileType: Byte = 13
        const val MessageTypeLocation: Byte = 127
    }
}
