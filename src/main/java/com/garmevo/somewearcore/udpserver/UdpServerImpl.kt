/*
 * Bridges local UDP traffic and the router. Each incoming datagram is read as text, keyed by its
 * uid attribute and handed to the packet stream demux. Router payloads whose parcel id was
 * registered through addParcelIdSent are mapped to a status JSON and sent to a fixed client
 * address. start binds the socket, subscribes to router payloads and then stays in the receive
 * loop until running turns false. destroy closes the socket and selector, cancels pending sends
 * and drops the subscription.
 */
package com.garmevo.somewearcore.udpserver

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearcore.api.RouterPayload
import com.garmevo.somewearcore.api.AldanexRouter
import com.garmevo.somewearcore.cot.CotMapper
import com.garmevo.somewearcore.udpserver.model.CotStatusResponse
import com.garmevo.somewearshared.util.DisposableGroup
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.somewearshared.util.addTo
import io.ktor.network.selector.SelectorManager
import io.ktor.network.sockets.BoundDatagramSocket
import io.ktor.network.sockets.Datagram
import io.ktor.network.sockets.InetSocketAddress
import io.ktor.network.sockets.aSocket
import io.ktor.utils.io.core.ByteReadPacket
import io.ktor.utils.io.core.readText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import java.nio.ByteBuffer

/**
 * Implements UdpServer. The mapper and demux default to fresh instances, and the default demux is
 * built on the same router.
 */
class UdpServerImpl(
    private val routerService: AldanexRouter,
    private val cotMapper: CotMapper = CotMapper(),
    private val packetStreamDemux: PacketStreamDemux = PacketStreamDemuxImpl(routerService)
) : UdpServer {

    companion object : Log() {
        const val WORKER_TAG = "udp_server_worker_tag"
    }

    /**
     * Checked on each pass of the receive loop; destroy clears it so the loop ends once its
     * current receive completes or fails.
     */
    private var running = false
    /**
     * Bound in start; destroy checks that it is initialized because start's catch may run before
     * binding.
     */
    private lateinit var serverSocket: BoundDatagramSocket
    private var selectorManager: SelectorManager? = null

    private val clientAddress = InetSocketAddress(UdpServer.LOCAL_HOST, UdpServer.UDP_CLIENT_PORT)
    /**
     * Runs the outgoing sends; destroy cancels it and installs a fresh one so later broadcasts can
     * still launch.
     */
    private var scope: CoroutineScope = Scopes.default()
    private val disposable = DisposableGroup()
    /**
     * Parcel ids whose router responses should be forwarded to the client; adding an id twice has
     * no effect.
     */
    private val parcelIdSent = mutableSetOf<Int>()

    override suspend fun start() {
        running = true
        try {
            val manager = SelectorManager(Dispatchers.IO)
            selectorManager = manager
            val selectManager = aSocket(manager)
                .udp()
            serverSocket = selectManager.bind(InetSocketAddress(UdpServer.LOCAL_HOST, UdpServer.UDP_SERVER_PORT))
            LogModule.logger("UdpServerImpl").debug("Server is listening at %s".format(serverSocket.localAddress))

            // The subscription must be made first, since startReceivingCot only returns once
            // running is false.
            waitingForResponses()
            startReceivingCot()
        } catch (e: Exception) {
            LogModule.logger("UdpServerImpl").error("Error in UDP server", e)
            destroy()
        }

        LogModule.logger("UdpServerImpl").debug("Server is no longer running")
        // Reached after the loop ends or after start fails.
        running = false
    }

    private fun waitingForResponses() {
        LogModule.logger("UdpServerImpl").debug("waiting for response for router")
        AldanexRouter.instance
            .payload.onEach { routerPayload ->
                val recipientsShouldReceive =
                    parcelIdSent.contains(routerPayload.routingInfo.parcelId)

                // Payloads for parcels that were never registered are ignored.
                if (recipientsShouldReceive) {
                    val cotStatusMessage = parseRouterPayload(routerPayload)
                    broadcastData(cotStatusMessage)
                }
            }
            .addTo(disposable)
    }

    private fun parseRouterPayload(routerPayload: RouterPayload): JsonElement {
        val cotStatusProperties = cotMapper.toCotStatusProperties(routerPayload.payload.serializedData)
        val cotStatusResponse = cotMapper.toCotStatusResponse(routerPayload, cotStatusProperties)
        return Json.encodeToJsonElement(CotStatusResponse.serializer(), cotStatusResponse)
    }

    private suspend fun startReceivingCot() {
        LogModule.logger("UdpServerImpl").debug("Server started receiving cot")
        while (running) {
            try {
                val accepted = serverSocket.receive()

                LogModule.logger("UdpServerImpl")
                    .debug("start: accepted %s, address: %s".format(accepted, accepted.address))

                // The whole datagram payload is taken as one text message.
                val accept = accepted.packet.readText()

                val uid = getUidFromMessage(accept)
                if (uid == null) {
                    LogModule.logger("UdpServerImpl").warn("start: skipping UDP packet because uid could not be found")
                    continue
                }

                packetStreamDemux.sendToPacketStream(uid, accept)

            } catch (e: Exception) {
                LogModule.logger("UdpServerImpl").error("Error in UDP server", e)
                // Pauses one second after a failure so a persistent error does not spin the loop.
                delay(1000)
            }
        }
    }

    // Value of the uid attribute, quoted with either single or double quotes
    private fun getUidFromMessage(message: String): String? {
        // The backreference makes the closing quote match the opening one, and group 2 holds the
        // value, so uid="ABC-1" yields ABC-1.
        val uidRegex = """uid=("|')([^"']+)\1""".toRegex()
        val uidMatchResult = uidRegex.find(message)
        return uidMatchResult?.groups?.get(2)?.value
    }

    override fun destroy() {
        LogModule.logger("UdpServerImpl").debug("Destroying UDP server")
        running = false
        if (::serverSocket.isInitialized) serverSocket.close()
        selectorManager?.close()
        selectorManager = null
        scope.cancel()
        scope = Scopes.default()
        // Disposes the router subscription made in waitingForResponses.
        disposable.dispose()
    }

    override fun isRunning(): Boolean = running

    /**
     * The JSON is sent as its UTF-8 encoded text.
     */
    override fun broadcastData(data: JsonElement) = broadcastData(data.toString().encodeToByteArray())

    override fun broadcastData(data: ByteArray) {
        broadcastData(ByteReadPacket(ByteBuffer.wrap(data, 0, data.size)) {})
    }

    override fun broadcastData(data: ByteReadPacket) {
        // Each send runs in its own coroutine, so callers never wait and failures are only logged.
        scope.launch {
            try {
                serverSocket.send(
                    Datagram(
                        packet = data,
                        address = clientAddress
                    )
                )
            } catch (e: Exception) {
                LogModule.logger(CoroutineScope::class.java.simpleName ?: "")
                    .error("broadcastData: failed to send data", e)
            }
        }
    }

    override fun addParcelIdSent(id: Int) {
        parcelIdSent.add(id)
    }

}
