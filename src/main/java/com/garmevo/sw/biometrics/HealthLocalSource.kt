/*
 * Keeps heart-rate readings in Realm and mirrors two views of them in state flows, keyed by user
 * account id: the newest reading, and the newest delivered reading. On construction it reads every
 * stored activity, groups it by owner account, seeds both maps and deletes rows they have
 * superseded. After that, saveHealthActivityPayload sends each inbound payload to one or both
 * stores by its status. Each replace step inserts the new row, deletes the superseded rows, then
 * publishes a fresh map copy. Readers get per-user StateFlows derived from these maps in a scope
 * they supply.
 */
package com.garmevo.sw.biometrics

import com.garmevo.somewearcore.api.InboundHealthActivityPayload
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearcore.contact.ContactEntity
import com.garmevo.somewearcore.extension.toStateFlow
import com.garmevo.somewearcore.health.HealthActivityEntity
import com.garmevo.somewearcore.health.IHealthLocalSource
import com.garmevo.somewearcore.util.protoTransform
import com.garmevo.somewearcore.workspace.WorkspaceEntity
import com.garmevo.somewearshared.auth.UserContextUtil
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.core.api.ScopeProvider
import com.garmevo.somewearshared.core.api.isTerminal
import com.garmevo.sw.model.entities.Contact
import com.garmevo.sw.model.entities.HealthActivity
import com.garmevo.sw.model.entities.Workspace
import com.garmevo.sw.model.entities.toDevicePayloadStatus
import com.garmevo.sw.model.entities.toSimpleDevicePayloadStatus
import com.garmevo.sw.model.findAllHealthActivity
import com.garmevo.sw.model.findContactByUserAccountId
import com.garmevo.sw.model.findHealthActivityByRealmId
import com.garmevo.sw.utils.extensions.useRealm
import com.garmevo.sw.utils.realm.HasRealm
import io.realm.Realm
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * Its own Realm access goes through useRealm from HasRealm, so every method below opens a Realm
 * handle for the call rather than keeping one.
 */
internal class HealthLocalSource(scopeProvider: ScopeProvider) : HasRealm, IHealthLocalSource {
    private val log = LogModule.logger("HealthLocalSource")
    private val scope = scopeProvider.serial()
    /**
     * After load this holds each user's newest stored reading of any status; after that, only
     * payloads with a non-terminal or Delivered status replace an entry.
     */
    private val userToMostRecentHealthMap: MutableStateFlow<Map<String, HealthActivityEntity>> =
        MutableStateFlow(mapOf())
    /**
     * Holds each user's newest reading whose status is Delivered; its Realm row is shielded from
     * deletion by the most-recent path.
     */
    private val userToLastSentHealthMap: MutableStateFlow<Map<String, HealthActivityEntity>> =
        MutableStateFlow(mapOf())

    init {
        // Runs in the constructor, so both maps already reflect stored rows before any finder or
        // save call.
        loadHealthActivity()
    }

    private fun loadHealthActivity() {
        // toEntity drops rows without heart rate or owner, and rows whose owner has no account id
        // are filtered out here, so the !! in groupBy cannot throw.
        useRealm { realm ->
            val userIdToHealthPayloads = realm.findAllHealthActivity()
                .mapNotNull { healthActivity -> toEntity(healthActivity) }
                .filter { healthActivityEntity -> healthActivityEntity.owner.userAccountId != null }
                .groupBy { healthActivityEntity -> healthActivityEntity.owner.userAccountId!! }

            // Example: rows A(t=1, Delivered), B(t=2, Delivered), C(t=3, Pending). The recent
            // cache keeps C and deletes nothing, because delivered rows are excluded from its
            // deletions. The last-sent cache keeps B and deletes A.
            loadRecentHealthCache(userIdToHealthPayloads)
            loadLastSentHealthCache(userIdToHealthPayloads)
        }
    }

    private fun loadLastSentHealthCache(userIdToHealthPayloads: Map<String, List<HealthActivityEntity>>) {
        userIdToHealthPayloads.forEach { (_, payloads) ->
            val delivered = payloads.filter { payload ->
                payload.channelStatus == DevicePayloadStatus.Delivered
            }

            val newest = delivered.maxByOrNull { payload -> payload.timestamp }

            if (newest != null) {
                val others = delivered.filter { entityItem -> entityItem.realmId != newest.realmId }
                // Passing true skips the insert because these rows already exist; only deletion
                // and the map update happen.
                replaceInLastSentStore(newest, others.map { healthEntity -> healthEntity.realmId }, true)
            }
        }
    }

    private fun loadRecentHealthCache(userIdToHealthPayloads: Map<String, List<HealthActivityEntity>>) {
        userIdToHealthPayloads.keys.forEach { userAccountId ->
            val payloads = userIdToHealthPayloads[userAccountId] ?: return@forEach

            val newest = payloads.maxByOrNull { it.timestamp }
            if (newest != null) {
                val others = payloads.filter { healthEntity ->
                    healthEntity.realmId != newest.realmId
                            && healthEntity.channelStatus != DevicePayloadStatus.Delivered
                }
                // Non-delivered older rows are deleted, while delivered ones are left for the
                // last-sent cache to judge.
                replaceInMostRecentStore(newest, others.map { it.realmId }, true)
            }
        }
    }

    override fun findMostRecentHealthActivity(
        userAccountId: String,
        scope: CoroutineScope
    ): StateFlow<HealthActivityEntity?> {
        // Reading the current entry synchronously gives the returned flow a correct initial value
        // (null when the user has none) before the mapped upstream emits.
        val defaultState = userToMostRecentHealthMap.value[userAccountId]
        val upstream = userToMostRecentHealthMap.map { map -> map[userAccountId] }

        return upstream.toStateFlow(scope, defaultState)
    }

    override fun findLastSentHealthActivity(
        userAccountId: String,
        scope: CoroutineScope
    ): StateFlow<HealthActivityEntity?> {
        val defaultState = userToLastSentHealthMap.value[userAccountId]
        val upstream = userToLastSentHealthMap.map { it[userAccountId] }

        return upstream.toStateFlow(scope, defaultState)
    }

    override fun saveHealthActivityPayload(healthPayload: InboundHealthActivityPayload) {
        val isDelivered = healthPayload.status == DevicePayloadStatus.Delivered

        // Non-terminal (in-flight) and Delivered statuses refresh the most-recent view; any other
        // terminal status is not stored at all.
        if (healthPayload.status.isTerminal.not() || isDelivered) {
            saveMostRecentHealth(healthPayload)
        }
        if (isDelivered) {
            saveLastSentHealth(healthPayload)
        }
    }

    private fun saveMostRecentHealth(payload: InboundHealthActivityPayload) {
        val userHealthMap = userToMostRecentHealthMap.value
        // A payload without a readable source user id is dropped without logging.
        val userAccountId = protoTransform<String?> { payload.sourceUserId.protoIdAsNullableString() } ?: return

        val lastHealth = userHealthMap[userAccountId]
        // The comparison uses <=, so a repeat of the same timestamp is also ignored: with a last
        // reading at 100, a payload at 100 is dropped and one at 101 is kept.
        val isBeforeLast = lastHealth != null && payload.timestamp <= lastHealth.timestamp
        if (isBeforeLast) {
            // ignore if payload timestamp is older
            return
        }

        val newHealthEntity = toEntity(payload)?: return
        // The previous row is deleted only if it is not also the user's last-sent row, so a
        // delivered reading that was newest keeps its Realm row for the other map.
        val oldHealthEntityId = lastHealth?.realmId
            ?.takeIf { id -> id != userToLastSentHealthMap.value[userAccountId]?.realmId }

        val deleteEntities = if (oldHealthEntityId == null) {
            listOf()
        } else {
            listOf(oldHealthEntityId)
        }

        replaceInMostRecentStore(newHealthEntity, deleteEntities)
    }

    private fun updateMostRecentHealthMap(user: String, health: HealthActivityEntity) {
        // A new map is assigned instead of mutating the old one, so the StateFlow sees a different
        // value and emits to collectors.
        val newMap = userToMostRecentHealthMap.value.toMutableMap()
        newMap[user] = health
        userToMostRecentHealthMap.value = newMap
    }

    private fun updateLastSentHealthMap(user: String, health: HealthActivityEntity) {
        val newMap = userToLastSentHealthMap.value.toMutableMap()
        newMap[user] = health
        userToLastSentHealthMap.value = newMap
    }

    private fun replaceInMostRecentStore(
        newEntity: HealthActivityEntity,
        deleteEntityIds: List<String>,
        skipRealmInsert: Boolean = false
    ) {
         useRealm { realm ->
            val userId = newEntity.owner.userAccountId ?: return@useRealm

            if (!skipRealmInsert) {
                // Insert and delete run as separate transactions, in that order, so a failure
                // between them leaves both rows stored.
                insertHealthActivity(realm, newEntity)
            }

            deleteOldObjects(realm, deleteEntityIds)
            // The map is updated even when insertHealthActivity wrote nothing, as for the user's
            // own readings that have no contact row.
            updateMostRecentHealthMap(userId, newEntity)
        }
    }

    private fun replaceInLastSentStore(
        newEntity: HealthActivityEntity,
        entityIdsToDelete: List<String>,
        skipRealmInsert: Boolean = false
    ) {
         useRealm { realm ->
            val userId = newEntity.owner.userAccountId ?: return@useRealm

            if (!skipRealmInsert) {
                insertHealthActivity(realm, newEntity)
            }

            deleteOldObjects(realm, entityIdsToDelete)
            updateLastSentHealthMap(userId, newEntity)
        }
    }

    private fun insertHealthActivity(realm: Realm, healthActivityEntity: HealthActivityEntity) {
        // Without a matching contact, toRealmObject yields null and no row is written.
        val healthActivity = toRealmObject(healthActivityEntity, realm) ?: return
        realm.executeTransaction { transactionRealm -> transactionRealm.insert(healthActivity) }
    }

    private fun deleteOldObjects(realm: Realm, entityIdsToDelete: List<String>) {
        val dbHealthActivity = realm.findHealthActivityByRealmId(entityIdsToDelete)
        // The query result is taken outside the transaction and deleted inside it.
        realm.executeTransaction { dbHealthActivity.deleteAllFromRealm() }
    }


    private fun toRealmObject(entity: HealthActivityEntity, realm: Realm): HealthActivity? {
        val userAccountId = entity.owner.userAccountId
        // The owner link is resolved to a live Realm contact; an entity whose account has no
        // contact cannot be stored.
        val contact = realm.findContactByUserAccountId(userAccountId ?: "") ?: return null

        return HealthActivity().apply {
            id = entity.realmId
            status = entity.channelStatus.toSimpleDevicePayloadStatus()
            heartRate = entity.heartRate
            owner = contact
            timestamp = entity.timestamp
        }
    }

    private fun saveLastSentHealth(payload: InboundHealthActivityPayload) {
        // This repeats the caller's Delivered check, so calling it directly with another status
        // does nothing.
        if (payload.status != DevicePayloadStatus.Delivered) {
            // ignore payloads that were not delivered
            return
        }

        val userHealthMap = userToLastSentHealthMap.value
        val userAccountId = protoTransform<String?> { payload.sourceUserId.protoIdAsNullableString() } ?: return

        val lastHealth = userHealthMap[userAccountId]
        val isBeforeLast = lastHealth != null && payload.timestamp <= lastHealth.timestamp

        if (isBeforeLast) {
            // ignore if payload timestamp is older
            return
        }

        val newHealthEntity = toEntity(payload) ?: return
        // Unlike the most-recent path, the previous last-sent row is always deleted when one
        // exists.
        val deleteEntities = if (lastHealth == null) {
            listOf()
        } else {
            listOf(lastHealth.realmId)
        }

        replaceInLastSentStore(newHealthEntity, deleteEntities)
    }

    private fun toEntity(activity: HealthActivity): HealthActivityEntity? {
        // Stored rows without a heart rate or owner produce no entity and so vanish from both
        // caches at load.
        val heartRate = activity.heartRate ?: return null
        val owner = activity.owner ?: return null
        val ownerEntity = toEntity(owner) ?: return null

        return HealthActivityEntity(
            activity.id,
            activity.timestamp,
            ownerEntity,
            heartRate,
            activity.status.toDevicePayloadStatus()
        )
    }

    private fun toEntity(contact: Contact): ContactEntity {
        val workspace = contact.workspace?.let { toEntity(it) }

        // Contacts built here carry only the id, account id and workspace; the two string fields
        // in between are left empty.
        return ContactEntity(
            contact.id,
            contact.userAccountId,
            "",
            "",
            workspace)
    }

    private fun toEntity(workspace: Workspace): WorkspaceEntity {
        return WorkspaceEntity(workspace.id, workspace.workspaceId)
    }

    private fun getContactEntity(userAccountId: String): ContactEntity? {
        // Looks up the contact in its own Realm handle, separate from any handle the caller holds.
        return useRealm { realm ->
            val contact = realm.findContactByUserAccountId(userAccountId) ?: run {
                // The user is no contact of their own: their readings (their hotspot's) get an owner
                // that holds their account alone, so the device biometrics find them, though no
                // record is stored.
                if (userAccountId == UserContextUtil.instance.userContext.value.userAccountId) {
                    return@useRealm ContactEntity("", userAccountId, "", "", null)
                }
                log.warn(("toEntity: failed. Could not find a contact for userAccountId in health " +
                        "payload; userAccountId=$userAccountId"))
                return@useRealm null
            }

            toEntity(contact)
        }
    }

    /**
     * The conversion fails, with a warning, on a missing heart rate, a missing source user id or
     * an unknown contact.
     */
    private fun toEntity(payload: InboundHealthActivityPayload): HealthActivityEntity? {
        val heartRate = payload.heartRate
        if (heartRate == null) {
            log.warn(("toEntity: failed. heart rate must exist in health payload; " +
                    "parcelId=${payload.parcelId}; sourceUserId=${payload.sourceUserId}"))
            return null
        }

        val userAccountId = protoTransform { payload.sourceUserId.protoIdAsNullableString() }
        if (userAccountId == null) {
            log.warn(("toEntity: failed. Could not find a userAccountId in health payload; " +
                    "parcelId=${payload.parcelId}; sourceUserId=${payload.sourceUserId}"))
            return null
        }

        val contactEntity = getContactEntity(userAccountId)
        if (contactEntity == null) {
            log.warn(("toEntity: failed. Could not find a contact for userAccountId in health " +
                    "payload; userAccountId=$userAccountId"))
            return null
        }

        // Every conversion gets a fresh random UUID as its realm id, so each accepted payload
        // becomes a new row even when its parcelId repeats.
        return HealthActivityEntity(
            UUID.randomUUID().toString(),
            payload.timestamp,
            contactEntity,
            heartRate,
            payload.status
        )
    }

    /**
     * Cancels the serial scope taken from the ScopeProvider at construction.
     */
    override fun destroy() = scope.cancel()
}
