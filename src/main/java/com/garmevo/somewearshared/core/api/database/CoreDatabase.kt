/*
 * Storage contract for payload contents, their delivery statuses and hotspot mail send strategies,
 * most of them looked up by parcel id. It extends the hotspot outbound mail queue source and
 * re-declares three of its pending-status queries and deletes. Single contents can be tied into a
 * composite package through a composite package id. The composite's parent, its children and both
 * sets of statuses are then read back as one group. The companion exposes one shared instance
 * built from a provider that callers assign.
 */
package com.garmevo.somewearshared.core.api.database

import com.garmevo.somewearshared.auth.UserContext
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.HotspotIdType
import com.garmevo.somewearshared.core.api.PayloadInfo
import com.garmevo.somewearshared.util.Singleton
import kotlinx.datetime.Instant

interface CoreDatabase: HotspotOutboundMailQueueSource {

    /**
     * Parent is nullable, so a composite can come back with children and their statuses but no
     * parent content.
     */
    data class CompositePayloadContent(
        val compositePackageId: Int,
        val parent: PayloadContent?,
        val parentStatuses: List<PayloadStatus>,
        val children: List<PayloadContent>,
        val childStatuses: List<PayloadStatus>
    )

    fun insertHotspotMailSendStrategies(strategies: List<HotspotMailSendStrategy>): List<HotspotMailSendStrategy>

    fun updateHotspotMailSendStrategies(strategies: List<HotspotMailSendStrategy>): List<HotspotMailSendStrategy>

    fun findHotspotMailSendStrategies(parcelIds: List<Int>): List<HotspotMailSendStrategy>

    /**
     * Result is keyed by channel, so each requested channel maps to at most one payload info.
     */
    fun findMostRecentStatuses(parcelId: Int,
                               channels: ArrayList<DevicePayloadChannel>): HashMap<DevicePayloadChannel, PayloadInfo>

    fun findStatuses(channels: List<DevicePayloadChannel>,
                     isOutbound: Boolean,
                     hotspotIdType: HotspotIdType): List<PayloadStatus>

    fun findStatuses(channels: List<DevicePayloadChannel>,
                     isOutbound: Boolean,
                     hotspotIdType: HotspotIdType,
                     statusReporter: StatusReporter): List<PayloadStatus>

    fun findStatusesOrderByCreatedDateDesc(parcelIds: List<Int>): List<PayloadStatus>

    fun insertPayloadStatuses(records: List<PayloadStatus>): List<PayloadStatus>

    fun deletePayloadStatusesBefore(timestamp: Instant): Boolean

    fun insertUniquePayloadContent(content: PayloadContent): Boolean

    fun insertUniquePayloadContent(content: List<PayloadContent>): Boolean

    fun findPayload(parcelId: Int): PayloadContent?

    fun findPayloadContentDuplicates(content: PayloadContent): List<PayloadContent>

    fun findPayloadContents(parcelIds: List<Int>): List<PayloadContent>

    /**
     * Sets the id that findCompositePayloads later groups by, turning a standalone parcel into
     * part of that composite.
     */
    fun updatePayloadContentWithCompositePackageId(parcelId: Int, compositePackageId: Int)

    fun findCompositePayloads(compositePackageId: Int): CompositePayloadContent?

    override fun findPendingTransferStatusesForParcelId(parcelId: Int, filterChannels: Set<DevicePayloadChannel>): List<PayloadStatus>

    override fun findPendingTransferStatusesForChannels(channels: Set<DevicePayloadChannel>): List<PayloadStatus>

    override fun deletePayloadStatusesByUuid(uuids: List<String>)

    fun activateUserContext(userContext: UserContext)

    companion object : Singleton<CoreDatabase>() {
        // Being lateinit, reading this before it is assigned throws
        // UninitializedPropertyAccessException, so assign it before anything asks for the
        // instance.
        override lateinit var instanceProvider: () -> CoreDatabase
    }

}
