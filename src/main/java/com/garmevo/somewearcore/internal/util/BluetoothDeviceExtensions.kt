package com.garmevo.somewearcore.internal.util

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import java.util.Locale

const val ALDANEX = "Aldanex"
const val NODE = "Node"
const val HOTSPOT = "Hotspot"
const val ALDANEX_DEVICE = "Aldanex Device"

/**
 * A device without a name gives "null - <address>".
 */
val BluetoothDevice.description: String
    get() = "$name - $address"

/**
 * A heuristic to help identify if the Bluetooth device is a Aldanex device.
 * This relies on a naming convention where the Bluetooth name contains 'aldanex'.
 */
@SuppressLint("MissingPermission")
fun BluetoothDevice.isAldanexDevice(): Boolean = nameMatches("aldanex")

/**
 * Only the device name is lowercased, so the keyword must be lowercase to match. A null name gives
 * false.
 */
@SuppressLint("MissingPermission")
fun BluetoothDevice.nameMatches(keyword: String) = name?.let {
    it.lowercase(Locale.getDefault()).contains(keyword)
} ?: false

/**
 * For example, "Aldanex Node 12" gives "Node 12" and plain "Aldanex" gives "Hotspot". A null or
 * unmatched name gives "Aldanex Device".
 */
fun BluetoothDevice.getDisplayNameForBleSelector(): String {
    var name = ALDANEX_DEVICE
    this.name?.let {
        when {
            // Node is checked first, so a name containing both Node and Hotspot shows as a node.
            it.contains(NODE, ignoreCase = true) -> {
                name = NODE
                val nodeNumber =
                    it.substring(it.indexOf(NODE, ignoreCase = true) + NODE.length)
                        .trim()
                if (nodeNumber.isNotEmpty()) {
                    name = "$NODE $nodeNumber"
                }
            }
            it.contains(HOTSPOT, ignoreCase = true) || it.equals(ALDANEX, ignoreCase = true) -> {
                name = HOTSPOT
                val startIndex= it.indexOf(HOTSPOT, ignoreCase = true)
                // The index is -1 when the name is exactly "Aldanex" and does not contain
                // "Hotspot".
                if (startIndex != -1) {
                    val hotspotNumber = it.substring(startIndex + HOTSPOT.length).trim()
                    if (hotspotNumber.isNotEmpty()) {
                        name = "$HOTSPOT $hotspotNumber"
                    }
                }
            }
        }
    }
    return name
}
