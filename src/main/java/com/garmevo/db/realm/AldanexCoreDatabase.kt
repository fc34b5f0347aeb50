/*
 * Stores and reads payload content, payload statuses and hotspot mail send strategies in a Realm
 * database for the active user context. Domain objects are converted to Realm objects on write and
 * back on read. Every public operation passes a block to use, which gets its Realm from the file
 * manager; when use yields null, methods fall back to false, null or an empty list. Writes run
 * inside executeTransaction and drop objects that fail isValidForWrite. An in-memory parcelId set
 * lets repeated content inserts skip the database, and activateUserContext clears that set before
 * switching the active config.
 */
package com.garmevo.db.realm

import com.aldanex.wire.Package
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearcore.extension.toDate
import com.garmevo.somewearshared.auth.UserContext
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.HotspotId
import com.garmevo.somewearshared.core.api.HotspotIdType
import com.garmevo.somewearshared.core.api.PayloadInfo
import com.garmevo.somewearshared.core.api.database.CoreDatabase
import com.garmevo.somewearshared.core.api.database.HotspotMailSendStrategy
import com.garmevo.somewearshared.core.api.database.PayloadContent
import com.garmevo.somewearshared.core.api.database.PayloadStatus
import com.garmevo.somewearshared.core.api.database.SortOrder
import com.garmevo.somewearshared.core.api.database.StatusReporter
import com.garmevo.somewearshared.core.internal.util.PackageTypeCategories

import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort
import io.realm.kotlin.where

import java.util.Date

import kotlinx.datetime.Instant

/**
 * Realm-backed implementation of the [CoreDatabase] api for the active user.
 *
 * The Realm instance is provided by the [ActiveCoreRealmFileManagerInterface].
 * Queries return a null or empty value when [use] yields no result. The
 * [activateUserContext] function selects the database for a UserContext.
 *
 * Internally, the `use` scope function gives access to the Realm instance
 * through the file manager. The type parameter of the function is the
 * return type of the block.
 */
class AldanexCoreDatabase(
    private val libraryConfiguration: AldanexCoreDatabaseLibraryConfiguration,
    private val activeRealmFileManager: ActiveCoreRealmFileManagerInterface = ActiveCoreRealmFileManager(libraryConfiguration),
) : CoreDatabase {

    internal val log = LogModule.logger(AldanexCoreDatabase::class.java.simpleName)

    /**
     * ParcelIds inserted during this session. Content with a cached parcelId
     * is skipped without checking the database.
     */
    private val sessionPackageCache = LinkedHashSet<Int>()

    /**
     * Runs [block] with the Realm instance of the active user context.
     *
     * Note the generic <T> type parameter to accept any return type; a null
     * result needs to be explicitly handled by the caller.
     */
    fun <T> use(block: (Realm) -> T?): T? = activeRealmFileManager.use(block)

    /**
     * Sets the active configuration for the database using the
     * [UserContext] provided.
     */
    override fun activateUserContext(userContext: UserContext) {
        // sessionPackageCache is cleared on this switch. Parcel ids cached while a previous
        // context was active belong to that context's database.
        sessionPackageCache.clear()
        // Every later use call receives the Realm that matches this config, so the cache must
        // already be empty when the switch takes effect.
        activeRealmFileManager.setActiveConfig(userContext)
    }

    /**
     * Returns true once new content reaches the write step, and false when every parcelId is
     * cached, already stored, or use yields null. Example: parcelIds 1, 2 and 3, where 1 is cached
     * and 2 is already stored. Id 1 is filtered out before the query, 2 is found and cached, and
     * only 3 is converted and written.
     */
    override fun insertUniquePayloadContent(content: List<PayloadContent>): Boolean {
        val localContent = content
            .filterNot { sessionPackageCache.contains(it.parcelId) }
            .ifEmpty { return false }
        val localParcels = localContent.map { it.parcelId }.toTypedArray()
        // The ids are cached only once they are found in the database or written to it.
        return use { realm ->
            val existingParcels = realm.where<PayloadContentRealmObject>()
                .`in`(PayloadContentRealmObject::parcelId.name, localParcels)
                .findAll().map { it.parcelId }.toSet()
            sessionPackageCache.addAll(existingParcels) // later calls skip these parcelIds without a database lookup

            // keeps only content whose parcelId is not in the database yet
            val uniqueParcels = localContent.filterNot { existingParcels.contains(it.parcelId) }
            // return@use leaves only the lambda; the outer ?: false applies only when use itself
            // yields null.
            if (uniqueParcels.isEmpty()) {
                return@use false
            }
            val realmObjects = uniqueParcels.map { pc -> pc.toRealmObject() }
            // The Boolean from insertIfValid is not read here, so the method returns true whenever
            // this transaction runs.
            realm.executeTransaction {
                it.insertIfValid(
                    realmObjects
                )
            }
            // Only objects that passed validation were written, so only their parcelIds are cached.
            sessionPackageCache.addAll(realmObjects.filter { o -> o.isValidForWrite() }.map { o -> o.parcelId })
            true
        } ?: false
    }

    /**
     * Checks the session cache first; insertUnique then does its own database lookup and validated
     * write. A null from use is logged and reported as false.
     */
    override fun insertUniquePayloadContent(content: PayloadContent): Boolean {
        if (sessionPackageCache.contains(content.parcelId)) {
            return false
        }
        // Cached only after a successful write, so this parcelId is then skipped for the rest of
        // the session.
        return use { activeRealm ->
            activeRealm.insertUnique(content).also { inserted ->
                if (inserted) sessionPackageCache.add(content.parcelId) // later calls skip this parcelId without a database lookup
            }
        } ?: run {
            log.error("insertUniquePayloadContentInternal: error with database")
            false
        }
    }

    override fun findCompositePayloads(compositePackageId: Int): CoreDatabase.CompositePayloadContent? =
        use { activeRealm ->
            activeRealm.organizeCompositeRecords(compositePackageId)
        }

    /**
     * Splits the records that share compositePackageId into one parent and the children, each with
     * their statuses. Example: records 10 (parent), 11 and 12, with statuses for 10 and 11. The
     * result is parent 10 with its statuses, children 11 and 12, and childStatuses holding the
     * status for 11. With no parent record, parent is null and every record and status goes into
     * the child lists. Returns null when no record matches.
     */
    private fun Realm.organizeCompositeRecords(compositePackageId: Int): CoreDatabase.CompositePayloadContent? {
        val compositeRealmObjects = where<PayloadContentRealmObject>()
            .equalTo(PayloadContentRealmObject::compositePackageId.name, compositePackageId)
            .findAll()
        if (compositeRealmObjects.isEmpty()) {
            return null
        }

        val compositeStatuses = if (compositeRealmObjects.isEmpty()) {
            listOf()
        } else {
            val parcels = compositeRealmObjects.map { it.parcelId }.toTypedArray()
            val statusList = where<PayloadStatusRealmObject>()
                .`in`(PayloadStatusRealmObject::parcelId.name, parcels)
                .findAll()
            statusList.map { it.toPayloadStatus() }
        }.toMutableList()

        val typedCompositePayloadContents = compositeRealmObjects
            .map { it.toPayloadContent() }.toMutableList()

        // Only the first record marked as a composite parent is taken; any other parent records
        // stay in the children list.
        val parentContent = typedCompositePayloadContents.firstOrNull { it.isCompositeParent() }
        var parentPayloadStatus: List<PayloadStatus> = emptyList()
        if (parentContent != null) {
            typedCompositePayloadContents.remove(parentContent)
            // first holds the parent's statuses; removing them leaves compositeStatuses with only
            // the statuses of other parcelIds.
            val statusPair = compositeStatuses.partition { it.parcelId == parentContent.parcelId }
            parentPayloadStatus = statusPair.first
            compositeStatuses.removeAll { it in statusPair.first }
        }
        return CoreDatabase.CompositePayloadContent(
            compositePackageId = compositePackageId,
            parent = parentContent,
            parentStatuses = parentPayloadStatus,
            children = typedCompositePayloadContents,
            childStatuses = compositeStatuses
        )
    }

    /**
     * Only the first stored record with this parcelId is changed; if none exists, nothing is
     * written. The field is set inside the transaction because a managed Realm object can only be
     * modified in a write transaction.
     */
    override fun updatePayloadContentWithCompositePackageId(parcelId: Int, compositePackageId: Int) {
        use { activeRealm ->
            val content = findPayloadContentsInternal(listOf(parcelId), activeRealm).firstOrNull() ?: return@use null
            activeRealm.executeTransaction { realm ->
                content.compositePackageId = compositePackageId
                realm.copyToRealmOrUpdate(content)
            }
            content.toPayloadContent()
        }
    }

    /**
     * Returns live Realm results tied to the given instance, so callers convert them to domain
     * objects inside their use block.
     */
    private fun findPayloadContentsInternal(parcelIds: List<Int>, realm: Realm): List<PayloadContentRealmObject> {
        return realm.where<PayloadContentRealmObject>()
            .`in`(PayloadContentRealmObject::parcelId.name, parcelIds.toTypedArray()).findAll()
    }

    /**
     * Empty when the content is not a message, lacks a timestamp or a sourceUserId, or use yields
     * null.
     */
    override fun findPayloadContentDuplicates(content: PayloadContent): List<PayloadContent> {
        return use {
            findDuplicateContentInternal(content, it)
        } ?: emptyList()
    }

    private fun findDuplicateContentInternal(
        content: PayloadContent,
        realm: Realm
    ): List<PayloadContent> {
        // The notEqualTo clause excludes the record for the content's own parcelId, so only other
        // records are returned.
        val query = realm.getPrimaryKeyQueryForContent(content) ?: return emptyList()
        return query
            .notEqualTo(PayloadContentRealmObject::parcelId.name, content.parcelId)
            .findAll()
            .map {
                it.toPayloadContent()
            }
    }

    /**
     * A duplicate is a Message or TakMessage record with the same timestamp and sourceUserId.
     * Records whose timestamp is the epoch-zero Date are never matched. Example: timestamp T and
     * sourceUserId 42 match records of either message type stored with T and user 42.
     */
    private fun Realm.getPrimaryKeyQueryForContent(content: PayloadContent): RealmQuery<PayloadContentRealmObject>? =
        when {
            !PackageTypeCategories.isMessage(content.type) -> null

            // A sourceUserId of 0 counts as missing, so such content falls through to the error
            // branch and gets no query.
            content.timestamp != null && content.sourceUserId != 0L -> {
                where<PayloadContentRealmObject>()
                    .beginGroup()
                    .equalTo(PayloadContentRealmObject::typeNumber.name, Package.PackageType.Message.value)
                    .or()
                    .equalTo(PayloadContentRealmObject::typeNumber.name, Package.PackageType.TakMessage.value)
                    .endGroup()
                    .notEqualTo(PayloadContentRealmObject::timestamp.name, Date(0L))
                    .equalTo(PayloadContentRealmObject::timestamp.name, content.timestamp?.toDate())
                    .equalTo(PayloadContentRealmObject::sourceUserId.name, content.sourceUserId)
            }

            else -> {
                log.error(
                    "findDuplicates: cannot find duplicates because message type missing " +
                            "required fields; parcelId=${content.parcelId}; " +
                            "content.timestamp=${content.timestamp}; " +
                            "content.sourceUserId=${content.sourceUserId}"
                )
                null
            }
        }

    private data class StatusFilter(
        val isOutbound: Boolean? = null,
        val parcelIds: List<Int> = emptyList(),
        val channels: List<DevicePayloadChannel> = emptyList(),
        val timestampSort: SortOrder? = null,
        val hotspotId: HotspotId? = null,
        val statusReporter: StatusReporter? = null
    )

    /**
     * Looks up a single id through the batch lookup; null when no record has it.
     */
    override fun findPayload(parcelId: Int): PayloadContent? =
        findPayloadContents(listOf(parcelId)).firstOrNull()

    override fun findPayloadContents(parcelIds: List<Int>): List<PayloadContent> =
        use { realm ->
            findPayloadContentsInternal(parcelIds.toList(), realm).map { it.toPayloadContent() }
        } ?: emptyList()

    /**
     * The result maps every input record, including any that insertIfValid skipped for failing
     * validation.
     */
    override fun insertPayloadStatuses(records: List<PayloadStatus>): List<PayloadStatus> =
        use { db ->
            val statusRealmObjects = records.map { it.toRealmObject() }
            db.executeTransaction {
                it.insertIfValid(statusRealmObjects)
            }
            statusRealmObjects.map { it.toPayloadStatus() }
        } ?: emptyList()

    /**
     * Inserts the object only when isValidForWrite passes; otherwise it logs and returns false.
     * Realm insert needs an open write transaction, which the caller supplies.
     */
    private fun <T> Realm.insertIfValid(obj: T): Boolean
            where T : RealmObject, T : WriteValidatable =
        obj.takeIf { it.isValidForWrite() }
            ?.let {
                insert(it)
                true
            } ?: run {
            log.error("insertIfValid: failed to save invalid object.")
            false
        }


    /**
     * Writes the valid subset and logs how many were dropped. Example: 5 objects with 2 invalid
     * logs "2 invalid objects out of 5", inserts 3 and returns true. It returns false only when
     * nothing is valid, which includes an empty list.
     */
    private fun <T> Realm.insertIfValid(objects: List<T>): Boolean
            where T : RealmObject, T : WriteValidatable {
        val validObjects = objects.filter { it.isValidForWrite() }
        val skippedCount = objects.size - validObjects.size
        if (skippedCount > 0) {
            log.error("insertIfValid: found ${skippedCount} invalid objects out of ${objects.size}")
        }
        if (validObjects.isEmpty()) {
            return false
        } else {
            insert(validObjects)
            return true
        }
    }

    /**
     * The existence check runs outside the transaction and the write runs in a separate one. The
     * result is false both for an existing parcelId and for content that fails validation.
     */
    private fun Realm.insertUnique(content: PayloadContent): Boolean {
        val exists = findPayloadContentsInternal(listOf(content.parcelId), this)
            .firstOrNull()

        if (exists != null) return false

        // executeTransaction returns nothing, so the lambda records its result in this var.
        var inserted = false
        executeTransaction { realm ->
            inserted = realm.insertIfValid(content.toRealmObject())
        }
        if (inserted) {
            log.trace("insertUniqueContent: success; parcelId=${content.parcelId}")
        }
        else {
            log.warn("insertUniqueContent: invalid object; parcelId=${content.parcelId}")
        }
        return inserted
    }

    /**
     * Deletes statuses whose createdDate is strictly earlier than timestamp. deleteAllFromRealm
     * returns false for empty results, so when no record is older the method logs a warning and
     * returns false.
     */
    override fun deletePayloadStatusesBefore(timestamp: Instant): Boolean =
        use { activeRealm ->
            val dataToDelete = activeRealm.where<PayloadStatusRealmObject>()
                .lessThan(PayloadStatusRealmObject::createdDate.name, timestamp.toDate())
                .findAll()
            val count = dataToDelete.size
            log.trace("deletePayloadStatuses: deleting $count records")
            var success = false
            activeRealm.executeTransaction {
                success = dataToDelete.deleteAllFromRealm()
            }
            if (!success) {
                log.warn("deletePayloadStatuses: deleting $count records failed")
            }
            return@use success
        } ?: false.also {
            log.error("deletePayloadStatuses: failed to delete records")
        }

    /**
     * Newest status first. An empty parcelIds list gives an empty in clause.
     */
    override fun findStatusesOrderByCreatedDateDesc(parcelIds: List<Int>): List<PayloadStatus> =
        use { realm ->
            val parcels = parcelIds.toTypedArray()
            realm.where<PayloadStatusRealmObject>()
                .`in`(PayloadStatusRealmObject::parcelId.name, parcels)
                .sort(PayloadStatusRealmObject::createdDate.name, Sort.DESCENDING)
                .findAll().map { it.toPayloadStatus() }
        } ?: emptyList()

    /**
     * Enums are matched by name against the string fields stored in Realm. An empty channel list
     * applies no channel filter.
     */
    override fun findStatuses(
        channels: List<DevicePayloadChannel>,
        isOutbound: Boolean,
        hotspotIdType: HotspotIdType,
    ): List<PayloadStatus> {
        return use { realm ->
            realm.where<PayloadStatusRealmObject>()
                .equalTo(PayloadStatusRealmObject::isOutbound.name, isOutbound)
                .filterByChannels(channels.toSet())
                .equalTo(PayloadStatusRealmObject::hotspotIdTypeValue.name, hotspotIdType.name)
                .sort(PayloadStatusRealmObject::createdDate.name, Sort.DESCENDING)
                .findAll()
                .map { it.toPayloadStatus() }
        } ?: emptyList()
    }

    /**
     * Same query as the overload above, with an extra match on the reporter's name.
     */
    override fun findStatuses(
        channels: List<DevicePayloadChannel>,
        isOutbound: Boolean,
        hotspotIdType: HotspotIdType,
        statusReporter: StatusReporter
    ): List<PayloadStatus> {
        return use { realm ->
            realm.where<PayloadStatusRealmObject>()
                .equalTo(PayloadStatusRealmObject::isOutbound.name, isOutbound)
                .filterByChannels(channels.toSet())
                .equalTo(PayloadStatusRealmObject::hotspotIdTypeValue.name, hotspotIdType.name)
                .equalTo(PayloadStatusRealmObject::statusReporterValue.name, statusReporter.name)
                .sort(PayloadStatusRealmObject::createdDate.name, Sort.DESCENDING)
                .findAll()
                .map { it.toPayloadStatus() }
        } ?: emptyList()
    }

    /**
     * Invalid strategies are dropped before the transaction. The returned list holds only the
     * objects that were passed to insert, so its size shows how many were kept.
     */
    override fun insertHotspotMailSendStrategies(strategies: List<HotspotMailSendStrategy>): List<HotspotMailSendStrategy> =
        use { db ->
            val strategiesRealmObjects = strategies.map { it.toRealmObject() }
                .filter { it.isValidForWrite() }
            db.executeTransaction { innerDb ->
                innerDb.insert(strategiesRealmObjects)
            }
            if (strategiesRealmObjects.size < strategies.size) {
                log.error("insertHotspotMailSendStrategies: failed to insert all records; validCount=${strategiesRealmObjects.size}; total=${strategies.size}")
            } else {
                log.debug("insertHotspotMailSendStrategies: success - inserted ${strategiesRealmObjects.size} records")
            }
            strategiesRealmObjects.map { it.toHotspotMailSendStrategy() }
        } ?: emptyList()

    /**
     * Same flow as the insert method, except insertOrUpdate overwrites any stored object that has
     * the same primary key.
     */
    override fun updateHotspotMailSendStrategies(strategies: List<HotspotMailSendStrategy>): List<HotspotMailSendStrategy> =
        use { db ->
            val strategiesRealmObjects = strategies.map { it.toRealmObject() }
                .filter { it.isValidForWrite() }
            db.executeTransaction { innerDb ->
                innerDb.insertOrUpdate(strategiesRealmObjects)
            }
            if (strategiesRealmObjects.size < strategies.size) {
                log.error("insertHotspotMailSendStrategies: failed to insert all records; validCount=${strategiesRealmObjects.size}; total=${strategies.size}")
            } else {
                log.debug("insertHotspotMailSendStrategies: success - inserted ${strategiesRealmObjects.size} records")
            }
            strategiesRealmObjects.map { it.toHotspotMailSendStrategy() }
        } ?: emptyList()

    override fun findHotspotMailSendStrategies(parcelIds: List<Int>): List<HotspotMailSendStrategy> =
        use { db ->
            db.where<HotspotMailSendStrategyRealmObject>()
                .`in`(HotspotMailSendStrategyRealmObject::parcelId.name, parcelIds.toTypedArray())
                .findAll()
                .map { it.toHotspotMailSendStrategy() }
        } ?: emptyList()

    override fun findMostRecentStatuses(
        parcelId: Int,
        channels: ArrayList<DevicePayloadChannel>
    ): HashMap<DevicePayloadChannel, PayloadInfo> {
        TODO("Not yet implemented")
    }

    /**
     * Oldest pending status first, limited to the given channels, or all channels when the set is
     * empty.
     */
    override fun findPendingTransferStatusesForChannels(channels: Set<DevicePayloadChannel>): List<PayloadStatus> {
        return use { db ->
            db.findPendingTransferStatusesInternal(channels)
                .map { it.toPayloadStatus() }
        } ?: emptyList()
    }

    /**
     * Statuses are converted before deletion because deleted Realm objects can no longer be read.
     * The result is emptied when deleteAllFromRealm reports false, which includes the case where
     * nothing matched.
     */
    override fun deletePendingTransferStatusesForChannels(channels: Set<DevicePayloadChannel>): List<PayloadStatus> =
        use { db ->
            val objects = db.findPendingTransferStatusesInternal(channels)
            var results: List<PayloadStatus> = objects.map { it.toPayloadStatus() }
            db.executeTransaction {
                val success = objects.deleteAllFromRealm()
                if (!success) {
                    results = emptyList()
                }
            }
            results
        } ?: emptyList()

    /**
     * Pending statuses are found by the literal status string "PendingTransfer" and sorted by
     * ascending createdDate.
     */
    private fun Realm.findPendingTransferStatusesInternal(channels: Set<DevicePayloadChannel>): RealmResults<PayloadStatusRealmObject> =
        this.where<PayloadStatusRealmObject>()
            .equalTo(PayloadStatusRealmObject::statusValue.name, "PendingTransfer")
            .filterByChannels(channels)
            .sort(PayloadStatusRealmObject::createdDate.name, Sort.ASCENDING)
            .findAll()

    /**
     * An empty set leaves the query unchanged, meaning every channel matches rather than none.
     * Example: channels A and B add in(channelValue, ["A", "B"]) using the enum names.
     */
    fun RealmQuery<PayloadStatusRealmObject>.filterByChannels(channels: Set<DevicePayloadChannel>): RealmQuery<PayloadStatusRealmObject> {
        if (channels.isEmpty()) {
            return this
        }
        return this.`in`(PayloadStatusRealmObject::channelValue.name,
            channels.map { it.name }.toTypedArray())
    }

    /**
     * Pending statuses for a single parcelId, oldest first, with the same channel-filter rule.
     */
    override fun findPendingTransferStatusesForParcelId(
        parcelId: Int,
        filterChannels: Set<DevicePayloadChannel>
    ): List<PayloadStatus> {
        return use { db ->
            db.where<PayloadStatusRealmObject>()
                .equalTo(PayloadStatusRealmObject::parcelId.name, parcelId)
                .equalTo(PayloadStatusRealmObject::statusValue.name, "PendingTransfer")
                .filterByChannels(filterChannels)
                .sort(PayloadStatusRealmObject::createdDate.name, Sort.ASCENDING)
                .findAll()
                .map { it.toPayloadStatus() }
        } ?: emptyList()
    }

    /**
     * The Boolean from deleteAllFromRealm is ignored, and no uuid matches means nothing is
     * deleted.
     */
    override fun deletePayloadStatusesByUuid(uuids: List<String>) {
        use { db ->
            val realmResults = db.where<PayloadStatusRealmObject>()
                .`in`(PayloadStatusRealmObject::uuid.name, uuids.toTypedArray())
                .findAll()
            db.executeTransaction { realmResults.deleteAllFromRealm() }
        }
    }
}
