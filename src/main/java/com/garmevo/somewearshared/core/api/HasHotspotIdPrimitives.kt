/*
 * Builds a HotspotId from two primitives that implementers supply, a type and an account id, and
 * recomputes it on each read.
 */
package com.garmevo.somewearshared.core.api

interface HasHotspotIdPrimitives {
    val hotspotIdType: HotspotIdType
    val hotspotUserAccountId: Long

    val hotspotId: HotspotId
        get() = when (hotspotIdType) {
            HotspotIdType.Irrelevant -> HotspotId.Irrelevant
            HotspotIdType.Mine -> HotspotId.Mine
            // Only OtherUser uses the account id, as a decimal string, so 42 becomes "42".
            HotspotIdType.OtherUser -> HotspotId.OtherUser(hotspotUserAccountId.toString())
            HotspotIdType.UnknownUser -> HotspotId.UnknownUser
        }
}
