/*
 * Converts raw altitude readings from a motion sensor connection into calibrated altitude by
 * adding an offset. Readings enter rawAltitude, and its subscription republishes each one plus the
 * offset into altitude. Disconnecting, or isConnected turning false, sets both the offset and the
 * raw value to zero.
 */
package com.garmevo.sw.model.entities

import android.content.Context
import com.garmevo.somewearcore.api.Log
import com.garmevo.sw.utils.ble.MotionSensorConnection
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject

class AltimeterImpl(val context:Context):Altimeter {
    companion object:Log()
    override val isConnected = BehaviorSubject.createDefault(false)
    override val altitude = BehaviorSubject.createDefault(0f)
    override val rawAltitude = BehaviorSubject.createDefault(0f)

    private val disposable = CompositeDisposable()
    private var calibrationOffset = 0f

    init {
        isConnected.subscribeBy {
            log.debug("altimeter device: new state; isConnected=${it}")
            when (it) {
                false -> clearAllValues()
                else -> {}
            }
        }.addTo(disposable)

        // Reads the offset at each emission, so a new calibration shows in altitude only with the
        // next raw value; raw 80 plus offset 11 emits 91.
        rawAltitude.subscribeBy {
            altitude.onNext(it + calibrationOffset)
        }.addTo(disposable)
    }

    override fun isConnectedThrough(connection: MotionSensorConnection) {
        connection.rawAltitudeEvents = {
            rawAltitude.onNext(it)
        }
        // If no reading has arrived yet, rawAltitude is still 0 and this call leaves the offset
        // unchanged.
        calibrate(AltitudeLocation.SanFranciscoCAAshburyHaight.meters)
        isConnected.onNext(true)
    }

    override fun isDisconnectedFrom(connection: MotionSensorConnection) {
        connection.rawAltitudeEvents = null
        clearAllValues()
        isConnected.onNext(false)
    }

    override fun calibrate(realKnownAltitude: Float) {
        val rawAltitude = rawAltitude.value!!
        log.debug("calibrate: start. realKnownAltitude=$realKnownAltitude, rawAltitude=$rawAltitude")
        if (rawAltitude == 0f) {
            log.debug("cannot calibrate without a real device raw altitude value.")
            return
        }

        // A known altitude of 91 with a raw reading of 80 gives an offset of 11.
        calibrationOffset = realKnownAltitude - rawAltitude
    }

    private fun clearAllValues() {
        log.debug("clearAltitudeValue: resetting to 0 because altimeter connection was lost.")
        calibrationOffset = 0f
        // Because of the subscription in init, this also drives altitude to 0.
        rawAltitude.onNext(0f)
    }

}
