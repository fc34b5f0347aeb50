/*
 * Exercises the bridge between a TAK app's CoT events and the router. A CoT XML event is passed
 * through CotEventPacketTransform and then TelemetryPacketTransform to become a telemetry payload.
 * CotMapper reads that payload back into status properties and turns router statuses into CoT
 * status codes. PacketStreamImpl is run with a recording router and a fake UDP server to check
 * which event types are sent and which parcel IDs the server is told of. The last test checks that
 * the UDP server is not left running when its port is already bound.
 */
package com.garmevo.somewearcore.udpserver

import android.app.Application
import com.aldanex.gen.PackageProto
import com.garmevo.somewearcore.RecordingRouter
import com.garmevo.somewearcore.TelemetryPayload
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearcore.api.RouterPayload
import com.garmevo.somewearcore.cot.CotMapper
import com.garmevo.somewearcore.cot.CotSerializerImpl
import com.garmevo.somewearcore.udpserver.model.CotStatusCode
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import io.ktor.utils.io.core.ByteReadPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The local socket bridge: CoT from a TAK app goes out as telemetry, and statuses come back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CotBridgeTest {
    /**
     * Builds a CoT event with a fixed time window, point, callsign and track; only uid and type
     * vary. ce and le carry 9999999.0.
     */
    private fun takEvent(uid: String, type: String) = """<?xml version="1.0" encoding="UTF-8"?>
        <event version="2.0" uid="$uid" type="$type" how="m-g" time="2024-05-01T12:00:00Z" start="2024-05-01T12:00:00Z" stale="2024-05-01T12:05:00Z">
          <point lat="37.123456" lon="-122.654321" hae="12.5" ce="9999999.0" le="9999999.0"/>
          <detail><contact callsign="Base"/><track course="90.0" speed="3.5"/></detail>
        </event>"""

    @Before
    fun setUp() {
        LogModule.appID = "test"
    }

    /**
     * Runs one event through both transforms, in this order, on a flow of that single event.
     * single() throws if the chain yields no payload or more than one.
     */
    private fun telemetryOf(event: String) = runBlocking {
        flowOf(event)
            .applyPacketTransform(CotEventPacketTransform(CotSerializerImpl()))
            .applyPacketTransform(TelemetryPacketTransform())
            .single()
    }

    @Test
    fun takEventBecomesTelemetryPayloadAndReadsBack() {
        // Uses a uid and type that are kept through the whole chain, so each attribute can be
        // compared after decoding.
        val payload = telemetryOf(takEvent("gcs-1", "a-f-G-U-C"))

        assertEquals(PackageProto.Package.PackageType.Telemetry, payload.packageType)
        // One collapse key per CoT uid, so a newer position of the same track replaces an older one
        assertEquals("gcs-1".hashCode(), payload.collapseKey)

        // Decoding the serialized data must give back every attribute the XML carried: uid, type,
        // how, the event time, the point and the detail values.
        val properties = CotMapper().toCotStatusProperties(payload.serializedData)
        assertEquals("gcs-1", properties.uid)
        assertEquals("a-f-G-U-C", properties.type)
        assertEquals("m-g", properties.how)
        assertEquals(Instant.parse("2024-05-01T12:00:00Z"), properties.timestamp)
        assertEquals(37.123456, properties.lat, 1e-6)
        assertEquals(-122.654321, properties.lon, 1e-6)
        assertEquals(12.5, properties.hae, 1e-3)
        // ce is compared with zero tolerance, so the large value must survive the encoding
        // exactly.
        assertEquals(9_999_999.0, properties.ce, 0.0)
        assertEquals("Base", properties.callsign)
        assertEquals(3.5, properties.speed!!, 1e-3)
        assertEquals(90.0, properties.course!!, 1e-3)
    }

    @Test
    fun takEventWithAUuidUidIsSent() {
        // TAK apps name their own track with a UUID, longer than a short string
        val uid = "ANDROID-0f8fad5b-d9cb-469f-a165-70867728950e"
        assertEquals(uid, CotMapper().toCotStatusProperties(telemetryOf(takEvent(uid, "a-f-G-U-C")).serializedData).uid)
    }

    @Test
    fun routerStatusBecomesCotStatusCode() {
        val payload = telemetryOf(takEvent("gcs-1", "a-f-G-U-C"))
        val properties = CotMapper().toCotStatusProperties(payload.serializedData)
        fun codeFor(status: DevicePayloadStatus): Int {
            // Sets the same status and Radio channel on both the payload's routing info and the
            // RouterPayload, so the two cannot disagree.
            payload.routingInfo = payload.routingInfo.copy(channelStatus = status, channel = DevicePayloadChannel.Radio)
            return CotMapper().toCotStatusResponse(RouterPayload(payload, status, DevicePayloadChannel.Radio), properties).statusCode
        }

        // Delivered maps to SUCCESS, Error maps to ERROR, and the in-flight Sending maps to
        // PENDING.
        assertEquals(CotStatusCode.SUCCESS, codeFor(DevicePayloadStatus.Delivered))
        assertEquals(CotStatusCode.ERROR, codeFor(DevicePayloadStatus.Error))
        assertEquals(CotStatusCode.PENDING, codeFor(DevicePayloadStatus.Sending))
    }

    @Test
    fun onlyDroneAndGroundStationEventsAreSent() = runBlocking {
        val router = RecordingRouter()
        // Records the parcel IDs the stream registers, so the test can check which sends the
        // server would answer.
        val udpServer = ParcelRecordingUdpServer()
        val scope = CoroutineScope(Dispatchers.Default)
        val stream = PacketStreamImpl(scope, router, udpServer)
        stream.startSending()
        // Gives startSending time to start collecting before any event is emitted.
        delay(200)

        // The hostile event comes first and is expected never to reach the router.
        stream.emit(takEvent("hostile-1", "a-h-G"))
        // Past one sample window, so a hostile event that got through would be sent on its own
        delay(1_200)
        stream.emit(takEvent("uas-1", "a-f-A-M-F-Q"))
        // Waits until the router has sent something, then one more second, so a late second send
        // would still be recorded before the scope is cancelled.
        withTimeout(5_000) { while (router.sent.isEmpty()) delay(50) }
        delay(1_000)
        scope.cancel()

        // single() fails if more than one payload was sent, so only the drone event may get
        // through.
        val sent = router.sent.single().first as TelemetryPayload
        assertEquals("uas-1", CotMapper().toCotStatusProperties(sent.serializedData).uid)
        // The server answers the TAK app only for parcels it registered
        assertEquals(listOf(sent.parcelId), udpServer.parcelIds)
    }

    @Test
    fun serverWhosePortIsTakenStopsCleanly() = runBlocking {
        // another app already listens on the server's port (null if one outside this test does)
        val other = runCatching { DatagramSocket(9000, InetAddress.getByName("127.0.0.1")) }.getOrNull()
        val server = UdpServerImpl(RecordingRouter())
        server.start()
        other?.close()
        // With the port already held, start is expected to leave the server not running.
        assertFalse(server.isRunning())
    }

    private class ParcelRecordingUdpServer : UdpServer {
        val parcelIds = mutableListOf<Int>()
        override fun isRunning() = true
        override fun destroy() {}
        override fun addParcelIdSent(id: Int) { parcelIds.add(id) }
        override suspend fun start() {}
        override fun broadcastData(data: ByteArray) {}
        override fun broadcastData(data: ByteReadPacket) {}
        override fun broadcastData(data: JsonElement) {}
    }
}
