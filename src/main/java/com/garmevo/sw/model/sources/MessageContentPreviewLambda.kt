/*
 * Gives the message text cut to eight characters, e.g. "Hello world" becomes "Hello wo".
 */
package com.garmevo.sw.model.sources

import com.garmevo.sw.model.entities.message.Message

internal class MessageContentPreviewLambda(private val message: Message) : () -> Map<String, String> {
    override fun invoke() = mapOf("content" to message.text.take(8))
}
