/*
 * Classifies whose hotspot something belongs to: the user's own, an irrelevant one, an unknown
 * user's, or another user known by a string id. type maps each case to the flat HotspotIdType
 * enum.
 */
package com.garmevo.somewearshared.core.api

sealed class HotspotId {
    object Mine : HotspotId()
    object Irrelevant : HotspotId()
    object UnknownUser : HotspotId()
    data class OtherUser(val userId: String) : HotspotId()

    override fun toString(): String = when (this) {
        Mine -> "Mine"
        Irrelevant -> "Irrelevant"
        UnknownUser -> "UnknownUser"
        is OtherUser -> "OtherUser($userId)"
    }

    val type: HotspotIdType
        get() = when (this) {
            is Mine -> HotspotIdType.Mine
            is Irrelevant -> HotspotIdType.Irrelevant
            is OtherUser -> HotspotIdType.OtherUser
            is UnknownUser -> HotspotIdType.UnknownUser
        }
    /**
     * Only OtherUser yields a real id, parsed from its string ("42" gives 42, and a non-numeric id
     * throws NumberFormatException). Every other case gives 0.
     */
    val hotspotUserAccountId: Long
        get() = when (this) {
            is OtherUser -> userId.toLong()
            else -> 0
        }
}
