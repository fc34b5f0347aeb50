/*
 * Holder for a selectable row with a left image button, a title and a subtitle.
 */
package com.garmevo.sw.ui.component

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class SelectableItemViewHolder(
    val root: View,
    val leftView: ImageButton,
    val titleView: TextView,
    val subtitleView: TextView,
) : RecyclerView.ViewHolder(root)
