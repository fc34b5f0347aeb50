/*
 * Rates link quality from recent payload delivery outcomes as an integer score: 0 means no
 * service, otherwise 128 to 255. feedPayloadStatus and feedConnectivityState only replace an
 * immutable State held in a MutableStateFlow. A collector started at construction on the main
 * scope turns each new State into a score and emits it on qualityChangedEvent. Each outcome is
 * weighted by its age at the moment of scoring, so newer outcomes count more. The score is only
 * recomputed when the state changes, not as time passes.
 */
package com.garmevo.somewearshared.core.internal.util

import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.core.api.ScopeProvider
import com.garmevo.somewearshared.core.api.database.PayloadStatus
import com.garmevo.somewearshared.core.util.TimeUtil
import com.garmevo.somewearshared.util.ConnectivityState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class ConnectionQualityHeuristicImpl(
    scopeProvider: ScopeProvider,
    private val timeUtil: TimeUtil,
): ConnectionQualityHeuristic {
    /**
     * A replay of 1 lets a subscriber that arrives late still receive the most recent score.
     */
    override val qualityChangedEvent: MutableSharedFlow<ConnectionQualityEvent> = MutableSharedFlow(1)
    private val scope = scopeProvider.main()
    /**
     * The initial state, with empty history and no service, scores as NO_SERVICE.
     */
    private val stateEvent = MutableStateFlow(State(
        history = mutableListOf(),
        serviceAvailable = false,
    ))

    init {
        stateEvent.onEach { state ->
            val now = timeUtil.nowInMillis()
            // Without service, or with no recorded outcomes yet, the score is 0 whatever the
            // history holds.
            val newQuality = if (!state.serviceAvailable || state.history.isEmpty()) {
                NO_SERVICE
            } else {
                val weightedHistory = state.history.map { entry ->
                    when (entry) {
                        is HistoryEntry.Failed -> false to entry.weight(now)
                        is HistoryEntry.Succeeded -> true to entry.weight(now)
                    }
                }

                // Share of successful deliveries, mapped onto POOR_SERVICE..PERFECT_SERVICE
                val completeWeight = weightedHistory.sumOf { (_, w) -> w }
                val successWeight = weightedHistory.filter { (success, _) -> success }.sumOf { (_, w) -> w }
                // Example: three entries of equal age, two of them successes, give 127 * 2 / 3 ≈
                // 84.7.
                val percentWeight = (PERFECT_SERVICE - POOR_SERVICE) * successWeight / completeWeight
                // A value below 1, such as 0 when every entry failed, reports NO_SERVICE.
                // Otherwise the value is truncated and shifted into 128..255, so 84.7 becomes 212
                // and all successes give 255.
                if (percentWeight < WEIGHT_DEBIAS) NO_SERVICE else percentWeight.toInt() + POOR_SERVICE
            }
            qualityChangedEvent.emit(ConnectionQualityEvent(newQuality))
        }.launchIn(scope)
    }

    /**
     * Only Delivered and Error outcomes are recorded. Each one also overwrites service
     * availability, and any connectivity other than None counts as available.
     */
    override fun feedPayloadStatus(status: PayloadStatus, connectivityState: ConnectivityState) {
        val now = timeUtil.nowInMillis()
        when (status.status) {
            // update retries the lambda if the state changed concurrently, so truncation and the
            // append always act on the current history.
            DevicePayloadStatus.Delivered -> stateEvent.update { state ->
                state.copy(
                    history = state.truncateHistory() + HistoryEntry.Succeeded(now),
                    serviceAvailable = connectivityState != ConnectivityState.None
                )
            }
            DevicePayloadStatus.Error -> stateEvent.update { state ->
                state.copy(
                    history = state.truncateHistory() + HistoryEntry.Failed(now),
                    serviceAvailable = connectivityState != ConnectivityState.None,
                )
            }
            else -> { /* ignore */ }
        }
    }

    /**
     * Only availability changes and the history is kept, so setting true again restores a score
     * based on earlier outcomes. Setting the current value yields an equal State, which StateFlow
     * does not re-emit.
     */
    override fun feedConnectivityState(state: Boolean) {
        stateEvent.update { current -> current.copy(serviceAvailable = state) }
    }

    private data class State(
        val history: List<HistoryEntry>,
        var serviceAvailable: Boolean,
    ) {
        /**
         * Keeps only the newest 100 entries. Callers then append one more, so the history holds at
         * most 101.
         */
        fun truncateHistory(): List<HistoryEntry> =
            if (history.size > HISTORY_FLUSH_THRESHOLD) history.drop(history.size - HISTORY_FLUSH_THRESHOLD) else history
    }

    private sealed class HistoryEntry(val timestamp: Long) {
        /**
         * Example for weight: an entry 4000 ms old weighs 1 / (4 + 1) = 0.2.
         */
        fun age(now: Long): Long = now - timestamp

        // Older entries count less: weight is 1 / (age in seconds + 1)
        fun weight(now: Long) =
            WEIGHT_DEBIAS/(
                    (age(now).toDouble()/1000f) + WEIGHT_DEBIAS
                    )

        class Succeeded(timestamp: Long) : HistoryEntry(timestamp)
        class Failed(timestamp: Long) : HistoryEntry(timestamp)
    }

    private companion object{
        private const val WEIGHT_DEBIAS = 1f
        private const val NO_SERVICE = 0
        private const val POOR_SERVICE = 128
        private const val PERFECT_SERVICE = 255
        private const val HISTORY_FLUSH_THRESHOLD = 100
    }
}
