/*
 * Keeps the row root plus the title, address and status-button views, found once at creation, for
 * rebinding.
 */
package com.garmevo.sw.ui.conversation

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class BluetoothDeviceViewHolder(
    val root: View,
    val titleView: TextView,
    val subtitleView: TextView,
    val rightView: Button
) : RecyclerView.ViewHolder(root)
