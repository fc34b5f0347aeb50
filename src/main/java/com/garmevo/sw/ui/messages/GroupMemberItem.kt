package com.garmevo.sw.ui.messages

import com.garmevo.sw.ui.component.Item

/**
 * GroupMemberItem is a model class for displaying individual group members in a list.
 *
 * @property title text of the group member item
 */
data class GroupMemberItem(override val title: String) : Item
