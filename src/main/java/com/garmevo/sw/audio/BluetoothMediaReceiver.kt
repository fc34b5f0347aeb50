/*
 * A broadcast receiver that only debug-logs each intent it receives.
 */
package com.garmevo.sw.audio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.garmevo.somewearcore.api.Log

class BluetoothMediaReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        log.debug("media intent detected: intent=$intent")
    }

    /**
     * The companion extends Log, which supplies the log property used in onReceive.
     */
    companion object : Log()
}
