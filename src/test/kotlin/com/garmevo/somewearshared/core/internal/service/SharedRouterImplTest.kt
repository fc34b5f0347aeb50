/*
 * Wires DeviceUtilImpl and SharedRouterImpl over shared fakes: a DeviceSimulator as the Bluetooth
 * bridge, RecordingHttpMailRouter as the server side, and MemoryCoreDatabase under the payload and
 * strategy sources. Every SharedRouterPayload the router publishes is collected. The tests send
 * outbound payloads by satellite or by cellular, feed an inbound radio parcel through the device
 * util, and query in-progress satellite statuses. They then check the stored statuses and
 * contents, what the HTTP side received or cancelled, and what was published. The router works
 * asynchronously, so assertions poll with awaitTrue for up to 5 s.
 */
package com.garmevo.somewearshared.core.internal.service

import android.app.Application
import com.aldanex.wire.FeatureInfo
import com.aldanex.wire.MessageDto
import com.aldanex.wire.Package
import com.aldanex.wire.Parcel
import com.aldanex.wire.ParcelChannel
import com.aldanex.wire.ParcelStatus
import com.garmevo.somewearshared.auth.UserContext
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.core.api.HotspotIdType
import com.garmevo.somewearshared.core.api.HttpStatus
import com.garmevo.somewearshared.core.api.OutboundPayload
import com.garmevo.somewearshared.core.api.PayloadInfo
import com.garmevo.somewearshared.core.api.SendOptions
import com.garmevo.somewearshared.core.api.SharedRouterPayload
import com.garmevo.somewearshared.core.api.database.CoreDatabase
import com.garmevo.somewearshared.core.api.database.HotspotMailSendStrategy
import com.garmevo.somewearshared.core.api.database.HotspotSendStrategySource
import com.garmevo.somewearshared.core.api.database.HttpMailContent
import com.garmevo.somewearshared.core.api.database.HttpMailUpdate
import com.garmevo.somewearshared.core.api.database.PayloadContent
import com.garmevo.somewearshared.core.api.database.PayloadStatus
import com.garmevo.somewearshared.core.api.database.StatusReporter
import com.garmevo.somewearshared.core.internal.extension.prepareForWrite
import com.garmevo.somewearshared.core.internal.util.BitmaskHelpers
import com.garmevo.somewearshared.core.internal.util.DeviceBridge
import com.garmevo.somewearshared.core.internal.util.DeviceSimulator
import com.garmevo.somewearshared.core.internal.util.DeviceUtilImpl
import com.garmevo.somewearshared.core.source.PayloadSource
import com.garmevo.somewearshared.core.util.FallbackTimeUtil
import com.garmevo.somewearshared.core.util.MetricUtil
import com.garmevo.somewearshared.core.util.ResolvedMetricEvent
import com.garmevo.somewearshared.core.util.RouterMetricUtil
import com.garmevo.somewearshared.core.util.RouterPayloadFactory
import com.garmevo.somewearshared.core.util.TimeUtil
import com.garmevo.somewearshared.source.FeatureFlagSource
import com.garmevo.somewearshared.util.CommonStateFlow
import com.garmevo.somewearshared.util.ConnectivityState
import com.garmevo.somewearshared.util.Scopes
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The router, the device util and its post office wired as AldanexSharedConfig wires them, with
 * the simulated device on the Bluetooth side, a recording HTTP router on the network side and an
 * in-memory database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedRouterImplTest {
    /**
     * One database sits behind both sources and the device util's outbound mail queue, so anything
     * one part writes, the others can read.
     */
    private val db = MemoryCoreDatabase()
    private val payloadSource = PayloadSource(db)
    private val strategies = HotspotSendStrategySource(db)
    private val device = DeviceSimulator()
    private val http = RecordingHttpMailRouter()
    /**
     * Thread-safe, because the router adds payloads from its own coroutines while the test thread
     * reads them.
     */
    private val published = CopyOnWriteArrayList<SharedRouterPayload>()
    private lateinit var deviceUtil: DeviceUtilImpl
    private lateinit var router: SharedRouterImpl

    @Before
    fun wire() {
        // Points the time and metric singletons at fallback time and no-op metrics before anything
        // below reads TimeUtil.instance.
        TimeUtil.instanceProvider = { FallbackTimeUtil() }
        MetricUtil.instanceProvider = { NoMetrics }
        // The Bluetooth provider gives the simulator its delegate and returns it. The USB and
        // emulator providers throw, so any use of them stops the test with an error.
        deviceUtil = DeviceUtilImpl(
            scopeProvider = Scopes,
            bleBridgeProvider = { delegate -> device.also { it.delegate = delegate } },
            usbBridgeProvider = { error("no USB device") },
            deviceEmulatorProvider = { error("no emulator") },
            payloadSource = payloadSource,
            hotspotSendStrategySource = strategies,
            hotspotOutboundMailQueueSource = db,
            timeUtil = TimeUtil.instance,
            featureFlags = NoFeatures,
            metricUtil = NoMetrics,
        )
        router = SharedRouterImpl(
            scopeProvider = Scopes,
            httpMailRouter = http,
            hotspotSendStrategySource = strategies,
            routerPayloadFactory = RouterPayloadFactory(null, strategies),
            deviceUtil = deviceUtil,
            metricUtil = RouterMetricUtil(NoMetrics),
            coreDatabase = db,
            payloadSource = payloadSource,
        )
        // Both parts are started before the payload flow is observed.
        deviceUtil.start()
        router.start()
        // Appends each payload the router publishes to the list the tests read.
        router.payload.onEach { published.add(it) }
    }

    @Test
    fun satelliteSendGoesThroughTheConnectedDeviceAndItsReportsBecomeTheDeliveredStatus() {
        // toggleScan connects to the simulator. A satellite send only reaches the device once this
        // returns Success.
        assertEquals(DeviceBridge.ConnectResult.Success, runBlocking { deviceUtil.toggleScan() })

        // Parcel 1001 asks for satellite only.
        router.send(OutboundPayload(message(1001), SendOptions(setOf(DevicePayloadChannel.Satellite))))

        // Waits for a published payload of 1001 whose satellite status is Delivered, then reads
        // the newest published entry for that parcel.
        awaitTrue { published.any { it.payload.routingInfo.parcelId == 1001 && it.satelliteStatus == DevicePayloadStatus.Delivered } }
        val delivered = published.last { it.payload.routingInfo.parcelId == 1001 }
        assertEquals(DevicePayloadStatus.Delivered, delivered.summaryStatus)
        assertEquals(DevicePayloadChannel.Satellite, delivered.deliveredDeviceChannel)
        // The device's Queued and Sending reports were stored on the way.
        val reported = db.statuses.filter { it.parcelId == 1001 && it.statusReporter == StatusReporter.Firmware }.map { it.status }
        assertTrue(reported.containsAll(listOf(DevicePayloadStatus.Queued, DevicePayloadStatus.Sending, DevicePayloadStatus.Delivered)))
        // Satellite delivery makes the server send redundant, and no cellular send was asked for.
        assertTrue(http.sent.isEmpty())
        // distinct allows the router to cancel the same parcel more than once.
        assertEquals(listOf(1001), http.canceled.distinct())
    }

    @Test
    fun cellularSendWithoutDeviceGoesOverHttpAndARepeatedServerStatusIsPublishedOnce() {
        // No toggleScan, so no device is connected. The parcel asks for both cellular and
        // satellite.
        router.send(OutboundPayload(message(2002), SendOptions(setOf(DevicePayloadChannel.Cellular, DevicePayloadChannel.Satellite))))

        awaitTrue { http.sent.any { it.parcelId == 2002 } }
        // Not connected: nothing is handed to the device, but the strategy is kept for later.
        assertTrue(db.statuses.none { it.parcelId == 2002 })
        awaitTrue { strategies.findMailSendStrategies(listOf(2002)).map { it.parcelId } == listOf(2002) }

        // The server event is only emitted once the router subscribes. A MutableSharedFlow with no
        // replay drops any emission that has no subscriber.
        awaitTrue { http.mailEvent.subscriptionCount.value > 0 }
        // The same Success update for 2002 arrives twice.
        repeat(2) { runBlocking { http.mailEvent.emit(HttpMailEvent(null, httpUpdate(2002, HttpStatus.Success))) } }

        awaitTrue { published.any { it.payload.routingInfo.parcelId == 2002 } }
        // Leaves time for a second, duplicate publish or status row to show up before counting.
        Thread.sleep(300)
        // Exactly one cellular status row and, below, one published payload exist for 2002, so the
        // repeated update was not stored or published again.
        assertEquals(1, db.statuses.count { it.parcelId == 2002 && it.channel == DevicePayloadChannel.Cellular })
        val fromServer = published.single { it.payload.routingInfo.parcelId == 2002 }
        assertEquals(DevicePayloadStatus.Delivered, fromServer.httpStatus)
        assertEquals(DevicePayloadStatus.Delivered, fromServer.summaryStatus)
    }

    @Test
    fun inboundRadioMessageIsStoredPublishedAndForwardedToTheServerWhenTheDeviceAsks() {
        assertEquals(DeviceBridge.ConnectResult.Success, runBlocking { deviceUtil.toggleScan() })
        // An inbound message from user 77, wrapped in a parcel already delivered over radio. Its
        // requested channels hold cellular, the request the test expects to trigger a forward to
        // the server.
        val dto = MessageDto(timestamp = 1_700_000_000L, content = "hello from the mesh", user_id = 77L)
        val parcel = Parcel(
            package_ = Package(type = Package.PackageType.Message, data_ = dto.encodeByteString(), source_user_id = 77L, workspace_id = 5L),
            status = ParcelStatus.ParcelStatusDelivered,
            channel = ParcelChannel.ParcelChannelRadio,
            requested_channels = BitmaskHelpers.channelsToBitmask(listOf(ParcelChannel.ParcelChannelCellular)),
        )

        // The simulator is passed as the source device, and the parcel bytes come from
        // prepareForWrite.
        deviceUtil.onDataReceived(device, parcel.prepareForWrite())

        // The forward to the server is awaited first, and the other checks are made after it has
        // arrived.
        awaitTrue { http.sent.isNotEmpty() }
        val inbound = published.single()
        assertEquals(false, inbound.payload.routingInfo.isOutbound)
        assertEquals(DevicePayloadStatus.Delivered, inbound.radioStatus)
        // The content is stored once, under the same parcel ID that was published and forwarded.
        val stored = db.contents.single()
        assertEquals(inbound.payload.routingInfo.parcelId, stored.parcelId)
        assertEquals(stored.parcelId, http.sent.single().parcelId)
        // The sender's user ID is kept on the forwarded mail.
        assertEquals(77L, http.sent.single().sourceUserId)
    }

    @Test
    fun satelliteParcelsInProgressAreThoseWithAnOpenStatusAndNoTerminalOne() {
        // Builds an App-reported, outbound satellite status row with a random UUID and the current
        // time; the remaining positional fields are fixed.
        fun status(parcelId: Int, status: DevicePayloadStatus) = PayloadStatus(
            UUID.randomUUID().toString(), TimeUtil.instance.now(), parcelId, true, DevicePayloadChannel.Satellite, status,
            StatusReporter.App, false, HotspotIdType.Mine, 0L, false, false, null,
        )
        // Parcel 3001 has a Transferring row and a later Delivered row, and 3002 has only a
        // PendingTransfer row.
        db.insertPayloadStatuses(listOf(
            status(3001, DevicePayloadStatus.Transferring), status(3001, DevicePayloadStatus.Delivered),
            status(3002, DevicePayloadStatus.PendingTransfer),
        ))

        // Only 3002 counts as in progress, because 3001 has reached Delivered.
        assertEquals(setOf(3002), payloadSource.findInProgressStatusesMyHotspot(DevicePayloadChannel.Satellite))
    }

    /**
     * Content for one parcel: the parcel ID doubles as the message timestamp and the package ID,
     * and also names the trace. For 1001 that gives timestamp 1001, package ID 1001 and trace
     * "trace-1001".
     */
    private fun message(parcelId: Int) = PayloadContent(
        parcelId = parcelId,
        type = Package.PackageType.Message,
        data = MessageDto(timestamp = parcelId.toLong(), content = "message $parcelId").encode(),
        sourceUserId = 42L,
        workspaceId = 5L,
        targetUserId = 0L,
        targetIdentityId = 0L,
        sentByBackhaul = false,
        imei = 0L,
        encrypted = false,
        packageId = parcelId.toLong(),
        traceId = "trace-$parcelId",
    )

    /**
     * A server update for an outbound parcel over cellular, stamped with the current time and a
     * fresh UUID.
     */
    private fun httpUpdate(parcelId: Int, status: HttpStatus) = HttpMailUpdate(
        uuid = UUID.randomUUID().toString(),
        createdDate = TimeUtil.instance.now(),
        parcelId = parcelId,
        isOutbound = true,
        status = status,
        connectivityState = ConnectivityState.Cellular,
        packageType = Package.PackageType.Message,
    )

    /**
     * Polls every 20 ms. check throws IllegalStateException once 5 s pass without the condition
     * becoming true.
     */
    private fun awaitTrue(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met within 5 s" }
            Thread.sleep(20)
        }
    }
}

/** The network side: records what the router sends or cancels and lets a test emit server events. */
private class RecordingHttpMailRouter : HttpMailRouter {
    /**
     * Thread-safe lists, because the router adds to them from its own coroutines while the test
     * reads them.
     */
    val sent = CopyOnWriteArrayList<HttpMailContent>()
    val canceled = CopyOnWriteArrayList<Int>()
    /**
     * Has no replay buffer, so an event emitted before the router subscribes is lost.
     */
    override val mailEvent = MutableSharedFlow<HttpMailEvent>()
    /**
     * Cellular sending is reported as enabled throughout.
     */
    override val isCellEnabled = CommonStateFlow(true)
    override val initialCellErrors = MutableSharedFlow<Int>()
    override fun start() = Unit
    override fun destroy() = Unit
    /**
     * Only records the ID; no server call is made.
     */
    override fun cancel(parcelId: Int) { canceled.add(parcelId) }
    override fun confirmDeviceForward(imei: String, packageId: Long) = Unit
    override fun send(content: HttpMailContent) { sent.add(content) }
}

private object NoMetrics : MetricUtil {
    override fun start() = Unit
    override fun destroy() = Unit
    /**
     * Reading the upload frequency throws, so any code that asks for it fails loudly here.
     */
    override val uploadFrequency get() = error("metrics are not uploaded here")
    override fun <V : Any> createEvent(event: ResolvedMetricEvent<V>) = Unit
    override fun appendInternalExtras() = false
}

private object NoFeatures : FeatureFlagSource {
    /**
     * Every feature flag is off, and every feature lookup answers false.
     */
    override val enabledFeatures = MutableStateFlow(emptyList<FeatureInfo>())
    override val hasMesh = MutableStateFlow(false)
    override val hasFirmwareDebugging = MutableStateFlow(false)
    override val supportsNfcConnection = MutableStateFlow(false)
    override val isInternalUser = MutableStateFlow(false)
    override val hasPhoneTracking = CommonStateFlow(false)
    override fun hasFeature(feature: FeatureInfo.FeatureName) = false
    override fun getFeatureFlow(forFeature: FeatureInfo.FeatureName) = MutableStateFlow(false)
    override fun start() = Unit
    override fun destroy() = Unit
    override suspend fun syncFeatures() = Unit
}

/** The database the app hands in, kept in lists: only what the router and the post office query. */
private class MemoryCoreDatabase : CoreDatabase {
    /**
     * Public so that tests can inspect the stored rows directly.
     */
    val statuses = CopyOnWriteArrayList<PayloadStatus>()
    val contents = CopyOnWriteArrayList<PayloadContent>()
    private val strategies = CopyOnWriteArrayList<HotspotMailSendStrategy>()

    /**
     * Stores the strategies and returns the same list.
     */
    override fun insertHotspotMailSendStrategies(strategies: List<HotspotMailSendStrategy>) =
        strategies.also { this.strategies.addAll(it) }
    /**
     * Each new strategy replaces any stored one with the same parcel ID, so at most one strategy
     * per parcel remains.
     */
    override fun updateHotspotMailSendStrategies(strategies: List<HotspotMailSendStrategy>) = strategies.onEach { new ->
        this.strategies.removeIf { it.parcelId == new.parcelId }
        this.strategies.add(new)
    }
    override fun findHotspotMailSendStrategies(parcelIds: List<Int>) = strategies.filter { it.parcelId in parcelIds }
    override fun findMostRecentStatuses(parcelId: Int, channels: ArrayList<DevicePayloadChannel>): HashMap<DevicePayloadChannel, PayloadInfo> = TODO()
    override fun findStatuses(channels: List<DevicePayloadChannel>, isOutbound: Boolean, hotspotIdType: HotspotIdType) =
        statuses.filter { it.channel in channels && it.isOutbound == isOutbound && it.hotspotIdType == hotspotIdType }
    override fun findStatuses(channels: List<DevicePayloadChannel>, isOutbound: Boolean, hotspotIdType: HotspotIdType, statusReporter: StatusReporter) =
        findStatuses(channels, isOutbound, hotspotIdType).filter { it.statusReporter == statusReporter }
    /**
     * Newest first by createdDate.
     */
    override fun findStatusesOrderByCreatedDateDesc(parcelIds: List<Int>) =
        statuses.filter { it.parcelId in parcelIds }.sortedByDescending { it.createdDate }
    /**
     * Appends the rows and returns the same list.
     */
    override fun insertPayloadStatuses(records: List<PayloadStatus>) = records.also { statuses.addAll(it) }
    override fun deletePayloadStatusesBefore(timestamp: Instant) = statuses.removeIf { it.createdDate < timestamp }
    /**
     * Adds the content only when no stored row has its parcel ID. It returns whether the row was
     * added, so a duplicate parcel ID yields false and leaves the list unchanged.
     */
    override fun insertUniquePayloadContent(content: PayloadContent) =
        contents.none { it.parcelId == content.parcelId } && contents.add(content)
    /**
     * all stops at the first item that is not added, so items after a duplicate are not inserted
     * and the result is false.
     */
    override fun insertUniquePayloadContent(content: List<PayloadContent>) = content.all { insertUniquePayloadContent(it) }
    override fun findPayload(parcelId: Int) = contents.firstOrNull { it.parcelId == parcelId }
    /**
     * A duplicate is another parcel with the same type and identical bytes; a row never counts as
     * its own duplicate.
     */
    override fun findPayloadContentDuplicates(content: PayloadContent) =
        contents.filter { it.parcelId != content.parcelId && it.type == content.type && it.data.contentEquals(content.data) }
    override fun findPayloadContents(parcelIds: List<Int>) = contents.filter { it.parcelId in parcelIds }
    override fun updatePayloadContentWithCompositePackageId(parcelId: Int, compositePackageId: Int): Unit = TODO()
    /**
     * Never finds a composite payload.
     */
    override fun findCompositePayloads(compositePackageId: Int): CoreDatabase.CompositePayloadContent? = null
    override fun findPendingTransferStatusesForParcelId(parcelId: Int, filterChannels: Set<DevicePayloadChannel>) =
        findPendingTransferStatusesForChannels(filterChannels).filter { it.parcelId == parcelId }
    /**
     * An empty channel set matches every channel. Results are ordered oldest first.
     */
    override fun findPendingTransferStatusesForChannels(channels: Set<DevicePayloadChannel>) = statuses
        .filter { it.status == DevicePayloadStatus.PendingTransfer && (channels.isEmpty() || it.channel in channels) }
        .sortedBy { it.createdDate }
    /**
     * Returns the rows it removes.
     */
    override fun deletePendingTransferStatusesForChannels(channels: Set<DevicePayloadChannel>) =
        findPendingTransferStatusesForChannels(channels).also { statuses.removeAll(it.toSet()) }
    /**
     * Removes every row whose UUID is in the list.
     */
    override fun deletePayloadStatusesByUuid(uuids: List<String>) { statuses.removeIf { it.uuid in uuids } }
    override fun activateUserContext(userContext: UserContext) = Unit
}
