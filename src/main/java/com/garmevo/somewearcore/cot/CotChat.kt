/*
 * Jackson XML binding for a CoT chat element's id, chatroom, sender callsign and message id, each
 * staying null when missing.
 */
package com.garmevo.somewearcore.cot

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

data class CotChat(
    @JacksonXmlProperty(localName = "id")
    val id: String? = null,

    @JacksonXmlProperty(localName = "chatroom")
    val chatRoom: String? = null,

    @JacksonXmlProperty(localName = "senderCallsign")
    val senderCallsign: String? = null,

    @JacksonXmlProperty(localName = "messageId")
    val messageId: String? = null,
)
