/*
 * Opens a Bridge to one Bluetooth device and hands it back only if it reports readiness within 7.5
 * seconds. getBridge calls openBridge, which suspends on a continuation kept in a field, starts a
 * timeout job, subscribes to the bridge's isReady stream and launches bridge.stream(). Whichever
 * happens first, a readiness value or the timer calling cancelOngoingOperations, resumes that
 * continuation. Each instance is single-use: wasCalled and isValid make repeated getBridge and
 * cancelOngoingOperations calls only log.
 */
package com.garmevo.sw.utils.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.resumeIfActive
import com.garmevo.somewearcore.util.RandomIdProvider
import com.garmevo.somewearshared.util.Scopes
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal class DeviceSettingsClient(
    context: Context,
    val bluetoothDevice: BluetoothDevice,
) {
    val id = RandomIdProvider.nextId()
    private val bridge = Bridge(context, bluetoothDevice)

    private val clientDisposable = CompositeDisposable()
    /**
     * Readiness wait in milliseconds, 7_500 being 7.5 seconds.
     */
    private val bridgeReadyWaitTimeoutMs = 7_500L
    var bridgeReadyTimer: Job? = null

    private var isValid: Boolean = true
    private var wasCalled: Boolean = false

    private val scope = Scopes.deviceConnection()

    /**
     * Kept so that cancelOngoingOperations, called by the timer or from outside, can end a pending
     * openBridge with false.
     */
    private var continuation: CancellableContinuation<Boolean>? = null

    // May only be called once per instance.
    suspend fun getBridge(): Bridge? {

        // A repeat call opens nothing and returns null.
        if (wasCalled) {
            log.error("getBridge: cannot call on same instance twice")
            return null
        } else {
            wasCalled = true
            val result = openBridge()
            return when (result) {
                true -> bridge
                // False also arrives when the bridge itself reports not ready, so the timer and
                // bridge are shut down here as well.
                false -> {
                    bridgeReadyTimer?.cancel()
                    bridge.closeAsync()
                    null
                }
            }
        }
    }

    // Waits for the bridge to report readiness, or resumes with false once the timeout cancels the operation.
    private suspend fun openBridge(): Boolean {
        return suspendCancellableCoroutine { cont ->
            continuation = cont
            bridgeReadyTimer = scope.launch {
                delay(bridgeReadyWaitTimeoutMs)
                log.debug("waiting for bridge to be ready timed out")
                cancelOngoingOperations()
            }
            // Skipping the first emission means only a later value settles the wait, and take(1)
            // ends the subscription after that value.
            bridge.isReady
                .skip(1L)
                .take(1L)
                .subscribeBy(
                    onNext = { bridgeIsReady ->
                        log.debug("bridgeIsReady: isReady=$bridgeIsReady")

                        bridgeReadyTimer?.cancel()
                        clientDisposable.dispose()
                        cont.resumeIfActive(bridgeIsReady)
                        continuation = null
                    }
                )
                .addTo(clientDisposable)

            // Streaming runs in its own coroutine so the suspending block can return without
            // waiting on it.
            scope.launch {
                bridge.stream()
            }
        }
    }

    fun cancelOngoingOperations() {
        if (!isValid) {
            log.error("cannot call cancelOngoingOperations on same client twice")
        } else {
            log.debug("cancelOngoingOperations: start; continuationIsActive=${continuation?.isActive}")
            // Cleared first, so any later call only logs.
            isValid = false

            bridgeReadyTimer?.cancel()
            bridge.closeAsync()
            clientDisposable.dispose()

            // A waiting openBridge resumes with false, which makes getBridge return null.
            continuation?.resumeIfActive(false)
            continuation = null
        }
    }

    override fun toString(): String {
        return "DeviceSettingsClient[id=$id; bluetoothDevice=$bluetoothDevice; isValid=$isValid; bridge=${bridge}]"
    }

    companion object : Log()
}
