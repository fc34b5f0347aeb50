/*
 * Pairs payload content with the options for sending it.
 */
package com.garmevo.somewearshared.core.api

import com.garmevo.somewearshared.core.api.database.PayloadContent

data class OutboundPayload(
    val content: PayloadContent,
    val sendOptions: SendOptions,
)
