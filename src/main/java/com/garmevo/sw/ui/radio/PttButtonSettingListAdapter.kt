/*
 * Feeds a RecyclerView list of Bluetooth Ptt buttons grouped under section headers, turning each
 * entry in the inherited items list into one of three row kinds. getItemViewType maps an item's
 * class to a view type, onCreateViewHolder builds the matching holder, and onBindViewHolder fills
 * it from the same position in items. Tapping a button row pushes that BluetoothButtonItem into
 * selectedItem, so a subscriber decides what the tap does.
 */
package com.garmevo.sw.ui.radio

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garmevo.somewearcore.api.Log
import com.garmevo.sw.R
import com.garmevo.sw.audio.BlePttButtonConnectionState
import com.garmevo.sw.ui.blesettings.BleDeviceViewItem
import com.garmevo.sw.ui.component.BaseListAdapter
import com.garmevo.sw.ui.component.SimpleHeaderViewHolder
import com.garmevo.sw.ui.component.SimpleSectionFooterItem
import com.garmevo.sw.ui.component.TextOnlyItemViewHolder
import com.garmevo.sw.ui.component.ViewHolders
import com.garmevo.sw.utils.extensions.color
import com.garmevo.uicomponent.extension.Typefaces
import com.garmevo.uicomponent.extension.onClick

import io.reactivex.subjects.PublishSubject

class PttButtonSettingListAdapter : BaseListAdapter() {
    companion object : Log()

    /**
     * Hot stream with no replay: only subscribers attached before a tap receive the tapped item.
     */
    val selectedItem = PublishSubject.create<BluetoothButtonItem>()

    /**
     * These ids only need to differ from each other; they tie getItemViewType to
     * onCreateViewHolder.
     */
    private val sectionHeaderViewType = 1
    private val sectionFooterViewType = 2
    private val itemViewType = 3

    override fun getItemViewType(position: Int): Int {
        // Any unrecognised item class falls back to the text row type, so every position gets a
        // holder.
        return when (items[position]) {
            is BleDeviceViewItem -> itemViewType
            is BluetoothButtonsViewModel.Section -> sectionHeaderViewType
            is SimpleSectionFooterItem -> sectionFooterViewType
            else -> itemViewType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            itemViewType -> ViewHolders.textOnlyItem(inflater, parent)
            sectionHeaderViewType -> ViewHolders.simpleHeader(inflater, parent)
            sectionFooterViewType -> ViewHolders.footer(inflater, parent)
            else -> {
               // Unknown view types get a footer holder instead of throwing.
               ViewHolders.footer(inflater, parent)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TextOnlyItemViewHolder) {
            // Only BluetoothButtonItem rows are filled; other items return without binding.
            val item = items[position] as? BluetoothButtonItem ?: return
            holder.titleView.text = item.name
            val state = item.state
            // A Connected button offers unpairing, while the other states show their current
            // state.
            val labelId = when (state) {
                BlePttButtonConnectionState.Disconnected -> R.string.bluetooth_disconnected_state
                BlePttButtonConnectionState.Connecting -> R.string.swui_bluetooth_connecting_state
                BlePttButtonConnectionState.Connected -> R.string.bluetooth_unpair
            }
            holder.titleView.typeface = Typefaces.medium
            holder.subtitleView.text = item.deviceAddress
            holder.rightView.apply {
                val context = holder.root.context
                text = context.getString(labelId)
                setTextColor(context.color(R.color.primaryAccent))
            }
            holder.root.setBackgroundResource(R.drawable.activatable_background)
            // The listener is set again on every bind, so a recycled row emits the item it
            // currently shows.
            holder.root.onClick {
                selectedItem.onNext(item)
            }
        } else if (holder is SimpleHeaderViewHolder) {
            val section = items[position] as? BluetoothButtonsViewModel.Section ?: return
            // AlreadyBonded gets the bonded title; every other section shares the generic title.
            val titleResId = if (section == BluetoothButtonsViewModel.Section.AlreadyBonded) {
                R.string.ptt_button_bonded
            } else {
                R.string.ptt_button_other
            }
            holder.titleView.setText(holder.root.context.getString(titleResId))
        }
    }

    override fun getItemCount() = items.size
}
