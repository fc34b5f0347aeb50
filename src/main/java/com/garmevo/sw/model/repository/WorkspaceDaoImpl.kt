/*
 * Implements the shared WorkspaceDao on one Realm instance, turning stored Workspace entities into
 * SharedWorkspace on reads and back on writes through the two extension functions at the end.
 * Reads, insert and upsert act directly on the realm, so writes need a write transaction, which
 * transaction supplies, while delete opens its own. Deleting a workspace cascades by hand through
 * file metadata, messages, conversations, tracking locations, contacts with their payload records,
 * routes and health activities, matching each by workspace id before removing the workspace row.
 * The realm lives as long as this object and is released by close.
 */
package com.garmevo.sw.model.repository

import com.garmevo.db.realm.HotspotMailSendStrategyRealmObject
import com.garmevo.db.realm.PayloadContentRealmObject
import com.garmevo.db.realm.PayloadStatusRealmObject
import com.garmevo.somewearshared.database.RowId
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.workspace.SharedWorkspace
import com.garmevo.somewearshared.workspace.WorkspaceDao
import com.garmevo.sw.model.findAllContacts
import com.garmevo.sw.model.findAllConversations
import com.garmevo.sw.model.findAllFileMetadataResults
import com.garmevo.sw.model.findAllHealthActivity
import com.garmevo.sw.model.findAllMessages
import com.garmevo.sw.model.findAllTrackingLocations
import com.garmevo.sw.model.findAllWorkspaces
import com.garmevo.sw.model.findPersonalWorkspace
import com.garmevo.sw.model.findRoutes
import com.garmevo.sw.model.findWorkspaceByRealmId
import com.garmevo.sw.model.findWorkspaceByWorkspaceId
import com.garmevo.sw.model.findWorkspaces
import com.garmevo.sw.model.entities.Contact

import io.realm.Realm
import com.garmevo.sw.model.entities.Workspace

class WorkspaceDaoImpl(val realm: Realm) : WorkspaceDao {
    private val log: Logger = LoggerModule.provider(WorkspaceDaoImpl::class.simpleName ?: "")

    /**
     * Looks up by the Realm key held in RowId, unlike findByWorkspaceId, which matches the server
     * workspace id; a miss returns null.
     */
    override fun findById(rowId: RowId): SharedWorkspace? = realm.findWorkspaceByRealmId(rowId.value)?.toShared()

    override fun findByWorkspaceId(workspaceId: String): SharedWorkspace? = realm.findWorkspaceByWorkspaceId(workspaceId)?.toShared()

    override fun findByWorkspaceIdIn(workspaceId: Collection<String>): List<SharedWorkspace> = realm.findWorkspaces(workspaceId).map { it.toShared() }

    override fun findPersonalWorkspace(): SharedWorkspace? = realm.findPersonalWorkspace()?.toShared()

    override fun findAll(): List<SharedWorkspace> = realm.findAllWorkspaces().map { it.toShared() }

    /**
     * copyToRealm needs an active Realm write transaction, so call this inside transaction. upsert
     * differs in that copyToRealmOrUpdate replaces a stored object with the same primary key.
     */
    override fun insert(entity: SharedWorkspace) {
        realm.copyToRealm(entity.toEntity())
    }

    override fun upsert(entity: SharedWorkspace) {
        realm.copyToRealmOrUpdate(entity.toEntity())
    }

    /**
     * Opens its own executeTransaction, so it cannot be called from inside transaction, because
     * Realm rejects nested write transactions. Exceptions are caught inside the block, so
     * executeTransaction returns normally and commits whatever was deleted before the failure,
     * after the message is logged.
     */
    override fun delete(entity: SharedWorkspace) {
        realm.executeTransaction {
            try {
                val workspaceId = entity.workspaceId
                // An unknown workspace id leaves the transaction without deleting anything.
                val workspace = realm.findWorkspaceByWorkspaceId(workspaceId) ?: return@executeTransaction
                log.debug("deleteWorkspace - start;")

                // Each related table is loaded whole and filtered in memory into a plain list, so
                // deleting its items does not shrink the list being iterated. The id lists only
                // feed the logged counts.
                val filemetaData = realm.findAllFileMetadataResults().filter { it.fileWorkspaceId == workspaceId }
                val filemetaDataId = filemetaData.map { it.id }
                log.debug("found filemetaData count of ${filemetaDataId.size}")
                filemetaData.forEach { it.deleteFromRealm() }

                val conversations = realm.findAllConversations().filter { it.workspace?.workspaceId == workspaceId }
                val conversationIds = conversations.map { it.id }
                log.debug("found conversations count of ${conversationIds.size}")

                // Messages are matched through their conversation's workspace, so both lists are
                // built before either is deleted. Messages go first while the conversations they
                // link to still exist.
                val messages = realm.findAllMessages().filter { it.conversation?.workspace?.workspaceId == workspaceId }
                val messageIds = messages.map { it.id }
                log.debug("found messages count of ${messageIds.size}")
                messages.forEach { it.deleteFromRealm() }
                conversations.forEach { it.deleteFromRealm() }

                // Locations are matched through their route, so they must be collected before
                // routes are deleted below. Realm clears links to deleted objects, so afterwards
                // they would match no workspace.
                val locations = realm.findAllTrackingLocations().filter { it.route?.workspace?.workspaceId == workspaceId }
                val locationIds = locations.map { it.id }
                log.debug("found locations count of ${locationIds.size}")
                locations.forEach { it.deleteFromRealm() }

                val contacts = realm.findAllContacts().filter { it.workspace?.workspaceId == workspaceId }
                val contactIds = contacts.map { it.id }
                // Payload tables are touched only when the schema holds them. This runs before the
                // contacts are deleted because it reads their ids.
                if (realm.schema.contains(PayloadContentRealmObject::class.java.simpleName)) {
                    deletePayloads(contacts, workspaceId)
                }

                log.debug("found contacts count of ${contactIds.size}")
                contacts.forEach { it.deleteFromRealm() }

                // find all route for the workspace and delete route by route
                val routes = realm.findRoutes().filter { it.workspace?.workspaceId == workspaceId }
                val routeIds = routes.map { it.id }
                log.debug("found routes count of ${routeIds.size}")
                routes.forEach { it.deleteFromRealm() }

                // find all health activities for the workspace and delete health activity by activity
                val healthActivities = realm.findAllHealthActivity().filter { it.workspace?.workspaceId == workspaceId }
                val healthActivityIds = healthActivities.map { it.id }
                log.debug("found healthActivity count of ${healthActivityIds.size}")
                healthActivities.forEach { it.deleteFromRealm() }
                workspace.deleteFromRealm()
            } catch (e: Exception) {
                log.error("deleteWorkspace - error; ${e.message}")
            }
        }
    }

    private fun deletePayloads(contacts: List<Contact>, workspaceId: String) {
        // Payloads name users by account id; a contact without a numeric one matches none.
        val contactIds = contacts.mapNotNull { it.userAccountId?.toLongOrNull() }
        // Matches a payload when its workspaceId equals this workspace or its source or target
        // user is one of the contacts. Example: contacts with userAccountId "12", null and "abc"
        // give [12], so a payload from user 12 in another workspace is removed too.
        // workspaceId.toLong() throws on a non-numeric id, and the catch in delete logs it.
        val payloadQuery = realm.where(PayloadContentRealmObject::class.java).apply {
            beginGroup()
            equalTo(PayloadContentRealmObject::workspaceId.name, workspaceId.toLong())
            or()
            `in`(PayloadContentRealmObject::sourceUserId.name, contactIds.toTypedArray())
            or()
            `in`(PayloadContentRealmObject::targetUserId.name, contactIds.toTypedArray())
            endGroup()
        }
        val payloadsToDelete = payloadQuery.findAll()
        log.debug("deletePayload: Found ${payloadsToDelete.size} PayloadContentRealmObject(s) for deletion.")
        // Parcel ids are read before the payloads are deleted, since a deleted Realm object can no
        // longer be read. Statuses and hotspot strategies keyed by those ids are removed first.
        val parcelIdsToDelete = payloadsToDelete.map { it.parcelId }
        deletePayloadStatuses(parcelIdsToDelete)
        deleteHotspotSendStrategy(parcelIdsToDelete)
        payloadsToDelete.deleteAllFromRealm()
    }

    private fun deletePayloadStatuses(parcelIdsToDelete: List<Int>) {
        val payloadStatusesQuery = realm.where(PayloadStatusRealmObject::class.java).`in`(
            PayloadStatusRealmObject::parcelId.name,
            parcelIdsToDelete.toTypedArray(),
        )
        val statusesToDelete = payloadStatusesQuery.findAll()
        log.debug("deletePayload: Found ${statusesToDelete.size} PayloadStatusRealmObject(s) for deletion.")
        if (statusesToDelete.isNotEmpty()) {
            statusesToDelete.deleteAllFromRealm()
        }
        // Runs the same query again after the delete and logs how many statuses still match within
        // the same transaction.
        val アフターstatusesQuery = realm.where(PayloadStatusRealmObject::class.java).`in`(
            PayloadStatusRealmObject::parcelId.name,
            parcelIdsToDelete.toTypedArray(),
        )
        val アフターstatusesToDelete = アフターstatusesQuery.findAll()
        log.debug("deletePayload: After deletion Found ${アフターstatusesToDelete.size} PayloadStatusRealmObject(s) for deletion.")
    }

    private fun deleteHotspotSendStrategy(parcelIdsToDelete: List<Int>) {
        val hotspotMailSendStrategyQuery = realm.where(HotspotMailSendStrategyRealmObject::class.java)
            .`in`(
                HotspotMailSendStrategyRealmObject::parcelId.name,
                parcelIdsToDelete.toTypedArray(),
            )
        val hotspotMailSendStrategyToDelete = hotspotMailSendStrategyQuery.findAll()
        log.debug("deletePayload: Found ${hotspotMailSendStrategyToDelete.size} HotspotMailSendStrategyRealmObject(s) for deletion.")
        if (hotspotMailSendStrategyToDelete.isNotEmpty()) {
            hotspotMailSendStrategyToDelete.deleteAllFromRealm()
        }
    }

    /**
     * executeTransaction commits when block returns and cancels when it throws; use it around
     * insert and upsert.
     */
    override fun transaction(block: () -> Unit) {
        realm.executeTransaction { block() }
    }

    /**
     * After the realm is closed, every other method of this DAO fails.
     */
    override fun close() {
        realm.close()
    }
}

fun Workspace.toShared(): SharedWorkspace {
    return SharedWorkspace(
        rowId = RowId(id),
        name = name,
        workspaceId = workspaceId,
        identityId = identityId,
        localId = localId,
        userAccountId = userAccountId,
        userAccountName = userAccountName,
        standardColorCode = standardColorCode,
        meshKey = meshKey,
        isMemberOf = isMemberOf,
    )
}

/**
 * A null userAccountName becomes "" and a null standardColorCode becomes 0, so a round trip is not
 * exact: a SharedWorkspace with a null color code comes back from toShared with 0.
 */
fun SharedWorkspace.toEntity(): Workspace = Workspace().apply {
    id = rowId.value
    name = this@toEntity.name
    workspaceId = this@toEntity.workspaceId
    localId = this@toEntity.localId
    identityId = this@toEntity.identityId
    userAccountId = this@toEntity.userAccountId
    userAccountName = this@toEntity.userAccountName ?: ""
    standardColorCode = this@toEntity.standardColorCode ?: 0
    meshKey = this@toEntity.meshKey
    isMemberOf = this@toEntity.isMemberOf
}
