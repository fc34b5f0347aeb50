/*
 * Connects the aldanexDevice, the routerService and the altimeter for motion and health data. The
 * init block subscribes to the device's motion-sensor requests and answers each one with the
 * current altitude and the request's timestamp, if an altitude is known. It also subscribes to
 * router payloads, of which only the two health-activity payload types are logged. Health activity
 * goes out through routerService, either on demand or from a fake loop that keeps running until
 * stopSendingFakeHealthActivity is called. Request handling and altitude replies run on the
 * network scope, while the serial scope holds only the fake loop.
 */
package com.garmevo.sw.model.sources

import android.content.Context
import com.garmevo.somewearcore.api.CreateHealthActivityPayload
import com.garmevo.somewearcore.api.InboundHealthActivityPayload
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.core.api.MotionSensorDataRequest
import com.garmevo.somewearshared.util.DisposableGroup
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.somewearshared.util.addTo
import com.garmevo.sw.config.HasAldanexDevice
import com.garmevo.sw.model.entities.HasAltimeter
import com.garmevo.sw.service.HasRouterService
import com.garmevo.sw.utils.extensions.toDate
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.Date
import kotlin.random.Random

class MotionSensorSourceImpl(val context: Context) : MotionSensorSource,
    HasRouterService,
    HasAltimeter,
    HasAldanexDevice {
    @Suppress("unused")
    companion object : Log()

    /**
     * Holds the routerService payload subscription made in init.
     */
    private val disposable = DisposableGroup()

    private val scope = Scopes.network()
    /**
     * Kept apart from scope so that cancelChildren in stopSendingFakeHealthActivity ends the fake
     * loops without touching request handling or altitude replies.
     */
    private val fakeHealthUpdateScope = Scopes.serial()

    init {
        /**
         * Null requests emitted by the flow are skipped, so only real requests reach
         * didReceiveMotionSensorDataRequest.
         */
        aldanexDevice.motionSensorDataRequest.onEach { request ->
            request?.let { didReceiveMotionSensorDataRequest(it) }
        }.launchIn(scope)

        routerService.payload.onEach {
            // Payload types other than the two health-activity ones fall through the when and are
            // ignored.
            when (val payload = it.payload) {
                is CreateHealthActivityPayload ->
                    log.debug("createHealthActivityPayload; status=${it.summaryStatus}")

                is InboundHealthActivityPayload ->
                    didReceiveInboundHealthActivityPayload(
                        payload,
                        it.summaryStatus,
                        it.deliveredDeviceChannel
                    )
            }
        }.addTo(disposable)
    }

    override fun start() {
        log.debug("start.")
    }

    override fun startSendingFakeHealthActivity() {
        // Each call starts a new loop, so two calls before a stop send two heart rates every
        // period.
        fakeHealthUpdateScope.launch {
            while (true) {
                val heartRate = generateFakeHeartRate()
                val timestamp = Date()
                log.debug("sending fake heart rate=$heartRate, timestamp=${timestamp.time}")
                sendHealthActivityPayload(
                    heartRate = heartRate,
                    timestamp = timestamp
                )
                // Waits 5000 ms between sends; delay is also the suspension point where
                // cancellation ends the loop.
                delay(5000)
            }
        }
    }

    override fun stopSendingFakeHealthActivity() {
        // Cancels the scope's children, ending every loop started by startSendingFakeHealthActivity.
        fakeHealthUpdateScope.coroutineContext.cancelChildren()
    }

    override fun sendHealthActivityPayload(heartRate: Int, timestamp: Date): Int {
        routerService.send(
            CreateHealthActivityPayload(
                heartRate = heartRate,
                timestamp = timestamp,
            )
        )
        // Returns 0 whatever routerService.send does.
        return 0
    }

    /**
     * nextInt's upper bound is exclusive, so the multiplier is 1 to 23 and the rate is 10 to 230
     * in steps of 10, e.g. 7 gives 70.
     */
    private fun generateFakeHeartRate(): Int = Random.nextInt(1, 24) * 10

    private fun didReceiveInboundHealthActivityPayload(
        payload: InboundHealthActivityPayload,
        summaryStatus: DevicePayloadStatus,
        deliveredDeviceChannel: DevicePayloadChannel
    ) {
        val heartRate = payload.heartRate
        val ownerId = payload.ownerId
        log.debug("didReceiveInboundHealthActivityPayload: " +
                "summaryStatus=${summaryStatus}, " +
                "deliveredDeviceChannel=${deliveredDeviceChannel}, " +
                "heartRate =${heartRate}, " +
                "ownerId=${ownerId}")
    }

    private fun didReceiveMotionSensorDataRequest(motionSensorDataRequest: MotionSensorDataRequest) {
        val requestTimestamp = motionSensorDataRequest.timestamp
        // The connection state is logged as null if the altimeter has no value yet.
        log.debug(
            "didReceiveMotionSensorDataRequest: start; requestTimestamp=${requestTimestamp.epochSeconds}, " +
                    "altimeter connectionState=${altimeter.isConnected.value}"
        )
        // With no altitude yet, the request is dropped and the device gets no reply.
        if (altimeter.altitude.value == null) return
        val altitude = getSensorAltitude()

        // The update is launched on the network scope, so the flow collector is not held while the
        // device is updated.
        scope.launch {
            log.debug("sending altitude update; altitude=${altitude}, " +
                    "date=${requestTimestamp.epochSeconds}")
            aldanexDevice.updateMotionSensorData(altitude, requestTimestamp.toDate())
        }
    }

    /**
     * Uses !! and is only called after the null check in didReceiveMotionSensorDataRequest.
     */
    private fun getSensorAltitude() = altimeter.altitude.value!!.toFloat()
}
