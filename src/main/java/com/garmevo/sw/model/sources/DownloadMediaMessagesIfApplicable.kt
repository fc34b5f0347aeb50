package com.garmevo.sw.model.sources

/**
 * Downloads the media of each message in [mediaMessagesNeedingDownloads],
 * one after another.
 */
private suspend fun downloadMediaMessagesIfApplicable(
    impl: ConversationSourceImpl,
    mediaMessagesNeedingDownloads: List<String>
) {
    // Downloads run in list order; an empty list does nothing, and duplicate ids are downloaded
    // again.
    mediaMessagesNeedingDownloads.forEach { messageId ->
        impl.downloadMediaMessage(messageId)
    }
}
