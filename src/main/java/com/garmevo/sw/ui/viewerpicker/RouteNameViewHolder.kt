/*
 * A RecyclerView holder that keeps its root view and a TextField so they can be bound.
 */
package com.garmevo.sw.ui.viewerpicker

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.garmevo.sw.ui.TextField

internal class RouteNameViewHolder(
    val root: View,
    val textField: TextField
) : RecyclerView.ViewHolder(root)
