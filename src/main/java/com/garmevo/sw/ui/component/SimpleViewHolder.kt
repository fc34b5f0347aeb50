/*
 * ViewHolder created only through inflate, which inflates a layout and keeps that layout's
 * resource id alongside the view.
 */
package com.garmevo.sw.ui.component

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SimpleViewHolder private constructor(
    val resId: Int,
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, resId: Int): SimpleViewHolder {
            // attachToRoot is false because RecyclerView adds item views to the parent itself.
            val view = inflater.inflate(resId, parent, false)
            return SimpleViewHolder(resId, view)
        }
    }
}
