/*
 * Wraps a SharedRouter so callers send DevicePayloads and receive RouterPayloads in this module's
 * native types. start() subscribes once to the shared router's payload stream, converts each item
 * with deanonymize() and re-emits it on payload. destroy() drops that subscription and lets
 * start() subscribe again. Sends convert the payload with toOutboundPayload, optionally with
 * SendOptions. The awaiting sends listen on payload itself, so they can only complete while the
 * forwarding set up by start() is active.
 */
package com.garmevo.somewearcore.internal.service

import com.garmevo.somewearcore.api.DevicePayload
import com.garmevo.somewearcore.api.RouterPayload
import com.garmevo.somewearcore.api.AldanexRouter
import com.garmevo.somewearcore.internal.multiplatform.toOutboundPayload
import com.garmevo.somewearshared.core.api.SendOptions
import com.garmevo.somewearshared.core.api.SharedRouter
import com.garmevo.somewearshared.core.api.isTerminal
import com.garmevo.somewearshared.core.extension.resumeIfActive
import com.garmevo.somewearshared.util.BlockingFlow
import com.garmevo.somewearshared.util.Disposable
import com.garmevo.somewearshared.util.DisposableGroup
import com.garmevo.somewearshared.util.addTo
import kotlinx.coroutines.suspendCancellableCoroutine
import com.garmevo.somewearcore.internal.multiplatform.toNative
import com.garmevo.somewearshared.core.api.SharedRouterPayload

internal class AldanexRouterImpl(
    val sharedRouter: SharedRouter = SharedRouter.instance
) : AldanexRouter {
    /**
     * Guards start() against registering a second forwarding subscription; destroy() clears it.
     */
    private var isStarted = false

    override val payload = BlockingFlow<RouterPayload>()

    override val isApiEnabled
        get() = sharedRouter.isApiEnabled

    private val disposable = DisposableGroup()

    override fun start() {
        if (isStarted) return
        isStarted = true
        // The subscription joins disposable so that destroy() can stop forwarding.
        sharedRouter.payload.onEach { payload.emit(it.deanonymize()) }.addTo(disposable)
    }

    override fun destroy() {
        disposable.dispose()
        isStarted = false
    }

    override fun send(payload: DevicePayload) = sharedRouter.send(payload.toOutboundPayload())

    override fun send(payload: DevicePayload, options: SendOptions) = sharedRouter.send(payload.toOutboundPayload(options))

    override suspend fun sendAwaitTerminal(payload: DevicePayload) = internalSendAwaitTerminal(payload, null)

    override suspend fun sendAwaitTerminal(payload: DevicePayload, options: SendOptions) = internalSendAwaitTerminal(payload, options)

    override fun cancel(parcelId: Int) = sharedRouter.cancel(parcelId)

    /**
     * Suspends until an update for this send's parcelId has a terminal summaryStatus, then returns
     * that RouterPayload.
     */
    private suspend fun internalSendAwaitTerminal(
        payload: DevicePayload,
        options: SendOptions?
    ): RouterPayload {
        var subscription: Disposable? = null
        val result = suspendCancellableCoroutine<RouterPayload> { continuation ->
            val outbound = payload.toOutboundPayload(options)
            // The id is read from the converted outbound payload, because that is the id the
            // router's updates carry back.
            val parcelId = outbound.content.parcelId
            // Resume once the sent parcel reaches a terminal status
            subscription = this.payload.onEach {
                val matches = it.payload.parcelId == parcelId
                if (matches && it.summaryStatus.isTerminal) {
                    continuation.resumeIfActive(it)
                }
            }
            continuation.invokeOnCancellation { subscription?.dispose() }
            // Sending only after the listener is registered means a terminal update that arrives
            // right away cannot be missed.
            sharedRouter.send(outbound)
        }
        // After a normal resume the listener is still attached, so it is disposed here; the
        // cancellation handler covers the cancelled path.
        subscription?.dispose()
        return result
    }
}

/**
 * Converts the inner payload with toNative() and copies the summary status and delivered channel
 * unchanged.
 */
internal fun SharedRouterPayload.deanonymize(): RouterPayload {
    return RouterPayload(
        payload = payload.toNative(),
        summaryStatus = summaryStatus,
        deliveredDeviceChannel = deliveredDeviceChannel
    )
}
