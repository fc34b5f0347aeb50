/*
 * Stores payload statuses, payload contents and hotspot mail send strategies in a per-user
 * SQLDelight database, converting shared model objects to table rows with toRow and back with
 * toShared. activateUserContext must run first, because it has the factory build and activate the
 * user's database, which every later database() call reads, and it also resets the session cache.
 * Content inserts check an in-memory set of parcel ids before querying, so a parcel already
 * written this session is rejected without a database read. Multi-row writes run inside one
 * transaction so a batch commits together. Composite lookups collect contents and statuses by
 * parcel id and split them into a parent and its children.
 */
package com.garmevo.somewearshared.database.sql

import app.cash.sqldelight.TransactionWithReturn
import com.aldanex.wire.Package
import com.garmevo.somewearshared.auth.UserContext
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.HotspotIdType
import com.garmevo.somewearshared.core.api.PayloadInfo
import com.garmevo.somewearshared.core.api.database.CoreDatabase
import com.garmevo.somewearshared.core.api.database.HotspotMailSendStrategy
import com.garmevo.somewearshared.core.api.database.PayloadContent
import com.garmevo.somewearshared.core.api.database.PayloadStatus
import com.garmevo.somewearshared.core.api.database.StatusReporter
import com.garmevo.somewearshared.core.internal.util.PackageTypeCategories
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule
import kotlinx.datetime.Instant

/**
 * Multi-user SQLDelight implementation of [CoreDatabase]. Maintains separate databases for each user context.
 *
 * ## Usage Workflow
 *
 * ``` kotlin
 * coreDatabase.activateUserContext(userContext)
 * ```
 */
class SqlCoreDatabase(
    override val sqlDatabaseFactory: SqlDatabaseFactory = SqlDatabaseFactory.instance
): CoreDatabase, HasDatabase {

    // Parcel ids already handed to an insert during this session
    private val sessionPackageCache = mutableSetOf<Int>()

    /**
     * Activates a user context, creating/opening the user's database.
     *
     * @param userContext The user context to activate
     */
    override fun activateUserContext(userContext: UserContext) {
        // The config comes from the user context, and activating it switches the database that
        // database() returns for every later call.
        val config = SqlDatabaseFactory.Config(userContext)
        sqlDatabaseFactory.buildAndActivate(config)
        // The cached parcel ids belong to the previous user's database, and keeping them would
        // make insertUniquePayloadContent reject parcels that the new user's database does not
        // hold.
        sessionPackageCache.clear()
    }

    /**
     * Each record is converted to a row once, and the result is built by converting those same
     * rows back with toShared rather than by returning the input list.
     */
    override fun insertPayloadStatuses(records: List<PayloadStatus>): List<PayloadStatus> {
        val rows = records.map { it.toRow() }
        val queries = database().payloadStatusQueries
        // All inserts share one transaction, so an exception from any insert rolls back the whole
        // batch.
        queries.transaction {
            rows.forEach { queries.insert(it) }
        }
        return rows.map { it.toShared() }
    }

    /**
     * Deletes every status whose created date is earlier than the timestamp, compared as epoch
     * milliseconds.
     */
    override fun deletePayloadStatusesBefore(timestamp: Instant): Boolean {
        database().payloadStatusQueries.apply {
            val clazz = SqlCoreDatabase::class.simpleName ?: ""
            val logger: Logger = LoggerModule.provider(clazz)
            if (logger.isTraceEnabled) logger.trace("deletePayloadStatusesBefore: start")
            deleteAllWhereCreatedDateBefore(timestamp.toEpochMilliseconds())
            return true
        }
    }

    override fun findStatusesOrderByCreatedDateDesc(parcelIds: List<Int>): List<PayloadStatus> {
        // Parcel ids are widened to Long to match the query's parameter type, and results come
        // back newest first.
        return database().payloadStatusQueries.findByParcelIdsOrderByCreatedDateDesc(parcelIds.map { it.toLong() }).executeAsList().map { it.toShared() }
    }

    override fun findStatuses(channels: List<DevicePayloadChannel>, isOutbound: Boolean, hotspotIdType: HotspotIdType): List<PayloadStatus> {
        // Channels and the hotspot id type are matched by enum name, and the outbound flag goes
        // through toLong before it is bound.
        return database().payloadStatusQueries.findByChannelAndHotspotIdOrderByCreatedDateDesc(channels.map { it.name }, hotspotIdType.name, isOutbound.toLong()).executeAsList().map { it.toShared() }
    }

    override fun findStatuses(channels: List<DevicePayloadChannel>, isOutbound: Boolean, hotspotIdType: HotspotIdType, statusReporter: StatusReporter): List<PayloadStatus> {
        // This adds a match on the status reporter's enum name to the channel and hotspot id type
        // filters of the overload above.
        return database().payloadStatusQueries.findByChannelAndStatusReporterOrderByCreatedDateDesc(channels.map { it.name }, hotspotIdType.name, statusReporter.name, isOutbound.toLong()).executeAsList().map { it.toShared() }
    }

    /**
     * Only message-category types can have duplicates, so any other type returns an empty list
     * without a query.
     */
    override fun findPayloadContentDuplicates(content: PayloadContent): List<PayloadContent> {
        val queries = database().payloadContentQueries
        return when {
            PackageTypeCategories.isMessage(content.type) -> {
                val timestamp = content.timestamp
                // A duplicate shares both the timestamp and the sender across the Message and
                // TakMessage types. Without a timestamp, or with sourceUserId 0, there is no key
                // to match, so the error is logged and an empty list is returned.
                if (timestamp != null && content.sourceUserId != 0L) {
                    // Other messages with the same timestamp and sender, excluding the content itself
                    queries.findByTypeAndTimestampAndSourceUserId(
                        listOf(Package.PackageType.Message.value.toLong(), Package.PackageType.TakMessage.value.toLong()),
                        timestamp.toEpochMilliseconds(),
                        content.sourceUserId
                    ).executeAsList().mapNotNull { row ->
                        if (row.parcel_id == content.parcelId.toLong()) null else row.toShared()
                    }
                } else {
                    LoggerModule.provider(SqlCoreDatabase::class.simpleName ?: "").error("findDuplicates: cannot find duplicates because message type missing required fields; parcelId=${content.parcelId}; content.timestamp=${content.timestamp}; content.sourceUserId=${content.sourceUserId}")
                    emptyList()
                }
            }
            else -> emptyList()
        }
    }

    /**
     * executeAsOneOrNull gives null when no row has this parcel id, and SQLDelight throws if more
     * than one row matches.
     */
    override fun findPayload(parcelId: Int): PayloadContent? {
        return database().payloadContentQueries.findByParcelId(parcelId.toLong()).executeAsOneOrNull()?.toShared()
    }

    override fun findPayloadContents(parcelIds: List<Int>): List<PayloadContent> {
        return database().payloadContentQueries.findByParcelIdIn(parcelIds.map { it.toLong() }).executeAsList().map { it.toShared() }
    }

    /**
     * Returns true only when a new valid row was written, and false for a cached id, an id already
     * stored, or a row that fails isValidForWrite.
     */
    override fun insertUniquePayloadContent(content: PayloadContent): Boolean {
        // Returns false without touching the database when this parcel id was already passed in
        // during this session. The id is recorded only once its row is written.
        if (sessionPackageCache.contains(content.parcelId)) return false

        val queries = database().payloadContentQueries

        // The existence check and the insert run in the same transaction, so the lookup and the
        // write are committed together.
        return queries.transactionWithResult {
            // A stored row here was written outside this session's cache, for example before the
            // last activation. Its id is not cached in this case, so a later call repeats this
            // lookup.
            queries.findByParcelId(content.parcelId.toLong()).executeAsOneOrNull()?.let {
                LoggerModule.provider(TransactionWithReturn::class.simpleName ?: "").debug("insertUniqueContent: already exists; parcelId=${content.parcelId}")
                return@transactionWithResult false
            }

            val row = content.toRow()

            // Invalid rows are skipped with a warning and their id stays uncached, so a later call
            // with corrected content can still be inserted.
            if (row.isValidForWrite()) {
                queries.insert(row)
                sessionPackageCache.add(content.parcelId)
                LoggerModule.provider(TransactionWithReturn::class.simpleName ?: "").trace("insertUniqueContent: success; parcelId=${content.parcelId}")
                return@transactionWithResult true
            } else {
                LoggerModule.provider(TransactionWithReturn::class.simpleName ?: "").warn("insertUniqueContent: invalid object; parcelId=${content.parcelId}")
                return@transactionWithResult false
            }
        }
    }

    /**
     * Returns false when every id is cached, or when all remaining ids are already stored.
     * Otherwise it returns true as soon as some parcel is absent from both, whether or not its row
     * passes isValidForWrite.
     */
    override fun insertUniquePayloadContent(content: List<PayloadContent>): Boolean {
        // Example: for ids 1, 2 and 3 with 1 already cached, newContent holds 2 and 3.
        val newContent = content.filterNot { sessionPackageCache.contains(it.parcelId) }

        if (newContent.isEmpty()) return false

        // Ids are cached only once they are found in the database or written to it.
        val parcelIds = newContent.map { it.parcelId }.toTypedArray()

        val queries = database().payloadContentQueries

        return queries.transactionWithResult {
            // Continuing the example, if 2 is already stored then duplicateParcels is {2}, 2 is
            // added to the cache, and only 3 goes on to be converted and inserted.
            val duplicateParcels: Set<Long> = queries
                .findByParcelIdIn(parcelIds.map { it.toLong() }).executeAsList()
                .map { it.parcel_id }.toSet()
            sessionPackageCache.addAll(duplicateParcels.map { it.toInt() })

            val newParcels: List<PayloadContent> = newContent.filterNot { duplicateParcels.contains(it.parcelId.toLong()) }

            if (newParcels.isEmpty()) return@transactionWithResult false

            val rows = newParcels.map { it.toRow() }

            // Rows are inserted one by one, and only rows that were actually written get cached,
            // so an invalid row's id can be retried later.
            rows.forEach {
                if (it.isValidForWrite()) {
                    queries.insert(it)
                    sessionPackageCache.add(it.parcel_id.toInt())
                }
            }

            return@transactionWithResult true
        }
    }

    /**
     * Returns null when no content row carries this composite id, and statuses are then not
     * queried at all.
     */
    override fun findCompositePayloads(compositePackageId: Int): CoreDatabase.CompositePayloadContent? {
        val contentQueries = database().payloadContentQueries
        val statusQueries = database().payloadStatusQueries

        val contentRows = contentQueries.findByCompositePackageId(compositePackageId.toLong()).executeAsList()

        if (contentRows.isEmpty()) return null

        val parcelIds = contentRows.map { it.parcel_id }

        // A single IN query fetches statuses for the parent and all children at once, so they are
        // split in memory below.
        val statuses = statusQueries.findByParcelIdIn(parcelIds).executeAsList().map { it.toShared() }
        val contents = contentRows.map { it.toShared() }.toMutableList()

        // Only the first content flagged as composite parent is removed, and whatever remains in
        // contents becomes the children list.
        val parentContent = contents.find { it.isCompositeParent() }?.also { contents.remove(it) }

        // Without a parent every status counts as a child status
        val (parentStatus, childStatuses) = if (parentContent == null) {
            emptyList<PayloadStatus>() to statuses
        } else {
            // partition puts statuses whose parcel id equals the parent's into the first list and
            // all others into the second.
            statuses.partition { it.parcelId == parentContent.parcelId }
        }

        return CoreDatabase.CompositePayloadContent(
            compositePackageId = compositePackageId,
            parent = parentContent,
            parentStatuses = parentStatus,
            children = contents,
            childStatuses = childStatuses
        )
    }

    override fun updatePayloadContentWithCompositePackageId(parcelId: Int, compositePackageId: Int) {
        val queries = database().payloadContentQueries
        // Only the composite package id column of the row with this parcel id changes, and a
        // missing parcel id updates nothing.
        queries.transaction {
           queries.updateCompositePackageIdWhereParcelId(composite_package_id = compositePackageId.toLong(), parcel_id = parcelId.toLong())
        }
    }

    override fun findPendingTransferStatusesForChannels(channels: Set<DevicePayloadChannel>): List<PayloadStatus> {
        // Only statuses whose status text is exactly PendingTransfer and whose channel name is in
        // the set are returned, newest first.
        return database().payloadStatusQueries.findByStatusInAndChannelInOrderByCreatedDateDesc(
            listOf("PendingTransfer"),
            channels.map { it.name }
        ).executeAsList().map { it.toShared() }
    }

    override fun findPendingTransferStatusesForParcelId(parcelId: Int, filterChannels: Set<DevicePayloadChannel>): List<PayloadStatus> {
        // This uses the same PendingTransfer and channel filter for a single parcel, but orders
        // the results oldest first.
        return database().payloadStatusQueries.findByParcelIdAndStatusInAndChannelInOrderByCreatedDateAsc(
            parcel_id = parcelId.toLong(),
            status = listOf("PendingTransfer"),
            channel = filterChannels.map { it.name }
        ).executeAsList().map { it.toShared() }
    }

    override fun deletePayloadStatusesByUuid(uuids: List<String>) {
        val queries = database().payloadStatusQueries
        queries.transaction {
            // Statuses are removed by matching their id column against the given uuid strings.
            queries.deleteWhereIdIn(uuids)
        }
    }

    override fun deletePendingTransferStatusesForChannels(channels: Set<DevicePayloadChannel>): List<PayloadStatus> {
        TODO("Not yet implemented")
    }

    override fun insertHotspotMailSendStrategies(strategies: List<HotspotMailSendStrategy>): List<HotspotMailSendStrategy> {
        // Strategies whose rows fail isValidForWrite are dropped before the transaction, so the
        // returned list holds only written rows and its size can be less than the input's.
        val rows = strategies.map { it.toRow() }.filter { it.isValidForWrite() }

        val queries = database().sendStrategyQueries
        queries.transaction {
            rows.forEach { strategy ->
                queries.insert(strategy)
            }
        }

        // Example: 5 strategies with 1 invalid logs validCount=4; total=5 at error level.
        if (rows.size < strategies.size) {
            LoggerModule.provider(SqlCoreDatabase::class.simpleName ?: "").error("insertHotspotMailSendStrategies: failed to insert all records; validCount=${rows.size}; total=${strategies.size}")
        } else {
            LoggerModule.provider(SqlCoreDatabase::class.simpleName ?: "").debug("insertHotspotMailSendStrategies: success - inserted ${rows.size} records")
        }

        return rows.map { it.toShared() }
    }

    /**
     * Works as an upsert: existing ids are fetched in one query inside the transaction, matches
     * are updated column by column, and the rest are inserted.
     */
    override fun updateHotspotMailSendStrategies(strategies: List<HotspotMailSendStrategy>): List<HotspotMailSendStrategy> {
        val rows = strategies.map { it.toRow() }.filter { it.isValidForWrite() }

        val queries = database().sendStrategyQueries
        queries.transaction {
            // associateBy keys the fetched rows by id, so each strategy's existence check is a map
            // lookup rather than another query.
            val existingRecords =  queries.findByIdIn(rows.map { it.id }).executeAsList().associateBy { it.id }

            rows.forEach { strategy ->
                if (existingRecords[strategy.id] != null) {
                    queries.update(
                        id = strategy.id,
                        parcel_id = strategy.parcel_id,
                        created_date = strategy.created_date,
                        timeout = strategy.timeout,
                        collapse_key = strategy.collapse_key,
                        priority = strategy.priority,
                        retry = strategy.retry,
                        allow_backhaul = strategy.allow_backhaul,
                        requires_backhaul_ack = strategy.requires_backhaul_ack,
                        channel_intents = strategy.channel_intents,
                    )
                } else {
                    queries.insert(strategy)
                }
            }
        }

        if (rows.size < strategies.size) {
            LoggerModule.provider(SqlCoreDatabase::class.simpleName ?: "").error("updateHotspotMailSendStrategies: failed to insert all records; validCount=${rows.size}; total=${strategies.size}")
        } else {
            LoggerModule.provider(SqlCoreDatabase::class.simpleName ?: "").debug("updateHotspotMailSendStrategies: success - inserted ${rows.size} records")
        }

        return rows.map { it.toShared() }
    }

    override fun findHotspotMailSendStrategies(parcelIds: List<Int>): List<HotspotMailSendStrategy> {
        // Parcel ids are widened to Long, and every strategy row for any listed parcel is
        // returned, including several rows for one parcel.
        return database().sendStrategyQueries.findByParcelIdIn(parcelIds.map { it.toLong() }).executeAsList().map { it.toShared() }
    }

    override fun findMostRecentStatuses(
        parcelId: Int,
        channels: ArrayList<DevicePayloadChannel>
    ): HashMap<DevicePayloadChannel, PayloadInfo> {
        TODO("Not yet implemented")
    }

    /**
     * Unlike insertPayloadStatuses, this converts inside the transaction and returns nothing, and
     * it skips no records.
     */
    fun insertAllStatuses(statuses: List<PayloadStatus>) {
        val queries = database().payloadStatusQueries
        queries.transaction {
            statuses.forEach { queries.insert(it.toRow()) }
        }
    }

    /**
     * Reads every status row of the currently active user's database with no filter or limit.
     */
    fun findAllStatuses(): List<PayloadStatus> {
        return database().payloadStatusQueries.findAll().executeAsList().map { it.toShared() }
    }

}
