/*
 * Takes raw message strings pushed through emit and, once startSending runs, forwards the
 * supported ones to the router. Messages are buffered in a shared flow, filtered by the CoT event
 * type or how attribute, and sampled to at most one per 900 ms window. The survivors are converted
 * to CotEvent and then to TelemetryPayload, their parcel ids are recorded with the UDP server, and
 * they are sent on the default channels with their collapse key.
 */
package com.garmevo.somewearcore.udpserver

import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearcore.api.AldanexRouter
import com.garmevo.somewearcore.cot.CotSerializerImpl
import com.garmevo.somewearcore.extension.isInCaseInsensitive
import com.garmevo.somewearshared.core.api.DEFAULT_CHANNELS
import com.garmevo.somewearshared.core.api.SendOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample

class PacketStreamImpl(
    private val scope: CoroutineScope,
    private val aldanexRouter: AldanexRouter,
    private val udpServer: UdpServer = UdpServer.instance,
) : PacketStream {

    companion object {

        const val SAMPLE_RATE_MS = 900L

        const val UAS_TYPE = "a-f-A-M-F-Q"
        const val UAS_TYPE_HOSTILE = "a-f-A-M-H-Q"
        const val HUMAN_GENERATED = "h-g"
        const val GCS_TYPE = "a-f-G-U-C"
    }

    /**
     * With replay set to one, a collector started after emit still receives the latest message.
     */
    private val _packets = MutableSharedFlow<String>(replay = 1)
    override val packets: SharedFlow<String> = _packets

    override suspend fun emit(data: String) = _packets.emit(data)

    override fun startSending() {
        scope.launch {
            LogModule.logger(CoroutineScope::class.java.simpleName ?: "").debug("startSending: start;")

            // Each call to startSending launches another collector, so calling it twice sends
            // every sampled packet twice.
            packets
                .filter { isSupportedCotType(it) }
                .sample(SAMPLE_RATE_MS)
                .let { CotEventPacketTransform(CotSerializerImpl()).process(it) }
                .let { TelemetryPacketTransform().process(it) }
                .onEach { udpServer.addParcelIdSent(it.parcelId) }
                .collect { aldanexRouter.send(it, SendOptions(DEFAULT_CHANNELS, true, false, collapseKey = it.collapseKey)) }
        }
    }

    /**
     * For example, an event tag with type a-f-G-U-C passes on type alone. A message with no event
     * tag yields empty type and how, fails every check, and is logged as skipped.
     */
    internal fun isSupportedCotType(message: String): Boolean {
        val type = parseCotType(message).orEmpty()
        val how = parseCotHow(message).orEmpty()
        val isSupported = isTypeUas(type) || isTypeGcs(type) || isHowHumanGenerated(how)

        if (!isSupported) {
            LogModule.logger("PacketStreamImpl").warn("startSending: skipping COT; type=$type; how=$how;")
        }

        return isSupported
    }

    private fun parseCotType(message: String): String? {
        // Only the first event tag is read, and the captured value stops at the first single or
        // double quote.
        val typeRegex = "<event[^>]*type=[\"']([^\"']*)[\"'][^>]*>".toRegex()
        return typeRegex.find(message)?.groups?.get(1)?.value
    }

    private fun parseCotHow(message: String): String? {
        val howRegex = "<event[^>]*how=[\"']([^\"']*)[\"'][^>]*>".toRegex()
        return howRegex.find(message)?.groups?.get(1)?.value
    }

    private fun isTypeGcs(cotType: String) =
        cotType.isInCaseInsensitive(listOf(GCS_TYPE))

    private fun isTypeUas(cotType: String) =
        cotType.isInCaseInsensitive(listOf(UAS_TYPE, UAS_TYPE_HOSTILE))

    private fun isHowHumanGenerated(cotHow: String) =
        cotHow.isInCaseInsensitive(listOf(HUMAN_GENERATED))
}
