/*
 * Shows a mixed list of section headers and devices in a RecyclerView. getItemViewType picks the
 * row type from each item's runtime class. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the item back to that class. Taps on device rows go to the
 * onDeviceClicked callback. setItems swaps in a whole new list.
 */
package com.garmevo.uicomponent.bleselector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmevo.uicomponent.R

/**
 * Items may hold only HeaderItem and BleDeviceItem objects; any other element makes
 * getItemViewType throw IllegalArgumentException.
 */
class BleSelectorAdapter(
    private var items: List<Any>,
    private val onDeviceClicked: (BleDeviceItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_DEVICE = 1
    }

    /**
     * The else branch covers any viewType that getItemViewType does not return.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val view = LayoutInflater.from(parent.context).
                    inflate(R.layout.swui_item_ble_selector_section_header, parent, false)
                HeaderViewHolder(view)
            }
            TYPE_DEVICE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.swui_item_ble_device_selector, parent, false)
                DeviceViewHolder(view, onDeviceClicked)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * The casts depend on the holder type matching the item at this position, which holds as long
     * as items does not change between getItemViewType and binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                val header = items[position] as HeaderItem
                holder.title.setText(header.title)
            }
            is DeviceViewHolder -> {
                val device = items[position] as BleDeviceItem

                holder.bind(device)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is HeaderItem -> TYPE_HEADER
            is BleDeviceItem -> TYPE_DEVICE
            else -> throw IllegalArgumentException("Invalid item type")
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Replaces the list without diffing, so every visible row is rebound and no item animations
     * run.
     */
    fun setItems(newItems: List<Any>) {
        items = newItems
        notifyDataSetChanged()
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.simpleHeaderTitle)
    }

    class DeviceViewHolder(
        view: View,
        private val onDeviceClicked: (BleDeviceItem) -> Unit
    ) : RecyclerView.ViewHolder(view) {
        val deviceName: TextView = view.findViewById(R.id.deviceType)
        val connectionState: TextView = view.findViewById(R.id.connecting)

        fun bind(device: BleDeviceItem) {
            deviceName.setText(device.name)
            // The status text shows while the device is connecting or connected and is hidden
            // otherwise; when both flags are true, the connecting text wins.
            connectionState.visibility =
                if (device.isConnecting || device.isConnected) View.VISIBLE else View.GONE
            connectionState.text = if (device.isConnecting) {
                itemView.context.getString(R.string.swui_ble_selector_connecting)
            } else {
                itemView.context.getString(R.string.swui_ble_selector_connected)
            }
            // The listener is reset on each bind so that a recycled row reports the device it now
            // shows.
            itemView.setOnClickListener { onDeviceClicked(device) }
        }
    }
}
