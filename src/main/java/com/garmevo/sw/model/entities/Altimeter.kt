/*
 * Defines an app-wide altimeter whose connection state and altitudes are published as
 * BehaviorSubjects, which replay the latest value to new subscribers.
 */
package com.garmevo.sw.model.entities

import android.content.Context
import com.garmevo.somewearcore.util.Singleton
import com.garmevo.sw.utils.ble.MotionSensorConnection
import io.reactivex.subjects.BehaviorSubject

interface Altimeter {
    companion object : Singleton<Altimeter>() {
        override lateinit var instanceProvider: () -> Altimeter

        /**
         * instanceProvider is lateinit, so reading it before this call throws.
         */
        fun setup(context: Context) {
            instanceProvider = { AltimeterImpl(context) }
        }
    }
    val isConnected:BehaviorSubject<Boolean>
    val altitude:BehaviorSubject<Float>
    val rawAltitude:BehaviorSubject<Float>
    fun calibrate(realKnownAltitude:Float)
    fun isConnectedThrough(connection:MotionSensorConnection)
    fun isDisconnectedFrom(connection:MotionSensorConnection)
}
