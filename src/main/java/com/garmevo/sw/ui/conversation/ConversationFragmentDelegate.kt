/*
 * User actions from the conversation list (add, tap, long press, delete) are reported through
 * these callbacks, which ConversationCoordinator implements.
 */
package com.garmevo.sw.ui.conversation

interface ConversationFragmentDelegate {
    fun conversationFragmentDidPressAdd()
    fun conversationFragmentDidClickItem(item: ConversationItemViewModel)
    fun conversationFragmentDidLongClickItem(item: ConversationItemViewModel)
    fun conversationFragmentDidSelectDeleteAction()
}
