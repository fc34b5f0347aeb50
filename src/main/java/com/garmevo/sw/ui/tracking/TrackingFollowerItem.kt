/*
 * Model for one follower row. A null contact marks the self row, and its id then falls back to the
 * SELF constant, so ids used for selection are never null.
 */
package com.garmevo.sw.ui.tracking

import com.garmevo.sw.model.entities.Contact

data class TrackingFollowerItem(val title: String, val contact: Contact?, val isFollowing: Boolean) {
    companion object {
        const val SelfItemId = "SELF"
    }

    val id: String
        get() = contact?.id ?: SelfItemId

    fun isSelf(): Boolean {
        return contact == null
    }
}
