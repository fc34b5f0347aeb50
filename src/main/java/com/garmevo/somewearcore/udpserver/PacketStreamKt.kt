@file:JvmName("PacketStreamKt")

package com.garmevo.somewearcore.udpserver

import kotlinx.coroutines.flow.Flow

/**
 * Apply a packet transform strategy to the packet flow.
 */
fun <T, R> Flow<T>.applyPacketTransform(
    strategy: PacketTransform<T, R>
): Flow<R> {
    // Same as strategy.process(this), so transforms chain left to right.
    return strategy.process(this)
}
