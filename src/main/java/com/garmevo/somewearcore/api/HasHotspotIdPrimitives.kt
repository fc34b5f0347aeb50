/*
 * Derives a HotspotId from the type and account id. The account id is used only for OtherUser,
 * where it becomes its decimal string.
 */
package com.garmevo.somewearcore.api

import com.garmevo.somewearshared.core.api.HotspotId
import com.garmevo.somewearshared.core.api.HotspotIdType

interface HasHotspotIdPrimitives {
    val hotspotIdType: HotspotIdType
    val hotspotUserAccountId: Long

    val hotspotId: HotspotId get() =
        when (hotspotIdType) {
            HotspotIdType.Irrelevant -> HotspotId.Irrelevant
            HotspotIdType.Mine -> HotspotId.Mine
            HotspotIdType.OtherUser -> {
                HotspotId.OtherUser(hotspotUserAccountId.toString())
            }
            HotspotIdType.UnknownUser -> HotspotId.UnknownUser
        }
}
