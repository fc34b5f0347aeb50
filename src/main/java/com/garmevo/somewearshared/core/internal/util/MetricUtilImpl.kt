/*
 * Collects metric events into an optional store and uploads them on a timer through the gRPC
 * client. createEvent drops repeated idempotency keys and then persists the event on the network
 * scope. start waits 15 seconds, then runs uploadEvents every uploadFrequency seconds until
 * destroy cancels the scope. Each upload reads everything from the store and sends it. It removes
 * that payload only when the send succeeds. The isUploading flag skips overlapping runs, and
 * start, createEvent and uploadEvents do nothing without a store.
 */
package com.garmevo.somewearshared.core.internal.util

import com.aldanex.wire.FeatureInfo
import com.garmevo.somewearshared.core.api.ScopeProvider
import com.garmevo.somewearshared.core.util.MetricEventStore
import com.garmevo.somewearshared.core.util.MetricUtil
import com.garmevo.somewearshared.core.util.ResolvedMetricEvent
import com.garmevo.somewearshared.service.GrpcResult
import com.garmevo.somewearshared.service.SharedGrpcClient
import com.garmevo.somewearshared.source.FeatureFlagSource
import com.garmevo.somewearshared.util.GlobalStore
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.somewearshared.util.SharedConnectivityUtil
import com.garmevo.somewearshared.util.defaultValue
import com.garmevo.somewearshared.util.withLong

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MetricUtilImpl(
    /** Provide a [MetricEventStore] implementation to enable shared data collection (metrics) */
    val store: MetricEventStore?,
    val grpcClient: SharedGrpcClient,
    val connectivityUtil: SharedConnectivityUtil,
    val featureFlagSource: FeatureFlagSource,
    val scopeProvider: ScopeProvider = Scopes,
) : MetricUtil {

    private val scope: CoroutineScope = scopeProvider.network()
    private var isUploading = false
    /**
     * Kept in memory for this instance and never cleared, so a key is accepted once per instance.
     */
    private val idempotencyKeys = mutableSetOf<String>()
    var logLifeCycleMetric = false
        private set

    override val uploadFrequency = GlobalStore.withLong("MetricUtil.uploadFrequency")
        .defaultValue { defaultFrequency }
    // Upload interval in seconds
    private val defaultFrequency = 60L

    override fun start() {
        if (store == null) {
            LoggerModule.provider(MetricUtilImpl::class.simpleName ?: "")
                .debug("start: skip \u2013 MetricEventStore not provided")
            return
        }

        scope.launch {
            // The first upload runs 15 seconds after start; later ones follow the configured
            // interval.
            delay(15_000)
            do {
                uploadEvents()
                // A null stored value falls back to 60, and a stored 120 gives a 120_000 ms pause.
                delay((uploadFrequency.value ?: defaultFrequency) * 1000L)
            } while (isActive)
        }
    }

    override fun destroy() {
        scope.cancel()
    }

    override fun appendInternalExtras(): Boolean {
        return featureFlagSource.hasFeature(FeatureInfo.FeatureName.Internal)
    }

    override fun <V : Any> createEvent(event: ResolvedMetricEvent<V>) {
        val store = store ?: return
        // add returns false for a key already seen, so that duplicate is dropped; events with a
        // null key are always stored.
        if (event.idempotencyKey != null && !idempotencyKeys.add(event.idempotencyKey!!)) {
            return
        }
        val logger: Logger = LoggerModule.provider(MetricUtilImpl::class.simpleName ?: "")
        if (logger.isDebugEnabled) logger.debug("createEvent; $event")
        scope.launch {
            store.persist(event.metric)
        }
    }

    private fun uploadEvents() {
        val store = store ?: return

        scope.launch {
            // When offline, this tick is skipped and events stay stored for a later tick.
            if (!connectivityUtil.hasConnectivity.value) return@launch

            // uploadEvents returns as soon as it launches, so a slow send may still be running
            // when the next tick fires; the flag stops a second concurrent send of the same
            // events.
            if (isUploading) {
                LoggerModule.provider(CoroutineScope::class.simpleName ?: "")
                    .debug("uploadEvents: skip \u2013 upload in progress")
                return@launch
            }
            isUploading = true

            val payload = store.requestAll()
            if (payload.events.isEmpty()) {
                isUploading = false
                return@launch
            }

            // On failure the events are not removed, so the next tick sends them again.
            val result = grpcClient.sendMetricEvents(payload)
            if (result !is GrpcResult.Success) {
                LoggerModule.provider(CoroutineScope::class.simpleName ?: "").debug("uploadEvents: send failed")
                isUploading = false
                return@launch
            }

            // Removes the same payload that was sent.
            store.remove(payload)
            LoggerModule.provider(CoroutineScope::class.simpleName ?: "")
                .debug("uploadEvents: success; count=${payload.events.size}")
            isUploading = false
        }
    }
}
