/*
 * Keeps hotspot outbound mail in two channel queues, Radio and Satellite, where a queue entry is a
 * pending-transfer status record for one parcel on one channel. Enqueueing works out the target
 * queues from the node's capabilities and the mail's channel intent, then stores one pending
 * record per queue. Dequeueing reads the pending records for one channel. Radio takes the first
 * record as returned, while Satellite first checks how many satellite tasks are active and then
 * picks by priority and age. An entry whose content or strategy cannot be found is removed when
 * reached, and the caller gets null instead of the next entry.
 */
package com.garmevo.somewearshared.core.internal.service

import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.core.api.database.HotspotMailContent
import com.garmevo.somewearshared.core.api.database.HotspotMailSendStrategy
import com.garmevo.somewearshared.core.api.database.HotspotMailUpdate
import com.garmevo.somewearshared.core.api.database.HotspotOutboundMailQueueSource
import com.garmevo.somewearshared.core.api.database.HotspotSendStrategySource
import com.garmevo.somewearshared.core.api.database.PayloadStatus
import com.garmevo.somewearshared.core.api.database.toHotspotMailUpdate
import com.garmevo.somewearshared.core.internal.util.HotspotCapabilityChecker
import com.garmevo.somewearshared.core.source.PayloadSource
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule

/**
 * Content and inserted statuses go through payloadContentSource, lookups and deletes of pending
 * statuses go through outboundMailQueueSource, and strategies come from sendStrategySource.
 */
class HotspotOutboundMailQueue(
    private val outboundMailQueueSource: HotspotOutboundMailQueueSource,
    private val payloadContentSource: PayloadSource,
    private val sendStrategySource: HotspotSendStrategySource
) {
    /**
     * Once the active satellite task count reaches this limit, satellite dequeue returns null
     * without reading the queue.
     */
    interface QueueSizeChecker {
        val maxSatelliteQueueSize: Int
    }

    sealed class EnqueueResult {
        object Success : EnqueueResult()
        object SuccessAndCollapsed : EnqueueResult()
    }

    /**
     * For Satellite, sendStrategy is the strategy that won the priority sort, and mailContent is
     * loaded from that strategy's parcelId.
     */
    data class PendingOutboundMail(
        val mailContent: HotspotMailContent,
        val sendStrategy: HotspotMailSendStrategy,
    )

    enum class QueueName {
        Radio, Satellite
    }

    /**
     * Read by getNextOutboundSatelliteMail before any lookup, so it must be assigned first;
     * reading it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var queueSizeChecker: QueueSizeChecker
    /**
     * Read by computeTargetQueues, so enqueueMail needs it assigned first.
     */
    lateinit var capabilityChecker: HotspotCapabilityChecker
    /**
     * Priorities 5 and 2 give 2 - 5 = -3, so 5 sorts first; with equal priorities, the earlier
     * createdDate sorts first.
     */
    private val prioritySort = Comparator<HotspotMailSendStrategy> { strategy, other ->
        // Higher priority first
        if (strategy.priority != other.priority) {
            other.priority - strategy.priority
        }
        // Then older first
        else {
            strategy.createdDate.toEpochMilliseconds().compareTo(other.createdDate.toEpochMilliseconds())
        }
    }

    private fun getLogger(): Logger {
        // Uses an empty tag if simpleName is null.
        return LoggerModule.provider(HotspotOutboundMailQueue::class.simpleName ?: "")
    }

    /**
     * Returns the next mail to send on the given channel queue, or null if there is none.
     */
    fun getNextInOutboundChannelQueue(queueName: QueueName, triggeringEvent: Int): PendingOutboundMail? {
        return when (queueName) {
            QueueName.Radio -> getNextOutboundRadioMail(triggeringEvent)
            QueueName.Satellite -> getNextOutboundSatelliteMail(triggeringEvent)
        }
    }

    private fun getNextOutboundRadioMail(triggeringEvent: Int): PendingOutboundMail? {
        // Get the first pending mail
        val oldestPending = findPendingOutboundMailEvents(QueueName.Radio).firstOrNull() ?: return null

        // No sorting here: Radio order is whatever order the source returns its pending records
        // in.
        val parcelId = oldestPending.parcelId

        // Get parcel data
        val nextParcel = findContent(parcelId)
        // Only the Radio entry is dropped, so a Satellite entry for the same parcel stays queued.
        if (nextParcel == null) {
            getLogger().error(
                "selectNextParcel: abort - no parcel content found for parcelId; parcelId=${parcelId}; triggered by ${triggeringEvent}"
            )
            removeFromChannelQueue(parcelId, QueueName.Radio)
            return null
        }

        // Get the sendStrategy
        val sendStrategy = sendStrategySource.findMailSendStrategies(listOf(parcelId)).firstOrNull()
        // This takes the first strategy found for the parcel; with none, the Radio entry is
        // removed the same way as for missing content.
        if (sendStrategy == null) {
            getLogger().error(
                "selectNextParcel: abort - no send strategy found for parcelId; parcelId=${parcelId}; triggered by ${triggeringEvent}"
            )
            removeFromChannelQueue(parcelId, QueueName.Radio)
            return null
        }

        return PendingOutboundMail(nextParcel, sendStrategy)
    }

    /**
     * Picks the highest-priority pending satellite mail, unless the satellite queue is already full.
     */
    private fun getNextOutboundSatelliteMail(triggerId: Int): PendingOutboundMail? {
        // With a limit of 3 and 3 tasks running, 3 >= 3 holds and null is returned.
        val runningTaskCount = payloadContentSource.numSatelliteTasksInMyHotspot()
        if (runningTaskCount >= queueSizeChecker.maxSatelliteQueueSize) {
            getLogger().warn(
                "getNextOutboundSatelliteMail: skip - device already actively sending the max number of satellite payloads; taskCount=$runningTaskCount; triggerIds=$triggerId"
            )
            return null
        }

        // Get a batch of pending mails to send
        val pendingMails = findPendingOutboundMailEvents(QueueName.Satellite)

        if (pendingMails.isEmpty()) {
            getLogger().trace(
                "getNextOutboundSatelliteMail: skip, no pending found; taskCount=$runningTaskCount; triggerIds=$triggerId"
            )
            return null
        }
        val pendingIds = pendingMails.map { it.parcelId }
        getLogger().debug("pendingIds=$pendingIds;")

        // Only pending parcels that have a strategy can win; pending IDs with no strategy are left
        // in the queue and are not removed here.
        val sortedStrategies = sendStrategySource.findMailSendStrategies(pendingIds).sortedWith(prioritySort)
        if (sortedStrategies.isEmpty()) {
            getLogger().warn(
                "getNextOutboundSatelliteMail: abort - no parcel strategies found for the pending tasks; triggerIds=${triggerId}"
            )
            return null
        }

        getLogger().trace(
            "getNextOutboundSatelliteMail: found ${pendingMails.size} pending tasks and ${sortedStrategies.size} strategies; triggerIds=$triggerId"
        )

        // The first strategy's parcelId will be our selectedParcelId
        val sendStrategy = sortedStrategies.first()

        val parcelWithStrategy = findContent(sendStrategy.parcelId)

        // Missing content drops the winning parcel from the Satellite queue only; the next call
        // then reaches the runner-up.
        if (parcelWithStrategy == null) {
            getLogger().error(
                "getNextOutboundSatelliteMail: abort - no parcel content found for prioritized parcelId; parcelId=${sendStrategy.parcelId}; triggerIds=${triggerId}"
            )
            removeFromChannelQueue(sendStrategy.parcelId, QueueName.Satellite)
            return null
        }

        return PendingOutboundMail(parcelWithStrategy, sendStrategy)
    }

    private fun findContent(parcelId: Int): HotspotMailContent? {
        // Null when the payload source has no payload for this parcel.
        return payloadContentSource.findPayload(parcelId)?.toHotspotMailContent()
    }

    /**
     * Adds the mail to every target queue.
     */
    fun enqueueMail(
        parcelId: Int,
        sendStrategy: HotspotMailSendStrategy,
    ): EnqueueResult {
        // The records from addToQueues are discarded, and Success is returned even when no queue
        // was targeted and nothing was stored.
        addToQueues(parcelId, sendStrategy)
        return EnqueueResult.Success
    }

    private fun deleteAllTasks(tasks: List<PayloadStatus>) {
        // Deletes by each record's uuid, so only these exact records go.
        outboundMailQueueSource.deletePayloadStatusesByUuid(tasks.map { it.uuid })
    }

    /**
     * Always queue on Radio when Node; also on Satellite when Node and backhaul is not allowed or satellite is enabled.
     * Only queue on Satellite when not a Node.
     * A non-empty channel intent narrows these queues down to the intended channels.
     */
    private fun computeTargetQueues(
        sendStrategy: HotspotMailSendStrategy,
    ): List<QueueName> {
        val parcelId = sendStrategy.parcelId
        val isChannelIntentEmpty = sendStrategy.channelIntent.isEmpty()
        val possibleQueues = mutableSetOf<QueueName>()
        // For example, a node with allowBackhaul true and satellite disabled gets only Radio,
        // while a node with allowBackhaul false gets Radio and Satellite.
        if (capabilityChecker.isNode()) {
            possibleQueues.add(QueueName.Radio)
            if (!sendStrategy.allowBackhaul || capabilityChecker.isSatEnabled()) {
                possibleQueues.add(QueueName.Satellite)
            }
        } else {
            // Originate with Satellite when not a node
            possibleQueues.add(QueueName.Satellite)
        }

        if (isChannelIntentEmpty) {
            getLogger().trace(
                "getTargetQueues: will queue on $possibleQueues queues since channel intent was unspecified so we decided on queues $possibleQueues; parcelId=$parcelId"
            )
            return possibleQueues.toList()
        }

        // Intent channels other than Radio or Satellite map to null and are dropped. If nothing
        // overlaps, for example intent [Satellite] against possible {Radio}, the result is empty
        // and the mail is not queued.
        val targetQueues =
            sendStrategy.channelIntent.mapNotNull { it.toRelatedQueueName() }.let { intentQueues ->
                possibleQueues.intersect(intentQueues.toSet())
            }

        getLogger().trace(
            "getTargetQueues: channel intent was ${sendStrategy.channelIntent} but we resolved to $targetQueues; parcelId=$parcelId"
        )
        return targetQueues.toList()
    }

    /**
     * Adds a pending transfer record for each target queue.
     */
    private fun addToQueues(
        parcelId: Int,
        sendStrategy: HotspotMailSendStrategy,
    ): List<HotspotMailUpdate> {
        // Builds one PendingTransfer update per target queue, each carrying the same strategy.
        val updates = computeTargetQueues(sendStrategy).map { queueName ->
            HotspotMailUpdate.createOutboundAppUpdate(
                parcelId = parcelId,
                channel = queueName.toChannel(),
                status = DevicePayloadStatus.PendingTransfer,
                sendStrategy = sendStrategy
            )
        }
        getLogger().debug("addToQueues: added to these queues: ${updates.map { it.channel }}")
        // The stored records come back from the source and are turned into updates so the caller
        // sees them as stored.
        val addedRecords = payloadContentSource.addPayloadStatuses(updates.map { it.toPayloadStatus() })

        return addedRecords.map { it.toHotspotMailUpdate() }
    }

    fun removeMailFromOutboundQueues(
        parcelIds: Set<Int>,
        queueNames: Set<QueueName> = setOf()
    ): List<HotspotMailUpdate> {
        // Left at its default, queueNames gives an empty channel set, which is passed to the
        // source unchanged.
        val channels: Set<DevicePayloadChannel> = queueNames.map { it.toChannel() }.toSet()
        // Accumulates the records removed for every parcel into one list, which is the return
        // value.
        return parcelIds.fold(mutableListOf<HotspotMailUpdate>()) { finalList, parcelId ->
            val taskList = outboundMailQueueSource.findPendingTransferStatusesForParcelId(parcelId, channels)
            // Skips the delete call when the parcel has nothing pending on these channels.
            if (taskList.isNotEmpty()) {
                deleteAllTasks(taskList)
            }
            finalList.addAll(taskList.map { it.toHotspotMailUpdate() })
            finalList
        }
    }

    private fun removeFromChannelQueue(parcelId: Int, queue: QueueName) {
        removeMailFromOutboundQueues(setOf(parcelId), setOf(queue))
    }

    fun removeAllMailFromOutboundQueues(): List<PayloadStatus> {
        // Clears pending transfers on the Radio and Satellite channels only and returns what the
        // source reports as deleted.
        val deleteResult = outboundMailQueueSource.deletePendingTransferStatusesForChannels(
            setOf(DevicePayloadChannel.Radio, DevicePayloadChannel.Satellite)
        )
        getLogger().debug("removeAllMailFromOutboundQueues: res=$deleteResult")
        return deleteResult
    }

    private fun findPendingOutboundMailEvents(queueName: QueueName): List<HotspotMailUpdate> {
        // Uses the same mapping as toChannel, so a queue and its channel always match.
        val channel = when (queueName) {
            QueueName.Radio -> DevicePayloadChannel.Radio
            QueueName.Satellite -> DevicePayloadChannel.Satellite
        }
        val items = outboundMailQueueSource.findPendingTransferStatusesForChannels(setOf(channel))
        return items.map { it.toHotspotMailUpdate() }
    }
    /**
     * Converts a channel-intent entry to a queue; any channel other than Satellite or Radio gives
     * null.
     */
    private fun DevicePayloadChannel.toRelatedQueueName(): QueueName? {
        return when (this) {
            DevicePayloadChannel.Satellite -> QueueName.Satellite
            DevicePayloadChannel.Radio -> QueueName.Radio
            else -> null
        }
    }

    private fun QueueName.toChannel(): DevicePayloadChannel {
        return when (this) {
            QueueName.Radio -> DevicePayloadChannel.Radio
            QueueName.Satellite -> DevicePayloadChannel.Satellite
        }
    }
}
