/*
 * RecyclerView holder that keeps its root view as a public field.
 */
package com.garmevo.sw.ui.component

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FooterViewHolder(
	val root : View
) : RecyclerView.ViewHolder(root)
