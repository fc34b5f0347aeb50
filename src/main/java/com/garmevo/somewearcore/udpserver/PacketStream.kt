package com.garmevo.somewearcore.udpserver

import kotlinx.coroutines.flow.SharedFlow

interface PacketStream {
    val packets: SharedFlow<String>

    /**
     * Suspends, so callers must emit from a coroutine.
     */
    suspend fun emit(data: String)

    fun startSending()
}
