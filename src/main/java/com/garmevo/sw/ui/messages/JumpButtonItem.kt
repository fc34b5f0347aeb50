/*
 * Models whether a jump-to-oldest-unread button shows: None, or a button with its title.
 */
package com.garmevo.sw.ui.messages

sealed class JumpButtonItem {
    object None : JumpButtonItem()

    data class JumpToOldestUnreadButtonItem(
        val title: String
    ) : JumpButtonItem()
}
