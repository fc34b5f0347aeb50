/*
 * Tracks whether Bluetooth is on as a BehaviorSubject. Construction seeds it from the adapter's
 * current enabled flag, then registers a broadcast receiver on the given context that pushes each
 * adapter state change, so subscribers get the latest state at once and every later change.
 */
package com.garmevo.somewearcore.api

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.garmevo.somewearcore.internal.util.BluetoothAdapterUtil
import com.garmevo.somewearshared.util.LoggerModule

import io.reactivex.subjects.BehaviorSubject

class BluetoothStateUtilImpl(val context: Context): BluetoothStateUtil {
    override val bluetoothState: BehaviorSubject<BluetoothState>

    init {
        // Initialize bluetooth state from the state of the bluetooth adapter
        val initialState = when (BluetoothAdapterUtil().isBluetoothEnabled()) {
            true -> { BluetoothState.On }
            false -> { BluetoothState.Off }
        }
        LoggerModule.provider(BluetoothStateUtilImpl::class.simpleName ?: "")
            .debug("bluetooth initialState=$initialState")
        // The subject must exist before the receiver is registered, because onReceive calls onNext
        // on it.
        bluetoothState = BehaviorSubject.createDefault(initialState)

        // Setup a receiver for ACTION_STATE_CHANGED to publish the new state
        val broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                    val state = intent.getIntExtra(
                        BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)

                    // Only STATE_OFF maps to Off; turning on, turning off and the ERROR default
                    // used when the extra is missing all publish On, so STATE_TURNING_OFF emits On
                    // before STATE_OFF emits Off.
                    val newState = when(state) {
                        BluetoothAdapter.STATE_OFF -> BluetoothState.Off
                        else -> BluetoothState.On
                    }
                    bluetoothState.onNext(newState)
                }
            }
        }
        context.registerReceiver(
            broadcastReceiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        )
    }

    companion object: Log()
}
