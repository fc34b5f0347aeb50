package com.garmevo.somewearcore.udpserver.model

import kotlinx.serialization.Serializable

/**
 * The delivery status of a CoT message sent back to the TAK client as JSON.
 *
 * @property statusCode One of [CotStatusCode].
 * @property isOutbound Whether the payload was sent from this side.
 * @property channelIdentifier The name of the channel the payload went over.
 * @property cotProperties The message the status is about.
 */
@Serializable
data class CotStatusResponse(
    val statusCode: Int,
    val isOutbound: Boolean,
    val channelIdentifier: String,
    val cotProperties: CotProperties,
)
