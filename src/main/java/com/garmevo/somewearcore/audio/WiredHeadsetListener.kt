/*
 * Broadcast receiver that turns an intent's integer "state" extra into a connected flag and
 * forwards it to one registered callback.
 */
package com.garmevo.somewearcore.audio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.garmevo.somewearcore.api.Log

class WiredHeadsetListener : BroadcastReceiver() {

    private var connectionStateChanged: ((connected: Boolean) -> Unit)? = null

    /**
     * Replaces any earlier callback; passing null stops forwarding.
     */
    fun onConnectionStateChanged(block: ((connected: Boolean) -> Unit)?) {
        connectionStateChanged = block
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or a missing extra both yield -1, so the event is dropped.
        val state = intent?.getIntExtra("state", -1) ?: -1
        if (state == -1) return
        // Only state 1 counts as connected; 0 or any other value reports false.
        val connected = state == 1
        connectionStateChanged?.invoke(connected)
    }

    companion object : Log()
}
