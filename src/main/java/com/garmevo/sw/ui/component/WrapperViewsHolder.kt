/*
 * A RecyclerView view holder that keeps a view binding, with its root as the item view.
 */
package com.garmevo.sw.ui.component

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class WrapperViewsHolder(val views: ViewBinding) : RecyclerView.ViewHolder(views.root)
