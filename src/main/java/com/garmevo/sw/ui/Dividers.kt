package com.garmevo.sw.ui

import android.content.Context

import androidx.recyclerview.widget.DividerItemDecoration

import com.garmevo.sw.R

object Dividers {
    /**
     * Adds a vertical divider after every item, including the last.
     */
    fun defaultRecyclerView(context: Context) = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
        setDrawable(context.getDrawable(R.drawable.divider)!!)
    }

    // the divider decoration to not show after the last item in the list
    fun defaultRecyclerViewMinusLast(context: Context): DividerItemDecoration =
        DividerItemDecorationSuppressingLastItem(context).apply {
            // The !! throws if the divider drawable cannot be loaded.
            setDrawable(context.getDrawable(R.drawable.divider)!!)
        }
}
