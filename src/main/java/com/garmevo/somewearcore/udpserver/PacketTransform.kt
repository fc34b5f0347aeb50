package com.garmevo.somewearcore.udpserver

import kotlinx.coroutines.flow.Flow

/**
 * Strategy interface for different packet transformation approaches.
 */
interface PacketTransform<in T, out R> {

    /**
     * Process a packet flow using this transformation strategy.
     */
    fun process(flow: Flow<T>): Flow<R>
}
