/*
 * Holds a list row's root view and its title, subtitle and right-hand text views for RecyclerView
 * binding.
 */
package com.garmevo.sw.ui.component

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class TextOnlyItemViewHolder(
    val root: View,
    val titleView: TextView,
    val subtitleView: TextView,
    val rightView: TextView
) : RecyclerView.ViewHolder(root)
