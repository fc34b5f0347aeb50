/*
 * Shows Bluetooth devices as a sectioned RecyclerView list of headers, device rows and footers.
 * Assigning sections flattens them through ListAdapterConverter into one items list, which every
 * position-based callback indexes. getItemViewType picks a view type from each item's class,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it from the same
 * position. Tapping a device row sends that row's item to selectedItem.
 */
package com.garmevo.sw.ui.blesettings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.Item
import com.garmevo.sw.ui.component.ListAdapterConverter
import com.garmevo.sw.ui.component.Section
import com.garmevo.sw.ui.component.SimpleHeaderViewHolder
import com.garmevo.sw.ui.component.SimpleSectionFooterItem
import com.garmevo.sw.ui.component.SimpleSectionHeaderItem
import com.garmevo.sw.ui.component.TextOnlyItemViewHolder
import com.garmevo.sw.ui.component.ViewHolders
import com.garmevo.uicomponent.extension.setTextStyleBold
import com.garmevo.uicomponent.extension.onClick

import io.reactivex.subjects.PublishSubject

class AllBleDeviceListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * Emits the bound BleDeviceViewItem each time its row is tapped; as a PublishSubject it only
     * delivers taps made after a subscriber joins.
     */
    val selectedItem = PublishSubject.create<Item>()
    private val sectionHeaderViewType = 1
    private val sectionFooterViewType = 2
    private val itemViewType = 3

    /**
     * Any item of another class falls back to the device-row type, so it gets a text-only holder
     * that onBindViewHolder's safe cast then leaves unfilled.
     */
    override fun getItemViewType(position: Int): Int = when (val item = items[position]) {
        is BleDeviceViewItem -> itemViewType
        is SimpleSectionHeaderItem -> sectionHeaderViewType
        is SimpleSectionFooterItem -> sectionFooterViewType
        else -> itemViewType
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType){
            itemViewType -> ViewHolders.textOnlyItem(inflater, parent)
            sectionHeaderViewType -> ViewHolders.simpleHeader(inflater, parent)
            sectionFooterViewType -> ViewHolders.footer(inflater, parent)
            else -> ViewHolders.footer(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when {
        holder is TextOnlyItemViewHolder -> {
            (items[position] as? BleDeviceViewItem)?.let { item ->
                holder.titleView.text = item.title
                // Both connected states show the connected text, so a ConnectedAndScanning device
                // reads the same as a Connected one, while Scanning shows the connecting text.
                val connectionStateText = when (item.state) {
                    DeviceConnectionState.Disconnected -> R.string.bluetooth_disconnected_state
                    DeviceConnectionState.Scanning -> R.string.swui_bluetooth_connecting_state
                    DeviceConnectionState.Connected -> R.string.bluetooth_connected_state
                    DeviceConnectionState.ConnectedAndScanning -> R.string.bluetooth_connected_state
                }
                holder.titleView.setTextStyleBold()
                val itemText = holder.root.context.getString(connectionStateText)
                holder.subtitleView.visibility = View.GONE
                holder.rightView.text = itemText

                // The listener is replaced on every bind, so a recycled holder emits the item from
                // its latest binding, not an earlier one.
                holder.root.onClick {
                    selectedItem.onNext(item)
                }
            }
            // Each branch ends in Unit so the whole when expression matches onBindViewHolder's
            // Unit return type.
            Unit
        }
        holder is SimpleHeaderViewHolder -> {
            (items[position] as? SimpleSectionHeaderItem)?.let { item ->
                holder.titleView.text = item.title
            }
            Unit
        }
        else -> {

        }
    }

    override fun getItemCount(): Int = items.size


    companion object : Log()

    private val adapterConverter = ListAdapterConverter()

    /**
     * The setter replaces items and both position sets from a single converter result, which keeps
     * them consistent with each other.
     */
    var sections: List<Section> = emptyList()
        set(value) {
            field = value
            val data = adapterConverter.convertSections(value)
            items = data.items
            sectionFirstPositions = data.sectionFirstPositions
            footerPositions = data.footerPositions
        }

    private var items: List<Item> = emptyList()
    private var sectionFirstPositions: Set<Int> = emptySet()
    private var footerPositions: Set<Int> = emptySet()
}
