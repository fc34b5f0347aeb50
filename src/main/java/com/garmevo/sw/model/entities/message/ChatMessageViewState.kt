package com.garmevo.sw.model.entities.message

import com.stfalcon.chatkit.commons.models.IMessage
import com.stfalcon.chatkit.commons.models.MessageContentType

/**
 * Joins chatkit's IMessage and MessageContentType so one type serves chatkit message lists.
 */
interface ChatMessageViewState : IMessage, MessageContentType
