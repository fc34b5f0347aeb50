/*
 * Tracks Bluetooth bonds and tells a Callback when a device becomes newly bonded or loses its
 * bond. register seeds a set with the adapter's current bonded devices and subscribes a broadcast
 * receiver to bond-state changes. The receiver adds devices to that set or removes them from it,
 * and it calls the callback only when the set actually changed. unregister stops the receiver and
 * clears the set, so the next register reseeds it from the adapter. The isRegistered flag makes a
 * repeated register or unregister log a message and return without doing anything else.
 */
package com.garmevo.somewearcore.util

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.util.LoggerModule

class BondStatusReceiver(
    private val callback: Callback,
    private val context: Context,
) {
    interface Callback {
        fun onNewBondCreated(device: BluetoothDevice)
        fun onBondDeleted(device: BluetoothDevice)
    }
    companion object : Log()

    /**
     * Looked up once, when the object is constructed.
     */
    private val bluetoothAdapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    /**
     * Mirror of the devices known to be bonded; it lets the receiver tell a real new bond or
     * deletion apart from a repeated broadcast.
     */
    private val bondedDevices = mutableSetOf<BluetoothDevice>()
    private var isRegistered = false

    fun register() {
        if (isRegistered) {
            LoggerModule.provider(BondStatusReceiver::class.simpleName ?: "")
                .debug("register: already registered!")
            return
        }
        val stateChangeAction = BluetoothDevice.ACTION_BOND_STATE_CHANGED
        val filter = IntentFilter().apply {
            addAction(stateChangeAction)
        }
        // Seeding before registering means a BOND_BONDED broadcast for a device that was already
        // bonded does not trigger onNewBondCreated.
        bluetoothAdapter.bondedDevices.forEach(bondedDevices::add)
        context.registerReceiver(broadcastReceiver, filter)
        isRegistered = true
        LoggerModule.provider(BondStatusReceiver::class.simpleName ?: "")
            .info("register: BondStatusReceiver now listening for new Bluetooth bonds")
    }

    fun unregister() {
        if (!isRegistered) {
            LoggerModule.provider(BondStatusReceiver::class.simpleName ?: "")
                .debug("unregister: already unregistered!")
            return
        }
        context.unregisterReceiver(broadcastReceiver)
        // Clearing the set means bonds made or removed while unregistered are read fresh from the
        // adapter on the next register.
        bondedDevices.clear()
        isRegistered = false
        LoggerModule.provider(BondStatusReceiver::class.simpleName ?: "")
            .info("unregister: BondStatusReceiver has stopped listening for new Bluetooth bonds")
    }

    /**
     * This property is initialized at construction like the fields above it, so it exists before
     * register or unregister can use it.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Get the Bluetooth device
            val device: BluetoothDevice? =
                intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
            // A missing device extra ends handling before the action is even checked.
            if (device == null) {
                LoggerModule.provider(this::class.simpleName ?: "")
                    .error("onReceive: ACTION_BOND_STATE_CHANGED with no EXTRA_DEVICE!")
                return
            }
            if (intent.action == BluetoothDevice.ACTION_BOND_STATE_CHANGED) {
                // The Int.MIN_VALUE default makes a missing state match neither branch below, so
                // the intent is ignored.
                val newState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, Int.MIN_VALUE)
                LoggerModule.provider(this::class.simpleName ?: "")
                    .debug("onReceive: Got new bond state ($newState) for $device")
                // Other states, such as bonding in progress, fall through and do nothing.
                when (newState) {
                    BluetoothDevice.BOND_NONE -> {
                        // remove returns false for a device not in the set, so BOND_NONE for a
                        // device never tracked as bonded, such as after a failed pairing, does not
                        // call onBondDeleted.
                        val wasDeleted = bondedDevices.remove(device)
                        if (wasDeleted) {
                            LoggerModule.provider(this::class.simpleName ?: "")
                                .info("onReceive: A bond has been deleted for $device")
                            callback.onBondDeleted(device)
                        }
                    }
                    BluetoothDevice.BOND_BONDED -> {
                        // add returns false when the device is already present, so duplicate
                        // BOND_BONDED broadcasts call onNewBondCreated at most once per bond.
                        val wasNewlyBonded = bondedDevices.add(device)
                        if (wasNewlyBonded) {
                            LoggerModule.provider(this::class.simpleName ?: "")
                                .info("onReceive: Detected newly-bonded device $device")
                            callback.onNewBondCreated(device)
                        }
                    }
                }
            }
        }
    }
}
