package com.garmevo.somewearcore.api

import android.content.Context

import com.garmevo.somewearcore.util.Singleton

import io.reactivex.subjects.BehaviorSubject

/**
 * Util that reports changes in bluetooth state.
 */
interface BluetoothStateUtil {
    /** Emits the bluetooth state. */
    val bluetoothState: BehaviorSubject<BluetoothState>

    companion object: Singleton<BluetoothStateUtil>() {
        override lateinit var instanceProvider: () -> BluetoothStateUtil

        // Must run before the instance is first requested; instanceProvider is lateinit and throws
        // if read while unset.
        fun setup(context: Context) {
            instanceProvider = { BluetoothStateUtilImpl(context) }
        }
    }
}
