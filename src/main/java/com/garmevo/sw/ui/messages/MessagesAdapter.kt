/*
 * Wraps the chatkit message list adapter so every bound message row is also handed to the onBind
 * callback after chatkit's own binding.
 */
package com.garmevo.sw.ui.messages

import com.garmevo.sw.model.entities.message.ChatMessageViewState
import com.stfalcon.chatkit.commons.ViewHolder
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.messages.MessagesListAdapter

class MessagesAdapter (
    holders: MessageHolders,
    val onBind: (ViewHolder<out Any?>, ChatMessageViewState) -> Unit
) : MessagesListAdapter<ChatMessageViewState>("sender_id", holders, null)
{
    override fun onBindViewHolder(holder: ViewHolder<*>, position: Int) {
        super.onBindViewHolder(holder, position)

        val item = items[position]?.item
        // Rows with a null entry or an item of any other type are skipped, so onBind only sees
        // message view states.
        if (item !is ChatMessageViewState) return
        onBind(holder, item)
    }
}
