/*
 * Builds outbound mail status updates that the app reports for itself (proxy updates), stores each
 * batch through payloadSource, and then hands each update to onMailEvent as an event with no mail
 * content. Enqueueing writes a Transferring status per intended channel. Transfer failure and
 * cancellation later read the stored history and replace only the channels that are still
 * Transferring. Real hotspot updates and composite-parent updates go through the same
 * store-then-publish step. capabilityChecker is lateinit and must be assigned before
 * onOutboundMailEnqueued is called.
 */
package com.garmevo.somewearshared.core.internal.service

import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.core.api.HotspotId
import com.garmevo.somewearshared.core.api.HotspotIdType
import com.garmevo.somewearshared.core.api.PayloadErrorReason
import com.garmevo.somewearshared.core.api.database.HotspotMailSendStrategy
import com.garmevo.somewearshared.core.api.database.HotspotMailUpdate
import com.garmevo.somewearshared.core.api.database.StatusReporter
import com.garmevo.somewearshared.core.api.database.toHotspotMailUpdate
import com.garmevo.somewearshared.core.internal.util.HotspotCapabilityChecker
import com.garmevo.somewearshared.core.source.PayloadSource
import com.garmevo.somewearshared.core.util.DefaultUuidProvider
import com.garmevo.somewearshared.core.util.TimeUtil
import com.garmevo.somewearshared.core.util.UuidProvider
import com.garmevo.somewearshared.util.LoggerModule

/**
 * Creates proxy mail updates, stores them in [PayloadSource] and publishes them through the
 * [onMailEvent] callback.
 */
internal class HotspotMailUpdateFunnel(
    private val payloadSource: PayloadSource,
    private val uuidProvider: UuidProvider = DefaultUuidProvider,
    private val timeUtil: TimeUtil = TimeUtil.instance,
    var onMailEvent: (HotspotMailEvent) -> Unit = {},
) {
    // Marks a channel as queued but not yet transferred;
    // createProxyUpdatesForUntransferredChannels filters on this exact value, which links
    // enqueueing to the later failure and cancel handling.
    private val proxyOutboundQueueStatus = DevicePayloadStatus.Transferring
    // Reading this before it is assigned throws UninitializedPropertyAccessException, so the owner
    // must set it before any enqueue.
    lateinit var capabilityChecker: HotspotCapabilityChecker

    fun onMailLost(parcelIds: List<Int>, channel: DevicePayloadChannel, errorReason: PayloadErrorReason?) {
        // Each lost parcel gets one Error update on the given channel, and all of them go out in a
        // single batch.
        storeAndPublish(parcelIds.map { item ->
            createProxyUpdate(
                item,
                channel,
                DevicePayloadStatus.Error,
                HotspotId.Mine,
                errorReason,
            )
        })
    }

    // No channel applies while disconnected, so the update uses channel None with Error status.
    fun onOutboundMailFailureWhileDisconnected(parcelId: Int) = storeAndPublish(
        listOf(
            createProxyUpdate(
                parcelId,
                DevicePayloadChannel.None,
                DevicePayloadStatus.Error,
                HotspotId.Mine
            )
        )
    )

    /**
     * Emits a queued proxy status for each intended channel; an empty channel intent means all channels.
     */
    fun onOutboundMailEnqueued(sendStrategy: HotspotMailSendStrategy) {
        val list = mutableListOf<HotspotMailUpdate>()

        val parcelId = sendStrategy.parcelId
        // An empty intent stands for all channels, so both the Radio and Satellite branches may
        // add updates. Example: empty intent on a node, no backhaul, satellite disabled gives
        // Radio Transferring plus Satellite Error with ChannelDisabled.
        val isEmptyChannels = sendStrategy.channelIntent.isEmpty()

        // Radio is only queued on node devices; on other devices a Radio intent produces no
        // update.
        if (capabilityChecker.isNode()) {
            if (sendStrategy.channelIntent.contains(DevicePayloadChannel.Radio) || isEmptyChannels) {
                list.add(
                    createProxyUpdate(
                        parcelId,
                        DevicePayloadChannel.Radio,
                        proxyOutboundQueueStatus,
                        HotspotId.Mine,
                    )
                )
            }
        }

        if (sendStrategy.channelIntent.contains(DevicePayloadChannel.Satellite) || isEmptyChannels) {
            // Backhaul is checked before satellite capability, and the queued update is attributed
            // to HotspotId.UnknownUser instead of Mine.
            if (sendStrategy.allowBackhaul) {
                list.add(
                    createProxyUpdate(
                        parcelId,
                        DevicePayloadChannel.Satellite,
                        proxyOutboundQueueStatus,
                        HotspotId.UnknownUser,
                    )
                )
            } else if (capabilityChecker.isSatEnabled()) {
                list.add(
                    createProxyUpdate(
                        parcelId,
                        DevicePayloadChannel.Satellite,
                        proxyOutboundQueueStatus,
                        HotspotId.Mine,
                    )
                )
            } else {
                // Neither backhaul nor satellite is available, so the channel fails immediately
                // with ChannelDisabled instead of being queued.
                list.add(
                    createProxyUpdate(
                        parcelId,
                        DevicePayloadChannel.Satellite,
                        DevicePayloadStatus.Error,
                        HotspotId.Mine,
                        PayloadErrorReason.ChannelDisabled
                    )
                )
            }
        }

        // If no branch added an update, the batch is empty and no event is published.
        storeAndPublish(list)
    }

    fun onTransferToHotspotFailed(sendStrategy: HotspotMailSendStrategy) {
        val parcelId = sendStrategy.parcelId
        // Only channels whose latest stored status is still Transferring are turned into Error
        // with AppTransferToHotspotFailed.
        val list =
            createProxyUpdatesForUntransferredChannels(
                sendStrategy.parcelId,
                DevicePayloadStatus.Error,
                PayloadErrorReason.AppTransferToHotspotFailed
            )
        val logger = LoggerModule.provider(HotspotMailUpdateFunnel::class.simpleName ?: "")
        logger.trace("onHotspotTransferFailed: emitting error on channels=${list.map { it.channel }}; parcelId=$parcelId")
        storeAndPublish(list)
    }

    // Every proxy update is outbound and reported by the App, with both device flags false. Each
    // call takes a fresh timestamp and uuid.
    private fun createProxyUpdate(
        parcelId: Int,
        channel: DevicePayloadChannel,
        status: DevicePayloadStatus,
        hotspotId: HotspotId,
        errorReason: PayloadErrorReason? = null,
    ) = HotspotMailUpdate(
        createdDate = timeUtil.now(),
        uuid = uuidProvider.nextUuid(),
        parcelId = parcelId,
        isOutbound = true,
        channel = channel,
        status = status,
        statusReporter = StatusReporter.App,
        hotspotIdType = hotspotId.type,
        hotspotUserAccountId = hotspotId.hotspotUserAccountId,
        sentCellUpdateToDevice = false,
        deviceRequestedAppSend = false,
        errorReason = errorReason,
    )

    fun onReceivedRealHotspotUpdate(update: HotspotMailUpdate) = storeAndPublish(listOf(update))

    /**
     * Creates proxy updates for the channels of a parcel whose status is still the outbound queue status.
     */
    private fun createProxyUpdatesForUntransferredChannels(
        parcelId: Int,
        proxyStatus: DevicePayloadStatus,
        errorReason: PayloadErrorReason? = null,
    ): List<HotspotMailUpdate> {
        // Statuses arrive newest first, so distinctBy keeps the newest per channel before
        // filtering. Example: Satellite history [Delivered, older Transferring] keeps Delivered
        // and drops the channel. Radio [Transferring] yields one proxy update carrying the stored
        // hotspotId.
        return payloadSource.findStatusesOrderByCreatedDateDesc(listOf(parcelId))
            .map { it.toHotspotMailUpdate() }
            .distinctBy { it.channel }
            .filter { it.status == proxyOutboundQueueStatus }
            .map { update ->
                createProxyUpdate(
                    parcelId,
                    update.channel,
                    proxyStatus,
                    update.hotspotId,
                    errorReason,
                )
            }
    }

    fun onCanceledBeforeTransferred(canceledIds: List<Int>) {
        // Proxy updates for all canceled parcels are merged into one batch; parcels with no
        // Transferring channel contribute nothing.
        storeAndPublish(
            canceledIds.flatMap { id ->
                createProxyUpdatesForUntransferredChannels(
                    id,
                    DevicePayloadStatus.Canceled
                )
            }
        )
    }

    /**
     * Stores and emits a proxy update for the parent parcel of a composite.
     */
    fun publishProxyUpdateForParentComposite(
        originalParcelId: Int,
        isOutbound: Boolean,
        childChannel: DevicePayloadChannel,
        status: DevicePayloadStatus,
    ) {
        // The hotspot is fixed to Mine with account id 0, and the child's channel and status are
        // copied onto the parent parcel id.
        storeAndPublish(
            listOf(
                HotspotMailUpdate(
                    uuid = uuidProvider.nextUuid(),
                    createdDate = timeUtil.now(),
                    parcelId = originalParcelId,
                    isOutbound = isOutbound,
                    channel = childChannel,
                    status = status,
                    statusReporter = StatusReporter.App,
                    hotspotIdType = HotspotIdType.Mine,
                    hotspotUserAccountId = 0L,
                    sentCellUpdateToDevice = false,
                    deviceRequestedAppSend = false,
                    errorReason = null,
                )
            )
        )
    }

    private fun storeAndPublish(updates: List<HotspotMailUpdate>) {
        // Statuses are persisted before any callback runs, and each published event carries null
        // mailContent.
        payloadSource.addPayloadStatuses(updates.map { it.toPayloadStatus() })
        updates.forEach { onMailEvent(HotspotMailEvent(mailContent = null, update = it)) }
    }
}
