/*
 * Keeps the heart rate and connection state in BehaviorSubjects, so new subscribers get the latest
 * value; it starts disconnected with a rate of 0. isConnectedThrough marks the device connected
 * and routes the connection's heartRateEvent into heartRate, while isDisconnectedFrom marks it
 * disconnected and detaches that callback. An init subscription resets the rate to 0 whenever the
 * state becomes false.
 */
package com.garmevo.sw.model.entities

import android.content.Context

import com.garmevo.somewearcore.api.Log
import com.garmevo.sw.utils.ble.HeartRateConnection

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject

class HeartRateDeviceImpl(
  val context: Context
) : HeartRateDevice {
  private val isConnected = BehaviorSubject.createDefault(false)
  override val heartRate = BehaviorSubject.createDefault(0)

  private val disposable = CompositeDisposable()

  /**
   * Because isConnected starts as false and replays it, this fires at construction and pushes 0
   * once.
   */
  init {
    isConnected
      .subscribeBy { isConnected ->
        log.debug("heart rate device: new state; isConnected=$isConnected")
        if (!isConnected) clearHeartRateValue()
      }.addTo(disposable)
  }

  override fun isConnected(): BehaviorSubject<Boolean> = isConnected

  override fun isConnectedThrough(connection: HeartRateConnection) {
    isConnected().onNext(true)
    // The callback replaces whatever the connection had before.
    connection.heartRateEvent = {
      heartRate.onNext(it)
    }
  }

  override fun isDisconnectedFrom(connection: HeartRateConnection) {
    isConnected().onNext(false)
    connection.heartRateEvent = null
  }

  private fun clearHeartRateValue() {
    heartRate.onNext(0)
  }

  companion object : Log()
}
