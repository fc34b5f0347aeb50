package com.garmevo.sw.ui.tracking

import com.garmevo.sw.model.entities.Contact
import com.garmevo.sw.utils.formattedDisplayName

private fun Contact.toTrackingFollowerItem(
    uniqueTitles: Collection<String>,
    isFollowing: Boolean
): TrackingFollowerItem {
    val formattedDisplayName = this.formattedDisplayName()

    // Append the contact info when another contact shares the same display name
    val title = if (
        uniqueTitles.contains(formattedDisplayName)
        && formattedDisplayName != (activeContactInfo)
    ) {
        "$formattedDisplayName - $activeContactInfo"
    } else {
        formattedDisplayName
    }

    return TrackingFollowerItem(
        title = title,
        contact = this,
        isFollowing = isFollowing
    )
}

internal fun Collection<Contact>.toTrackingFollowerItems(
    isFollowing: Boolean
): List<TrackingFollowerItem> {
    // Holds every name in input order; each step drops the current contact's own, leaving only
    // later names. Names [A, B, A] become "A - info", "B", "A".
    val uniqueTitles = this.map { it.formattedDisplayName() }.toMutableList()

    return this.map {
        uniqueTitles.removeAt(0)
        it.toTrackingFollowerItem(uniqueTitles, isFollowing)
    }.sortedBy { it.title }
}
