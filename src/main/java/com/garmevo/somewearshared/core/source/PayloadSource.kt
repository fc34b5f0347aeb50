/*
 * Wraps CoreDatabase for payload content and status rows, adding logging and a few rules on top.
 * Content is inserted only when it is unique, and its status row is written only after that.
 * Status rows for this hotspot on a channel are reduced to the parcel ids still in progress. One
 * shared instance is held in the companion, and it must be assigned before it is read.
 */
package com.garmevo.somewearshared.core.source

import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.core.api.HotspotIdType
import com.garmevo.somewearshared.core.api.database.CoreDatabase
import com.garmevo.somewearshared.core.api.database.PayloadContent
import com.garmevo.somewearshared.core.api.database.PayloadStatus
import com.garmevo.somewearshared.core.api.isTerminal
import com.garmevo.somewearshared.util.LoggerModule
import kotlinx.datetime.Instant

class PayloadSource (
    private val coreDb: CoreDatabase
) {
    /**
     * Returns true when the database hands back any inserted row for the one record.
     */
    fun addPayloadStatus(record: PayloadStatus): Boolean {
        val result = addPayloadStatuses(listOf(record))
        return result.isNotEmpty()
    }

    fun addPayloadStatuses(records: List<PayloadStatus>): List<PayloadStatus> {
        return coreDb.insertPayloadStatuses(records)
    }

    fun updateCompositePackageId(parcelId: Int, compositePackageId: Int) {
        coreDb.updatePayloadContentWithCompositePackageId(parcelId, compositePackageId)
    }

    fun findStatusesOrderByCreatedDateDesc(parcelIds: List<Int>): List<PayloadStatus> {
        return coreDb.findStatusesOrderByCreatedDateDesc(parcelIds)
    }

    fun numSatelliteTasksInMyHotspot(): Int {
        return findInProgressStatusesMyHotspot(DevicePayloadChannel.Satellite).size
    }

    /**
     * Returns a set, so a parcel with several in-progress rows is counted once by
     * numSatelliteTasksInMyHotspot.
     */
    fun findInProgressStatusesMyHotspot(channel: DevicePayloadChannel): Set<Int> {
        val inProgressStatuses = setOf(
            DevicePayloadStatus.None,
            DevicePayloadStatus.PendingTransfer,
            DevicePayloadStatus.Transferring
        )
        val ips = coreDb.findStatuses(
            listOf(channel),
            true,
            HotspotIdType.Mine
        )
        // Example: parcel 5 with a PendingTransfer row and a terminal row, and parcel 6 with only
        // a Transferring row, gives {6}.
        val temp = ips.filter { inProgressStatuses.contains(it.status) }
        // Find the parcel id's that are in progress
        val inProgressParcelIds = temp.map { it.parcelId }.toSet()
            // Find the parcel id's in terminal states
        val completeParcelIds = ips.filter { it.status.isTerminal }.map { it.parcelId }.toSet()
        // A parcel drops out if any of its statuses is terminal, even when its other statuses are
        // not. A parcel with no status rows is never returned.
        return inProgressParcelIds - completeParcelIds
    }

    fun deletePayloadStatuses(before: Instant): Boolean {
        return coreDb.deletePayloadStatusesBefore(before)
    }

    fun findCompositeInfo(compositePackageId: Int): CoreDatabase.CompositePayloadContent? {
        return coreDb.findCompositePayloads(compositePackageId)
    }

    /**
     * The matches are returned as the database finds them, and the log line only reports them.
     */
    fun findPayloadContentDuplicates(content: PayloadContent): List<PayloadContent> {
        val result = coreDb.findPayloadContentDuplicates(content)
        if (result.isNotEmpty()) {
            LoggerModule.provider(PayloadSource::class.simpleName ?: "").debug("isContentADuplicate: we found a content record in database with the " +
                    "same content under a different parcelId; current.parcelId=${content.parcelId}; " +
                    "matchingParcelIds=${result.map { it.parcelId }}")
        }
        return result
    }

    fun addUniquePayloadContent(content: PayloadContent): Boolean {
        return coreDb.insertUniquePayloadContent(content)
    }

    fun findPayload(parcelId: Int): PayloadContent? {
        return coreDb.findPayload(parcelId)
    }

    fun findPayloadContents(parcelIds: List<Int>): List<PayloadContent> {
        return coreDb.findPayloadContents(parcelIds)
    }

    /**
     * When the content is not unique, no status row is written and false is returned. Otherwise
     * the result is true only when exactly one status row comes back.
     */
    fun addPayloadContentAndStatus(content: PayloadContent, status: PayloadStatus): Boolean {
        LoggerModule.provider(PayloadSource::class.simpleName ?: "").debug("addPayloadContentAndStatus: will add row; content=$content; status=$status")
        val uniqueContent = addUniquePayloadContent(content)
        return if (!uniqueContent) {
            LoggerModule.provider(PayloadSource::class.simpleName ?: "").debug("addPayloadContentAndStatus: failed to add because content wasn't unique; content.parcelId=${content.parcelId}")
            false
        }
        else {
            // Nothing here removes the content row that was just inserted if this insert returns
            // no rows.
            val addedStatuses = coreDb.insertPayloadStatuses(listOf(status))
            addedStatuses.size == 1
        }
    }

    companion object {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var instance: PayloadSource
    }

}
