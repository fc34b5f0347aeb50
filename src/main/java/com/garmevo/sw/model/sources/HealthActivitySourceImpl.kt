/*
 * Keeps locally stored health activity records in step with a heart rate device and the router
 * service, and mirrors the stored records into an in-memory cache. While the device is connected,
 * each reading whose category differs from the last one, or a five-minute refresh timer, leads to
 * sendHeartRate. That call saves a HealthActivity tagged with a parcel id and then sends a
 * CreateHealthActivityPayload. Payloads coming back from the router are matched to records by
 * parcel id: a match has its status updated, and no match creates a new record.
 * subscribeToHealthActivities streams the stored records and refreshes a per-workspace list, which
 * healthActivityOrderByTimestampAscending reads for the active workspace.
 */
package com.garmevo.sw.model.sources

import android.content.Context
import com.garmevo.somewearcore.api.CreateHealthActivityPayload
import com.garmevo.somewearcore.api.InboundHealthActivityPayload
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.internal.extension.addTo
import com.garmevo.somewearcore.util.TimeUtil
import com.garmevo.somewearshared.auth.UserContextUtil
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.core.api.isTerminal
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.sw.model.entities.HasHeartRateDevice
import com.garmevo.sw.model.entities.HealthActivity
import com.garmevo.sw.model.entities.HealthDataRangeCalculator
import com.garmevo.sw.model.entities.toSimpleDevicePayloadStatus
import com.garmevo.sw.model.findContactByUserAccountId
import com.garmevo.sw.model.findHealthActivity
import com.garmevo.sw.model.findHealthActivityByParcelId
import com.garmevo.sw.model.findHealthActivityOrderByTimestampAscending
import com.garmevo.sw.model.findWorkspaceFromSelfUserAccount
import com.garmevo.sw.service.HasRouterService
import com.garmevo.sw.utils.updateWorkspace
import com.garmevo.sw.utils.extensions.useRealm
import com.garmevo.sw.utils.realm.HasRealm
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.realm.Realm
import io.realm.RealmResults
import io.realm.kotlin.toChangesetFlow
import io.realm.rx.CollectionChange
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class HealthActivitySourceImpl(val context: Context) :
    HealthActivitySource,
    HasContactSource,
    HasHeartRateDevice,
    HasRealm,
    HasUserSource,
    HasRouterService {

    companion object : Log()

    /**
     * A BehaviorSubject replays its latest event to new subscribers; the only event emitted in
     * this class is INITIALIZED, from cacheExistingHealthActivities.
     */
    override val events: BehaviorSubject<HealthSourceEvent> = BehaviorSubject.create()

    /**
     * Holds the device-connection and router-payload subscriptions made in init.
     */
    private val disposable = CompositeDisposable()
    /**
     * Runs the heart rate refresh timer started by restartTimer.
     */
    private val scope = Scopes.default()

    // Heart Rate state
    private val refreshTimeInMs = TimeUnit.MILLISECONDS.convert(5, TimeUnit.MINUTES)
    /**
     * Kept apart from disposable so that a disconnect can drop only the heart rate subscription
     * and leave the init subscriptions running.
     */
    private val heartRateStream = CompositeDisposable()
    /**
     * At most one refresh timer is pending at a time; restartTimer cancels it before replacing it.
     */
    private var sendHeartRateTimer: Job? = null
    /**
     * Null until the first reading, so the first reading always triggers a send.
     * unsubscribeFromHeartRateStream does not reset it, so after a reconnect the first reading
     * sends only if its category differs from the last one seen.
     */
    private var previousHeartRateCategoryValue: Int? = null

    // Fake heart rate state
    private var heartRateStreamJob: Job? = null

    /**
     * The subscriptions start on construction, so calling start() is not needed for payloads to be
     * stored.
     */
    init {
        // When heart rate device connects and disconnects, start/stop listening to
        // heart rate measurement events.
        heartRateDevice.isConnected()
            .subscribeBy { isConnected ->
                log.debug("Heart rate device state changed; isConnected=$isConnected")
                if (isConnected) {
                    subscribeToHeartRateStream()
                } else {
                    unsubscribeFromHeartRateStream()
                }
            }
            .addTo(disposable)

        // When we receive health activity payloads, save them to the db
        routerService.payload
            .onEach {
                // Payloads of any other type pass through unchanged and are not stored.
                val payload = it.payload
                if (payload is CreateHealthActivityPayload) {
                    didReceiveCreateHealthActivityPayload(
                        payload = payload,
                        summaryStatus = it.summaryStatus,
                        deliveredChannel = it.deliveredDeviceChannel,
                    )
                } else if (payload is InboundHealthActivityPayload) {
                    didReceiveInboundHealthActivityPayload(
                        payload = payload,
                        summaryStatus = it.summaryStatus,
                        deliveredChannel = it.deliveredDeviceChannel,
                    )
                }
            }
            .addTo(disposable)
    }

    /**
     * Only logs; the real work is wired up in init.
     */
    override fun start() {
        log.debug("start.")
    }

    override fun startFakeHeartRateStream(intervalSeconds: Int) {
        log.debug("startFakeHeartRateStream: start")
        // For example, intervalSeconds 10 gives 10,000 ms.
        val intervalMillis = TimeUnit.MILLISECONDS.convert(intervalSeconds.toLong(), TimeUnit.SECONDS)
        // Cancels any earlier fake stream so that only one runs.
        heartRateStreamJob?.cancel()
        // The first fake reading arrives after one full interval, not immediately.
        heartRateStreamJob = Scopes.network().launch {
            if (!isActive) return@launch
            delay(intervalMillis)
            while (true) {
                // The range is 0 to 199. The rounded category, not the raw value, is what gets
                // stored and sent, whereas the real device stream sends the raw reading.
                val randomHeartRate = Random.nextInt(0, 200)
                val heartRateCategory = HealthDataRangeCalculator.roundDownToCategory(randomHeartRate)
                // Calls sendHealthActivity directly, so the refresh timer and
                // previousHeartRateCategoryValue are left unchanged.
                sendHealthActivity(
                    heartRate = heartRateCategory,
                    timestamp = Date(),
                )
                if (!isActive) return@launch
                delay(intervalMillis)
            }
        }
    }

    override fun stopFakeHeartRateStream() {
        log.debug("stopFakeHeartRateStream: start")
        heartRateStreamJob?.cancel()
    }

    /**
     * Opens its own Realm instance, which is closed only when collection of the returned flow
     * completes. Because the cache is updated in onEach, collectors already see
     * healthActivityOrderByTimestampAscending reflect each change.
     */
    override fun subscribeToHealthActivities(): Flow<CollectionChange<RealmResults<HealthActivity>>> {
        val realm = realm()
        return realm.findHealthActivityOrderByTimestampAscending()
            .toChangesetFlow()
            .onEach {
                // cache in memory object the current query result
                val healthActivities = it.collection
                val changeset = it.changeset

                // With insertions, only the new rows are added to the cache. Without them, the
                // whole result replaces the cache and INITIALIZED is emitted.
                if (changeset?.insertions != null) {
                    cacheNewHealthActivities(changeset.insertions, healthActivities)
                } else {
                    cacheExistingHealthActivities(healthActivities.toList())
                }

                // Changed indices point into the new results; rows that were edited in place get
                // their cached models replaced.
                cacheUpdatedHealthActivities(changeset?.changes, healthActivities)
            }
            .onCompletion { realm.close() }
    }

    //
    // Heart Rate Stream
    //
    private fun subscribeToHeartRateStream() {
        // Sends only when the category changes, so a stream of readings within one category
        // produces one send; restartTimer covers the quiet periods.
        log.debug("subscribeToHeartRateStream: start.")
        heartRateDevice.heartRate
            .subscribeBy { latestHeartRate: Int ->
                val heartRateCategory = HealthDataRangeCalculator.roundDownToCategory(
                    heartRate = latestHeartRate
                )
                // Compares categories, not raw values, so small fluctuations inside a category are
                // ignored.
                val didChangeCategory = previousHeartRateCategoryValue == null || heartRateCategory != previousHeartRateCategoryValue
                previousHeartRateCategoryValue = heartRateCategory

                if (didChangeCategory) {
                    log.debug("subscribeToHeartRateStream: heart rate category changed; heartRate=$latestHeartRate")
                    sendHeartRate(heartRate = latestHeartRate)
                }
            }
            .addTo(heartRateStream)
    }

    /**
     * Each call pushes the next forced send 300,000 ms (five minutes) into the future. The timer's
     * own send calls sendHeartRate, which calls restartTimer again, so while connected and stable
     * the heart rate is resent every five minutes.
     */
    private fun restartTimer() {
        sendHeartRateTimer?.cancel()
        sendHeartRateTimer = scope.launch {
            if (!isActive) return@launch
            delay(refreshTimeInMs)
            log.debug("Sending heart rate because it has been more than $refreshTimeInMs ms since the last heart rate was sent.")
            // Reads the device's latest value at the moment the timer fires, not the reading that
            // started the timer.
            val heartRate = heartRateDevice.heartRate.value!!
            sendHeartRate(heartRate)
        }
    }

    private fun unsubscribeFromHeartRateStream() {
        log.debug("unsubscribeFromHeartRateStream: start. Cancel heart rate refresh job.")
        // clear() disposes the current subscriptions but leaves the container usable for the next
        // subscribeToHeartRateStream call.
        heartRateStream.clear()
        sendHeartRateTimer?.cancel()
        sendHeartRateTimer = null
    }

    /**
     * Every send, whether from a category change or the timer, resets the five-minute window.
     */
    private fun sendHeartRate(heartRate: Int) {
        log.debug("sendHeartRate: start; heartRate=$heartRate")
        val timestamp = TimeUtil.instance.now()
        sendHealthActivity(heartRate, timestamp)
        restartTimer()
    }

    /**
     * Stores the record locally before sending the payload. The shared parcelId is what later
     * status payloads use to find this record.
     */
    internal fun sendHealthActivity(heartRate: Int, timestamp: Date) {
        log.debug("sendHealthActivity: heartRate=$heartRate, timestamp=$timestamp")
        val activity = HealthActivity().apply {
            this.heartRate = heartRate
            this.timestamp = timestamp
        }
        // Null when nobody is signed in; in that case the record is saved with a null workspace.
        val accountId = UserContextUtil.instance.getUserContextIfSignedIn()?.userAccountId
        val payload = CreateHealthActivityPayload(
            heartRate = heartRate,
            timestamp = timestamp,
        )
        val registeredUserId = payload.routingInfo.outboundRegisteredUserId?.toString()
        // This copy is the key that didReceiveCreateHealthActivityPayload uses to find the record.
        activity.parcelId = payload.parcelId
        log.debug(
            "sendHealthActivity: sending payload and saving to database. parcelId=${payload.parcelId}; " +
                "registeredUserId=$registeredUserId; heartRate=$heartRate; accountId=$accountId"
        )

        useRealm { database ->
            val workspace = if (accountId != null) {
                database.findWorkspaceFromSelfUserAccount(accountId)
            } else {
                null
            }
            log.debug("sendHealthActivity: sending payload with workspaceId=${workspace?.id}")
            activity.updateWorkspace(workspace)
            database.executeTransaction { realm ->
                realm.copyToRealm(activity)
            }
        }

        // Sending after the Realm write means the record already exists when the router reports
        // status for this parcel.
        routerService.send(payload)
    }

    //
    // Heart Rate Device Payloads
    //

    private fun didReceiveCreateHealthActivityPayload(
        payload: CreateHealthActivityPayload,
        summaryStatus: DevicePayloadStatus,
        deliveredChannel: DevicePayloadChannel,
    ) {
        // Looks the record up by parcel id. If there is no match, a record is created from the
        // payload unless the payload wraps an empty data object. If there is a match, only its
        // status and, on terminal statuses, its channel are updated.
        val parcelId = payload.parcelId
        val registeredUserId = payload.routingInfo.outboundRegisteredUserId?.toString()
        log.debug(
            "didReceiveCreateHealthActivityPayload: start; " +
                "parcelId=$parcelId, summaryStatus=$summaryStatus, " +
                "deliveredChannel=$deliveredChannel, registeredUserId=$registeredUserId, " +
                "summaryStatus=$summaryStatus, deliveredChannel=$deliveredChannel"
        )

        useRealm { database ->
            // Find existing database entry for payload.
            val activity = database.findHealthActivityByParcelId(parcelId)
            if (activity == null) {
                if (payload.wrapsEmptyDto) {
                    // An empty payload has no data to save.
                    log.warn("didReceiveCreateHealthActivityPayload: skip - payload wraps empty data object and could not be found by parcel id; parcelId=${payload.parcelId}")
                } else {
                    log.warn("didReceiveCreateHealthActivityPayload: this parcel ID does not exist in the database. Saving new database object from payload.")
                    // The new record gets its heart rate, timestamp, parcel id and status from the
                    // payload; no owner or workspace is set here.
                    val newActivity = createHealthActivityRecordFromPayload(payload, summaryStatus, deliveredChannel)
                    database.executeTransaction { realm ->
                        realm.copyToRealm(newActivity)
                    }
                }

                return@useRealm
            }

            // Update status of existing entry.
            val newStatus = summaryStatus.toSimpleDevicePayloadStatus()
            // Skips the write when the simplified status has not changed, which avoids needless
            // database transactions.
            if (newStatus != activity.status) {
                log.warn("didReceiveCreateHealthActivityPayload: Updating existing record wth new status.")
                database.executeTransaction { realm ->
                    activity.status = newStatus
                    // The delivery channel is recorded only once the status is terminal;
                    // intermediate statuses leave sentByChannel unchanged.
                    if (summaryStatus.isTerminal) {
                        activity.sentByChannel = deliveredChannel
                    }
                    realm.copyToRealmOrUpdate(activity)
                }
            }
        }
    }

    /**
     * Follows the same parcel-id lookup and status update as the create path, but new records go
     * through saveInboundHealthActivity, which needs the owner contact.
     */
    private fun didReceiveInboundHealthActivityPayload(
        payload: InboundHealthActivityPayload,
        summaryStatus: DevicePayloadStatus,
        deliveredChannel: DevicePayloadChannel,
    ) {
        val parcelId = payload.parcelId
        val registeredAccountId = payload.routingInfo.outboundRegisteredUserId?.toString()
        log.debug(
            "didReceiveInboundHealthActivityPayload: start; parcelId=$parcelId, " +
                "summaryStatus=$summaryStatus, deliveredChannel=$deliveredChannel, registeredAccountId=$registeredAccountId"
        )

        // When a record already exists, its status is written only if the simplified status
        // differs.
        useRealm { database ->
            // Find existing database entry for payload.
            val activity = database.findHealthActivityByParcelId(parcelId)
            if (activity == null) {
                saveInboundHealthActivity(
                    database = database,
                    payload = payload,
                    summaryStatus = summaryStatus,
                    deliveredChannel = deliveredChannel,
                )
                return@useRealm
            }

            // Update status of existing entry.
            val newStatus = summaryStatus.toSimpleDevicePayloadStatus()
            if (newStatus != activity.status) {
                log.debug("didReceiveInboundHealthActivityPayload: updating existing database record.")
                database.executeTransaction { realm ->
                    activity.status = newStatus
                    if (summaryStatus.isTerminal) {
                        activity.sentByChannel = deliveredChannel
                    }
                    realm.copyToRealmOrUpdate(activity)
                }
            }
        }
    }

    /**
     * Must be called with an open Realm. The payload is dropped if its owner has no contact. It is
     * also skipped if a record with the same owner and timestamp already exists, even one with a
     * different parcel id.
     */
    internal fun saveInboundHealthActivity(
        database: Realm,
        payload: InboundHealthActivityPayload,
        summaryStatus: DevicePayloadStatus,
        deliveredChannel: DevicePayloadChannel,
    ) {
        val ownerContact = database.findContactByUserAccountId(payload.ownerId)
        if (ownerContact == null) {
            log.error("saveInboundHealthActivity: failed to find owner contact; ownerId=${payload.ownerId}")
            return
        }

        val existing = database.findHealthActivity(
            owner = ownerContact,
            timestamp = payload.timestamp,
        )
        // Deduplicating by owner and timestamp means the same reading delivered again under
        // another parcel id is stored only once.
        if (existing != null) {
            log.debug("saveInboundHealthActivity: did find existing health activity; id=${existing.id}")
            return
        }

        val activity = HealthActivity().apply {
            coreTemperature = payload.coreTempFahrenheit
            heartRate = payload.heartRate
            heartRateConfidence = payload.heartRateConfidence
            breathingRate = payload.breathingRate
            breathingRateConfidence = payload.breathingRateConfidence
            posture = payload.posture
            timestamp = payload.timestamp
            log.debug(
                "saveInboundHealthActivity: ownerContact=${ownerContact.id}; " +
                    "ownerUserAccountId=${ownerContact.userAccountId} " +
                    "workspace=${ownerContact.workspace?.workspaceId}"
            )
            owner = ownerContact
            // The workspace comes from the owner contact, not from the signed-in user, unlike
            // sendHealthActivity.
            updateWorkspace(ownerContact.workspace)
            this.parcelId = payload.parcelId
            status = summaryStatus.toSimpleDevicePayloadStatus()
            if (summaryStatus.isTerminal) {
                sentByChannel = deliveredChannel
            }
        }

        log.debug("saveInboundHealthActivity: saving to database. summaryStatus=$summaryStatus, parcelId=${payload.parcelId}")
        database.executeTransaction { realm ->
            realm.copyToRealm(activity)
        }
    }

    /**
     * Returns an unmanaged object; the caller must copy it into Realm inside a transaction.
     */
    internal  fun createHealthActivityRecordFromPayload(
        payload: CreateHealthActivityPayload,
        summaryStatus: DevicePayloadStatus,
        deliveredChannel: DevicePayloadChannel,
    ): HealthActivity {
        val activity = HealthActivity().apply {
            this.heartRate = payload.heartRate
            timestamp = payload.timestamp
            this.parcelId = payload.parcelId
            this.status = summaryStatus.toSimpleDevicePayloadStatus()
            if (summaryStatus.isTerminal) {
                this.sentByChannel = deliveredChannel
            }
        }
        return activity
    }

    //
    // Health Activity Caching
    //

    var healthActivityByWorkspaceMap = hashMapOf<String, ArrayList<HealthActivityModel>>()
    /**
     * The getter reads healthActivityByWorkspaceMap for the active workspace id. It returns an
     * empty list when there is no active workspace or nothing has been cached for it yet.
     */
    override var healthActivityOrderByTimestampAscending: List<HealthActivityModel> = emptyList()
        get() = healthActivityByWorkspaceMap[userSource.activeWorkspace?.id] ?: emptyList()

    /**
     * Does nothing without changes or an active workspace. Cached models are matched by id rather
     * than by index, because list positions may differ; changed rows with no cached match are
     * skipped.
     */
    private fun cacheUpdatedHealthActivities(changes: IntArray?, healthActivities: RealmResults<HealthActivity>?) {
        if (changes == null) return
        val key = userSource.activeWorkspace?.id ?: return

        // Replaces the cached model for each changed activity with an updated one.
        changes.map { healthActivityIndex ->
            healthActivities?.get(healthActivityIndex)
                ?.let { updatedHealthActivity ->
                    val cachedHealthActivities = healthActivityByWorkspaceMap[key]
                    // Resolves to -1 when there is no cached list for the key or no model with
                    // that id.
                    val cachedIndex = cachedHealthActivities
                        ?.indexOfFirst { it.id == updatedHealthActivity.id }
                        ?: -1
                    if (cachedIndex >= 0) {
                        cachedHealthActivities?.set(cachedIndex, updatedHealthActivity.toHealthActivityModel())
                    }
                    cachedHealthActivities
                }
        }
    }

    /**
     * Models replace any list already cached for the key.
     * INITIALIZED is emitted even when there is no active workspace.
     */
    private fun cacheExistingHealthActivities(healthActivities: List<HealthActivity>) {
        // Models keep the query order, which is ascending by timestamp.
        val key = userSource.activeWorkspace?.id
        if (key != null) {
            healthActivityByWorkspaceMap[key] =
                arrayListOf<HealthActivityModel>().apply {
                    healthActivities.map {
                        add(it.toHealthActivityModel())
                    }
                }
        }

        events.onNext(HealthSourceEvent.INITIALIZED)
    }

    /**
     * For example, with 3 cached models and insertions [1, 5]: row 1 goes in at index 1, making
     * the size 4; row 5 is coerced to 4 and appended. Without an active workspace, nothing is
     * cached.
     */
    private fun cacheNewHealthActivities(insertions: IntArray, healthActivities: RealmResults<HealthActivity>) {
        val key = userSource.activeWorkspace?.id ?: return

        healthActivityByWorkspaceMap[key] =
            (healthActivityByWorkspaceMap[key] ?: arrayListOf()).apply {
                // Rows are inserted in ascending index order at their position in the results,
                // or at the end when the cached list is shorter.
                insertions
                    .map { healthActivities[it]?.let { healthActivity -> add(it.coerceAtMost(size), healthActivity.toHealthActivityModel()) } }
            }
    }
}
