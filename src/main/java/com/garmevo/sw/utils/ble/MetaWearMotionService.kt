/*
 * Binds to the MetaWear BtleService, connects to one Bluetooth board, configures its Bosch
 * barometer and streams altitude readings to rawAltitudeCallback. start() stores a continuation
 * and binds the service. onServiceConnected then connects the board and sets up the altitude route
 * in a coroutine, and resumes that continuation with true or false. stop() disconnects the board,
 * unbinds through tearDown(), and resumes a still-pending start with false. serviceIsAlive makes
 * tearDown unbind only after a connection was reported, and at most once per connection.
 */
package com.garmevo.sw.utils.ble

import android.bluetooth.BluetoothDevice
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.mbientlab.metawear.MetaWearBoard
import com.mbientlab.metawear.Subscriber
import com.mbientlab.metawear.android.BtleService
import com.mbientlab.metawear.builder.RouteBuilder
import com.mbientlab.metawear.module.BarometerBosch
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.util.Scopes
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class MetaWearMotionService(
    private val device: BluetoothDevice,
    private val context: Context,
) : ServiceConnection {

    /**
     * Held from start() until onServiceConnected resumes it, once the board and altitude stream
     * are ready or have failed. The isActive checks keep it from being resumed a second time after
     * stop().
     */
    private var startContinuation: CancellableContinuation<Boolean>? = null

    private val scope = Scopes.default()

    private var metaWearBoard: MetaWearBoard? = null

    private var barometer: BarometerBosch? = null

    /**
     * Set true in onServiceConnected and cleared by tearDown or onServiceDisconnected.
     */
    private var serviceIsAlive: AtomicBoolean = AtomicBoolean(false)

    /**
     * Called once for each altitude sample from the barometer route. Cleared in stop, tearDown and
     * onServiceDisconnected, so no samples reach a listener after shutdown.
     */
    var rawAltitudeCallback: ((Float) -> Unit)? = null

    suspend fun start(): Boolean {
        log.debug("MetaWear board connection start")
        // Suspends until onServiceConnected resumes the continuation. If the binding never
        // connects, the caller waits until it is cancelled or until stop() resumes it with false.
        return suspendCancellableCoroutine { continuation ->
            startContinuation = continuation
            context.bindService(
                Intent(context, BtleService::class.java),
                this,
                Context.BIND_AUTO_CREATE
            )
        }
    }

    suspend fun stop(): Boolean {
        log.debug("MetaWear service stop")
        // A start that is still waiting is ended here: resources are torn down and the pending
        // start returns false before the disconnect is attempted.
        startContinuation?.let { cont ->
            if (cont.isActive) {
                log.debug("starting service still in in progress. cancelling because we are going to stop service")
                tearDown()
                cont.resume(false)
            }

        }

        rawAltitudeCallback = null
        return suspendCancellableCoroutine { cont ->
            val disconnectTask = metaWearBoard?.disconnectAsync()
            // When no board was obtained, there is nothing to disconnect, so teardown runs and
            // stop reports true at once.
            if (disconnectTask == null) {
                tearDown()
                cont.resume(true)
            }

            disconnectTask?.continueWith { task ->
                if (task.isFaulted or task.isCancelled) {
                    log.error("metaWearBoard disconnectAsync failed when attempting to stop service.")
                    cont.resume(false)
                } else {
                    cont.resume(true)
                    tearDown()
                }
            }
        }
    }

    fun tearDown() {
        rawAltitudeCallback = null
        metaWearBoard?.tearDown()
        // compareAndSet means repeated calls unbind at most once.
        if (serviceIsAlive.compareAndSet(true, false)){
            context.unbindService(this)
        }
    }

    companion object : Log()

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        log.debug("onServiceConnected: start")
        serviceIsAlive.set(true)
        /**
         * The cast assumes the binder comes from BtleService. Any other binder type would throw
         * here.
         */
        val binder = service as BtleService.LocalBinder
        val metaWearBoard = binder.getMetaWearBoard(device)
        this.metaWearBoard = metaWearBoard

        /**
         * Connecting suspends, so board and stream setup run in the scope, and onServiceConnected
         * returns immediately.
         */
        scope.launch {
            val isBoardConnected = connectToBoard(metaWearBoard)
            if (!isBoardConnected) {
                log.debug("failed to connect to metaWearBoard.")
                // startContinuation is set in start() before bindService; stop() may have resumed
                // it already, so only one still waiting is resumed.
                startContinuation?.takeIf { it.isActive }?.resume(false)
                tearDown()
                return@launch
            }

            val connectedToAltimeter = connectToAltimeterDataStream(metaWearBoard)
            if (!connectedToAltimeter) {
                log.debug("failed to connect to altimeter data stream.")
                startContinuation?.takeIf { it.isActive }?.resume(false)
                tearDown()
                return@launch
            }

            log.debug("MetaWear sensor successfully connected.")
            startContinuation?.takeIf { it.isActive }?.resume(true)
        }
    }

    override fun onServiceDisconnected(componentName: ComponentName) {
        log.debug("onServiceDisconnected: start.")
        rawAltitudeCallback = null
        serviceIsAlive.set(false)
    }

    /**
     * Turns the task from connectAsync into a suspend call. A faulted or cancelled task yields
     * false rather than an exception.
     */
    private suspend fun connectToBoard(metaWearBoard: MetaWearBoard): Boolean {
        log.debug("connectToBoard: start.")
        return suspendCoroutine { continuation ->
            metaWearBoard.connectAsync().continueWith { task ->
                if (task.isFaulted or task.isCancelled) {
                    log.warn("Failed to connect to MetaWear board.")
                    continuation.resume(false)
                } else {
                    log.debug("Successfully connected to MetaWear board.")
                    continuation.resume(true)
                }
            }
        }
    }

    private suspend fun connectToAltimeterDataStream(metaWearBoard: MetaWearBoard): Boolean {
        log.debug("connectToAltimeterDataStream: start.")
        val barometer = getBarometer(metaWearBoard)
        if (barometer == null) {
            return false
        } else this.barometer = barometer

        // The altitude output and the barometer are started only after the route is accepted, so
        // the subscriber exists before any sample is produced.
        return suspendCoroutine { cont ->
            barometer.altitude().addRouteAsync(RouteBuilder {
                it.stream (Subscriber { data, env ->

                    val altitudeData: Float = data.value(Float::class.javaObjectType)
                    this.rawAltitudeCallback?.invoke(altitudeData)
                })
            }).continueWith {
                if (it.isFaulted or it.isCancelled) {
                    log.error("connectToAltimeterDataStream: failed with: ${it.error}")
                    cont.resume(false)
                } else {
                    barometer.altitude().start()
                    barometer.start()
                    cont.resume(true)
                }
            }
        }
    }

    /**
     * Returns null if the board is not connected. Otherwise it commits a config of 16-sample
     * averaging, ultra-high pressure oversampling and zero standby time, then returns the module.
     */
    private fun getBarometer(metaWearBoard: MetaWearBoard): BarometerBosch? {
        if (!metaWearBoard.isConnected) {
            log.warn("getBarometer: failed because board needs to be connected first.")
            return null
        } else {
            return metaWearBoard.getModule(BarometerBosch::class.java).apply {
                this.configure()
                    .filterCoeff(BarometerBosch.FilterCoeff.AVG_16)
                    .pressureOversampling(BarometerBosch.OversamplingMode.ULTRA_HIGH)
                    .standbyTime(0f)
                    .commit()
            }
        }
    }
}
