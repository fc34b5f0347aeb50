/*
 * Contract for the motion sensor source: start it, send one heart rate payload with its time, or
 * toggle a fake health activity feed; setup(context) must precede singleton use.
 */
package com.garmevo.sw.model.sources

import android.content.Context
import com.garmevo.somewearcore.util.Singleton
import java.util.Date

interface MotionSensorSource {

    // Public API
    fun start()
    fun startSendingFakeHealthActivity()
    fun stopSendingFakeHealthActivity()
    fun sendHealthActivityPayload(heartRate: Int, timestamp: Date): Int

    companion object : Singleton<MotionSensorSource>() {
        override lateinit var instanceProvider: () -> MotionSensorSource

        fun setup(context: Context) {
            instanceProvider = { MotionSensorSourceImpl(context) }
        }
    }
}
