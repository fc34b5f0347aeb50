/*
 * Turns a connection mode into a display label taken from the context's string resources.
 */
package com.garmevo.uicomponent.device

import android.content.Context
import com.garmevo.somewearcore.util.devicedata.ConnectionMode
import com.garmevo.uicomponent.R

/**
 * With no else branch, a new mode must get a label here to compile.
 */
fun ConnectionMode.toDisplayString(context: Context): String =
    when (this) {
        ConnectionMode.Bluetooth -> context.getString(R.string.swui_hotspot_connection_mode_bluetooth)
        ConnectionMode.Usb -> context.getString(R.string.swui_hotspot_connection_mode_usb)
    }
