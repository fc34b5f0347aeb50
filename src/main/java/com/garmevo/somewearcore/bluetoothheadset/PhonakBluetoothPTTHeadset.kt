package com.garmevo.somewearcore.bluetoothheadset

import android.content.Context

import com.garmevo.somewearcore.util.Singleton

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Reacts to, and controls bluetooth headset devices.
 */
interface PhonakBluetoothPTTHeadset {

    /**
     * Headset status.
     */
    val status: BehaviorSubject<PhonakBluetoothPTTHeadsetImpl.Status>

    /**
     * Emits when there are bluetooth accessory events.
     */
    val pttControllerEvents: PublishSubject<PushToTalkControllerEvent>



    // -- misc. device functions

    /**
     * Device info for the last-called 'startConnection' call.
     */
    var lastConnectionAttempt: BluetoothDeviceInfo?


    /**
     * paired devices, or null if failed.
     */
    val pairedDevices: List<BluetoothDeviceInfo>?


    /**
     * Check if bluetooth is turned on or not (true means it is.)
     */
    val isBluetoothEnabled: Boolean


    /**
     * Start the bluetooth connection
     */
    fun startConnection(deviceAddress: String, context: Context)


    /**
     * setup() has to run before instanceProvider is read, since reading the unset lateinit throws.
     */
    companion object: Singleton<PhonakBluetoothPTTHeadset>() {

        override lateinit var instanceProvider: () -> PhonakBluetoothPTTHeadset

        /** initialize the Bluetooth Accessory Controller */
        fun setup(context: Context) {
            // The lambda holds onto the given context; calling setup again replaces the provider.
            instanceProvider = {
                PhonakBluetoothPTTHeadsetImpl(context)
            }
        }
    }
}
