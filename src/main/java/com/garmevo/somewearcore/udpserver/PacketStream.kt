package com.garmevo.somewearcore.udpserver

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.Flow

interface PacketStream {
    val packets: SharedFlow<String>

    /**
     * Suspends, so callers must emit from a coroutine.
     */
    suspend fun emit(data: String)

    fun startSending()
}

/**
 * Apply a packet transform strategy to the packet flow.
 */
fun <T, R> Flow<T>.applyPacketTransform(
    strategy: PacketTransform<T, R>
): Flow<R> {
    // Same as strategy.process(this), so transforms chain left to right.
    return strategy.process(this)
}
