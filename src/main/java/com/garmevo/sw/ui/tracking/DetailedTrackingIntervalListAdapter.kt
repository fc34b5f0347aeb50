/*
 * Shows interval choices grouped into sections in a RecyclerView. Setting `sections` flattens them
 * through ListAdapterConverter into `items`, the one list that the view-type, bind and count
 * methods all index by position. Each item's class picks a view type, and onCreateViewHolder
 * inflates the matching layout and holder. Binding fills in interval rows and header titles. A tap
 * on a row or its radio circle is sent to `didSelectItem`. The adapter never changes selection
 * itself, so callers must supply new sections to show it.
 */
package com.garmevo.sw.ui.tracking

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.garmevo.somewearcore.api.Log
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.FooterViewHolder
import com.garmevo.sw.ui.component.Item
import com.garmevo.sw.ui.component.ListAdapterConverter
import com.garmevo.sw.ui.component.Section
import com.garmevo.sw.ui.component.SelectableItemViewHolder
import com.garmevo.sw.ui.component.SimpleHeaderViewHolder
import com.garmevo.sw.ui.component.SimpleSectionFooterItem
import com.garmevo.sw.ui.component.SimpleSectionHeaderItem
import com.garmevo.sw.utils.extensions.toPx
import com.garmevo.uicomponent.extension.onClick
import com.garmevo.uicomponent.extension.setVisibleElseGone

import io.reactivex.subjects.PublishSubject

class DetailedTrackingIntervalListAdapter
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    //region Companion

    companion object : Log()

    //region Variables

    val didSelectItem = PublishSubject.create<DetailedTrackingIntervalItem>()

    //region Properties

    private val sectionHeaderViewType = 1
    private val sectionFooterViewType = 2
    private val itemViewType = 3

    // This holds headers, rows and footers in display order, so positions count all three kinds.
    private var items: List<Item> = listOf()
    var sections: List<Section> = listOf()
        set(value) {
            field = value
            // The setter does not notify the RecyclerView, so the caller has to trigger the
            // refresh after assigning new sections.
            this.items = adapterConverter.convertSections(sections = value).items
        }

    //region Services

    private val adapterConverter = ListAdapterConverter()

    //endregion

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // An item of any other class falls back to the row type, and binding then skips it because
        // its cast fails.
        return when (item) {
            is DetailedTrackingIntervalItem -> itemViewType
            is SimpleSectionHeaderItem -> sectionHeaderViewType
            is SimpleSectionFooterItem -> sectionFooterViewType
            else -> itemViewType
        }
    }

    //region Lifecycle

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            itemViewType -> {
                val view = layoutInflater.inflate(
                    R.layout.item_selectable_left,
                    parent,
                    false
                )
                SelectableItemViewHolder(
                    view,
                    view.findViewById(R.id.selectableItemLeftView),
                    view.findViewById(R.id.selectableItemTitleView),
                    view.findViewById(R.id.selectableItemSubtitleView)
                )
            }

            sectionHeaderViewType -> {
                val view = layoutInflater.inflate(
                    R.layout.item_simple_section_header,
                    parent,
                    false
                )
                SimpleHeaderViewHolder(
                    view,
                    view.findViewById(R.id.simpleHeaderTitle)
                )
            }

            sectionFooterViewType -> {
                val view = layoutInflater.inflate(
                    R.layout.item_simple_section_footer,
                    parent,
                    false
                )
                FooterViewHolder(view)
            }

            else -> {
                val view = layoutInflater.inflate(
                    R.layout.item_simple_section_footer,
                    parent,
                    false
                )
                FooterViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SelectableItemViewHolder -> {
                // This returns without binding when the item at this position is not an interval
                // item.
                val item = items[position] as? DetailedTrackingIntervalItem ?: return
                holder.titleView.setVisibleElseGone(item.title != null)
                // This cast throws if the subtitle's parent in item_selectable_left is not a
                // ConstraintLayout. The margin is changed on the existing params object.
                val subtitleViewParams = (holder.subtitleView.layoutParams as ConstraintLayout.LayoutParams)
                // With a title the subtitle sits 16 toPx above the bottom. Without one the row is
                // fixed at full width and 72 toPx high, and the subtitle margin is 0.
                if (item.title != null) {
                    holder.titleView.text = item.title
                    subtitleViewParams.bottomMargin = 16.toPx()
                }
                else {
                    holder.root.layoutParams = LinearLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        72.toPx()
                    )
                    subtitleViewParams.bottomMargin = 0
                }
                holder.subtitleView.text = item.subtitle

                if (item.isSelected) {
                    holder.leftView.setBackgroundResource(R.drawable.circle_radio_button_selected)
                }
                else {
                    holder.leftView.setBackgroundResource(R.drawable.circle_radio_button_unselected)
                }

                // The listeners are set again on every bind and capture this position's item, so a
                // recycled holder reports the item it now shows.
                holder.leftView.onClick { this.didSelectItem.onNext(item) }
                holder.root.onClick { this.didSelectItem.onNext(item) }
            }

            is SimpleHeaderViewHolder -> {
                val item = items[position] as? SimpleSectionHeaderItem ?: return
                holder.titleView.text = item.title
            }
        }
    }

    // This count includes header and footer entries as well as rows.
    override fun getItemCount(): Int {
        return items.size
    }

    //endregion
}
