/*
 * Lists a shipment header followed by its checkpoint rows. reload swaps in the header item and the
 * rows and redraws the whole list. Before the first reload the count is 0, so nothing is bound.
 * Position 0 always gets the header layout and every later position the row layout. The layout id
 * is the view type that onCreateViewHolder hands to SimpleViewHolder.inflate.
 */
package com.garmevo.sw.ui.shipment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmevo.somewearcore.api.Log
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.SimpleViewHolder
import com.garmevo.uicomponent.extension.setVisibleElseGone
import com.garmevo.uicomponent.extension.viewById

internal class CheckpointListAdapter: RecyclerView.Adapter<SimpleViewHolder>()
{
    companion object: Log()

    private val headerResId = R.layout.item_checkpoint_header
    /**
     * Rows reuse the shipment item layout, and its resource id also serves as their view type.
     */
    private val itemResId = R.layout.item_shipment
    private lateinit var shipmentItem: ShipmentListItem
    private var items = emptyList<CheckpointListItem>()

    /**
     * Replaces header and rows together and redraws everything through notifyDataSetChanged. It
     * must run before any binding because shipmentItem is lateinit.
     */
    fun reload(
        shipment: ShipmentListItem,
        items: List<CheckpointListItem>
    ) {
        this.shipmentItem = shipment
        this.items = items
        notifyDataSetChanged()
    }

    // nothing to show until the header data has been loaded
    override fun getItemCount() = if (!::shipmentItem.isInitialized) 0 else items.size + 1

    /**
     * With 3 checkpoints the count is 4: position 0 is the header and positions 1 to 3 are rows.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            headerResId
        } else {
            itemResId
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return SimpleViewHolder.inflate(layoutInflater, parent, viewType)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        // Chooses the binding from the holder's layout id rather than from the position.
        if (holder.resId == headerResId) {
            holder.itemView.apply {
                val titleTextView: TextView = viewById(R.id.title_text_view)
                val contentTextView: TextView = viewById(R.id.content_text_view)
                val detailTextView: TextView = viewById(R.id.detail_text_view)
                val rightTextView: TextView = viewById(R.id.right_text_view)
                titleTextView.text = shipmentItem.title
                contentTextView.text = shipmentItem.content
                detailTextView.text = shipmentItem.detail
                rightTextView.text = shipmentItem.rightText

                // An empty detail is hidden entirely, so it takes no space in the header.
                detailTextView.setVisibleElseGone(shipmentItem.detail.isNotEmpty())
            }
        } else {
            val item = items[position - 1]  // -1 because we have one extra item for the header
            holder.itemView.apply {

                // Rows set the surface background explicitly, while the header keeps the
                // background from its own layout.
                setBackgroundResource(R.color.surface)

                val titleTextView: TextView = viewById(R.id.title_text_view)
                val contentTextView: TextView = viewById(R.id.content_text_view)
                val detailTextView: TextView = viewById(R.id.detail_text_view)
                val rightTextView: TextView = viewById(R.id.right_text_view)

                titleTextView.text = item.title
                contentTextView.text = item.content
                detailTextView.text = item.detail
                rightTextView.text = item.rightText

                // Uses the same empty-detail rule as the header.
                detailTextView.setVisibleElseGone(item.detail.isNotEmpty())
            }
        }
    }

}
