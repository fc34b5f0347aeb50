/*
 * Wraps an ItemComposeViewBinding in a RecyclerView view holder, so the binding stays reachable
 * after the adapter creates the row.
 */
package com.garmevo.sw.ui.component

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garmevo.sw.databinding.ItemComposeViewBinding

class ComposableViewHolder(
    val views: ItemComposeViewBinding,
) : RecyclerView.ViewHolder(views.root) {
    companion object {
        /**
         * Passing false leaves attaching the view to RecyclerView, and the parent only supplies
         * layout parameters.
         */
        fun inflate(
            inflater: LayoutInflater,
            parent: ViewGroup,
        ): ComposableViewHolder =
            ComposableViewHolder(
                views = ItemComposeViewBinding.inflate(
                    inflater,
                    parent,
                    false,
                ),
            )
    }
}
