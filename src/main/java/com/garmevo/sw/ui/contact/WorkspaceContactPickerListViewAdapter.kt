/*
 * Shows one titled section of workspace contacts in a RecyclerView and publishes the id of the
 * contact the user taps. update wraps the contacts in a PickerSection with a scroll-padding
 * footer, flattens it through ListAdapterConverter and stores the flat list. Every other override
 * indexes that list by position. getItemViewType and onCreateViewHolder map each row to one of
 * three view types, and onBindViewHolder fills contact rows and header-style rows from the same
 * list.
 */
package com.garmevo.sw.ui.contact

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.contact.WorkspaceContactPickerItem
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.Item
import com.garmevo.sw.ui.component.ListAdapterConverter
import com.garmevo.sw.ui.component.ScrollPaddingFooterItem
import com.garmevo.sw.ui.component.Section
import com.garmevo.sw.ui.component.SectionHeaderItem
import com.garmevo.sw.ui.component.SimpleHeaderViewHolder
import com.garmevo.sw.ui.component.SimpleSectionHeaderItem
import com.garmevo.sw.ui.component.TextOnlyItemViewHolder
import com.garmevo.sw.ui.component.ViewHolders
import com.garmevo.sw.utils.extensions.color
import com.garmevo.uicomponent.extension.setTextStyleNormal
import com.garmevo.uicomponent.extension.onClick

import io.reactivex.subjects.PublishSubject

class WorkspaceContactPickerListViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Emits the id string of a tapped contact row. Every bind reattaches the click handler, so a
     * recycled row reports the contact it currently shows.
     */
    val didSelectItem = PublishSubject.create<String>()
    /**
     * These three values only need to be distinct, because getItemViewType returns them and
     * onCreateViewHolder picks a holder by them.
     */
    private val sectionHeaderViewType = 1
    private val itemViewType = 2
    private val footerViewType = 3
    private val adapterConverter = ListAdapterConverter()
    private var items: List<Item> = emptyList()
    fun update(sectionTitle: String, items: List<WorkspaceContactPickerItem>) {
        val section = PickerSection(
            title = sectionTitle,
            contactItems = items,
            footer = ScrollPaddingFooterItem(),
        )
        // The converter receives a single section, and its flattened items replace the whole
        // previous list rather than being merged into it.
        val itemList = adapterConverter.convertSections(listOf(section))
        this.items = itemList.items
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // Any row that is neither a contact nor the footer, such as the section header, gets the
        // header view type.
        return when {
            item is PickerItem -> itemViewType
            item is ScrollPaddingFooterItem -> footerViewType
            else -> sectionHeaderViewType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            itemViewType -> ViewHolders.textOnlyItem(inflater, parent)
            footerViewType -> ViewHolders.scrollPaddingFooter(inflater, parent)
            else -> ViewHolders.simpleHeader(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context

        // The else branch handles every non-contact row, including the footer. The as? cast
        // returns without binding when the holder isn't a SimpleHeaderViewHolder.
        when (val item = items[position]) {
            is PickerItem -> {
                val holder = holder as? TextOnlyItemViewHolder ?: return
                holder.root.setBackgroundResource(R.drawable.activatable_background)
                holder.root.onClick {
                    didSelectItem.onNext(item.value.id.value)
                }
                holder.titleView.setTextColor(context.color(R.color.primaryOnSurface))
                holder.titleView.fontFeatureSettings
                holder.titleView.text = item.title
                // Both branches set visibility because holders are reused. Without the GONE
                // branch, a recycled row would keep the previous contact's subtitle.
                if (item.value.subtitle != null) {
                    holder.subtitleView.visibility = View.VISIBLE
                    holder.subtitleView.text = item.value.subtitle
                    holder.subtitleView.setTextColor(context.color(R.color.secondaryOnSurface))
                } else {
                    holder.subtitleView.visibility = View.GONE
                }
                holder.rightView.visibility = View.GONE
            }

            else -> {
                val holder = holder as? SimpleHeaderViewHolder ?: return
                holder.titleView.text = item.title
                // setTextAppearance applies a whole style, so the colour, normal weight and caps
                // setting come after it to override what the style sets.
                holder.titleView.setTextAppearance(holder.itemView.context, R.style.BodyTextStyle)
                holder.titleView.setTextColor(context.color(R.color.secondaryOnSurface))
                holder.titleView.setTextStyleNormal()
                holder.titleView.isAllCaps = false
            }
        }
    }

    private data class PickerItem(
        val value: WorkspaceContactPickerItem
    ) : Item {
        override val title: String = value.title
    }

    private data class PickerSection(
        val title: String?,
        val contactItems: List<WorkspaceContactPickerItem>,
        override val footer: Item,
    ) : Section {
        /**
         * update always passes a non-null title, so a header is always built there. A null title
         * would leave the section without a header.
         */
        override val header: SectionHeaderItem? = if (title == null) null else SimpleSectionHeaderItem(title)
        override val items: List<Item> = contactItems.map { PickerItem(it) }
    }

    companion object : Log()
}
