/*
 * Binds altitude rows into text-only view holders for a RecyclerView. Every row uses the same
 * holder type, and items is a plain list with no change notification of its own.
 */
package com.garmevo.sw.ui.tracking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garmevo.somewearcore.api.Log
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.Item
import com.garmevo.sw.ui.component.TextOnlyItemViewHolder
import com.garmevo.sw.ui.component.ViewHolders
import com.garmevo.sw.utils.extensions.color
import com.garmevo.uicomponent.extension.setTextStyleBold
import com.garmevo.uicomponent.extension.setTextStyleNormal

class AltitudeListViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object : Log()

    var items: List<Item> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolders.textOnlyItem(inflater, parent)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Items that are not altitude rows, or holders of another type, are left unbound.
        val item = items[position] as? AltitudeListItem ?: return
        val viewHolder = holder as? TextOnlyItemViewHolder ?: return
        val context = viewHolder.root.context
        // Both branches set colour and weight because recycled holders keep the previous row's
        // styling. The own row is accent-coloured and bold, while other rows are reset to the
        // surface colour and normal weight.
        if (item.isSelf) {
            viewHolder.titleView.setTextColor(context.color(R.color.primaryAccent))
            viewHolder.titleView.setTextStyleBold()
        } else {
            viewHolder.titleView.setTextColor(context.color(R.color.primaryOnSurface))
            viewHolder.titleView.setTextStyleNormal()
        }
        viewHolder.titleView.text = item.title
        viewHolder.subtitleView.text = item.subtitle
        viewHolder.rightView.text = item.rightText
    }
}
