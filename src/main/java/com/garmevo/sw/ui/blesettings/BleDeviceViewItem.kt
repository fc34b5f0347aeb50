/*
 * Defines one device row: its id, its display title, and its connection state, which the adapter
 * turns into status text.
 */
package com.garmevo.sw.ui.blesettings

import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.sw.ui.component.Item

data class BleDeviceViewItem(val id: String,
                             override val title: String,
                             val state: DeviceConnectionState): Item
