/*
 * Shows mesh debug rows in a RecyclerView, using a header view for each `true` entry in `items`
 * and a node row for every other entry. onCreateViewHolder looks up the node row's TextViews once
 * and keeps them in MeshNodeViewHolder. onBindViewHolder then fills those views from a
 * MeshDebuggerCoordinator.MeshNodeItem.
 */
package com.garmevo.sw.ui.radio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garmevo.sw.R
import com.garmevo.sw.ui.component.BaseListAdapter
import com.garmevo.sw.ui.component.WrapperViewHolder
import com.garmevo.sw.utils.DateFormatter

class MeshDebuggerListAdapter : BaseListAdapter() {

    /**
     * The two view type values only need to differ from each other, because getItemViewType
     * returns them and onCreateViewHolder compares against them.
     */
    private val sectionHeaderViewType = 1
    private val nodeItemViewType = 4

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // Section headers are marked by a `true` entry in the item list
        if (item == true) {
            return sectionHeaderViewType
        }

        // Any entry that is not `true` gets the node type, not only MeshNodeItem, so
        // onBindViewHolder must check the item's class again.
        return nodeItemViewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Header rows are plain WrapperViewHolders, and onBindViewHolder never writes to them.
        val viewHolder = if (viewType == sectionHeaderViewType) {
            val headerView = layoutInflater.inflate(R.layout.mesh_debug_header, parent, false)
            WrapperViewHolder(headerView)
        } else {
            val view = layoutInflater.inflate(R.layout.item_mesh_node, parent, false)

            // The views are looked up once per holder here, so binding does not search the view
            // tree again for each recycled row.
            val targetUserName = view.findViewById<TextView>(R.id.targetUserTextView)
            val nextHopUserName = view.findViewById<TextView>(R.id.nextHopUserTextView)
            val numHops = view.findViewById<TextView>(R.id.numHopsTextView)
            val rssi = view.findViewById<TextView>(R.id.rssi)
            val timestamp = view.findViewById<TextView>(R.id.timestamp)

            MeshNodeViewHolder(
                view,
                targetUserName,
                nextHopUserName,
                numHops,
                rssi,
                timestamp
            )
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // With no context the row stays unbound, because the timestamp formatter needs one.
        val context = holder.itemView.context ?: return

        if (item is MeshDebuggerCoordinator.MeshNodeItem) {
            // A node item that arrives in a holder of another type is skipped instead of throwing
            // a ClassCastException.
            val nodeViewHolder = holder as? MeshNodeViewHolder ?: return

            // For example, name "Relay" and id 12 show as "Relay (12)".
            nodeViewHolder.targetUserTextView.text =
                "${item.targetUserName} (${item.targetUserId})"

            // The next hop uses the same format with a "| " prefix, so it shows as "| Relay (12)".
            nodeViewHolder.nextHopUserTextView.text =
                "| ${item.nextHopUserName} (${item.nextHopUserId})"

            nodeViewHolder.numHopsTextView.text = item.numHopsAway.toString()
            nodeViewHolder.rssiTextView.text = item.signalRssi.toString()

            // A null lastUpdatedTime shows the literal text "Missing".
            val timestamp = item.lastUpdatedTime?.let {
                DateFormatter.formatTimeWithSeconds(context, it)
            } ?: "Missing"

            nodeViewHolder.lastUpdatedTextView.text = timestamp
        }
    }

    data class MeshNodeViewHolder(
        val root: View,
        val targetUserTextView: TextView,
        val nextHopUserTextView: TextView,
        val numHopsTextView: TextView,
        val rssiTextView: TextView,
        val lastUpdatedTextView: TextView
    ) : RecyclerView.ViewHolder(root)
}
