/*
 * Pairs a mail update with content that may be null, as one value serializable through
 * kotlinx.serialization.
 */
package com.garmevo.somewearshared.core.internal.service

import com.garmevo.somewearshared.core.api.database.HttpMailContent
import com.garmevo.somewearshared.core.api.database.HttpMailUpdate
import kotlinx.serialization.Serializable

@Serializable
data class HttpMailEvent(
    val mailContent: HttpMailContent?,
    val update: HttpMailUpdate,
)
