/*
 * Defines a heart-rate device whose heart rate and connection state are BehaviorSubjects, with
 * hooks for a connection attaching or detaching; setup must run before the companion's
 * instanceProvider is read, since it is lateinit.
 */
package com.garmevo.sw.model.entities

import android.content.Context

import com.garmevo.somewearcore.util.Singleton
import com.garmevo.sw.utils.ble.HeartRateConnection

import io.reactivex.subjects.BehaviorSubject

interface HeartRateDevice {
  val heartRate: BehaviorSubject<Int>

  fun isConnected(): BehaviorSubject<Boolean>
  fun isConnectedThrough(connection: HeartRateConnection)
  fun isDisconnectedFrom(connection: HeartRateConnection)

  companion object : Singleton<HeartRateDevice>() {
    override lateinit var instanceProvider: () -> HeartRateDevice

    fun setup(context: Context) {
      instanceProvider = { HeartRateDeviceImpl(context) }
    }
  }
}
