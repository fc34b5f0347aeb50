/*
 * Routes payload contents and delivery statuses between a connected hotspot device and an optional
 * HTTP mail client, and publishes the resulting router payloads to the rest of the app. `start`
 * wires the inputs: hotspot mail events arrive through a callback, and HTTP mail events, initial
 * cell errors and device-forward confirmations arrive as flows collected in the payload scope.
 * Each incoming event becomes a `PayloadContent` and `PayloadStatus`, is checked against stored
 * statuses, is persisted through `PayloadSource`, and is emitted on `payload`. It is then routed
 * onward, so hotspot updates can trigger an HTTP send and HTTP updates can cancel or forward mail
 * on the hotspot. Outbound `send` calls pick a high-speed or low-speed path, and a background loop
 * deletes statuses older than one day.
 */
package com.garmevo.somewearshared.core.internal.service

import com.aldanex.wire.DeviceForwardConfirmCommand
import com.aldanex.wire.Package.PackageType
import com.garmevo.somewearshared.auth.UserContextUtil
import com.garmevo.somewearshared.common.UUID
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.core.api.HotspotIdType
import com.garmevo.somewearshared.core.api.HttpStatus
import com.garmevo.somewearshared.core.api.OutboundPayload
import com.garmevo.somewearshared.core.api.PayloadErrorReason
import com.garmevo.somewearshared.core.api.ScopeProvider
import com.garmevo.somewearshared.core.api.SendOptions
import com.garmevo.somewearshared.core.api.SharedRouter
import com.garmevo.somewearshared.core.api.SharedRouterPayload
import com.garmevo.somewearshared.core.api.database.CoreDatabase
import com.garmevo.somewearshared.core.api.database.HotspotMailContent
import com.garmevo.somewearshared.core.api.database.HotspotMailSendStrategy
import com.garmevo.somewearshared.core.api.database.HotspotSendStrategySource
import com.garmevo.somewearshared.core.api.database.HttpMailContent
import com.garmevo.somewearshared.core.api.database.HttpMailUpdate
import com.garmevo.somewearshared.core.api.database.PayloadContent
import com.garmevo.somewearshared.core.api.database.PayloadStatus
import com.garmevo.somewearshared.core.api.database.StatusReporter
import com.garmevo.somewearshared.core.api.database.shortString
import com.garmevo.somewearshared.core.api.database.toPayloadContent
import com.garmevo.somewearshared.core.api.isTerminal
import com.garmevo.somewearshared.core.common.Version
import com.garmevo.somewearshared.core.internal.util.PackageTypeCategories
import com.garmevo.somewearshared.core.internal.util.PayloadLogger
import com.garmevo.somewearshared.core.source.PayloadSource
import com.garmevo.somewearshared.core.util.DeviceUtil
import com.garmevo.somewearshared.core.util.RouterMetricUtil
import com.garmevo.somewearshared.core.util.RouterPayloadFactory
import com.garmevo.somewearshared.core.util.TimeUtil
import com.garmevo.somewearshared.util.BlockingFlow
import com.garmevo.somewearshared.util.CommonStateFlow
import com.garmevo.somewearshared.util.ConnectivityState
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// Logger named after the static type of the receiver it is used on
private inline val <reified T : Any> T.logger: Logger
    get() = LoggerModule.provider(T::class.simpleName ?: "")

/**
 * Central router behind `SharedRouter`. A null `httpMailRouter` turns off the whole HTTP/cellular
 * path: cellular sends, cell-error signals, HTTP mail events and HTTP cancels all become no-ops.
 */
internal class SharedRouterImpl(
    private val userContextUtil: UserContextUtil? = null,
    scopeProvider: ScopeProvider,
    internal val httpMailRouter: HttpMailRouter?,
    private val hotspotSendStrategySource: HotspotSendStrategySource,
    private val routerPayloadFactory: RouterPayloadFactory,
    internal val deviceUtil: DeviceUtil,
    private val metricUtil: RouterMetricUtil,
    private val coreDatabase: CoreDatabase,
    private val payloadSource: PayloadSource
) : SharedRouter {
    // Every coroutine this class launches runs here, including the flow collectors, the sends and
    // the expiration loop, and `destroy` cancels them all together.
    private val payloadScope: CoroutineScope = scopeProvider.payload()
    // Without an HTTP router this falls back to a constant false flow, so collectors still get a
    // value.
    override val isCellEnabled = httpMailRouter?.isCellEnabled ?: CommonStateFlow(false)
    private val payloadLogger = PayloadLogger(logger, scopeProvider)

    init {
        if (httpMailRouter == null) {
            logger.debug("init: will skipped creating package stream client")
        } else {
            logger.debug("init: package stream client was created")
        }
    }

    // True only when an HTTP mail router was supplied, and it stays that way for the life of the
    // instance.
    override val isApiEnabled: Boolean
        get() { return httpMailRouter != null }

    // Nothing is processed until this runs. Each call launches another set of collectors and
    // another expiration loop, and it replaces the hotspot mail callback.
    override fun start() {
        logger.debug("start: packageStreamClient=$httpMailRouter")
        // Hotspot mail is delivered by assigning a callback, so any handler set earlier on
        // `deviceUtil` is replaced.
        deviceUtil.onMailEvent = ::processHotspotMailEvent

        deviceUtil.deviceForwardConfirmation.onEach {
            processDeviceForwardConfirmation(it.data)
        }.launchIn(payloadScope)

        // HTTP-side inputs exist only when an HTTP router is present, so without one no cell
        // errors or HTTP mail events are ever handled.
        httpMailRouter?.let { packageStreamClient ->
            packageStreamClient.initialCellErrors.onEach(::sendInitialCellErrorToHotspot).launchIn(payloadScope)

            packageStreamClient.mailEvent
                .onEach(::processHttpMailEvent).launchIn(payloadScope)
        }

        startExpirationCheckLoop()
    }

    // Hotspot events are neither checked for duplicates nor stored here. When the event carries no
    // content, `onNewStatus` falls back to the stored payload for the parcel.
    fun processHotspotMailEvent(deviceEvent: HotspotMailEvent) {
        val mailContent = deviceEvent.mailContent?.toPayloadContent()
        val status = deviceEvent.update.toPayloadStatus()
        onNewStatus(mailContent, status)
    }

    // Handles one HTTP mail event. Device-forward packages go straight to the device. An event
    // whose content is already stored is dropped. High-speed status-only updates are relayed to
    // the device without storing. Every other status is stored only if its state changed, and is
    // then published and routed.
    fun processHttpMailEvent(httpEvent: HttpMailEvent) {
        val originalPackage = httpEvent.mailContent?.originalPackage

        // Device-forward packages are handed to the hotspot untouched. They are never stored,
        // published or fed to connection quality.
        if (originalPackage?.type == PackageType.DeviceForward) {
            if (logger.isDebugEnabled) {
                logger.debug("processHttpMailEvent: will transfer device forward package; packageId=${originalPackage.id}")
            }
            deviceUtil.transferDeviceForwardPackage(originalPackage)
            return
        }

        val content = httpEvent.mailContent?.toPayloadContent()
        val connectivityState = httpEvent.update.connectivityState
        val status = httpEvent.update.toPayloadStatus()

        if (logger.isDebugEnabled) {
            logger.debug("processHttpMailEvent: start; parcelId=${status.parcelId}; status=${status.status}; contentNotNull=${content != null}")
        }

        if (content != null) {
            // A duplicate ends processing for the whole event, so its status is neither stored nor
            // fed to connection quality.
            val duplicates = payloadSource.findPayloadContentDuplicates(content)
            if (duplicates.isNotEmpty()) {
                logger.warn(
                    "processHttpMailEvent: skip processing because content already exists on device; parcelId=${content.parcelId}; status=${status.shortString}"
                )
                return
            }

            // Content is stored only after its status is accepted. If the status repeats a stored
            // state, the content is not added either.
            if (storeAndPublishCellStatus(status)) {
                payloadSource.addUniquePayloadContent(content)
                onNewStatus(content, status)
            }
        } else {
            // High-speed updates without content skip storage and publishing. Only a Delivered
            // status leads to any device action, in `sendHttpInfoToDevice`.
            if (PackageTypeCategories.isHighSpeed(httpEvent.update.packageType)) {
                logger.debug(
                    "onNewStatus: directly sending status update for high speed payload to update; parcelId=${httpEvent.update.parcelId}"
                )
                sendHttpInfoToDevice(httpEvent.update.parcelId, status.status)
                return
            }

            if (storeAndPublishCellStatus(status)) {
                onNewStatus(content, status)
            }
        }

        // Reached on every path that does not return early, including when the status was rejected
        // as a repeat, so connection quality still sees repeated statuses.
        deviceUtil.connectionQuality.feedPayloadStatus(status, connectivityState)
    }

    // Returns true after persisting the status when `shouldStoreStatus` accepts it against every
    // stored status for the same parcel. The publishing itself is done by the caller, which calls
    // `onNewStatus` only on true.
    private fun storeAndPublishCellStatus(status: PayloadStatus): Boolean {
        val statusesAcrossDuplicates = payloadSource.findStatusesOrderByCreatedDateDesc(listOf(status.parcelId))
        return if (shouldStoreStatus(status, statusesAcrossDuplicates)) {
            payloadSource.addPayloadStatus(status)
            true
        } else {
            false
        }
    }

    // Resolves the content, using the stored payload when the event had none, and then dispatches
    // on the direction of the status. When no payload record exists for the parcel, the status is
    // logged and dropped.
    private fun onNewStatus(
        content: PayloadContent?,
        currentStatus: PayloadStatus
    ) {
        logger.trace(
            "onNewStatus: found updates; parcelId=${content?.parcelId}; statusParcelId=${currentStatus.parcelId}; status=${currentStatus.shortString}; needToLookupContent?=${content == null}; isOutbound=${currentStatus.isOutbound}"
        )

        val parcelId = currentStatus.parcelId
        val contentOrAny = content ?: payloadSource.findPayload(parcelId)

        if (contentOrAny == null) {
            logger.error("onNewStatus: cannot process status because we have no record of any payload for this parcelId; parcelId=$parcelId")
            return
        }

        if (currentStatus.isOutbound) {
            onOutboundUpdate(contentOrAny, currentStatus)
        } else {
            onInboundUpdate(contentOrAny, currentStatus)
        }
    }

    // Statuses are read after the caller stored the current one, so the published payloads and the
    // routing decision see it in the history.
    private fun onOutboundUpdate(
        content: PayloadContent,
        currentStatus: PayloadStatus
    ) {
        val statuses = findAllStatuses(content.parcelId)
        val payloads = routerPayloadFactory.createPublicPayload(content, currentStatus, statuses)
        tracePayloads(payloads)
        publish(payloads)
        routeOutboundMailAcrossChannels(content, currentStatus)
    }

    // The status history is fetched once and reused for routing, so both steps judge the same
    // snapshot.
    private fun onInboundUpdate(
        content: PayloadContent,
        currentStatus: PayloadStatus
    ) {
        val statuses = findAllStatuses(content.parcelId)
        val payloads = routerPayloadFactory.createPublicPayload(content, currentStatus, statuses)
        tracePayloads(payloads)
        publish(payloads)
        routeInboundMailAcrossChannels(content, currentStatus, statuses)
    }

    /**
     * Returns false when another status for the same hotspot and channel already has the same state,
     * so a status is only reflected to the user when its state changes.
     */
    private fun shouldStoreStatus(
        currentStatus: PayloadStatus,
        statusesAcrossDuplicates: List<PayloadStatus>
    ): Boolean {
        val parcelId = currentStatus.parcelId
        // The uuid check stops a status from matching itself. Because the list is newest first,
        // the newest status on the same channel and hotspot is compared. Example: stored
        // [Delivered, Connecting] plus a new Connecting is compared with Delivered, so it is
        // stored.
        val matching = statusesAcrossDuplicates.firstOrNull { status ->
            status.uuid != currentStatus.uuid && status.channel == currentStatus.channel && status.hotspotId == currentStatus.hotspotId
        }

        return if (matching != null && currentStatus.status == matching.status) {
            // Repeated cellular errors are rejected without a warning. Every other repeat is
            // logged, and every repeat returns false.
            if (currentStatus.channel != DevicePayloadChannel.Cellular || currentStatus.status != DevicePayloadStatus.Error) {
                logger.warn(
                    "duplicate?: don't publish status because we found a matching one for same hotspot; parcelId=$parcelId; currentStatus.uuid=${currentStatus.uuid}; matchingParcelId=${matching.parcelId}; matching.uuid=${matching.uuid}"
                )
            }

            false
        } else {
            true
        }
    }

    // HTTP-originated updates are reported to the hotspot. Hotspot-originated updates may trigger
    // an HTTP send of the same content.
    private fun routeOutboundMailAcrossChannels(
        content: PayloadContent,
        currentStatus: PayloadStatus
    ) {
        val parcelId = content.parcelId
        if (currentStatus.isHttpUpdate) {
            sendHttpInfoToDevice(parcelId, currentStatus.status)
        } else {
            routeOutboundDevicePayloadOverHttp(content, currentStatus)
        }
    }

    // HTTP-delivered inbound mail may be relayed over the mesh. A hotspot update that asks the app
    // to send goes to HTTP right away, without a launch and without the checks used on the
    // outbound path.
    private fun routeInboundMailAcrossChannels(
        content: PayloadContent,
        currentStatus: PayloadStatus,
        statuses: List<PayloadStatus>
    ) {
        val parcelId = content.parcelId
        if (currentStatus.isHttpUpdate) {
            forwardInboundHttpMailToHotspot(content, statuses)
        } else if (currentStatus.deviceRequestedAppSend) {
            logger.debug("still trying to send to server; parcelId=$parcelId")
            sendOverHttp(content)
        }
    }

    // Relays inbound HTTP mail over Radio only for message types with a nonzero workspace, when
    // the device is a node and backhaul is explicitly enabled. A null setting counts as disabled.
    private fun forwardInboundHttpMailToHotspot(
        content: PayloadContent,
        statuses: List<PayloadStatus>
    ) {
        val parcelId = content.parcelId
        val shouldHandleMeshNetwork = PackageTypeCategories.isMessage(content.type) &&
                (content.workspaceId != 0L) &&
                deviceUtil.isNode() &&
                deviceUtil.settings.value.backhaulEnabled == true

        if (shouldHandleMeshNetwork) {
            // if other nodes received this package already, then there is
            // no need to mark to send this package over the mesh network
            val radioStatuses = statuses.filter { it.channel == DevicePayloadChannel.Radio }
            val deliveredOnRadio = radioStatuses.any { status -> status.status == DevicePayloadStatus.Delivered }
            val mineOutbound = radioStatuses.filter { status ->
                status.isOutbound && status.hotspotIdType == HotspotIdType.Mine
            }
            // True when there is at least one of our own outbound radio statuses and none of them
            // is terminal. With no radio statuses at all, both flags are false and the content is
            // sent.
            val hasOpenMineOutbound = mineOutbound.isNotEmpty() && !mineOutbound.any { status ->
                status.status.isTerminal
            }

            logger.trace("forwardInboundHttpMailToHotspot: we're connected to a Node and received a workspace message over the http client; parcelId=$parcelId")
            if (!deliveredOnRadio && !hasOpenMineOutbound) {
                logger.debug("forwardInboundHttpMailToHotspot: sending to mesh network; parcelId=$parcelId")
                // Launched because `sendOverDevice` suspends, so the send finishes after this
                // method returns.
                payloadScope.launch {
                    sendToMeshNetwork(content)
                }
            } else {
                logger.debug("forwardInboundHttpMailToHotspot: others probably received this radio payload, so not sending to mesh network; parcelId=$parcelId")
            }
        } else {
            logger.trace("forwardInboundHttpMailToHotspot: is not a workspace message or not connected to a Node; parcelId=$parcelId")
        }
    }

    // Collects satellite statuses and drops every parcel that has at least one terminal status.
    // Example: parcel 5 with one terminal and one open status is excluded, while parcel 6 with
    // only open statuses is returned.
    override fun findOutboundPayloads(): List<PayloadContent> {
        val statuses = coreDatabase.findStatuses(
            listOf(DevicePayloadChannel.Satellite),
            true,
            HotspotIdType.Mine
        )
        val parcelIds = statuses.map { it.parcelId }.toSet()
        val ignoreParcelIds = statuses.filter { it.status.isTerminal }.map { it.parcelId }.toSet()
        return payloadSource.findPayloadContents((parcelIds - ignoreParcelIds).toList())
    }

    // Uses the default strategy for the parcel but narrows its channels to Radio only.
    private suspend fun sendToMeshNetwork(content: PayloadContent) {
        sendOverDevice(content, HotspotMailSendStrategy.createDefault(content.parcelId).copy(
            channelIntent = setOf(DevicePayloadChannel.Radio)
        ))
    }

    // Part packages never go over HTTP. A satellite Delivered cancels any pending HTTP send.
    // Otherwise `shouldSendOutboundHotspotMailOverHttp` decides, and the send runs in a new
    // coroutine.
    private fun routeOutboundDevicePayloadOverHttp(
        content: PayloadContent,
        payloadStatus: PayloadStatus
    ) {
        if (content.type == PackageType.Part) { return }

        val parcelId = content.parcelId
        val statuses = findAllStatuses(parcelId)

        if (payloadStatus.channel == DevicePayloadChannel.Satellite && payloadStatus.status == DevicePayloadStatus.Delivered) {
            httpMailRouter?.cancel(parcelId)
        } else if (shouldSendOutboundHotspotMailOverHttp(statuses, payloadStatus)) {
            payloadScope.launch {
                logger.debug("will send to server; parcelId=$parcelId")
                sendOverHttp(content)
            }
        }
    }

    // Expects statuses newest first, as `findAllStatuses` returns them, so the first cellular
    // status is the latest one.
    private fun shouldSendOutboundHotspotMailOverHttp(
        statusesRecentFirst: List<PayloadStatus>,
        currentStatus: PayloadStatus
    ): Boolean {
        val parcelId = currentStatus.parcelId
        val deviceRequestedAppSend = currentStatus.deviceRequestedAppSend
        if (!deviceRequestedAppSend) {
            logger.debug("shouldSendOutboundHotspotMailOverHttp: http send skipped for this particular update because device didn't request it. Might be because we are already sending; parcelId=$parcelId")
            return false
        }

        val cellStatuses = statusesRecentFirst.filter { it.channel == DevicePayloadChannel.Cellular }
        val serverStatuses = statusesRecentFirst.filter { ChannelCategories.serverChannels.contains(it.channel) }

        val hasCellStatus = cellStatuses.firstOrNull()?.status
        val deliveredToServer = serverStatuses.any { it.status == DevicePayloadStatus.Delivered }
        // A null result, meaning no cellular status at all, counts as no request in progress.
        val httpRequestInProgress = hasCellStatus?.isTerminal == false
        // Send only when no server channel has Delivered and the latest cellular status, if any,
        // is terminal.
        val shouldSend = !deliveredToServer && !httpRequestInProgress
        logger.trace("shouldSendOutboundHotspotMailOverHttp: done; shouldSend=$shouldSend; httpRequestInProgress=$httpRequestInProgress; deliveredToServer=$deliveredToServer; parcelId=$parcelId")

        return shouldSend
    }

    // Looks up all statuses for one parcel, newest first, across all channels and hotspots.
    internal fun findAllStatuses(parcelId: Int): List<PayloadStatus> {
        return payloadSource.findStatusesOrderByCreatedDateDesc(listOf(parcelId))
    }

    // Parsed once at construction, and `!!` throws there if parsing fails. Firmware is compared by
    // its numeric part against this version.
    private val minNodeVersionWithCellUpdateSupport = Version.build("3.12.0")!!
    // Tells the hotspot about an HTTP cell error only when a device is connected, the device is a
    // node and its firmware is at least this version. The signal is skipped if any server channel
    // already shows Delivered.
    private fun sendInitialCellErrorToHotspot(parcelId: Int) {
        if (deviceUtil.connectionState.value != DeviceConnectionState.Connected) {
            return
        }

        val supportsCellErrorSignal =
            (deviceUtil.isNode() && deviceUtil.firmwareVersion.value.numericPart >= minNodeVersionWithCellUpdateSupport)
        if (supportsCellErrorSignal) {
            val statuses = findAllStatuses(parcelId)
            val serverStatuses = statuses.filter { ChannelCategories.serverChannels.contains(it.channel) }
            val deliveredToServer = serverStatuses.any { it.status == DevicePayloadStatus.Delivered }

            if (deliveredToServer) {
                // apparently hotspot already finished sending this; no need to be told about cell error
                logger.trace("sendInitialCellErrorToHotspot: skip - hotspot already finished sending this; parcelId=$parcelId")
                return
            }

            logger.trace("sendInitialCellErrorToHotspot: telling hotspot about cell error; parcelId=$parcelId")

            deviceUtil.sendCellChannelError(parcelId)
        }
    }

    // Only Delivered causes an action. After a 100 ms delay the payload is cancelled on the
    // hotspot unless a cellular Delivered status is already marked as sent to the device.
    // Connection state is checked only before the delay.
    private fun sendHttpInfoToDevice(parcelId: Int, httpStatus: DevicePayloadStatus) {
        if (deviceUtil.connectionState.value != DeviceConnectionState.Connected) {
            return
        }

        if (httpStatus == DevicePayloadStatus.Delivered) {
            payloadScope.launch {
                delay(100)

                logger.debug("sendHttpInfoToDevice: will cancel payload on hotspot; parcelId=$parcelId")

                val statuses = findAllStatuses(parcelId)
                val alreadyDelivered = statuses.any { status ->
                    status.sentCellUpdateToDevice && status.channel == DevicePayloadChannel.Cellular && status.status == DevicePayloadStatus.Delivered
                }
                if (alreadyDelivered) {
                    logger.trace("sendHttpInfoToDevice: skip - already told hotspot about cell delivery; parcelId=$parcelId")
                    return@launch
                }

                deviceUtil.cancel(parcelId, true)
            }
        }
    }

    override fun send(payload: OutboundPayload) {
        send(payload.content, payload.sendOptions)
    }

    fun send(
        content: PayloadContent,
        options: SendOptions
    ) {
        // Thrown synchronously to the caller. Everything after it runs in a coroutine, so later
        // failures do not reach the caller.
        if (options.channelIntent.isEmpty()) { throw IllegalArgumentException("Programmer Error; channelIntent must not be empty")}
        val parcelId = content.parcelId

        payloadScope.launch {
            // Parsed from the active account id. A missing context or a non-numeric id gives 0.
            val sourceUserId =
                userContextUtil?.userContext?.value?.userAccountId?.toLongOrNull() ?: 0L
            // Example: content with `sourceUserId` 0 and active account "42" is sent as 42.
            // Content carrying 7 while 42 is active keeps 7 and logs a warning.
            val payloadContent = if (content.sourceUserId == 0L) {
                content.copy(sourceUserId = sourceUserId)
            } else if (content.sourceUserId != sourceUserId) {
                logger.warn("sendPayload: sourceUserId does not match active user account id; sourceUserId=${content.sourceUserId}; activeUserId=$sourceUserId")
                content
            } else {
                content
            }

            logger.debug("sendPayload: will send; parcelId=$parcelId; sourceUserId=${payloadContent.sourceUserId}; activeUserId=$sourceUserId; channels=${options.channelIntent}; workspaceId=${payloadContent.workspaceId}")

            if (PackageTypeCategories.isHighSpeed(payloadContent.type)) {
                highSpeedSend(payloadContent, options)
            } else {
                lowSpeedSend(payloadContent, options)
            }
        }
    }

    // The send metric is created before the uniqueness check, so aborted sends are still counted.
    // Only an explicit false from `addUniquePayloadContent` stops the send.
    private suspend fun lowSpeedSend(payload: PayloadContent, options: SendOptions) {
        metricUtil.createSendMetric(payload, options.channelIntent)

        if (payloadSource.addUniquePayloadContent(payload) == false) {
            logger.error("abort send; the payload is either a duplicate or has an invalid format; parcelId=${payload.parcelId}")
            return
        }

        // The HTTP decision uses the original channel intent, before
        // `createInitialHotspotSendStrategy` may restrict it.
        if (options.channelIntent.contains(DevicePayloadChannel.Cellular)) {
            sendOverHttp(payload)
        }

        val strategy = createInitialHotspotSendStrategy(payload, options)

        // The strategy is persisted before the device send, so it stays stored even when
        // `sendOverDevice` skips a disconnected device.
        hotspotSendStrategySource.insertHotspotMailSendStrategies(listOf(strategy))

        payloadLogger.queueLog("sendPayload: initialContent", payload)
        sendOverDevice(payload, strategy)
    }

    // High-speed payloads are not stored in `payloadSource` and get no send metric. Telemetry
    // takes its strategy from the caller's options, and every other type gets the media-part
    // strategy.
    private suspend fun highSpeedSend(payload: PayloadContent, options: SendOptions? = null) {
        val sendStrategy = when (payload.type) {
            PackageType.Telemetry -> HotspotMailSendStrategy.telemetry(
                payload.parcelId,
                TimeUtil.instance.now(),
                options ?: SendOptions()
            )
            else -> HotspotMailSendStrategy.mediaPart(payload.parcelId, TimeUtil.instance.now())
        }
        // An empty channel intent also triggers HTTP, but `sendOverHttp` still drops Media and
        // MediaPart content.
        if (sendStrategy.channelIntent.contains(DevicePayloadChannel.Cellular) || sendStrategy.channelIntent.isEmpty()) {
            sendOverHttp(payload)
        }
        sendOverDevice(payload, sendStrategy)
    }

    // Narrows the caller's options by package type before building the strategy. Types outside the
    // mesh set are limited to Satellite and Cellular. Backhaul stays on only for backhaul-capable
    // types whose options request it. Example: a TrackingLocation with `allowBackhaul` true is
    // stored with `allowBackhaul` false.
    private fun createInitialHotspotSendStrategy(
        payload: PayloadContent,
        originalSendOptions: SendOptions
    ): HotspotMailSendStrategy {
        val type = payload.type
        val allowedDeliveryChannels = if (meshSupportedTypes.contains(type)) {
            originalSendOptions.channelIntent
        } else {
            setOf(DevicePayloadChannel.Satellite, DevicePayloadChannel.Cellular)
        }

        val allowBackhaul = backhaulSupportedTypes.contains(type) && originalSendOptions.allowBackhaul
        val editedSendOptions = originalSendOptions.copy(
            channelIntent = allowedDeliveryChannels,
            allowBackhaul = allowBackhaul
        )

        if (editedSendOptions != originalSendOptions) {
            logger.trace("createInitialHotspotSendStrategy: modifying send options to be restricted: original=($originalSendOptions); editedSendOptions=($editedSendOptions); parcelId=${payload.parcelId}")
        }

        return HotspotMailSendStrategy(
            parcelId = payload.parcelId,
            createdDate = TimeUtil.instance.now(), // always now
            retry = editedSendOptions.retry,
            timeout = editedSendOptions.timeout,
            priority = editedSendOptions.priority,
            collapseKey = editedSendOptions.collapseKey,
            channelIntent = editedSendOptions.channelIntent,
            allowBackhaul = editedSendOptions.allowBackhaul,
            requiresBackhaulAck = editedSendOptions.requiresBackhaulAck,
            uuid = UUID().toString()
        )
    }
    // Types allowed to keep the caller's own channel intent, Radio included. Any other type is
    // forced to Satellite plus Cellular.
    private val meshSupportedTypes = setOf(
        PackageType.Message,
        PackageType.TrackingLocation,
        PackageType.TrackingLocationCollection,
        PackageType.TrackingAltitudeDelta,
        PackageType.TrackingSpeedCourseDelta,
        PackageType.TrackingAltitudeSpeedCourseDelta,
        PackageType.TrackingDelta,
        PackageType.TakMessage,
        PackageType.TakShape,
        PackageType.Media,
        PackageType.MediaPart,
        PackageType.Telemetry
    )

    // Types allowed to keep backhaul. It is a subset of the mesh types.
    private val backhaulSupportedTypes = setOf(
        PackageType.Message,
        PackageType.TakMessage,
        PackageType.Telemetry
    )

    // The HTTP cancel always runs first. The hotspot cancel is skipped only when a cellular
    // Canceled status was already marked as sent to the device, and unlike `sendHttpInfoToDevice`
    // it does not check connection state.
    override fun cancel(parcelId: Int) {
        payloadScope.launch {
            logger.debug("cancel: parcelId=$parcelId")

            httpMailRouter?.cancel(parcelId)

            val statuses = findAllStatuses(parcelId)
            val alreadyCanceled = statuses.any { status ->
                status.sentCellUpdateToDevice && status.channel == DevicePayloadChannel.Cellular && status.status == DevicePayloadStatus.Canceled
            }

            if (alreadyCanceled) {
                logger.trace("cancel: skip - already sent to device")
                return@launch
            }

            deviceUtil.cancel(parcelId, false)
        }
    }

    // Receives every router payload, in the order `publish` emits them. `destroy` disposes it.
    override val payload: BlockingFlow<SharedRouterPayload> = BlockingFlow()

    // Cancels only the scope's children: the collectors, pending sends and the expiration loop.
    // The scope itself stays usable.
    override fun destroy() {
        payloadScope.coroutineContext.cancelChildren()
        payload.dispose()
    }

    // Only logs and records metrics, and emits nothing itself. Within one call only the first
    // TrackingLocation payload is counted. Example: three TrackingLocation payloads and one
    // Message give two metrics.
    private fun tracePayloads(payloads: List<SharedRouterPayload>) {
        var collectionPartEmitted = false

        payloads.forEach { sharedPayload ->
            val internalPayload = sharedPayload.payload
            if (internalPayload.content.type == PackageType.TrackingLocation) {
                if (!collectionPartEmitted) {
                    metricUtil.createPayloadMetric(internalPayload)
                    logger.info("emitPayload: will emit collection part to rest of app; packageType=${internalPayload.content.type}; parcelId=${internalPayload.routingInfo.parcelId}")
                    collectionPartEmitted = true
                }
            } else {
                logger.info("emitPayload: will emit list payload to rest of app; packageType=${internalPayload.content.type}; parcelId=${internalPayload.routingInfo.parcelId}")

                metricUtil.createPayloadMetric(sharedPayload.payload)
            }
        }
    }

    private fun publish(payloads: List<SharedRouterPayload>) {
        payloads.forEach { payload.emit(it) }
    }

    // Does nothing without an HTTP router. Part, Media and MediaPart content is never sent over
    // HTTP.
    internal fun sendOverHttp(content: PayloadContent) {
        val packageClient = httpMailRouter ?: return

        val shouldSend =
            content.type != PackageType.Part && content.type != PackageType.Media && content.type != PackageType.MediaPart

        if (shouldSend) {
            packageClient.send(content.toHttpContent())
        }
    }

    // Copies fields one for one. The composite-package fields are not carried into
    // `HttpMailContent`.
    private fun PayloadContent.toHttpContent(): HttpMailContent {
        return HttpMailContent(
            parcelId,
            type,
            data,
            timestamp,
            sourceUserId,
            workspaceId,
            targetUserId,
            targetIdentityId,
            sentByBackhaul,
            imei,
            encrypted,
            packageId,
            traceId
        )
    }

    // Read at the top of each iteration, so setting it to false stops the loop only after the
    // current one-day delay ends.
    var runExpirationLoop = true
    // Used both as the maximum age of a status and as the interval between deletion passes.
    private val statusExpireTime: Duration = 1.0.toDuration(DurationUnit.DAYS)

    // Each pass deletes statuses created more than one day before now and then sleeps a day. If a
    // deletion reports failure, the loop ends and is not restarted.
    private fun startExpirationCheckLoop() {
        payloadScope.launch {
            while (isActive && runExpirationLoop) {
                val now = TimeUtil.instance.now()
                val expireDate = now.minus(statusExpireTime)
                val success = payloadSource.deletePayloadStatuses(expireDate)
                if (!success) {
                    break
                }
                delay(statusExpireTime)
            }
        }
    }

    // A disconnected device means the content is dropped with only a debug log. Nothing here
    // queues it for a later connection.
    private suspend fun sendOverDevice(content: PayloadContent, sendStrategy: HotspotMailSendStrategy) {
        val parcelId = content.parcelId

        if (deviceUtil.connectionState.value != DeviceConnectionState.Connected) {
            if(logger.isDebugEnabled) {
                logger.debug("sendOverDevice: skip, device is not connected; parcelId=$parcelId")
            }
            return
        }

        val hotspotContent = content.toHotspotMailContent()

        logger.debug("sendOverDevice: start; parcelId=$parcelId")
        deviceUtil.send(hotspotContent, sendStrategy)
    }

    // Passes the hotspot's forward confirmation to the HTTP router. Without a router it is
    // ignored.
    private fun processDeviceForwardConfirmation(command: DeviceForwardConfirmCommand) {
        httpMailRouter?.confirmDeviceForward(
            command.imei,
            command.package_id
        )
    }
}

private fun Long?.programmerErrorIfNull(value: String): Long =
  this
    ?: throw IllegalArgumentException("Programmer Error; Expected $value to be non-null")

/**
 * Field-for-field copy. The composite-package fields are not set here, so they take
 * `PayloadContent`'s own default values.
 */
fun HttpMailContent.toPayloadContent(): PayloadContent =
  PayloadContent(
    parcelId = parcelId,
    type = type,
    data = data,
    timestamp = timestamp,
    sourceUserId = sourceUserId,
    workspaceId = workspaceId,
    targetUserId = targetUserId,
    targetIdentityId = targetIdentityId,
    sentByBackhaul = sentByBackhaul,
    imei = imei,
    encrypted = encrypted,
    packageId = packageId,
    traceId = traceId,
  )

/**
 * The timestamp is truncated to whole epoch seconds, and a null timestamp becomes 0. Example: an
 * instant 12.7 seconds after the epoch becomes 12.
 */
fun PayloadContent.toHotspotMailContent(): HotspotMailContent =
  HotspotMailContent(
    parcelId = parcelId,
    type = type,
    data = data,
    timestampSeconds = timestamp?.epochSeconds ?: 0L,
    sourceUserId = sourceUserId,
    workspaceId = workspaceId,
    targetUserId = targetUserId,
    targetIdentityId = targetIdentityId,
    sentByBackhaul = sentByBackhaul,
    imei = imei,
    encrypted = encrypted,
    packageId = packageId,
    compositePackageId = compositePackageId,
    compositeChildIndex = compositeChildIndex,
    compositeChildIsLastIndex = compositeChildIsLastIndex,
    traceId = traceId,
  )

/**
 * Maps HTTP request states onto delivery states: Requesting becomes Connecting and Success becomes
 * Delivered. The other three keep their names.
 */
fun HttpStatus.toPayloadStatus() =
  when (this) {
    HttpStatus.None -> DevicePayloadStatus.None
    HttpStatus.Requesting -> DevicePayloadStatus.Connecting
    HttpStatus.Success -> DevicePayloadStatus.Delivered
    HttpStatus.Canceled -> DevicePayloadStatus.Canceled
    HttpStatus.Error -> DevicePayloadStatus.Error
  }

/**
 * Every call creates a fresh uuid and the current time, so a converted status never matches a
 * stored one by uuid. It is always Cellular, Irrelevant and an HTTP update with no device send
 * request, so inbound routing never resends it over HTTP.
 */
fun HttpMailUpdate.toPayloadStatus(): PayloadStatus {
  val devicePayloadStatus = status.toPayloadStatus()
  // Example: an Error while connectivity is None is reported as ChannelDisabled, while an Error
  // with any other connectivity has no reason.
  val errorReason =
    if (devicePayloadStatus == DevicePayloadStatus.Error && connectivityState == ConnectivityState.None) {
      PayloadErrorReason.ChannelDisabled
    } else {
      null
    }

  return PayloadStatus(
    uuid = UUID().toString(),
    createdDate = TimeUtil.instance.now(),
    parcelId = parcelId,
    isOutbound = isOutbound,
    channel = DevicePayloadChannel.Cellular,
    status = devicePayloadStatus,
    statusReporter = StatusReporter.App,
    isHttpUpdate = true,
    hotspotIdType = HotspotIdType.Irrelevant,
    hotspotUserAccountId = 0L,
    deviceRequestedAppSend = false,
    sentCellUpdateToDevice = false,
    errorReason = errorReason,
  )
}
