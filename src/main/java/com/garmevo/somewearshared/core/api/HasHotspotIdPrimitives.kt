package com.garmevo.somewearshared.core.api

interface HasHotspotIdPrimitives {
    fun getHotspotIdType(): HotspotIdType
    fun getHotspotUserAccountId(): Long

    fun getHotspotId(): HotspotId =
        when (getHotspotIdType()) {
            HotspotIdType.Irrelevant -> HotspotId.Irrelevant
            HotspotIdType.Mine -> HotspotId.Mine
            // Only OtherUser reads the account id, as a String; other types ignore it.
            HotspotIdType.OtherUser -> HotspotId.OtherUser(getHotspotUserAccountId().toString())
            HotspotIdType.UnknownUser -> HotspotId.UnknownUser
        }
}
