// Stand-in for stfalcon ChatKit's models (served by no registry), written from their implementers
// sw/model/entities/message/ChatMessageViewState(Impl).kt and ChatUser.kt.
package com.stfalcon.chatkit.commons.models

import java.util.Date

interface IMessage {
    val id: String
    val text: String
    val user: IUser?
    val createdAt: Date?
}

interface IUser {
    fun getId(): String
    fun getName(): String
    fun getAvatar(): String?
}

/** Marks a message that a registered content type (MessageHolders) may show. */
interface MessageContentType
