package com.garmevo.sw.model.sources

/**
 * This interface is the canonical answer for how to get the [ConversationSource] to use.
 */
interface HasConversationSource {
    /**
     * This reads the shared config on every access. Implementers may override it.
     */
    val conversationSource: ConversationSource
        get() = ConversationSourceConfig.conversationSource
}
