package com.garmevo.sw.model.sources

import com.garmevo.sw.model.entities.message.Message

/**
 * Outcome of saving a message response: required data missing, the message already exists, or a
 * newly saved message carried in NewMessageSaved.
 */
sealed class SaveMessageResponseResult {
    object RequiredDataMissing : SaveMessageResponseResult()
    object MessageAlreadyExists : SaveMessageResponseResult()
    data class NewMessageSaved(val message: Message) : SaveMessageResponseResult()
}
