/*
 * Holder for a header row with a single title text view.
 */
package com.garmevo.sw.ui.component

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class SimpleHeaderViewHolder(
    val root: View,
    val titleView: TextView,
) : RecyclerView.ViewHolder(root)
