/*
 * Pairs one hotspot mail status update with optional mail content, and exposes the update's parcel
 * id directly.
 */
package com.garmevo.somewearshared.core.internal.service

import com.garmevo.somewearshared.core.api.database.HotspotMailContent
import com.garmevo.somewearshared.core.api.database.HotspotMailUpdate

data class HotspotMailEvent(
    val mailContent: HotspotMailContent?,
    val update: HotspotMailUpdate
) {
    val parcelId: Int = update.parcelId
}
