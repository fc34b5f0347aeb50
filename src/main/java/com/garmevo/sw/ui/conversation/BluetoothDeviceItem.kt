package com.garmevo.sw.ui.conversation

import com.garmevo.somewearcore.bluetoothheadset.PhonakBluetoothPTTHeadsetImpl
import com.garmevo.sw.ui.component.Item

/**
 * Represents a Bluetooth device shown in the device list.
 */
data class BluetoothDeviceItem(
    override val title: String,
    val address: String,
    val statusBluetoothPTTImpl: PhonakBluetoothPTTHeadsetImpl.Status
) : Item
