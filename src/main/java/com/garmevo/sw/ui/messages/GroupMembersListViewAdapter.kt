/*
 * Shows group members as a RecyclerView list of title-only rows: each GroupMemberItem in items
 * becomes one row whose title is the item's title, colored with the surface's primary color. Every
 * row uses the shared text-only holder layout, with its subtitle and right-hand views hidden.
 */
package com.garmevo.sw.ui.messages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garmevo.somewearcore.api.Log
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.TextOnlyItemViewHolder
import com.garmevo.sw.ui.component.ViewHolders
import com.garmevo.sw.utils.extensions.color

class GroupMembersListViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items = listOf<GroupMemberItem>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ViewHolders.textOnlyItem(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // A holder of any other type is left unbound, but onCreateViewHolder here only makes
        // text-only holders.
        val holder = holder as? TextOnlyItemViewHolder ?: return
        val context = holder.root.context!!

        holder.titleView.setTextColor(context.color(R.color.primaryOnSurface))
        holder.titleView.fontFeatureSettings

        holder.titleView.text = item.title
        holder.subtitleView.visibility = View.GONE
        holder.rightView.visibility = View.GONE
    }

    companion object : Log()
}
