package com.garmevo.somewearshared.core.internal.util

import com.garmevo.somewearshared.core.api.PayloadInfo
import com.garmevo.somewearshared.core.api.database.PayloadContentInterface

/**
 * InternalPayload carries a typed [PayloadContentInterface] together with
 * the per-payload [PayloadInfo] routing metadata.
 */
data class InternalPayload(
    val content: PayloadContentInterface,
    val routingInfo: PayloadInfo,
)
