/*
 * Tracks which users are present on the device's mesh radio network. Inbound device updates are
 * resolved to full account ids, matched to stored contacts, kept in userToLastNodeInfo as each
 * user's latest update, saved to Realm and published as a MeshNetworkMember list for the active
 * workspace. A sighting emits DidEnter unless the user already has a running exit job, and
 * restarts that user's timer in exitJobs, which later emits DidExit and marks the stored update
 * out of range or deletes it. Nothing happens until start() wires the subscriptions. A workspace
 * change rebuilds the id mapping and reloads history from Realm, and a new radio channel clears
 * all mesh data.
 */
package com.garmevo.sw.model.sources

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.secondsFromNow
import com.garmevo.somewearcore.internal.extension.addTo
import com.garmevo.somewearcore.util.TimeUtil
import com.garmevo.somewearcore.util.UserIdentityPreference
import com.garmevo.somewearcore.util.withInt
import com.garmevo.somewearshared.common.RealmId
import com.garmevo.somewearshared.core.api.DeviceMeshNetworkUpdate
import com.garmevo.somewearshared.core.api.DeviceTrackingState
import com.garmevo.somewearshared.core.api.RadioChannel
import com.garmevo.somewearshared.core.util.HasDeviceUtil
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.sw.model.entities.MeshNetworkUpdate
import com.garmevo.sw.model.findAllMeshNetworkUpdatesForUser
import com.garmevo.sw.model.findContactsByUserAccountIds
import com.garmevo.sw.model.findMeshNetworkUpdate
import com.garmevo.sw.model.findMeshNetworkUpdates
import com.garmevo.sw.model.findNonGeosContactsInActiveWorkspace
import com.garmevo.sw.model.findWorkspaceMeshNetworkUpdatesByRecency
import com.garmevo.sw.ui.radio.MeshNetworkMember
import com.garmevo.sw.utils.extensions.saveIfValid
import com.garmevo.sw.utils.extensions.toUpdateFlow
import com.garmevo.sw.utils.extensions.useRealm
import com.garmevo.sw.utils.realm.HasRealm
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

class MeshSourceImpl : MeshSource, HasDeviceUtil, HasRealm, HasTrackingSource, HasUserSource {
    /**
     * Used to emit DidEnter events; Realm work and expiration timers run on realmScope instead.
     */
    internal val scope = Scopes.main()

    /**
     * One timer per user account id. An active job means DidEnter was emitted and DidExit is still
     * pending, which is how repeat sightings avoid a second DidEnter.
     */
    private val exitJobs: MutableMap<String, Job> = mutableMapOf()
    /**
     * Maps the decimal string of an id's lower 16 bits to the full account id string. Rebuilt
     * whenever the active workspace's contacts change.
     */
    private var truncatedToFullUserId: Map<String, String> = mapOf()

    /**
     * Latest update per full user account id. It feeds publishMeshNetworkMembers and
     * getMeshDistance.
     */
    internal var userToLastNodeInfo = mutableMapOf<String, MeshNetworkUpdate>()
    override val networkEvent = MutableSharedFlow<MeshNetworkEvent>()
    override val meshUsersForActiveWorkspace = MutableStateFlow<List<MeshNetworkMember>>(emptyList())

    private val disposable = CompositeDisposable()
    
    // MARK: - UserProps
    private val meshPresenceExitDelayStore =
        UserIdentityPreference.withInt("MeshSource.meshPresenceExitDelay")
    /**
     * Persisted per user identity. An unset value reads as 0, which exitDelayMs replaces with its
     * default.
     */
    override var meshPresenceExitDelaySeconds: Int
        get() = meshPresenceExitDelayStore.value ?: 0
        set(value) { meshPresenceExitDelayStore.value = value }

    // MARK: - Misc
    private val realmScope = Scopes.main()

    /**
     * Converts the stored seconds to milliseconds and falls back to two minutes when the result is
     * 0. For example, 30 gives 30000, while 0 or unset gives 120000.
     */
    internal val exitDelayMs: Long
        get() = (meshPresenceExitDelaySeconds * 1000L).takeIf { it != 0L }
            ?: TimeUnit.MILLISECONDS.convert(2L, TimeUnit.MINUTES)

    /**
     * Must run before any updates are tracked; it only registers the subscriptions.
     */
    override fun start() {
        setupSubscriptions()
    }

    private fun setupSubscriptions() {
        this.userSource
            .activeWorkspaceFlow
            .onEach { newWorkspace ->
                if (newWorkspace.isPersonal) return@onEach
                realmScope.launch {
                    // The id mapping is rebuilt before history is reloaded, so both reflect the
                    // newly active workspace.
                    updateTruncatedUserIdMapping()
                    initializeUserNodeInfo()
                }
            }
            .addTo(disposable)

        // Each inbound device update is handled one at a time on realmScope.
        deviceUtil!!
            .inboundMeshNetworkUpdate
            .onEach { update -> updateNetworkState(update) }
            .launchIn(realmScope)

        // Settings reach updateRadioFrequency only when both frequencies are present.
        deviceUtil!!
            .settings
            .onEach { settings ->
                if (settings.lowSpeedFrequencyHz != null && settings.highSpeedFrequencyHz != null) {
                    updateRadioFrequency(
                        settings.lowSpeedFrequencyHz!!,
                        settings.highSpeedFrequencyHz!!
                    )
                }
            }
            .launchIn(realmScope)
    }

    private fun updateRadioFrequency(lowSpeedFrequencyHz: Int, highSpeedFrequencyHz: Int) {
        log.debug("updateRadioFrequency: start;")
        val channel = RadioChannel(lowSpeedFrequencyHz, highSpeedFrequencyHz)
        // Channels are compared by name. Settings that repeat the current channel keep existing
        // mesh data; the first channel reported is taken as the one stored data came from.
        if (radioChannel == null) radioChannel = channel
        if (channel.name == radioChannel!!.name) {
            return log.debug("updateRadioFrequency: skip - radio frequency is the same as current")
        }
        log.debug("updateRadioFrequency: radio frequency has changed; clearing mesh data")
        radioChannel = channel
        // Wipes the published members, the in-memory map and every stored update, so data from the
        // old channel is not shown.
        clearMeshUpdateData()
    }

    override fun clearMeshUpdateData() {
        log.debug("clearMeshUpdateData: start;")
        // Observers see an empty member list before the stored rows are removed.
        meshUsersForActiveWorkspace.value = emptyList()
        userToLastNodeInfo = mutableMapOf()
        // Deletes every stored MeshNetworkUpdate in a single transaction. A null result from the
        // finder deletes nothing.
        useRealm { realm ->
            realm.executeTransaction {
                realm.findMeshNetworkUpdates()?.map { it.deleteFromRealm() }
            }
        }
    }

    /**
     * Null until the first settings that carry both frequencies.
     */
    private var radioChannel: RadioChannel? = null

    internal fun updateTruncatedUserIdMapping() {
        // Cancels the previous member query so only the current workspace's contacts feed the
        // mapping.
        workspaceSubscription?.cancel()
        workspaceSubscription = null
        workspaceSubscription = realm()
            .findNonGeosContactsInActiveWorkspace(excludeArchived = true)
            .toUpdateFlow()
            .onEach { workspaceMembers ->
                // Keyed by the lower 16 bits of each full user account id
                truncatedToFullUserId = workspaceMembers.collection.mapNotNull {
                    // Contacts without an account id are dropped. If two ids share the same lower
                    // 16 bits, toMap keeps the later pair.
                    it.userAccountId?.let { id -> (id.toLong() and 0xFFFFL).toString() to id }
                }.toMap()
            }
            .launchIn(realmScope)
    }

    private var workspaceSubscription: Job? = null

    /**
     * Rebuilds in-memory state from stored updates and schedules an exit for each user, as if each
     * update had just been seen.
     */
    internal fun initializeUserNodeInfo() = useRealm { realm ->
        val historicalMeshNetworkUpdates =
            realm.findWorkspaceMeshNetworkUpdatesByRecency() ?: return@useRealm
        val historicalCount = historicalMeshNetworkUpdates.size

        var numDeleted = 0
        for (update in historicalMeshNetworkUpdates) {
            val userAccountId = update.user?.userAccountId ?: continue
            val storedUpdate = userToLastNodeInfo[userAccountId]
            // When the map already holds a newer update for this user, this older row is deleted
            // and skipped, leaving one row per user.
            if (storedUpdate != null && storedUpdate.timestamp > update.timestamp) {
                realm.executeTransaction {
                    update.deleteFromRealm()
                    numDeleted += 1
                }
                continue
            }

            // Stores a frozen copy, an immutable Realm snapshot, so the map never holds a live
            // object tied to this realm.
            userToLastNodeInfo[userAccountId] = update.freeze()
            val originalRealmId = RealmId(update.id)
            // DidEnter is emitted only if the user has no running exit timer, so a user still
            // present gets no duplicate entry.
            if (exitJobs[userAccountId]?.isActive != true) scope.launch {
                networkEvent.emit(
                    MeshNetworkEvent.DidEnter(
                        realmId = originalRealmId,
                        userAccountId = userAccountId
                    )
                )
            }

            exitJobs[userAccountId]?.cancel()
            // The delay adds the update's secondsFromNow value, scaled to milliseconds, to
            // exitDelayMs, so the timer reflects the age of the stored update.
            queueExpirationJob(
                forUserId = userAccountId,
                originalRealmId = originalRealmId,
                inSeconds = update.timestamp.secondsFromNow().toLong() * 1000 + exitDelayMs
            )
        }
        log.debug("initializeUserNodeInfo: historicalMeshNetworkUpdates.count=${historicalCount}; numDeleted=${numDeleted}")

        // Publishes once after the loop rather than once for each row.
        publishMeshNetworkMembers(userToLastNodeInfo)
    }

    private suspend fun updateNetworkState(update: DeviceMeshNetworkUpdate) {
        // Ids above 0xFFFF are taken as full account ids. Smaller ones are treated as the
        // lower 16 bits and resolved through truncatedToFullUserId. For example, 81059 arrives as
        // 15523 and maps back to "81059". An id with no mapping resolves to null.
        val userId = if (update.userAccountId > 0xFFFF) {
            update.userAccountId.toString()
        } else {
            truncatedToFullUserId[update.userAccountId.toString()]
        }
        val nextHopUserAccountId = update.nextHopUserAccountId
        val nextHopUserId = if (nextHopUserAccountId != null) {
            if (nextHopUserAccountId > 0xFFFF) {
                nextHopUserAccountId.toString()
            } else {
                truncatedToFullUserId[nextHopUserAccountId.toString()]
            }
        } else null

        // Both the sender and the next hop must resolve, otherwise the update is logged and
        // dropped.
        if (userId == null || nextHopUserId == null) {
            return log.error(
                "updateNetworkState: skip; unrecognized user ids in proto;" +
                    " userId=${userId}; userIdFromCommand=${update.userAccountId};" +
                    " nextHopUserId=${nextHopUserId}; nextHopUserIdFromCommand=${update.nextHopUserAccountId}"
            )
        }

        val exitJob = exitJobs[userId]
        // Read before the Realm work. An active timer means the user is already counted as
        // present.
        val didEmitEntry = exitJob != null && exitJob.isActive
        useRealm { realm ->
            val userIds = setOf(userId, nextHopUserId).toTypedArray()
            val contacts = realm.findContactsByUserAccountIds(userIds)

            if (contacts.size == 0) {
                return@useRealm log.error("updateNetworkState: could not find contacts for user ids; ids=${userIds.toList()}")
            }

            // If either contact is missing, the update is dropped without a log. Only an empty
            // result is logged above.
            val user = contacts.find { it.userAccountId == userId } ?: return@useRealm
            val nextHopUser = contacts.find { it.userAccountId == nextHopUserId } ?: return@useRealm
            // Each inbound update creates a new entity. Its id is what the expiration job later
            // looks up.
            val networkUpdate = MeshNetworkUpdate().apply {
                signalRssi = update.signalRssi
                this.user = user
                this.nextHopUser = nextHopUser
                numHopsAway = update.numberOfHopsAway
                canBackhaulData = update.canBackhaulData
            }

            val originalRealmId = RealmId(networkUpdate.id)
            val shouldEmitEntry = !didEmitEntry
            log.trace(
                "updateNetworkState: shouldEmitEntry=${shouldEmitEntry}; " +
                    "networkUpdate=${networkUpdate}"
            )
            if (shouldEmitEntry) {
                scope.launch { networkEvent.emit(MeshNetworkEvent.DidEnter(originalRealmId, userId)) }
            }

            // Restarting the timer with the full exitDelayMs pushes the exit back on every
            // sighting. With the default, updates at 0s and 90s give DidExit at 210s.
            exitJob?.cancel()
            queueExpirationJob(
                forUserId = userId,
                originalRealmId = originalRealmId,
                inSeconds = exitDelayMs
            )
            // The map and the published list change before the entity is saved, so observers
            // update even if saveIfValid does not store it.
            userToLastNodeInfo[userId] = networkUpdate
            publishMeshNetworkMembers(userToLastNodeInfo)

            realm.saveIfValid(networkUpdate)
        }
    }

    internal fun publishMeshNetworkMembers(userToLastNodeInfo: Map<String, MeshNetworkUpdate>) {
        // With no active workspace the published list is left unchanged.
        val activeWorkspaceId = this.userSource.activeWorkspace?.id ?: return
        this.meshUsersForActiveWorkspace.value = userToLastNodeInfo
            .values
            .filter {
                it.findUserWorkspaceId() == activeWorkspaceId
            }
            .map { meshNetworkUpdate ->
                createMeshNetworkMember(meshNetworkUpdate)
            }
    }

    /**
     * Empty strings stand in for a missing user or workspace. inRange is true for any distance
     * except OutOfNetwork.
     */
    private fun createMeshNetworkMember(meshNetworkUpdate: MeshNetworkUpdate): MeshNetworkMember {
        val networkPresence = MeshDistance.calculateFrom(meshNetworkUpdate.signalRssi)
        return MeshNetworkMember(
            name = meshNetworkUpdate.user?.displayName ?: "",
            workspaceId = meshNetworkUpdate.user?.workspace?.workspaceId ?: "",
            numNodesAway = meshNetworkUpdate.numHopsAway,
            inRange = networkPresence != MeshDistance.OutOfNetwork,
            signalRssi = meshNetworkUpdate.signalRssi,
            canBackhaulData = meshNetworkUpdate.canBackhaulData,
            lastUpdatedTime = meshNetworkUpdate.timestamp
        )
    }

    /**
     * Both callers in this class cancel the user's previous job first. The assignment at the end
     * replaces its map entry.
     */
    internal fun queueExpirationJob(
        forUserId: String,
        originalRealmId: RealmId,
        inSeconds: Long
    ) {
        val job = realmScope.launch {
            // delay() counts in milliseconds. Callers pass values built from exitDelayMs.
            delay(inSeconds)

            if (!isActive) return@launch

            log.debug("queueExpirationJob: will emit exit event; userAccountId=${forUserId}")
            // DidExit is emitted before the Realm cleanup, whatever the cleanup finds.
            networkEvent.emit(
                MeshNetworkEvent.DidExit(
                    realmId = originalRealmId,
                    userAccountId = forUserId
                )
            )

            useRealm { realm ->
                realm.executeTransaction {
                    val curUpdate = realm.findMeshNetworkUpdate(originalRealmId.value)
                    val nodeInfo = realm.findAllMeshNetworkUpdatesForUser(forUserId)
                        ?.firstOrNull()

                    // If this job's update is still the user's first stored update, it is kept as
                    // an out-of-range placeholder. Otherwise only this job's row is deleted.
                    if (curUpdate != null && nodeInfo != null && curUpdate == nodeInfo) {
                        // NOTE: The same entity serves as both the historical
                        //       and the current update for this user.
                        nodeInfo.timestamp = TimeUtil.instance.now()
                        // These -1 values and the cleared next hop mark the user as no longer
                        // heard on the mesh while keeping the record.
                        nodeInfo.signalRssi = -1
                        nodeInfo.numHopsAway = -1
                        nodeInfo.nextHopUser = null
                        nodeInfo.canBackhaulData = false

                        realm.copyToRealmOrUpdate(nodeInfo)
                        // The rewritten placeholder replaces the map entry, so the published list
                        // and getMeshDistance reflect it.
                        userToLastNodeInfo[forUserId] = nodeInfo
                        publishMeshNetworkMembers(userToLastNodeInfo)
                    } else curUpdate?.deleteFromRealm()
                }
            }
        }

        this.exitJobs[forUserId] = job
    }

    override fun getMeshDistance(forUserId: String): MeshDistance {
        // The id MeshSource.selfUserId stands for this device. It counts as Close only while tracking
        // is enabled, the device is a node, and the workspace is not personal.
        if (forUserId == MeshSource.selfUserId) {
            val isTracking = trackingSource
                .trackingState
                .value!!
                .deviceState == DeviceTrackingState.Enabled
            val isNode = deviceUtil.isNode()

            return if (isTracking && isNode && !userSource.isPersonalWorkspaceActive) {
                MeshDistance.Close
            }
            else {
                MeshDistance.OutOfNetwork
            }
        }
        // Users never heard, or cleared with the mesh data, count as OutOfNetwork. Everyone else
        // is ranked by the signal strength of their last update.
        val lastUpdate = userToLastNodeInfo[forUserId] ?: return MeshDistance.OutOfNetwork

        return MeshDistance.calculateFrom(signalRssi = lastUpdate.signalRssi)
    }

    /**
     * Supplies the log used throughout this class.
     */
    companion object : Log()

    private suspend fun fakeData() {
        var i = 0
        log.debug("fake data: start")
        val userAccountIds = listOf("81059", "81008", "81582").map {
            it.toInt() and 0xFFFF
        }
        while (i < 1000) {
            i++

            val userId = userAccountIds[Random.nextInt(0, userAccountIds.size) % userAccountIds.size]
            val nextHopUserId = userAccountIds[Random.nextInt(0, userAccountIds.size) % userAccountIds.size]
            deviceUtil.inboundMeshNetworkUpdate.emit(
                DeviceMeshNetworkUpdate(
                    userId,
                    nextHopUserId,
                    Random.nextInt(4),
                    Random.nextInt(0, 300),
                    Clock.System.now(),
                    false
                )
            )
            delay(5000L)
        }
    }
}
