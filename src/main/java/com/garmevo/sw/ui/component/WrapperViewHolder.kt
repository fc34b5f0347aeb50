/*
 * A RecyclerView view holder that keeps the item's root view as root.
 */
package com.garmevo.sw.ui.component

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class WrapperViewHolder(val root: View) : RecyclerView.ViewHolder(root)
