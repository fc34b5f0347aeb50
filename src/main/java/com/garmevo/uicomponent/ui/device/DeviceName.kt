/*
 * Holds a device label as either a name or a serial number.
 */
package com.garmevo.uicomponent.ui.device

sealed class DeviceName {
    data class Name(val value: String) : DeviceName()
    data class Serial(val value: String) : DeviceName()
    companion object {
        val Default = Name("")
    }
}
