/*
 * One picker row: a contact's id, display name and optional subtitle.
 */
package com.garmevo.somewearshared.contact

import com.garmevo.somewearshared.common.RealmId

data class WorkspaceContactPickerItem(
    val id: RealmId,
    val title: String,
    val subtitle: String?
)
