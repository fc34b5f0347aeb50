/*
 * Turns a list of shipment rows into RecyclerView rows that all use one layout, showing title,
 * content, optional detail and right-hand text. Callers pass a whole new list to reload, which
 * replaces the old list and redraws every row. A tap on a row passes that row's item to
 * didSelectItem.
 */
package com.garmevo.sw.ui.shipment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmevo.somewearcore.api.Log
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.SimpleViewHolder
import com.garmevo.uicomponent.extension.onClick
import com.garmevo.uicomponent.extension.setVisibleElseGone
import com.garmevo.uicomponent.extension.viewById

class ShipmentListAdapter: RecyclerView.Adapter<SimpleViewHolder>()  {

    /**
     * The click lambda reads this at tap time, so it can be set after binding.
     */
    var didSelectItem: ((ShipmentListItem) -> Unit)? = null

    private val itemViewType: Int = 1
    private var items: List<ShipmentListItem> = listOf()

    fun reload(items: List<ShipmentListItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return itemViewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        return SimpleViewHolder.inflate(LayoutInflater.from(parent.context), parent, R.layout.item_shipment)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        val item = items[position]
        with(holder.itemView) {
            // The listener is reset on each bind, so a recycled row reports the item it now shows.
            onClick { didSelectItem?.invoke(item) }

            val titleTextView = viewById<TextView>(R.id.title_text_view)
            val contentTextView = viewById<TextView>(R.id.content_text_view)
            val detailTextView = viewById<TextView>(R.id.detail_text_view)

            titleTextView.text = item.title
            contentTextView.text = item.content
            detailTextView.text = item.detail
            // Visibility is set on every bind, so a recycled row that showed a detail is updated
            // when the new item's detail is empty.
            detailTextView.setVisibleElseGone(item.detail.isNotEmpty())

            val rightTextView = viewById<TextView>(R.id.right_text_view)
            rightTextView.text = item.rightText
        }
    }

    companion object: Log()
}
