/*
 * Holds one Bluetooth push-to-talk button row: its list section, name, address and connection
 * state.
 */
package com.garmevo.sw.ui.radio

import com.garmevo.sw.audio.BlePttButtonConnectionState

data class BluetoothButtonItem(
    val section: BluetoothButtonsViewModel.Section,
    val name: String,
    val deviceAddress: String,
    val state: BlePttButtonConnectionState
)
