package com.garmevo.sw.ui.map

import com.garmevo.sw.ui.contact.ContactId

/**
 * UserFilterItem data class
 *
 */
data class UserFilterItem(
    val id: ContactId,
    val title: String,
    val isSelected: Boolean,
    val isLocked: Boolean
)
