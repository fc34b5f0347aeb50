package com.garmevo.somewearshared.core.internal.util

import com.aldanex.wire.Package
import com.aldanex.wire.Parcel
import com.aldanex.wire.ParcelChannel
import com.aldanex.wire.QueueSyncCompleteCommand
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.core.api.PayloadErrorReason
import com.garmevo.somewearshared.core.api.ScopeProvider
import com.garmevo.somewearshared.core.api.database.CoreDatabase
import com.garmevo.somewearshared.core.api.database.HotspotMailContent
import com.garmevo.somewearshared.core.api.database.HotspotMailSendStrategy
import com.garmevo.somewearshared.core.api.database.HotspotMailUpdate
import com.garmevo.somewearshared.core.api.database.HotspotSendStrategySource
import com.garmevo.somewearshared.core.api.isFailure
import com.garmevo.somewearshared.core.api.isTerminal
import com.garmevo.somewearshared.core.internal.service.FirmwareParcelBuilder
import com.garmevo.somewearshared.core.internal.service.HotspotMailEvent
import com.garmevo.somewearshared.core.internal.service.HotspotMailRouter
import com.garmevo.somewearshared.core.internal.service.HotspotMailUpdateFunnel
import com.garmevo.somewearshared.core.internal.service.HotspotOutboundMailQueue
import com.garmevo.somewearshared.core.internal.service.HotspotParcelReceiver
import com.garmevo.somewearshared.core.internal.service.HotspotParcelStatusReceiver
import com.garmevo.somewearshared.core.internal.service.toHotspotMailContent
import com.garmevo.somewearshared.core.source.PayloadSource
import com.garmevo.somewearshared.core.util.DefaultUuidProvider
import com.garmevo.somewearshared.core.util.RandomIdProvider
import com.garmevo.somewearshared.core.util.TimeUtil
import com.garmevo.somewearshared.core.util.UuidProvider
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.SecureRandom
import com.garmevo.somewearshared.util.debug
import com.garmevo.somewearshared.util.error
import com.garmevo.somewearshared.util.info
import com.garmevo.somewearshared.util.trace
import com.garmevo.somewearshared.util.warn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * # PostOffice - Outbound/Inbound Mailbox
 *
 * Handles coordination between app-to-hotspot communication.
 *
 * PostOffice persists messages, coordinates the device queue, and notifies events.
 *
 *
 * ## Outbound ([prepare])
 * Outbound packages that need more than one transmission are split into smaller
 * "composite" parts (`CompositePackager`), each queued as its own task.
 * High-speed packages bypass the queue and are transferred immediately.
 *
 * ## Inbound ([receive])
 * Inbound content that duplicates already known payloads is skipped.
 * Composite parts are reassembled via `receiveCompositeChild`.
 * High-speed packages are not persisted; they are emitted as a [HotspotMailEvent].
 *
 * ## Mail status Flow
 * PostOffice modifies the status of mail entries in the local DB ([PayloadSource]) and funnels the
 * status updates through the [HotspotMailUpdateFunnel].
 */
internal class PostOffice(
    private val payloadSource: PayloadSource,
    private val hotspotSendStrategySource: HotspotSendStrategySource,
    private val deviceQueue: DeviceQueue,
    private val scopeProvider: ScopeProvider,
    val mailUpdateFunnel: HotspotMailUpdateFunnel,
    private val uuidProvider: UuidProvider = DefaultUuidProvider,
    private val capabilityChecker: HotspotCapabilityChecker,
    private val deviceQueueDelegate: DeviceQueueDelegate?,
    queueSizeChecker: HotspotOutboundMailQueue.QueueSizeChecker,
) : HotspotMailRouter {

    private val scope = scopeProvider.payload()
    private val payloadLogger = PayloadLogger(Logger<PostOffice>(), scopeProvider)
    private val compositePackager = CompositePackager(
        partIdProvider = RandomIdProvider.instance,
    )
    private val secureRandom = SecureRandom()

    init {
        // The funnel gets the capability checker before the queue is wired, so events it handles
        // can already use it.
        mailUpdateFunnel.capabilityChecker = capabilityChecker
        deviceQueue.initDelegates(deviceQueueDelegate, capabilityChecker, queueSizeChecker)
        // The queue's delegates are set before its events are collected. Collection lasts as long
        // as the payload scope.
        deviceQueue.events.onEach { event -> handleDeviceQueueEvent(event) }.launchIn(scope)
    }

    private fun handleDeviceQueueEvent(event: DeviceQueue.Event) {
        // All other queue events are ignored here.
        if (event is DeviceQueue.Event.TransferToHotspotFailed) {
            mailUpdateFunnel.onTransferToHotspotFailed(event.sendStrategy)
        }
    }

    /**
     * Cancels a payload and any of its incomplete composite parts.
     *
     * If the payload was broken up into multiple chunks, all incomplete chunks are canceled.
     * If it was not broken up, it cancels just the single payload.
     *
     * @param parcelId The parcel ID of the payload to cancel.
     * @param wasDelivered Passed on to the device queue with each cancel request.
     */
    override fun cancel(parcelId: Int, wasDelivered: Boolean) {

        // Handle canceling composite parents correctly.
        // Get a list of parts that aren't complete yet & need to be requested to cancel
        // Note: this incomplete parts list includes the original parcelId if it was not broken
        // into pieces (not composite packaged)
        val parts = findIncompletePartsForOriginalParcelId(parcelId)

        // Empty means either no payload record, missing composite info, or every part already
        // Delivered. In all three cases the given id itself is asked to cancel.
        if (parts.isEmpty()) {
            // If no parts were found, proceed as normal assuming parcelId is a "regular" parcelId.
            deviceQueue.requestCancel(parcelId, wasDelivered)
        } else if (parts.size > 1) {
            // This branch and the single-part branch below do the same work and differ only in the
            // log line.
            Logger<PostOffice>().debug { "cancel: canceling composite children; parcelId=$parcelId; parts.count=${parts.size}; parentParcelId=$parcelId; childParcelIds=$parts; wasDelivered=$wasDelivered" }
            cancelParcelIds(parcelIds = parts, wasDelivered = wasDelivered)
        } else {
            Logger<PostOffice>().debug { "cancel: canceling single parcel; parcelId=$parcelId" }
            cancelParcelIds(parcelIds = parts, wasDelivered = wasDelivered)
        }
    }

    private fun cancelParcelIds(parcelIds: List<Int>, wasDelivered: Boolean) {

        Logger<PostOffice>().debug { "cancel: parcelId=$parcelIds; parcelIds=${parcelIds.size}; wasDelivered=$wasDelivered" }
        // Collect parcels that were canceled while still in the outbound queue
        val canceledEarly = mutableListOf<Int>()
        for (parcelId in parcelIds) {
            Logger<PostOffice>().debug { "cancel: canceling part; part.parcelId=$parcelId" }
            // Only cancels made while still in the outbound queue are collected. Other results are
            // left for the queue to report.
            val result = deviceQueue.requestCancel(parcelId, wasDelivered)
            (result as? DeviceQueue.RequestCancelResult.CanceledInOutboundQueue)?.let {
                canceledEarly.addAll(it.parcelIds)
            }
        }

        // publish any early-canceled items so that the app tracks the correct status
        if (canceledEarly.isNotEmpty()) {
            // Sent as one batch after all parts are processed.
            mailUpdateFunnel.onCanceledBeforeTransferred(canceledEarly)
        }
    }

    override fun sendCellChannelError(parcelId: Int) {
        // For a plain parcel this is the parcel itself. An unknown parcelId sends nothing.
        for (partId in findIncompletePartsForOriginalParcelId(parcelId)) {
            deviceQueue.sendCellError(partId)
        }
    }

    override fun syncDeviceMailStatuses(command: QueueSyncCompleteCommand) {
        // parcels that the device reports in its queue
        val deviceReported = command.parcel_ids

        // get IDs of all known in-progress satellite parcels
        val inDbReported = payloadSource.findInProgressStatusesMyHotspot(DevicePayloadChannel.Satellite)

        // satellite parcels that are in progress in the db but NOT reported by the device are lost
        val lostSatelliteStatuses = inDbReported - deviceReported.toSet()
        Logger<PostOffice>().debug { "syncDeviceMailStatuses: deviceReported=$deviceReported; lostSatelliteStatuses=$lostSatelliteStatuses" }
        mailUpdateFunnel.onMailLost(lostSatelliteStatuses.toList(), DevicePayloadChannel.Satellite, PayloadErrorReason.DeviceQueueSync)

        val radioParcels = payloadSource.findInProgressStatusesMyHotspot(DevicePayloadChannel.Radio)
        // Every in-progress radio parcel is marked lost, whether or not the device reported it.
        mailUpdateFunnel.onMailLost(radioParcels.toList(), DevicePayloadChannel.Radio, PayloadErrorReason.DeviceQueueSync)
    }

    override suspend fun send(mailContent: HotspotMailContent, sendStrategy: HotspotMailSendStrategy?) {
        // A default strategy is built and persisted only when the caller gave none. It allows both
        // satellite and cellular.
        val strategy = sendStrategy
            ?: HotspotMailSendStrategy.createDefault(mailContent.parcelId).copy(
                channelIntent = setOf(DevicePayloadChannel.Satellite, DevicePayloadChannel.Cellular)
            ).also { hotspotSendStrategySource.insertHotspotMailSendStrategies(listOf(it)) }
        prepare(mailContent, strategy)
    }

    /**
     * Queues content for transfer to the device, splitting it into composite parts
     * when it needs more than one transmission.
     */
    fun prepare(
        content: HotspotMailContent,
        sendStrategy: HotspotMailSendStrategy,
        compositePackageId: Int = nextCompositePackageId(),
    ) {
        val parcelId = content.parcelId

        // for status-tracking purposes, notify if the message will not make it to the device
        if (!capabilityChecker.isConnected()) {
            Logger<PostOffice>().trace { "send to device: no connected device, erroring parcel; parcelId=$parcelId" }
            mailUpdateFunnel.onOutboundMailFailureWhileDisconnected(parcelId)
            return
        }

        // High-speed packages are transferred immediately, bypassing the queue
        if (PackageTypeCategories.isHighSpeed(content.type)) {
            // Wrap the request in a coroutine launch
            val parcel = FirmwareParcelBuilder.buildOutboundParcel(
                content = content,
                sendStrategy = sendStrategy,
                queueName = HotspotOutboundMailQueue.QueueName.Radio,
            )
            // The transfer runs asynchronously and prepare returns at once. A null delegate counts
            // as not transferred, and a failure is only logged, with no status update.
            scope.launch {
                val transferred = deviceQueueDelegate?.deviceQueueDidRequestTransfer(parcel) ?: false
                if (!transferred) {
                    Logger<CoroutineScope>().warn { "Failed to transfer audio; size=${parcel.package_?.data_?.size}; parcelId=${parcel.id};" }
                }
            }
            return
        }

        // This is an estimate; it decides only whether the content is split.
        val built = compositePackager.approximateTransmissionCount(
            content = content,
        )
        Logger<PostOffice>().trace { "will send in $built transmissions; supplied channels to send were ${sendStrategy.channelIntent} (empty means use default channels)" }
        // Zero or one transmission is sent as a single task under the original parcelId.
        if (built <= 1) {
            // Updates rather than inserts, so the strategy is expected to exist already. send()
            // inserts the default one.
            hotspotSendStrategySource.updateHotspotMailSendStrategies(listOf(sendStrategy))
            deviceQueue.createTask(parcelId, sendStrategy = sendStrategy)
            mailUpdateFunnel.onOutboundMailEnqueued(sendStrategy)
            return
        }

        // Too much data for one transmission: split into composite child payloads
        splitCompositeIntoQueueTasks(content, sendStrategy, compositePackageId)
    }

    /**
     * Splits the content into composite parts and creates a queue task for each part.
     */
    private fun splitCompositeIntoQueueTasks(
        content: HotspotMailContent,
        sendStrategy: HotspotMailSendStrategy,
        compositePackageId: Int,
    ) {
        // Record the composite id on the original payload and publish a None status for the parent
        val originalParcelId = content.parcelId
        // The composite id is recorded and the parent's None status published before splitting.
        // This lets later child updates find the parent through findCompositeInfo.
        payloadSource.updateCompositePackageId(originalParcelId, compositePackageId)
        val channel = DevicePayloadChannel.Satellite
        mailUpdateFunnel.publishProxyUpdateForParentComposite(
            originalParcelId = originalParcelId,
            isOutbound = true,
            childChannel = channel,
            status = DevicePayloadStatus.None,
        )

        val parcel = FirmwareParcelBuilder.buildOutboundParcel(
            content = content,
            sendStrategy = sendStrategy,
            queueName = HotspotOutboundMailQueue.QueueName.Satellite,
        )

        val packages = compositePackager.split(
            bigPackage = parcel.package_ ?: return,
            compositePackageId = compositePackageId,
        )
        Logger<PostOffice>().info { "prepare: parcel was split into parts; originalParcelId=$originalParcelId; compositePackageId=$compositePackageId; part.parcelIds=${packages.map { it.parcelId }}" }
        for (childContent in packages) {
            // False means this part's content is already stored.
            val notDuplicate = payloadSource.addUniquePayloadContent(childContent.toPayloadContent())
            if (!notDuplicate) {
                Logger<PostOffice>().warn { "prepare: skip adding child content because this already is on device. Composite might have been delivered already; parcelId=${childContent.parcelId}" }
                // Stops before any send strategy is inserted or any task is created, so none of
                // the parts is queued. Parts added before the duplicate stay stored.
                return // stop because the composite might have been transferred already.
            }
        }

        // Each part gets its own uuid and creation time and is limited
        // to the satellite channel, whatever the parent allowed.
        val strategies = packages.map { child ->
            val uuid = uuidProvider.nextUuid()
            sendStrategy.copy(
                parcelId = child.parcelId,
                createdDate = TimeUtil.instance.now(),
                channelIntent = setOf(channel),
                uuid = uuid,
            )
        }

        val inserted = hotspotSendStrategySource.insertHotspotMailSendStrategies(strategies)
        // If any strategy fails to insert, no tasks are created at all rather than queuing a
        // partial composite.
        if (inserted.size != strategies.size) return

        for (childContent in packages) {
            // Every strategy was built from packages, so a match always exists and first does not
            // throw.
            val strategy = strategies.first { s -> s.parcelId == childContent.parcelId }
            deviceQueue.createTask(childContent.parcelId, strategy)
            mailUpdateFunnel.onOutboundMailEnqueued(strategy)
        }
    }

    internal fun receive(parcel: Parcel) {
        // A missing package or type is handled as low speed.
        val isHighSpeed = parcel.package_?.type?.let { PackageTypeCategories.isHighSpeed(it) } ?: false

        if (isHighSpeed) {
            receiveHighSpeed(parcel)
        } else {
            receiveLowSpeed(parcel)
        }
    }

    private fun receiveLowSpeed(parcel: Parcel) {
        // An inbound parcel without data is only an update; ignore it if the parcelId is unknown.
        if (parcel.package_?.data_?.size == 0) {
            if (payloadSource.findPayload(parcel.id) == null) {
                Logger<PostOffice>().debug { "receiveLowSpeed: received an update for an unknown parcel; parcelId=${parcel.id}" }
                return
            }
        }

        // create HotspotMailContent for parcel
        val contentList = HotspotParcelReceiver.convertToMailContent(parcel)

        if (contentList.isEmpty()) {
            Logger<PostOffice>().error { "receive: failed to create inbound content; parcelId=${parcel.id}; channel=${parcel.channel}" }
            return
        }

        for (content in contentList) {
            // (low-speed) for inbound parcels
            // skip content that duplicates payloads stored under a different parcelId
            val payloadDuplicates = payloadSource.findPayloadContentDuplicates(content.toPayloadContent())
            // A single match is tolerated and only more than one match counts as a duplicate.
            if (payloadDuplicates.size > 1) {
                // this payload is a duplicate, discard it
                Logger<PostOffice>().warn { "receive: skip; this parcelId is a duplicate of a different parcelId that we already have statuses for. parcelId=${parcel.id}; channel=${parcel.channel}" }
                // The queue is still advanced when the content is discarded, so a duplicate does
                // not stall outbound sending.
                deviceQueue.selectNextOutboundMail()
                // Returning here also drops any remaining entries of contentList for this parcel,
                // not just the current one.
                return
            }

            // The result is ignored, so content already stored is still given a status update
            // below.
            payloadSource.addUniquePayloadContent(content.toPayloadContent())

            val status = HotspotParcelStatusReceiver.convertToMailUpdate(
                parcelId = content.parcelId,
                parcel = parcel,
            )
            mailUpdateFunnel.onReceivedRealHotspotUpdate(status)

            // ask the queue for the next outbound parcel
            deviceQueue.selectNextOutboundMail()

            // Composite handling runs after the child's own status is published and stored.
            if (parcel.package_?.type == Package.PackageType.Part) {
                receiveCompositeChild(content, status)
            }
        }
    }

    private fun receiveHighSpeed(parcel: Parcel) {
        Logger<PostOffice>().debug { "receiveHighSpeed type=${parcel.package_?.type}, parcelId=${parcel.id}" }

        // ignore outbound status updates on the radio channel
        if (HotspotParcelStatusReceiver.isOutboundUpdate(parcel) && parcel.channel == ParcelChannel.ParcelChannelRadio) {
            return
        }

        // Only the first converted content is used; any further entries are dropped.
        val firstContent = HotspotParcelReceiver.convertToMailContent(parcel).firstOrNull() ?: return

        val status = HotspotParcelStatusReceiver.convertToMailUpdate(
            parcelId = firstContent.parcelId,
            parcel = parcel,
        )
        val event = HotspotMailEvent(
            mailContent = firstContent,
            update = status,
        )

        // send the event down the chain
        mailUpdateFunnel.onMailEvent(event)
    }

    private fun receiveCompositeChild(childContent: HotspotMailContent, childStatus: HotspotMailUpdate) {
        val childParcelId = childContent.parcelId
        val childChannel = childStatus.channel

        // Non-satellite parts are ignored because completeParcel only combines satellite
        // fragments.
        if (childChannel != DevicePayloadChannel.Satellite) {
            Logger<PostOffice>().warn { "receive: ignoring composite child payload because we don't support $childChannel. Only satellite allowed; childParcelId=$childParcelId;" }
            return
        }

        // A part whose composite info cannot be found is dropped without a status.
        val compositeInfo = payloadSource.findCompositeInfo(childContent.compositePackageId) ?: return

        val compositePackageId = compositeInfo.compositePackageId
        payloadLogger.logHotspotMailContent("receive: received child parcel that's part of a larger payload; childParcelId=$childParcelId; compositePackageId=$compositePackageId; parentParcelId=${compositeInfo.parent?.parcelId}", childContent)

        if (compositeInfo.parent == null) {
            // No parent record yet: try to rebuild the parent from the delivered children and store it.
            this.tryCompleteAndStoreParent(compositeInfo, childStatus)
        } else {
            // Parent record exists: report the child's progress as a status of the parent.
            this.pretendOutboundChildUpdateCameFromParent(compositeInfo, childStatus)
        }
    }

    private fun tryCompleteAndStoreParent(composite: CoreDatabase.CompositePayloadContent, childStatus: HotspotMailUpdate) {
        val childParcelId = childStatus.parcelId
        val childChannel = childStatus.channel
        val compositePackageId = composite.compositePackageId

        Logger<PostOffice>().debug { "tryCompleteAndStoreParent: received new composite child update. Trying to build its parent; childParcelId=$childParcelId; compositePackageId=$compositePackageId" }

        // Stop if the delivered children can't be combined into the parent yet.
        val completePackage = this.completeParcel(composite) ?: return

        val parcel = Parcel(
            package_ = completePackage,
            channel = childChannel.toParcelChannel(),
        )

        // translate Package.Parcel to HotspotMailContent
        val parentFires = HotspotParcelReceiver.convertToMailContent(parcel)
        val fakeRealParent = parentFires.firstOrNull() ?: run {
            Logger<PostOffice>().warn { "tryCompleteAndStoreParent: failed to process the composite parent we built; childParcelId=$childParcelId; compositePackageId=$compositePackageId" }
            return
        }
        // The composite id is set on the rebuilt parent so the stored record links back to its
        // parts.
        val fakeRealParentFixed = fakeRealParent.copy(compositePackageId = compositePackageId)
        val fakeRealParentId = fakeRealParentFixed.parcelId
        payloadLogger.logHotspotMailContent("tryCompleteAndStoreParent: pretended composite parent came from firmware. Will save and publish parent; newParentParcelId=$fakeRealParentId; childParcelId=$childParcelId; compositePackageId=$compositePackageId", fakeRealParent)

        // Store the rebuilt parent with the composite package id.
        payloadSource.addUniquePayloadContent(fakeRealParentFixed.toPayloadContent())

        // Publish the parent as delivered.
        mailUpdateFunnel.publishProxyUpdateForParentComposite(
            originalParcelId = fakeRealParentId,
            isOutbound = childStatus.isOutbound,
            childChannel = childChannel,
            status = DevicePayloadStatus.Delivered,
        )
    }

    private fun pretendOutboundChildUpdateCameFromParent(composite: CoreDatabase.CompositePayloadContent, childStatus: HotspotMailUpdate) {
        // The caller only comes here when parent is non-null. With a null parent this would throw.
        val parentContent = composite.parent!!
        val childParcelId = childStatus.parcelId
        val childChannel = childStatus.channel
        val compositePackageId = composite.compositePackageId

        Logger<PostOffice>().info { "pretendOutboundChildUpdateCameFromParent: Trying to see if all children delivered; childParcelId=$childParcelId; compositePackageId=$compositePackageId; childStatus=${childStatus.status}" }

        // If all children have finished, push the Delivered status for the parent.
        // Alternatively, when a child error comes in, set the status of the
        // parent payload to error.
        if (completeParcel(composite) != null) {
            // The composite parent can be built from the delivered children.
            val logger = Logger<PostOffice>()
            if (logger.isDebugEnabled) {
                logger.debug { "pretendOutboundChildUpdateCameFromParent: success, will emit delivered composite; compositePackageId=$compositePackageId; parcelId=${parentContent.parcelId}" }
            }
            // Checked before the failure branch, so once the parts combine the parent is Delivered
            // even if this update is a failure. When neither condition holds, nothing is
            // published.
            mailUpdateFunnel.publishProxyUpdateForParentComposite(
                originalParcelId = parentContent.parcelId,
                isOutbound = childStatus.isOutbound,
                childChannel = childChannel,
                status = DevicePayloadStatus.Delivered,
            )
        } else if (childStatus.status.isFailure) {
            // A child failed: cancel the children that are still in progress and
            // publish an error for the parent.
            val childrenToCancel = getChildrenInProgress(composite)
            Logger<PostOffice>().info { "pretendOutboundChildUpdateCameFromParent: composite child failed. Will error any in-progress children and emit parent event; childParcelId=$childParcelId; childStatus=${childStatus.status}; compositePackageId=$compositePackageId; childrenToError=$childrenToCancel" }
            // The other unfinished parts are canceled so they stop using the queue once the parent
            // has failed.
            cancelParcelIds(parcelIds = childrenToCancel, wasDelivered = false)
            mailUpdateFunnel.publishProxyUpdateForParentComposite(
                originalParcelId = parentContent.parcelId,
                isOutbound = childStatus.isOutbound,
                childChannel = childChannel,
                status = DevicePayloadStatus.Error,
            )
        }
    }

    /**
     * Returns the parcel ids of children whose status is not terminal.
     */
    private fun getChildrenInProgress(compositeInfo: CoreDatabase.CompositePayloadContent): List<Int> {
        val allChildParcelIds = compositeInfo.childStatuses.map { it.parcelId }.toSet()
        // Any terminal status counts, whether delivered or failed.
        val completed = compositeInfo.childStatuses.filter { it.status.isTerminal }.map { it.parcelId }.toSet()
        return (allChildParcelIds - completed).toList()
    }

    private fun findIncompletePartsForOriginalParcelId(parentParcelId: Int): List<Int> {
        Logger<PostOffice>().debug { "findIncompletePartsForCompositeParcelId: start; parentParcelId=$parentParcelId;" }

        val parent = payloadSource.findPayload(parentParcelId) ?: run {
            Logger<PostOffice>().warn { "findIncompletePartsForOriginalParcelId: no record for this parcelId; parcelId: $parentParcelId;" }
            return emptyList()
        }
        // A plain parcel is returned as its own part even when it is already delivered.
        if (!parent.isCompositeParent()) {
            // Not a composite parent: the parcel itself is the only part.
            return listOf(parentParcelId)
        }

        val compositePackageId = parent.compositePackageId
        val composite = payloadSource.findCompositeInfo(compositePackageId) ?: return emptyList()

        // Only Delivered counts as complete here. Failed or otherwise terminal parts stay in the
        // list, unlike getChildrenInProgress, which drops every terminal status.
        val partitions = composite.childStatuses.partition { it.status == DevicePayloadStatus.Delivered }
        val completeParts = partitions.first
        val incompleteParts = partitions.second

        Logger<PostOffice>().debug { "findIncompletePartsForCompositeParcelId: found parts for original parcel id; originalParcelId=$parentParcelId; compositePackageId=$compositePackageId; incompletePartIds=${incompleteParts.map { it.parcelId }}; completeParts=${completeParts.map { it.parcelId }}" }
        return incompleteParts.map { it.parcelId }
    }

    /**
     * Yields 0 to 65535, so the id fits in 16 bits. Because it is a default argument, a fresh id
     * is drawn on every prepare call unless the caller supplies one.
     */
    private fun nextCompositePackageId(): Int = secureRandom.nextInt(65536)

    private fun completeParcel(composite: CoreDatabase.CompositePayloadContent): Package? {
        val compositePackageId = composite.compositePackageId
        // get child payload content we have all-together
        // build entire payload package out of the content
        val deliveredChildParcelIds = composite.childStatuses.filter { status ->
            return@filter status.status == DevicePayloadStatus.Delivered // Store delivered child fragments
                && status.channel == DevicePayloadChannel.Satellite         // ignore non-satellite packet fragments
        }.map { it.parcelId }

        val deliveredChildContent = composite.children.filter { deliveredChildParcelIds.contains(it.parcelId) }

        val packages = mutableListOf<HotspotMailContent>()
        val childParcelIds = mutableListOf<Int>()

        // log completed child items
        for (child in deliveredChildContent) {
            val childContent = child.toHotspotMailContent()
            packages.add(childContent)

            childParcelIds.add(childContent.parcelId)
            payloadLogger.logHotspotMailContent("completeParcel: found delivered child payload related to current composite; childParcelId=${childContent.parcelId}; compositePackageId=$compositePackageId", childContent)
        }

        Logger<PostOffice>().debug { "completeParcel: will try to build parent payload out of these delivered children=$childParcelIds; compositePackageId=$compositePackageId" }

        // Null means the delivered parts cannot yet form the parent. This is an ordinary case
        // while parts are still arriving.
        val parent = compositePackager.combine(packages = packages) ?: run {
            Logger<PostOffice>().trace { "completeParcel: can't to make composite parent payload out of children yet; compositePackageId=$compositePackageId" }
            return null
        }

        payloadLogger.logPackage("completeParcel: successfully built composite parent from these children: $childParcelIds; compositePackageId=$compositePackageId", parent)
        return parent
    }

    fun onHotspotDisconnected() {
        // Disconnecting clears the queue state; stored payloads are left as they are.
        deviceQueue.reset()
    }

    fun removeMailPendingTransfer() {
        val deletedStatuses = deviceQueue.removeMailPendingTransfer()
        Logger<PostOffice>().debug { "clearPendingMailForMyDevice: deletedStatuses=${deletedStatuses.map { it.parcelId }}" }
        for (status in deletedStatuses) {
            // One call per status, because each status carries its own channel.
            mailUpdateFunnel.onMailLost(listOf(status.parcelId), status.channel, PayloadErrorReason.FactoryReset)
        }
    }

}
