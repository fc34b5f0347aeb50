/*
 * Declares the router facade and a process-wide way to get it. Callers first set instanceProvider.
 * Reading instance then calls the provider once and caches the result, while build calls it again
 * on every use.
 */
package com.garmevo.somewearshared.core.api

import com.garmevo.somewearshared.core.api.database.PayloadContent
import com.garmevo.somewearshared.util.BlockingFlow
import com.garmevo.somewearshared.util.CommonStateFlow

/** Public facade for payload queueing, status, and routing. */
public interface SharedRouter {
    public val isApiEnabled: Boolean

    public val isCellEnabled: CommonStateFlow<Boolean>

    /** Payload status updates. */
    public val payload: BlockingFlow<SharedRouterPayload>

    public fun start()
    public fun destroy()

    public fun cancel(parcelId: Int)
    public fun send(payload: OutboundPayload)

    public fun findOutboundPayloads(): List<PayloadContent>

    public companion object {
        // Must be assigned before instance or build is read, or lateinit access throws.
        public lateinit var instanceProvider: () -> SharedRouter

        public val instance: SharedRouter by lazy { instanceProvider() }
        public fun build(): SharedRouter = instanceProvider()
    }
}
