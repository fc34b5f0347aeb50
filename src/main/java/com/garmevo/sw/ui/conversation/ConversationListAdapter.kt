/*
 * Binds BaseListAdapter's items into conversation rows, with a footer for any other item.
 * selectedItemIds switches the rows into selection mode: when it is non-empty, every row shows a
 * check box instead of an arrow, ticked when the row's id is in the set. Assigning the set
 * triggers no redraw here; the rows change only when they are rebound. A click or long click on a
 * row passes its item to the matching callback.
 */
package com.garmevo.sw.ui.conversation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garmevo.sw.R
import com.garmevo.sw.databinding.ItemConversationBinding
import com.garmevo.sw.ui.component.BaseListAdapter
import com.garmevo.sw.ui.component.ViewHolders
import com.garmevo.sw.utils.DateFormatter
import com.garmevo.uicomponent.extension.setVisibleElseGone

/**
 * The conversations list: a row per [ConversationItemViewModel], a footer for any other item.
 * While [selectedItemIds] is not empty the rows show check boxes instead of arrows.
 */
class ConversationListAdapter(
    private val onClick: (ConversationItemViewModel) -> Unit,
    private val onLongClick: (ConversationItemViewModel) -> Unit,
) : BaseListAdapter() {

    /**
     * Matched against ConversationItemViewModel.id. An empty set means selection mode is off.
     */
    var selectedItemIds: Set<String> = emptySet()

    /**
     * These view types are returned by getItemViewType and matched in onCreateViewHolder.
     */
    private val conversationViewType = 1
    private val footerViewType = 2

    class ConversationViewHolder(val binding: ItemConversationBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Any item that is not a conversation gets the footer type.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position] is ConversationItemViewModel) conversationViewType else footerViewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // The else branch builds a footer for every type other than the conversation type.
            conversationViewType -> ConversationViewHolder(ItemConversationBinding.inflate(inflater, parent, false))
            else -> ViewHolders.footer(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer positions return here, so footers get no binding.
        val item = items[position] as? ConversationItemViewModel ?: return
        val binding = (holder as? ConversationViewHolder)?.binding ?: return
        val context = binding.root.context
        val isSelecting = selectedItemIds.isNotEmpty()

        binding.pointInfoTitle.text = item.displayName
        binding.detailTextView.text = item.previewText
        // A null timestamp gives empty text, which clears any text left on a recycled row.
        binding.timestampTextView.text = item.timestamp?.let { DateFormatter.formatConversation(context, it) }.orEmpty()
        binding.unreadCircle.setVisibleElseGone(item.showUnreadBadge)
        binding.titleIcon.setImageResource(R.drawable.ic_group_icon)
        // The icon shows only for group-type conversations.
        binding.titleIcon.setVisibleElseGone(item.type.isGroupType)
        binding.checkBox.setVisibleElseGone(isSelecting)
        // The checked state is set even while the box is hidden, so a recycled row never carries a
        // stale tick.
        binding.checkBox.isChecked = selectedItemIds.contains(item.id)
        binding.arrow.setVisibleElseGone(!isSelecting)

        binding.root.setOnClickListener { onClick(item) }
        // Returning true consumes the long click, so no click follows it.
        binding.root.setOnLongClickListener {
            onLongClick(item)
            true
        }
    }
}
