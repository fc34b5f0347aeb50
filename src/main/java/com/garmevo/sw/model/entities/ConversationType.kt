/*
 * Two conversation kinds, with Group the only one counted as a group type.
 */
package com.garmevo.sw.model.entities

enum class ConversationType {
    Direct,
    Group;

    val isGroupType: Boolean
        get() = groupTypes.contains(this)

    companion object {
        private val groupTypes = setOf(Group)
    }
}
