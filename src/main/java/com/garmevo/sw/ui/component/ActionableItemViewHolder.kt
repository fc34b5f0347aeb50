/*
 * RecyclerView holder that keeps a picker item binding so bind code can reach its views.
 */
package com.garmevo.sw.ui.component

import androidx.recyclerview.widget.RecyclerView

import com.garmevo.sw.databinding.ItemViewerPickerBinding

class ActionableItemViewHolder(
    val views: ItemViewerPickerBinding,
) : RecyclerView.ViewHolder(views.root)
