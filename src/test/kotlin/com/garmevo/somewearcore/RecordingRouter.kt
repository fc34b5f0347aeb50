/*
 * Implements the router interface for tests by recording each send call in a list. Each entry
 * pairs the payload with its options, or with null when the one-argument send was used. Both
 * sendAwaitTerminal overloads throw, and start, cancel and destroy do nothing.
 */
package com.garmevo.somewearcore

import com.garmevo.somewearcore.api.AldanexRouter
import com.garmevo.somewearcore.api.DevicePayload
import com.garmevo.somewearcore.api.RouterPayload
import com.garmevo.somewearshared.core.api.SendOptions
import com.garmevo.somewearshared.util.BlockingFlow
import java.util.concurrent.CopyOnWriteArrayList

/** Stands in for the router in tests: it keeps what is sent to it, with the options. */
class RecordingRouter : AldanexRouter {
    /**
     * The list is copy-on-write, so a test can iterate it while another thread adds a send without
     * getting a concurrent modification error.
     */
    val sent = CopyOnWriteArrayList<Pair<DevicePayload, SendOptions?>>()

    override fun start() {}
    override val isApiEnabled = false
    override val payload: BlockingFlow<RouterPayload> = BlockingFlow.create()
    override suspend fun sendAwaitTerminal(payload: DevicePayload, options: SendOptions): RouterPayload = error("unused")
    override suspend fun sendAwaitTerminal(payload: DevicePayload): RouterPayload = error("unused")
    override fun send(payload: DevicePayload) { sent.add(payload to null) }
    override fun send(payload: DevicePayload, options: SendOptions) { sent.add(payload to options) }
    override fun cancel(parcelId: Int) {}
    override fun destroy() {}
}
