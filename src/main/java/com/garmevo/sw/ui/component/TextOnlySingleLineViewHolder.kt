package com.garmevo.sw.ui.component

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Item view holder for "text only" items.
 */
data class TextOnlySingleLineViewHolder(
    val root: View,
    val title: TextView,
) : RecyclerView.ViewHolder(root)
