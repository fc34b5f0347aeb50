/*
 * Tests the router implementation that sits on top of a shared router. A fake shared router
 * records every outbound payload and can answer a send by emitting status updates on its payload
 * flow. The tests check how native payloads and options become outbound payloads. They check how
 * sendAwaitTerminal picks out its own parcel's final update, and which native type each received
 * package type turns into.
 */
package com.garmevo.somewearcore.internal.service

import com.aldanex.wire.Package.PackageType
import com.garmevo.somewearcore.api.AnonymousPayload
import com.garmevo.somewearcore.api.DataPayload
import com.garmevo.somewearcore.api.DevicePayload
import com.garmevo.somewearshared.core.api.DEFAULT_CHANNELS
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.DevicePayloadRetry
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.core.api.OutboundPayload
import com.garmevo.somewearshared.core.api.PayloadInfo
import com.garmevo.somewearshared.core.api.SendOptions
import com.garmevo.somewearshared.core.api.SharedRouter
import com.garmevo.somewearshared.core.api.SharedRouterPayload
import com.garmevo.somewearshared.core.api.database.PayloadContent
import com.garmevo.somewearshared.core.internal.util.InternalPayload
import com.garmevo.somewearshared.util.BlockingFlow
import com.garmevo.somewearshared.util.CommonStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The native router: payloads out to the shared router and back as native payload types. */
class AldanexRouterImplTest {
    /** The shared router's surface; [onSend] answers a send with status updates. */
    private class FakeSharedRouter : SharedRouter {
        /**
         * Every payload handed to send, kept in call order so the tests can destructure it.
         */
        val sent = mutableListOf<OutboundPayload>()
        /**
         * send calls this directly, so any updates it emits are on the payload flow before send
         * returns.
         */
        var onSend: (OutboundPayload) -> Unit = {}
        override val isApiEnabled = false
        override val isCellEnabled = CommonStateFlow(false)
        override val payload = BlockingFlow.create<SharedRouterPayload>()
        override fun start() {}
        override fun destroy() {}
        override fun cancel(parcelId: Int) {}
        override fun send(payload: OutboundPayload) { sent += payload; onSend(payload) }
        override fun findOutboundPayloads(): List<PayloadContent> = emptyList()
    }

    private val shared = FakeSharedRouter()
    /**
     * One router per test instance, started before any send or emit in the tests.
     */
    private val router = AldanexRouterImpl(shared).also { it.start() }

    private fun content(parcelId: Int, type: PackageType, data: ByteArray) = PayloadContent(
        parcelId = parcelId, type = type, data = data, sourceUserId = 0, workspaceId = 0, targetUserId = 0,
        targetIdentityId = 0, sentByBackhaul = false, imei = 0, encrypted = false, packageId = 0, traceId = "",
    )

    /**
     * Builds an update in which the summary and every per-channel status are the same value, with
     * Radio as the delivered channel. Outbound defaults to true, and received packages pass false.
     */
    private fun update(content: PayloadContent, status: DevicePayloadStatus, outbound: Boolean = true) = SharedRouterPayload(
        payload = InternalPayload(
            content,
            PayloadInfo.buildOutbound(content.parcelId).copy(isOutbound = outbound, channelStatus = status),
        ),
        summaryStatus = status,
        deliveredDeviceChannel = DevicePayloadChannel.Radio,
        deviceStatus = status,
        httpStatus = status,
        satelliteStatus = status,
        radioStatus = status,
    )

    /**
     * Subscribes to the router's output and emits one inbound Delivered update for parcel 7. It
     * returns the list straight after emit, so it relies on emit delivering to the router and the
     * router re-emitting before emit returns.
     */
    private fun received(type: PackageType, data: ByteArray): List<DevicePayload> {
        val seen = mutableListOf<DevicePayload>()
        router.payload.onEach { seen += it.payload }
        shared.payload.emit(update(content(7, type, data), DevicePayloadStatus.Delivered, outbound = false))
        return seen
    }

    @Test
    fun sendCarriesThePayloadAndItsOwnSendingRules() {
        // Parcel id 41 and the bytes 1, 2, 3 must come back unchanged on the outbound content.
        val payload = DataPayload.build(byteArrayOf(1, 2, 3), 41)
        router.send(payload)
        router.send(payload, SendOptions(setOf(DevicePayloadChannel.Satellite), priority = 99, retry = DevicePayloadRetry.AfterTimeout))

        // Destructuring takes the first two recorded sends, in the order of the calls above.
        val (plain, withOptions) = shared.sent
        assertEquals(41, plain.content.parcelId)
        assertEquals(PackageType.Raw, plain.content.type)
        assertArrayEquals(byteArrayOf(1, 2, 3), plain.content.data)
        // With no options given, the outbound payload uses DEFAULT_CHANNELS.
        assertEquals(DEFAULT_CHANNELS, plain.sendOptions.channelIntent)
        // the caller's channels stay; the payload's priority and retry win over the caller's
        assertEquals(setOf(DevicePayloadChannel.Satellite), withOptions.sendOptions.channelIntent)
        assertEquals(payload.priority, withOptions.sendOptions.priority)
        assertEquals(payload.retry, withOptions.sendOptions.retry)
    }

    @Test
    fun sendAwaitTerminalWaitsForItsOwnParcelToFinish() = runBlocking {
        // Each send is answered with an Error for a different parcel (its id plus 1), then Sending
        // and Delivered for its own parcel. The await must skip the other parcel's Error and the
        // non-final Sending.
        shared.onSend = { outbound ->
            shared.payload.emit(update(content(outbound.content.parcelId + 1, PackageType.Raw, byteArrayOf()), DevicePayloadStatus.Error))
            shared.payload.emit(update(outbound.content, DevicePayloadStatus.Sending))
            shared.payload.emit(update(outbound.content, DevicePayloadStatus.Delivered))
        }

        // The result for parcel 5 must be the Delivered update for that same parcel.
        val result = router.sendAwaitTerminal(DataPayload.build(byteArrayOf(9), 5))

        assertEquals(5, result.payload.parcelId)
        assertEquals(DevicePayloadStatus.Delivered, result.summaryStatus)
    }

    @Test
    fun receivedPackagesArriveAsTheirNativeType() {
        // A Raw package comes back as a DataPayload carrying the same bytes.
        val raw = received(PackageType.Raw, byteArrayOf(4, 5)).single()
        assertTrue(raw is DataPayload)
        assertArrayEquals(byteArrayOf(4, 5), (raw as DataPayload).data)

        // a type with no native class passes through with its bytes; only registrations go over cell
        val registration = received(PackageType.RegistrationRequest, byteArrayOf(6)).single() as AnonymousPayload
        assertArrayEquals(byteArrayOf(6), registration.data)
        assertTrue(registration.routeOverCell)
        assertFalse((received(PackageType.TakMessage, byteArrayOf(8)).single() as AnonymousPayload).routeOverCell)
    }
}
