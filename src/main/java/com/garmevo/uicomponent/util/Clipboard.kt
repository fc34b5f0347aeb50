/*
 * Holds two small UI helpers: turning a peripheral connection state into localized text, and
 * putting plain text on the system clipboard.
 */
package com.garmevo.uicomponent.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import com.garmevo.somewearshared.core.util.Peripheral
import com.garmevo.uicomponent.R

object Clipboard {

    /**
     * Each of the five states maps to its own string resource, and because this when is an
     * expression, adding a state without a branch would fail to compile.
     */
    fun Peripheral.ConnectionState.toDisplayString(fullContext: FullContext): String = when (this) {
        Peripheral.ConnectionState.Connected -> fullContext.getString(R.string.swui_sensor_connected)
        Peripheral.ConnectionState.Connecting -> fullContext.getString(R.string.swui_sensor_connecting)
        Peripheral.ConnectionState.Disconnecting -> fullContext.getString(R.string.swui_sensor_disconnecting)
        Peripheral.ConnectionState.Disconnected -> fullContext.getString(R.string.swui_sensor_disconnected)
        Peripheral.ConnectionState.Unknown -> fullContext.getString(R.string.swui_sensor_state_unknown)
    }

    /**
     * The label describes the clip rather than holding its content, and setting the primary clip
     * replaces whatever was copied before.
     */
    fun copyToClipboard(context: Context, text: String, label: String) {
        val clip = ClipData.newPlainText(label, text)
        clipboardManager(context).setPrimaryClip(clip)
    }

    private fun clipboardManager(context: Context): ClipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
}
