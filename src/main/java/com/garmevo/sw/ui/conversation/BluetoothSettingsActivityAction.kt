/*
 * The three user gestures that BluetoothSettingsActivity emits: scan, back, and choosing a device
 * item.
 */
package com.garmevo.sw.ui.conversation

sealed class BluetoothSettingsActivityAction {
    object DidSelectScan: BluetoothSettingsActivityAction()
    object DidSelectBack: BluetoothSettingsActivityAction()
    data class DidSelectDeviceItem(val item: BluetoothDeviceItem) : BluetoothSettingsActivityAction()
}
