/*
 * Lists Bluetooth headsets by name and address with a status button, and turns taps into Action
 * events. The caller assigns items directly. Each bind reads the item at its position, labels the
 * button from the headset's connection status, and attaches click handlers that push a
 * DidSelectItem for that item into actions. BluetoothDeviceViewHolder carries the views that
 * onCreateViewHolder looks up once.
 */
package com.garmevo.sw.ui.conversation

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.garmevo.somewearcore.bluetoothheadset.PhonakBluetoothPTTHeadsetImpl
import com.garmevo.sw.R
import com.garmevo.uicomponent.extension.onClick

import io.reactivex.subjects.PublishSubject

class BluetoothDeviceListAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val actions = PublishSubject.create<Action>()
    /**
     * Assigned from outside. getItemCount and onBindViewHolder read it by position.
     */
    var items: List<BluetoothDeviceItem> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_bluetooth_device, parent, false)
        val titleView = view.findViewById<TextView>(R.id.bluetoothDeviceTitleView)
        val subtitleView = view.findViewById<TextView>(R.id.bluetoothDeviceSubtitleView)
        val rightView = view.findViewById<Button>(R.id.bluetoothDeviceDisconnectView)
        return BluetoothDeviceViewHolder(view, titleView, subtitleView, rightView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val holder = holder as? BluetoothDeviceViewHolder ?: return
        holder.titleView.text = item.title
        holder.subtitleView.text = item.address
        // Each of the three status types shows the button, so only its label tells the state
        // apart. For example, a Connecting headset reads "Connecting...".
        item.statusBluetoothPTTImpl.let { status ->
            when (status) {
                is PhonakBluetoothPTTHeadsetImpl.Status.Connected -> {
                    holder.rightView.isVisible = true
                    holder.rightView.text = "Connected"
                }

                is PhonakBluetoothPTTHeadsetImpl.Status.Connecting -> {
                    holder.rightView.isVisible = true
                    holder.rightView.text = "Connecting..."
                }

                is PhonakBluetoothPTTHeadsetImpl.Status.Disconnected -> {
                    holder.rightView.isVisible = true
                    holder.rightView.text = "Connect"
                }
            }
        }
        // The row and the button emit the same action for the same item, so a subscriber sees no
        // difference between the two taps.
        holder.root.onClick {
            actions.onNext(Action.DidSelectItem(item))
        }
        holder.rightView.onClick {
            actions.onNext(Action.DidSelectItem(item))
        }
    }

    /**
     * Because Action is sealed, a when over it is exhaustive, with DidSelectItem as its only case.
     */
    sealed class Action {
        data class DidSelectItem(val item: BluetoothDeviceItem) : Action()
    }
}
