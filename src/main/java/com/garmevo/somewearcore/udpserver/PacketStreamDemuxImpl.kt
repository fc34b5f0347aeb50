/*
 * Keeps one packet stream per id, creating and starting it when that id first gets a message, and
 * emits every message from a coroutine launched in the given scope.
 */
package com.garmevo.somewearcore.udpserver

import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearcore.api.AldanexRouter
import com.garmevo.somewearshared.util.Scopes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PacketStreamDemuxImpl(
    private val routerService: AldanexRouter,
    private val scope: CoroutineScope = Scopes.default()
) : PacketStreamDemux {

    private val _packetStreamMap = mutableMapOf<String, PacketStream>()
    /**
     * Exposes the same map read-only, so streams added later show up here.
     */
    override val packetStreamMap = _packetStreamMap as Map<String, PacketStream>

    override fun sendToPacketStream(id: String, message: String) {
        // Lazily create and start a stream for each id
        if (_packetStreamMap[id] == null) {
            _packetStreamMap[id] = PacketStreamImpl(scope, routerService).apply {
                startSending()
            }
        }
        // The call returns at once; logging and the suspending emit run in this coroutine.
        scope.launch {
            LogModule.logger(CoroutineScope::class.java.simpleName ?: "").debug(
                "PacketStreamDemux: sendToPacketStream: " +
                        "%s, message id: %s".format(packetStreamMap[id], id)
            )
            packetStreamMap[id]?.emit(message)
        }
    }
}
