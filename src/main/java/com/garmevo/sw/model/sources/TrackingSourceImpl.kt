/*
 * Keeps the local Realm store of tracking locations and tracking-viewer contacts in step with
 * several event sources, and exposes a combined tracking-state summary. start() subscribes to
 * router payloads, device tracking state, SOS push notifications and phone GPS output, and funnels
 * their work into one coroutine scope. Incoming locations go through tryLookupSosLocation, which
 * finds or creates a TrackingLocation. The caller then fills it in and writes it only if it passes
 * isValidForWrite. Toggling tracking goes either to the integrated phone GPS unit or to the
 * external device, depending on a feature flag. The sync methods pull viewers and locations from
 * the relay service and de-duplicate them against stored rows before saving.
 */
package com.garmevo.sw.model.sources

import com.aldanex.gen.LocationProto
import com.aldanex.gen.TrackingSessionProto
import com.aldanex.gen.UserProto
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.api.RouterPayload
import com.garmevo.somewearcore.api.SosMessagePayload
import com.garmevo.somewearcore.api.TrackingLocationPayload
import com.garmevo.somewearcore.extension.toDate
import com.garmevo.somewearcore.extension.with
import com.garmevo.somewearcore.internal.extension.addTo
import com.garmevo.somewearcore.util.TimeUtil
import com.garmevo.somewearshared.auth.HasUserContextUtil
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.core.api.DeviceTrackingState
import com.garmevo.somewearshared.core.api.TrackingCoordinate
import com.garmevo.somewearshared.core.api.TrackingFrequency
import com.garmevo.somewearshared.core.common.Coordinate
import com.garmevo.somewearshared.core.util.HasDeviceUtil
import com.garmevo.somewearshared.source.HasFeatureFlags
import com.garmevo.somewearshared.util.HasIntegratedGpsUnit
import com.garmevo.somewearshared.util.HasSharedConnectivityUtil
import com.garmevo.somewearshared.util.IntegratedGpsUnit
import com.garmevo.somewearshared.util.Position
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.sw.config.HasLocationUtil
import com.garmevo.sw.config.HasAldanexDevice
import com.garmevo.sw.model.entities.Contact
import com.garmevo.sw.model.entities.TrackingViewerPayload
import com.garmevo.sw.model.entities.message.SosEventType
import com.garmevo.sw.model.entities.message.toSosEventType
import com.garmevo.sw.model.entities.tracking.TrackingLocation
import com.garmevo.sw.model.entities.tracking.TrackingLocationStatus
import com.garmevo.sw.model.mappers.PushNotification
import com.garmevo.sw.model.mappers.toCoordinate
import com.garmevo.sw.model.mappers.toTrackingLocation
import com.garmevo.sw.model.mappers.toTrackingLocationStatus
import com.garmevo.sw.model.mappers.toTrackingViewerDto
import com.garmevo.sw.model.mappers.toUserResponse
import com.garmevo.sw.model.findContact
import com.garmevo.sw.model.findContactByUserAccountId
import com.garmevo.sw.model.findDeliveredTrackingViewerContacts
import com.garmevo.sw.model.findInProgressTrackingLocations
import com.garmevo.sw.model.findMostRecentSelfTrackingLocation
import com.garmevo.sw.model.findSelfTrackingLocations
import com.garmevo.sw.model.findSelfTrackingLocationsBefore
import com.garmevo.sw.model.findTrackingLocation
import com.garmevo.sw.model.findTrackingLocations
import com.garmevo.sw.model.findTrackingViewerContacts
import com.garmevo.sw.model.findWorkspaceFromSelfUserAccount
import com.garmevo.sw.service.HasRelayService
import com.garmevo.sw.service.HasRouterService
import com.garmevo.sw.service.HasSyncService
import com.garmevo.sw.utils.HasNotificationUtil
import com.garmevo.sw.utils.LocationUtil
import com.garmevo.sw.utils.updateWorkspace
import com.garmevo.sw.utils.extensions.beginTransactionIfNeeded
import com.garmevo.sw.utils.extensions.toBpInstant
import com.garmevo.sw.utils.extensions.toDate
import com.garmevo.sw.utils.extensions.useRealm
import com.garmevo.sw.utils.extensions.verbose
import com.garmevo.sw.utils.realm.HasRealm
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.realm.Realm
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit

/**
 * Its collaborators (router, relay and sync services, Realm, device, GPS unit, user and contact
 * sources, feature flags) all come from the implemented Has* interfaces rather than constructor
 * parameters, so every method here reads them as inherited properties.
 */
class TrackingSourceImpl: TrackingSource,
    HasSharedConnectivityUtil,
    HasContactSource,
    HasDeviceUtil,
    HasFeatureFlags,
    HasLocationUtil,
    HasNotificationUtil,
    HasRealm,
    HasRelayService,
    HasRouterService,
    HasSyncService,
    HasAldanexDevice,
    HasIntegratedGpsUnit,
    HasUserContextUtil,
    HasUserSource
{

    // The companion extends Log, which supplies the `log` used throughout; start() names it
    // explicitly as Companion.log.
    companion object: Log()

    // foundExisting tells callers whether the location was already stored (only status and channel
    // are then refreshed) or is a new unmanaged object whose coordinate, timestamp and motion
    // fields they must still fill before writing.
    data class LocationLookupResult(
        val trackingLocation: TrackingLocation, val foundExisting: Boolean,
    )

    // Holds the Rx subscriptions made in start(). The Flow collectors started with launchIn are
    // tied to `scope` instead and are not added here.
    private val disposable: CompositeDisposable = CompositeDisposable()
    // Every handler launched from start() and the delayed in-progress cleanup run in this scope,
    // so their work shares one coroutine context.
    private val scope: CoroutineScope = Scopes.serial()

    // Pending delayed deletion of in-progress self locations; kept so that re-enabling tracking,
    // or a second disable, can cancel it before it runs.
    private var removeInProgressJob: Job? = null

    // Created with a default summary, so `value` is non-null from construction; the `!!` reads in
    // toggleTracking and the didUpdate* methods rely on that.
    override val trackingState: BehaviorSubject<TrackingStateSummary> = BehaviorSubject.createDefault(TrackingStateSummary())

    // Must be called once before payloads or state changes are processed; nothing here guards
    // against a second call, which would register each subscription again.
    override fun start() {
        Companion.log.debug("start")

        // Each router payload gets its own coroutine in `scope`, so the Rx callback returns
        // immediately and the suspending handler (which may wait in the location buffer) does not
        // block the emitting stream.
        routerService.payload.onEach { payload ->
            scope.launch {
                handleRouterPayload(payload)
            }
        }.addTo(disposable)

        // Device state changes only patch deviceState in the summary; they write nothing to Realm.
        aldanexDevice.trackingState.onEach { trackingState ->
            didUpdateDeviceTrackingState(trackingState)
        }.launchIn(scope)

        // Only NewSosEvent notifications are acted on; every other PushNotification type is
        // ignored here.
        notificationUtil.pushNotification
            .subscribeBy(
                onNext = { notification ->
                    scope.launch {
                        if (notification is PushNotification.NewSosEvent) {
                            processRemoteSosLocation(notification)
                        }
                    }
                },
            )
            .addTo(disposable)

        // Phone-tracking on/off changes update cellTrackingEnabled in the summary, which is one of
        // the inputs toggleTracking reads via summaryTrackingEnabled.
        integratedGpsUnit.isPhoneTracking.onEach { isEnabled ->
            didUpdateCellTrackingEnabled(isEnabled)
        }.launchIn(scope)

        // Each phone GPS fix is re-sent through the router as a TrackingLocationPayload. When it
        // is echoed back as a router payload, it is stored by didReceiveTrackingLocationPayload.
        integratedGpsUnit.phonePositions.onEach { position ->
            sendPhoneLocation(position = position)
        }.launchIn(scope)
    }

    // Dispatches on the wrapped payload type; any type other than the three handled here is
    // silently dropped. Tracking locations go through the debounce buffer, while SOS messages are
    // written at once.
    internal suspend fun handleRouterPayload(routerPayload: RouterPayload) {
        val summaryStatus = routerPayload.summaryStatus
        val deliveredDeviceChannel = routerPayload.deliveredDeviceChannel
        val payload = routerPayload.payload
        when {
            payload is TrackingLocationPayload -> {
                didReceiveTrackingLocationPayload(routerPayload)
            }
            payload is TrackingViewerPayload -> {
                log.debug("handleRouterPayload:TrackingViewer: parcelId=${payload.parcelId}, viewer count=${payload.sessionDto.viewersCount}")
                didReceiveTrackingViewerPayload(payload, summaryStatus)
            }
            payload is SosMessagePayload -> {
                val parcelId = payload.parcelId
                val isOutbound = payload.isOutbound
                // A sourceUserId of 0 is treated as "no user", so 0 becomes null and an inbound
                // SOS with no sender is later rejected by tryLookupSosLocation.
                val sourceUserId = payload.sourceUserId.takeIf { it != 0L }?.toString()
                val timestamp = payload.timestamp
                val coordinate = payload.coordinate
                val sosEventType = payload.type.toSosEventType()
                log.debug("handleRouterPayload:Sos: parcelId=$parcelId, isOutbound=$isOutbound, sourceUserId=$sourceUserId, timestamp=${timestamp.verbose}, coordinate=$coordinate, summaryStatus=$summaryStatus; deliveredDeviceChannel=$deliveredDeviceChannel, sosEventType=$sosEventType")
                didReceiveSosLocation(
                    parcelId = parcelId,
                    wrapsEmptyData = payload.wrapsEmptyDto,
                    isOutbound = isOutbound,
                    userAccountId = sourceUserId,
                    timestamp = timestamp,
                    coordinate = coordinate,
                    altitude = null,
                    sosEventType = sosEventType,
                    status = summaryStatus,
                    deliveredDeviceChannel = deliveredDeviceChannel,
                )
            }
        }
    }

    /**
     * Handles an SOS event received as a push notification.
     */
    internal fun processRemoteSosLocation(notification: PushNotification.NewSosEvent) {
        val sosEventResponse = notification.sosEventResponse
        val userAccountId = sosEventResponse.userId
        val timestamp = sosEventResponse.timestamp.toDate()
        val coordinate = sosEventResponse.coordinate.toCoordinate()
        val sosEventType = sosEventResponse.type.toSosEventType()
        log.debug("processRemoteSosLocation: sourceUserId=$userAccountId, timestamp=${timestamp.verbose}, coordinate=$coordinate, sosEventType=$sosEventType")
        // A push SOS without a usable coordinate is dropped here; didReceiveSosLocation would drop
        // it as well.
        if (coordinate == null) {
            log.debug("processRemoteSosLocation: skip - invalid coordinate")
            return
        }

        // Push events carry no parcel id, so the lookup always falls through to the inbound
        // contact, timestamp and coordinate match. They are recorded as already delivered with no
        // device channel.
        didReceiveSosLocation(
            parcelId = null,
            wrapsEmptyData = false,
            isOutbound = false,
            userAccountId = userAccountId,
            timestamp = timestamp,
            coordinate = coordinate,
            altitude = null,
            sosEventType = sosEventType,
            status = DevicePayloadStatus.Delivered,
            deliveredDeviceChannel = DevicePayloadChannel.None,
        )
    }

    // Returns Success, NoViewers, Error or a location error. With the phone-tracking flag on, the
    // GPS unit decides, and the in-progress cleanup is scheduled or cancelled only on success.
    // Otherwise the device path runs, and the cleanup is scheduled or cancelled whatever the
    // device result is.
    override suspend fun toggleTracking(): TrackingSourceToggleResult {
        return if (featureFlags.hasPhoneTracking.value) {
            // The target state is the opposite of the summary's combined flag, e.g.
            // summaryTrackingEnabled=true gives shouldEnable=false and a disable request.
            val shouldEnable = !trackingState.value!!.summaryTrackingEnabled
            when (val result = integratedGpsUnit.userDesiresStateChange(desiredState = shouldEnable)) {
                is IntegratedGpsUnit.StateChangeResult.Success -> {
                    // Enabling cancels any cleanup still waiting from a recent disable, so
                    // in-progress locations of the new session are not deleted.
                    if (shouldEnable) {
                        removeInProgressJob?.cancel()
                    } else {
                        removeInProgressSelfTrackingLocations()
                    }
                    TrackingSourceToggleResult.Success
                }
                is IntegratedGpsUnit.StateChangeResult.AppLocationPermissionRequired -> {
                    TrackingSourceToggleResult.LocationError(
                        errorResult = LocationUtil.LocationResult.LocationPermissionRequired(
                            permissions = arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
                        ),
                    )
                }
                is IntegratedGpsUnit.StateChangeResult.SystemLocationServicesDisabled -> {
                    TrackingSourceToggleResult.LocationError(LocationUtil.LocationResult.SystemLocationServicesDisabled)
                }
            }
        } else {
            // The device path keys off deviceState alone, not the combined summary flag.
            val currentTrackingState = trackingState.value!!.deviceState

            // Only Enabled counts as on; any other DeviceTrackingState value is treated as off, so
            // the toggle enables.
            val willEnable = when(currentTrackingState) {
                DeviceTrackingState.Enabled -> false
                else -> true
            }

            // The toggle is requested before the local cleanup is scheduled or cancelled; the
            // result is returned unchanged afterwards.
            val result = toggleDeviceTracking(currentTrackingState)

            // This mirrors the willEnable computed inside toggleDeviceTracking, so the cleanup
            // side matches the direction requested of the device.
            if (!willEnable) {
                removeInProgressSelfTrackingLocations()
            } else {
                removeInProgressJob?.cancel()
            }

            result
        }
    }

    // Before enabling, the current viewer list is pushed to the router. A Realm failure while
    // reading viewers returns Error without asking the device to toggle. Disabling skips the
    // viewer step and goes straight to the device.
    private suspend fun toggleDeviceTracking(currentTrackingState: DeviceTrackingState): TrackingSourceToggleResult {
        val willEnable = when(currentTrackingState) {
            DeviceTrackingState.Enabled -> false
            else -> true
        }

        log.debug("toggleTracking: will toggle device tracking; willEnable=$willEnable")

        try {
            // Update viewers
            realm().use { realm ->
                // Find all tracking viewers in all cases
                val contacts = realm.findTrackingViewerContacts(trackingViewerOnly = true)

                // Bail out if no tracking viewers are set.
                if (willEnable) {
                    // The no-viewer check applies only in the personal workspace; other workspaces
                    // may enable with zero viewers.
                    if (userSource.isPersonalWorkspaceActive && contacts.isEmpty()) {
                        log.debug("toggleTracking: user has no tracking viewers. Presenting error.")
                        return TrackingSourceToggleResult.NoViewers
                    }

                    // Send a viewer payload if any viewer has a non-delivered status
                    val viewers = contacts.filter { it.trackingStatus != Contact.TrackingStatus.Delivered }
                    // Viewers already marked Delivered are not re-sent; if all are delivered, no
                    // viewer payload is sent.
                    if (viewers.isNotEmpty()) {
                        log.debug("toggleTracking: will send viewers; viewerCount=${viewers.size}")

                        val payload = TrackingViewerPayload.build(viewers = viewers.map { it.toTrackingViewerDto() })
                        routerService.send(payload)
                    }
                }
            }
        } catch (e: Throwable) {
            // Any Throwable from opening Realm or building and sending the viewer payload lands
            // here, and the device is left untouched.
            log.error("toggleTracking: failed to find contacts", e)
            return TrackingSourceToggleResult.Error
        }

        // The device call's own result type is mapped to the source's result type, so device
        // failures surface to the caller instead of throwing.
        val result = aldanexDevice.toggleTracking(willEnable)
        return result.toTrackingSourceToggleResult()
    }

    private fun sendPhoneLocation(position: Position) {
        // The GPS fix time is replaced by the current clock time, so the sent timestamp is the
        // moment of sending rather than the moment of the fix.
        val trackingCoordinate = position.toTrackingCoordinate(overrideDate = TimeUtil.instance.now())
        sendTrackingLocationPayload(coordinate = trackingCoordinate)
    }

    override fun sendTrackingLocationPayload(coordinate: TrackingCoordinate) {
        // A missing active workspace or account id sends sourceUserId 0, which receivers treat as
        // no user (see handleRouterPayload).
        val payload = TrackingLocationPayload(
            coordinate = coordinate.coordinate,
            timestamp = Date(coordinate.timestamp.toEpochMilliseconds()),
            altitude = coordinate.altitude,
            speedOverGround = coordinate.speedOverGround,
            courseOverGround = coordinate.courseOverGround,
            sourceUserId = userSource.activeWorkspace?.userAccountId?.toLong() ?: 0L,
        )
        log.debug("sendTrackingLocationPayload: start")
        routerService.send(payload)
    }

    // Returns whether the change was accepted: the GPS unit's Boolean when phone tracking is
    // flagged on, otherwise whether the device returned a non-null result.
    override suspend fun updateTrackingFrequency(frequency: TrackingFrequency): Boolean {
        return if (featureFlags.hasPhoneTracking.value) {
            integratedGpsUnit.userDesiresIntervalChange(
                desiredGpsIntervalSec = frequency.gpsSeconds,
                desiredSendIntervalSec = frequency.sendingSeconds,
            )
        } else {
            aldanexDevice.updateTrackingFrequency(frequency = frequency) != null
        }
    }

    // Replaces the viewer set with exactly `viewers`, matched by contact id. It writes the flags
    // in one transaction and then sends the full resulting viewer list, but only if at least one
    // contact's isTrackingViewer flag changed.
    override fun updateTrackingViewers(viewers: List<Contact>) {
        log.debug("updateTrackingViewers: start")
        // A Set makes the membership test per contact constant-time; duplicate contacts in the
        // input collapse to one id.
        val selectedIds = viewers.map { it.id }.toSet()
        var updatedContacts: List<Contact> = emptyList()
        var didUpdate = false
        useRealm { realm ->
            val viewerContacts = mutableListOf<Contact>()
            // The whole pass, including the status resets below, commits even when no flag
            // changes.
            realm.beginTransactionIfNeeded()
            realm.findTrackingViewerContacts(trackingViewerOnly = false).forEach { contact ->
                val wasTrackingViewer = contact.isTrackingViewer
                val isTrackingViewer = contact.id in selectedIds
                // Example: selected ids {A, B} with A already a viewer and C a viewer; A is
                // unchanged, B is turned on and C is turned off, so didUpdate becomes true.
                if (wasTrackingViewer != isTrackingViewer) {
                    contact.isTrackingViewer = isTrackingViewer
                    didUpdate = true
                }
                if (isTrackingViewer) {
                    viewerContacts.add(contact)
                } else {
                    // Deselected contacts also lose their delivery status, so if they are
                    // re-selected later, toggleDeviceTracking treats them as not yet delivered and
                    // re-sends them.
                    contact.trackingStatus = Contact.TrackingStatus.None
                }
            }
            // The commit comes before copyFromRealm so the detached copies reflect the saved
            // flags.
            realm.commitTransaction()
            // Detached copies stay readable after useRealm closes the instance, which the payload
            // building below needs.
            updatedContacts = realm.copyFromRealm(viewerContacts)
        }

        // Without a flag change, nothing is sent, even though status resets may have been
        // committed.
        if (!didUpdate) {
            log.debug("updateTrackingViewers: skip - no viewers were updated")
            return
        }

        log.debug("updateTrackingViewers: did save; viewerCount=${updatedContacts.size}")

        val payload = TrackingViewerPayload.build(viewers = updatedContacts.map { it.toTrackingViewerDto() })
        routerService.send(payload)
    }

    // The caller owns `realm` and it is not closed here. It reconciles the server's viewer list
    // with local contacts in two transactions: delivered viewers absent from `responses` are
    // unmarked, then every response is found or created and marked as a delivered viewer. Any
    // failure is logged and swallowed, so the first transaction may persist without the second.
    override fun updateTrackingViewersWithResponses(
        realm: Realm,
        selfUserAccountId: String,
        responses: List<TrackingSessionProto.TrackingViewerResponse>,
    ) {
        // An empty response list leaves every existing viewer untouched, rather than clearing them
        // all.
        if (responses.isEmpty()) {
            return
        }

        try {
            // Only contacts already delivered in the self user's workspace are candidates for
            // removal.
            val contactsToUpdate = realm.findDeliveredTrackingViewerContacts(
                workspace = realm.findWorkspaceFromSelfUserAccount(selfUserAccountId),
            ).mapNotNull { contact ->
                var shouldUpdate = true
                for (response in responses) {
                    // A contact counts as still present if any response matches by non-empty user
                    // account id, by email or by phone number; one match is enough to keep it.
                    val isExistingViewer =
                        (contact.userAccountId?.isNotEmpty() == true && contact.userAccountId == response.id) ||
                                contact.email == response.email ||
                                contact.phoneNumber?.value == response.phoneNumber
                    if (isExistingViewer) {
                        shouldUpdate = false
                        break
                    }
                }
                if (shouldUpdate) contact else null
            }

            if (contactsToUpdate.isNotEmpty()) {
                log.debug("updateTrackingViewersWithResponses: will mark ${contactsToUpdate.size} contacts as non tracking viewers")
            }

            // Runs even when the list is empty; the transaction then changes nothing.
            realm.executeTransaction {
                contactsToUpdate.forEach { it.isTrackingViewer = false }
            }

            // Each viewer response is reduced to a UserResponse carrying only id, email and phone,
            // the shape findOrCreateContactsFromResponse accepts.
            val userResponses = responses.map { response ->
                UserProto.UserResponse.newBuilder().with {
                    id = response.id
                    email = response.email
                    phoneNumber = response.phoneNumber
                }
            }

            // New contacts may be created here for viewers not yet stored locally, so every
            // response ends up with a contact to mark.
            val contacts = contactSource.findOrCreateContactsFromResponse(
                realm = realm,
                selfUserAccountId = selfUserAccountId,
                userResponses = userResponses,
            )

            // The marking happens after the removal pass, so a contact matched by a response
            // always ends as a viewer.
            realm.executeTransaction {
                contacts.forEach { contact ->
                    contact.isTrackingViewer = true
                    contact.trackingStatus = Contact.TrackingStatus.Delivered
                }
            }

        } catch (e: Throwable) {
            // Errors do not propagate; callers cannot tell whether the reconciliation completed.
            log.error("updateTrackingViewersWithResponses: failed to find or update tracking viewer contacts", e)
        }
    }

    // Forwards to the sync service; no local work happens here.
    override suspend fun requestTrackingPeopleSync() {
        syncService.requestTrackingPeopleSync()
    }

    /**
     * Syncs tracking viewers and locations.
     */
    override suspend fun syncTrackingIntervals() {
        // A null response from the relay ends the sync without touching Realm. The `!!` that
        // follows assumes a non-null response always carries data.
        val response = relayService.trackingIntervals() ?: return
        // Every interval is reduced to a user response; intervals whose toUserResponse yields null
        // are skipped when creating contacts.
        val intervals = response.data!!
        log.debug("syncTrackingIntervals: did receive response; intervalCount=${intervals.intervalsList.size}")

        // First, update contacts
        val interactions = intervals.intervalsList.toList()

        val userResponses = interactions.mapNotNull { it.interval.toUserResponse() }
        try {
            // A response without userAccountId exits the use block before any contact or location
            // write.
            realm().use { realm ->
                val selfUserAccountId = response.userAccountId ?: return@use
                val workspace = realm.findWorkspaceFromSelfUserAccount(selfUserAccountId)

                val contacts = contactSource.findOrCreateContactsFromResponse(
                    realm = realm,
                    selfUserAccountId = selfUserAccountId,
                    userResponses = userResponses,
                )

                // Update the status of the contacts in the DB
                realm.executeTransaction {
                    // Every contact in the response is marked as one whose tracking the self user
                    // may view, then upserted.
                    contacts.forEach { c -> c.selfCanViewTracking = true }
                    realm.copyToRealmOrUpdate(contacts)
                }

                val locationResponses = mutableListOf<LocationProto.LocationResponse>()
                val contactByLocation: MutableMap<String, Contact> = mutableMapOf()

                // The self interval is optional; its absence is logged but the other users'
                // locations are still processed.
                val selfInteraction = interactions.firstOrNull { it.interval.isSelf }
                if (selfInteraction == null) {
                    log.error("syncTrackingIntervals: no self interval in response")
                }

                // Each non-self interval contributes its most recent location. The location id
                // maps to the contact whose userAccountId equals the interval's userId; a location
                // with no matching contact gets no entry in the map.
                interactions.filter { !it.interval.isSelf }.forEach { interaction ->
                    locationResponses.add(interaction.mostRecentLocation)
                    contacts.firstOrNull { it.userAccountId == interaction.interval.userId }?.let { contact ->
                        contactByLocation[interaction.mostRecentLocation.id] = contact
                    }
                }

                // Nothing is written when there are no other-user locations and no self location.
                if (locationResponses.isEmpty() && selfInteraction?.mostRecentLocation == null) {
                    log.debug("syncTrackingIntervals: no locations in response")
                } else {

                    // De-dupe the new locations vs already-stored locations
                    val locationIds = locationResponses.map { it.id }
                    // Stored rows are looked up by id only for other users' locations; the self
                    // location is matched separately below.
                    val alreadySyncedLocations = realm.findTrackingLocations(
                        locationIds = locationIds,
                        workspace = workspace,
                    )
                    val alreadySyncedLocationIds = alreadySyncedLocations.mapNotNull { it.locationId }.toSet()
                    // Example: response ids [L1, L2, L3] with L2 stored gives missing [L1, L3].
                    val missingLocationResponses = locationResponses.filter { !alreadySyncedLocationIds.contains(it.id) }

                    // Convert the missing locations to TrackingLocation and put them in DB
                    val locationsToSave: MutableList<TrackingLocation> = missingLocationResponses.mapNotNull {
                        // A missing location whose owner contact was not found is dropped rather
                        // than saved without a user.
                        val contact = contactByLocation[it.id] ?: return@mapNotNull null
                        it.toTrackingLocation(user = contact, workspace = workspace)
                    }.toMutableList()

                    // Also, process self location
                    val selfLocationResponse = selfInteraction?.mostRecentLocation
                    // The self location is matched by id, timestamp and coordinate, so a locally
                    // created row that has no server id yet can be reconciled instead of
                    // duplicated.
                    if (selfLocationResponse != null) {
                        val selfLocation = selfLocationResponse.toTrackingLocation(user = null, workspace = workspace)
                        val coordinate = selfLocation.coordinate
                        if (coordinate != null) {
                            // Without a coordinate, the self location can be neither matched nor
                            // saved; it is only logged.
                            val trackingLocation = realm.findTrackingLocation(
                                selfLocationResponse.id,
                                timestamp = selfLocation.timestamp,
                                coordinate = coordinate,
                                workspace = workspace,
                            )
                            if (trackingLocation != null) {
                                // Only rows lacking a server id or not yet Delivered are touched.
                                // A fully synced row is left as is and not re-saved.
                                if (trackingLocation.locationId == null || trackingLocation.status != TrackingLocationStatus.Delivered) {
                                    log.debug("syncTrackingIntervals: found matching self location. Will update; locationId=${selfLocation.locationId}")
                                    // Update the location id and status
                                    realm.beginTransactionIfNeeded()
                                    trackingLocation.locationId = selfLocation.locationId
                                    trackingLocation.status = TrackingLocationStatus.Delivered
                                    locationsToSave.add(trackingLocation)
                                }
                            } else {
                                log.debug("syncTrackingIntervals: will create self location; locationId=${selfLocation.locationId}")
                                // No stored match means the server's self location is new locally
                                // and is saved as given.
                                locationsToSave.add(selfLocation)
                            }
                        } else {
                            log.warn("syncTrackingIntervals: self coordinate missing; locationId=${selfLocation.locationId}")
                        }
                    }

                    // A transaction may already be open from the self-location update; it is
                    // committed here so that edit is not lost when nothing else needs saving.
                    if (locationsToSave.isEmpty()) {
                        log.debug("syncTrackingIntervals: skip - no new locations found")

                        // Committed only if open, because the self-location branch may or may not
                        // have started one.
                        if (realm.isInTransaction) {
                            realm.commitTransaction()
                        }
                    } else {
                        log.debug("syncTrackingIntervals: will save locations; count=${locationsToSave.size}")

                        realm.beginTransactionIfNeeded()
                        realm.copyToRealmOrUpdate(locationsToSave)
                        realm.commitTransaction()
                    }
                }
            }
        } catch (e: Throwable) {
            log.error("syncTrackingIntervals: realm error", e)
            return
        }
    }

    // Returns the newly saved or updated locations as detached copies, an empty list when the
    // contact is unknown or nothing new arrived or Realm failed, and null only when the relay gave
    // no data. A null contactId syncs the self user's locations.
    override suspend fun syncTrackingLocations(contactId: String?): List<TrackingLocation>? {
        log.debug("syncTrackingLocations: start; locations for contact=$contactId")
        // The contact is copied out of Realm so it stays usable after the instance is closed and
        // across the network call below.
        val contact = if (contactId != null) {
            val capturedContact = try {
                realm().use { realm ->
                    realm.findContact(id = contactId)?.let { realm.copyFromRealm(it) }
                }
            } catch (e: Throwable) {
                log.error("syncTrackingLocations: failed to find contact - realm error", e)
                return emptyList()
            }
            // An id that no longer resolves returns an empty list, not null, so callers see
            // "nothing to show" rather than a failed request.
            capturedContact ?: run {
                log.error("syncTrackingLocations: failed to find contact; contactId=$contactId")
                return emptyList()
            }
        } else {
            null
        }

        val locationsResponse = if (contact != null) {
            // A contact with no account id cannot be queried on the server, so the result is
            // empty.
            val userAccountId = contact.userAccountId ?: return emptyList()
            relayService.recentTrackingIntervalLocations(userId = userAccountId)
        } else {
            relayService.recentSelfTrackingIntervalLocations()
        }

        // A missing response or payload yields null, the only case distinguished from an empty
        // list.
        val response = locationsResponse?.data ?: return null
        val locations = response.locationsList
        log.debug("syncTrackingLocations: did receive response; locationCount=${locations.size}")

        try {
            realm().use { realm ->
                // First, find the workspace.
                val userAccountId = locationsResponse.userAccountId
                // The workspace comes from the account in the response; when absent, the self
                // query runs with a null workspace and new locations get none.
                val workspace = userAccountId?.let {
                    realm.findWorkspaceFromSelfUserAccount(selfUserAccountId = it)
                }

                // Find existing locations
                var mostRecentLocationTimestamp = Instant.EPOCH
                // mostRecentLocationTimestamp starts at EPOCH and is raised to the newest
                // timestamp among response locations, whether already stored or new; it sets the
                // expiry cutoff below.
                val existingLocations = if (contact != null) {
                    realm.findTrackingLocations(user = contact)
                } else {
                    realm.findSelfTrackingLocations(workspace = workspace)
                }
                // Despite its name, this maps server location id to the stored TrackingLocation;
                // rows without a server id share the null key.
                val contactByResponseLocationId = existingLocations.associateBy { it.locationId }
                // Lazy, so the hash index is built only if some response location is not already
                // matched by id.
                val locationsByDataHash by lazy { existingLocations.associateBy { it.dataHash } }

                // De-dupe locations
                val neededLocations: MutableList<TrackingLocation> = mutableListOf()
                // Each response location is matched first by server id and skipped if found. It is
                // then matched by data hash, which adopts a stored row lacking the id. Otherwise
                // it is queued as new.
                locations.forEach { location ->
                    if (contactByResponseLocationId[location.id] != null) {
                        val timestamp = contactByResponseLocationId[location.id]?.timestamp?.toBpInstant()
                        // Skipped locations still count toward the newest timestamp, so a response
                        // with only already-synced locations still sets the expiry cutoff.
                        if (timestamp != null && timestamp > mostRecentLocationTimestamp) {
                            mostRecentLocationTimestamp = timestamp
                        }
                        return@forEach // already synced = skip
                    }
                    // The conversion happens before the hash lookup because the data hash is
                    // computed on the converted location.
                    val newLocation = location.toTrackingLocation(user = contact, workspace = workspace)

                    // Find existing location by location data
                    val existingLocationByDataHash = locationsByDataHash[newLocation.dataHash]
                    // A hash match is a stored row with the same content but no matching id, e.g.
                    // one recorded locally before the server assigned an id; it gets the server id
                    // and is marked Delivered.
                    if (existingLocationByDataHash != null) {
                        // Update
                        log.debug("syncTrackingLocations: matched location by data hash, will update; locationId=${location.id}")
                        realm.beginTransactionIfNeeded()
                        existingLocationByDataHash.apply {
                            locationId = newLocation.locationId
                            status = TrackingLocationStatus.Delivered
                        }
                        neededLocations.add(existingLocationByDataHash)
                    } else {
                        // New - copy to Realm
                        neededLocations.add(newLocation)
                    }
                    // New and hash-matched locations both raise the newest timestamp.
                    if (newLocation.timestamp.toBpInstant() > mostRecentLocationTimestamp) {
                        mostRecentLocationTimestamp = newLocation.timestamp.toBpInstant()
                    }
                }

                // Example: newest at hour 30 gives a cutoff at hour 6. With an empty response the
                // cutoff is one day before EPOCH, so in practice nothing is deleted.
                val beforeDate = mostRecentLocationTimestamp.plus(-1L, ChronoUnit.DAYS).toDate()
                // `!after` keeps the cutoff itself in the expired set: a stored row at exactly
                // hour 6 is deleted, and one at hour 7 is kept.
                val expiredLocations = existingLocations.filter {
                    !it.timestamp.after(beforeDate)
                }

                if (expiredLocations.isNotEmpty()) {
                    log.debug("syncTrackingLocations: will delete; count=${expiredLocations.size}")
                    realm.beginTransactionIfNeeded()
                    expiredLocations.forEach { location ->
                        location.deleteFromRealm()
                    }
                }

                // Deletions or hash updates may have opened a transaction, so it is committed
                // before returning empty.
                if (neededLocations.isEmpty()) {
                    if (realm.isInTransaction) {
                        realm.commitTransaction()
                    }
                    // Hash-matched rows count as needed, so an empty result here means the
                    // response brought nothing new or changed.
                    return emptyList()
                }

                log.debug("syncTrackingLocations: will save locations; count=${neededLocations.size}")

                realm.beginTransactionIfNeeded()
                // copyToRealmOrUpdate returns the managed instances, which are copied out below.
                val savedLocations = realm.copyToRealmOrUpdate(neededLocations)
                realm.commitTransaction()
                // Refreshing brings the instance up to date with the commit before the copies are
                // taken.
                realm.refresh()

                // Detached copies are returned because the Realm instance closes when use exits.
                return realm.copyFromRealm(savedLocations)
            }
        } catch (e: Throwable) {
            log.error("syncTrackingLocations: realm error", e)
            // Failures end the sync with an empty list rather than null.
            return emptyList()
        }
    }

    // Location buffer used to delay / debounce TrackingLocation payload writes to Realm.
    private val locationBuffer = mutableListOf<RouterPayload>()
    // Acts as a timer lock: only the caller that flips it from false to true waits and drains the
    // buffer; others just append.
    private val locationBufferTriggered = AtomicBoolean(false)

    // Debounces tracking-location writes. Payloads arriving within 500 ms of the first one that
    // armed the timer are written together in one Realm transaction by the coroutine that armed
    // it.
    private suspend fun didReceiveTrackingLocationPayload(routerPayload: RouterPayload) {
        if (routerPayload.payload !is TrackingLocationPayload) {
            log.error("didReceiveTrackingLocationPayload: called without a tracking location payload")
            return
        }

        // The payload is buffered before the lock test, so a later arrival is never lost; it is
        // drained by the flush already waiting, or by the next one.
        locationBuffer.add(routerPayload)

        // compareAndSet fails while another call holds the lock; that call's flush will include
        // this payload if it lands before the snapshot.
        if (!locationBufferTriggered.compareAndSet(false, true)) {
            // Timer already in flight
            return
        }

        log.debug("didReceiveTrackingLocationPayload: did acquire timer lock; parcelId=${routerPayload.payload.parcelId}")

        // While this call is suspended here, other payloads launched in `scope` can append to the
        // buffer and return.
        delay(500)

        // Snapshot and clear together. Anything added after this point stays in the buffer for the
        // next flush, which starts only when another payload arrives after the lock is released.
        val removalList = locationBuffer.toList()
        locationBuffer.clear()

        log.debug(
            "didReceiveTrackingLocationPayload: timer fired, will apply buffered locations" +
                "; size=${removalList.size}; parcelId=${routerPayload.payload.parcelId}"
        )

        // The outer finally releases the lock even if opening Realm or the writes throw, so later
        // payloads can arm a new timer.
        try {
            useRealm { realm ->
                realm.beginTransactionIfNeeded()
                try {
                    removalList.forEach { buffered ->
                        val payload = buffered.payload as? TrackingLocationPayload ?: return@forEach
                        // Buffered payloads pass no sosEventType, so the default None is used.
                        // Entries for which the lookup returns null (empty-data misses, outbound
                        // errors, unknown senders) are skipped without ending the batch.
                        val (trackingLocation, foundExisting) = tryLookupSosLocation(
                            realm,
                            parcelId = payload.parcelId,
                            wrapsEmptyData = payload.wrapsEmptyDto,
                            isOutbound = payload.isOutbound,
                            userAccountId = payload.sourceUserId.takeIf { it != 0L }?.toString(),
                            timestamp = payload.timestamp,
                            coordinate = payload.coordinate,
                            altitude = payload.altitude,
                            status = buffered.summaryStatus,
                            deliveredDeviceChannel = buffered.deliveredDeviceChannel,
                        ) ?: return@forEach

                        // Existing rows keep their stored position; only new ones get the
                        // payload's coordinate, time and optional motion fields, with nulls
                        // leaving the field unset.
                        if (!foundExisting) {
                            trackingLocation.coordinate = payload.coordinate
                            payload.altitude?.let { trackingLocation.altitude = it }
                            payload.speedOverGround?.let { trackingLocation.speedOverGround = it }
                            payload.courseOverGround?.let { trackingLocation.courseOverGround = it }
                            trackingLocation.timestamp = payload.timestamp
                        }
                        // Status and delivery channel are refreshed for both new and existing
                        // rows, e.g. an outbound location moves from pending to delivered when its
                        // echo arrives.
                        trackingLocation.status = buffered.summaryStatus.toTrackingLocationStatus()
                        trackingLocation.sentByChannel = buffered.deliveredDeviceChannel
                        // Rows failing isValidForWrite are not saved; a new row is then discarded,
                        // while changes to an existing managed row are still committed with the
                        // transaction.
                        if (trackingLocation.isValidForWrite()) {
                            realm.copyToRealmOrUpdate(trackingLocation)
                        }
                    }
                } finally {
                    // Commits whatever was applied before an exception, so one bad payload does
                    // not roll back the earlier ones in the batch.
                    realm.commitTransaction()
                }
            }
        } finally {
            // Releasing the lock last means a payload that arrives during the write starts a new
            // timer.
            locationBufferTriggered.set(false)
        }
    }

    // Finds an existing location, or creates a new unmanaged one, for an incoming location
    private fun tryLookupSosLocation(
        realm: Realm,
        parcelId: Int?,
        wrapsEmptyData: Boolean,
        isOutbound: Boolean,
        userAccountId: String?,
        timestamp: Date,
        coordinate: Coordinate?,
        altitude: Float? = null,
        sosEventType: SosEventType = SosEventType.None,
        status: DevicePayloadStatus,
        deliveredDeviceChannel: DevicePayloadChannel,
    ): LocationLookupResult? {
        // Combines the readable date with epoch milliseconds, used only in the log lines below.
        val timestampStr = "$timestamp - (${timestamp.time})"

        // Attempt to read from parcel id path
        var location: TrackingLocation? = parcelId?.let { parcelId ->
            realm.findTrackingLocation(parcelId = parcelId)
        }

        // An empty-data payload can only update a row that already exists under its parcel id; it
        // carries nothing to create one from, so it returns null.
        if (location == null && wrapsEmptyData) {
            log.error("didReceiveSosLocation: skip - payload wraps empty data object and could not be found by parcel id; parcelId=$parcelId")
            return null
        }

        // A parcel-id hit wins for both directions, before any direction-specific lookup.
        if (location != null) {
            val direction = if (isOutbound) "outbound" else "inbound"
            log.debug(
                "didReceiveSosLocation:$direction: found existing location" +
                    "; parcelId=$parcelId; timestamp=$timestampStr; userAccountId=$userAccountId" +
                    "; sosEventType=$sosEventType; altitude=$altitude; status=$status; deliveredDeviceChannel=$deliveredDeviceChannel" +
                    "; location.id=${location.id}; location.locationId=${location.locationId}",
            )
            return LocationLookupResult(trackingLocation = location, foundExisting = true)
        }

        // Outbound locations are the user's own. A new one is created unless the send failed, and
        // it is attached to the workspace found from the account id.
        if (isOutbound) {
            // A failed outbound send with no stored row produces nothing, so errors never create a
            // location.
            if (status == DevicePayloadStatus.Error) {
                log.debug("didReceiveSosLocation:outbound: location status is error, will skip creation; parcelId=$parcelId")
                return null
            }

            log.debug(
                "didReceiveSosLocation:outbound: new location - start. Will create location" +
                    ";parcelId=$parcelId; timestamp=$timestampStr; outbound userAccountId=$userAccountId" +
                    "; sosEventType=$sosEventType; altitude=$altitude; status=$status; deliveredDeviceChannel=$deliveredDeviceChannel",
            )

            // find the workspace (outbound)
            val workspace = userAccountId?.let {
                realm.findWorkspaceFromSelfUserAccount(selfUserAccountId = it)
            }
            // The new row is unmanaged; the caller fills it and writes it. A null parcel id leaves
            // the field at its default.
            location = TrackingLocation().apply {
                if (parcelId != null) {
                    this.parcelId = parcelId
                }
                updateWorkspace(workspace)
            }
            return LocationLookupResult(trackingLocation = location, foundExisting = false)
        } else {
            // Inbound rows need both a sender and a coordinate to be matched or owned; either
            // missing returns null.
            if (userAccountId == null || coordinate == null) {
                log.error(
                    "didReceiveSosLocation:inbound: sourceUserId is missing for inbound tracking location" +
                            "; parcelId=$parcelId; timestamp=$timestampStr; sosEventType=$sosEventType; altitude=$altitude" +
                            "; status=$status; deliveredDeviceChannel=$deliveredDeviceChannel; coordinate.isNull=${coordinate == null}"
                )
                return null
            }

            // Find contact
            val contact = realm.findContactByUserAccountId(userAccountId = userAccountId)
            // Locations from senders not stored as contacts are dropped.
            if (contact == null) {
                log.error(
                    "didReceiveSosLocation:inbound: failed to find contact for location" +
                            "; parcelId=$parcelId; timestamp=$timestampStr; userAccountId=$userAccountId" +
                            "; sosEventType=$sosEventType; altitude=$altitude; status=$status; deliveredDeviceChannel=$deliveredDeviceChannel"
                )
                return null
            }

            // Try to find the location by user id and timestamp
            location = realm.findTrackingLocation(
                user = contact,
                timestamp = timestamp,
                coordinate = coordinate,
                sosEventType = sosEventType,
            )

            // A row found by owner, timestamp, coordinate and SOS type is reused, so the same
            // event arriving by push and by router is stored once.
            if (location != null) {
                log.debug(
                    "didReceiveSosLocation:inbound: did find existing location by user and timestamp" +
                        "; parcelId=$parcelId; timestamp=$timestampStr; owner userAccountId=$userAccountId" +
                        "; id=${location.id}; locationId=${location.locationId}" +
                        "; sosEventType=$sosEventType; altitude=$altitude; status=$status; deliveredDeviceChannel=$deliveredDeviceChannel",
                )
                return LocationLookupResult(trackingLocation = location, foundExisting = true)
            } else {
                // New; create a new location
                location = TrackingLocation().apply {
                    // The new inbound row is owned by the sender's contact and inherits that
                    // contact's workspace.
                    if (parcelId != null) {
                        this.parcelId = parcelId
                    }
                    user = contact
                    updateWorkspace(contact.workspace)
                }
                log.debug(
                    "didReceiveSosLocation:inbound: will create location" +
                        "; parcelId=$parcelId; timestamp=$timestampStr; owner userAccountId=$userAccountId" +
                        "; id=${location.id}; sosEventType=$sosEventType; altitude=$altitude; status=$status; deliveredDeviceChannel=$deliveredDeviceChannel",
                )
                return LocationLookupResult(trackingLocation = location, foundExisting = false)
            }
        }
    }

    // Writes one SOS or location event immediately without buffering. It finds or creates the row,
    // fills a new one, refreshes status and channel, and saves if valid. When the resulting status
    // is Delivered, it also prunes old self locations.
    private fun didReceiveSosLocation(
        parcelId: Int?,
        wrapsEmptyData: Boolean,
        isOutbound: Boolean,
        userAccountId: String?,
        timestamp: Date,
        coordinate: Coordinate?,
        altitude: Float? = null,
        sosEventType: SosEventType = SosEventType.None,
        status: DevicePayloadStatus,
        deliveredDeviceChannel: DevicePayloadChannel,
        speedOverGround: Float? = null,
        courseOverGround: Float? = null,
    ) {
        // Checked before opening Realm, so coordinate-less events cost no lookup; the coordinate
        // is then known non-null for the fill below.
        if (coordinate == null) {
            log.warn("didReceiveSosLocation: skip processing - coordinate is missing; parcelId=$parcelId")
            return
        }

        useRealm { realm ->
            val (trackingLocation, foundExisting) = tryLookupSosLocation(
                realm,
                parcelId = parcelId,
                wrapsEmptyData = wrapsEmptyData,
                isOutbound = isOutbound,
                userAccountId = userAccountId,
                timestamp = timestamp,
                coordinate = coordinate,
                altitude = altitude,
                sosEventType = sosEventType,
                status = status,
                deliveredDeviceChannel = deliveredDeviceChannel,
            )?.run { this.trackingLocation to this.foundExisting } ?: return@useRealm

            // The lookup runs outside the transaction; only the mutation and write are
            // transactional.
            realm.executeTransaction {
                // set the coordinate
                if (!foundExisting) {
                    trackingLocation.coordinate = coordinate
                    if (altitude != null) {
                        trackingLocation.altitude = altitude
                    }
                    if (speedOverGround != null) {
                        trackingLocation.speedOverGround = speedOverGround
                    }
                    if (courseOverGround != null) {
                        trackingLocation.courseOverGround = courseOverGround
                    }
                    trackingLocation.sosEventType = sosEventType
                    trackingLocation.timestamp = timestamp
                }

                // Always applied, so a repeated event with a newer delivery status updates an
                // existing row.
                trackingLocation.status = status.toTrackingLocationStatus()
                trackingLocation.sentByChannel = deliveredDeviceChannel
                // Save only if valid
                if (trackingLocation.isValidForWrite()) {
                    realm.copyToRealmOrUpdate(trackingLocation)
                }
            }

            // Checks the status just assigned, whether or not the row was written; delivered
            // events trigger pruning of self locations older than a day before the newest one.
            if (trackingLocation.status == TrackingLocationStatus.Delivered) {
                removeOldTrackingLocations()
            }
        }
    }

    /**
     * Updates the local DB from the given TrackingViewerPayload.
     */
    private fun didReceiveTrackingViewerPayload(payload: TrackingViewerPayload, status: DevicePayloadStatus) {
        // Marks every local contact matching any viewer in the payload as a delivered viewer. It
        // only adds or confirms viewers; contacts missing from the payload are left as they are.
        val dto = payload.sessionDto
        val viewers = dto.viewersList
        if (viewers.isEmpty()) {
            return
        }

        // Zero ids and empty phone or email strings are excluded so they cannot match contacts
        // with blank fields.
        val viewerUserAccountIds = viewers.mapNotNull { if (it.id != 0L) it.id.toString() else null }
            .toTypedArray()
        val viewerPhoneNumbers = viewers.mapNotNull { if (it.phoneNumber.isNotEmpty()) it.phoneNumber else null }
            .toTypedArray()
        val viewerEmails = viewers.mapNotNull { if (it.email.isNotEmpty()) it.email else null }
            .toTypedArray()
        // A contact matches on any one of account id, phone number or email.
        useRealm { realm ->
            realm.executeTransaction {
                realm.findTrackingViewerContacts(trackingViewerOnly = false)
                    .filter { contact ->
                        contact.userAccountId in viewerUserAccountIds ||
                            contact.phoneNumber?.value in viewerPhoneNumbers ||
                            contact.email in viewerEmails
                    }
                    .forEach { viewer ->
                        viewer.isTrackingViewer = true
                        viewer.trackingStatus = Contact.TrackingStatus.Delivered
                    }
            }
        }
    }

    /**
     * Removes locations older than 24 hours before the most recent location.
     */
    internal fun removeOldTrackingLocations() {
        // Deletes self locations from before a cutoff one day earlier than the newest self
        // location. Having no self location at all is a no-op, and failures are logged, not
        // thrown.
        log.debug("removeOldTrackingLocations: start")
        try {
            realm().use { realm ->
                val thresholdLocation: TrackingLocation = realm.findMostRecentSelfTrackingLocation()
                    ?: return

                // Find the timestamp that corresponds to the most recent location and subtract 24 hours
                val beforeDate = thresholdLocation.timestamp.toBpInstant().plus(-1L, ChronoUnit.DAYS)
                // Example: newest self location at hour 30 gives a cutoff at hour 6;
                // findSelfTrackingLocationsBefore decides whether the cutoff itself is included.
                val locations = realm.findSelfTrackingLocationsBefore(beforeDate)
                if (locations.isEmpty()) {
                    log.debug("removeOldTrackingLocations: found no locations to delete - skipping")
                    return
                }

                log.debug("removeOldTrackingLocations: will delete; count=${locations.size}")
                // All matching rows are deleted in one transaction.
                realm.executeTransaction {
                    locations.deleteAllFromRealm()
                }
            }
        } catch (e: Throwable) {
            log.error("removeOldTrackingLocations: failed", e)
        }
    }

    /**
     * Removes in-progress self tracking locations after a short delay.
     */
    private fun removeInProgressSelfTrackingLocations() {
        // A second disable restarts the one-second wait instead of queuing another deletion.
        removeInProgressJob?.cancel()
        // Stored in removeInProgressJob so toggleTracking can cancel it when tracking is
        // re-enabled within the delay.
        removeInProgressJob = scope.launch {
            // The delay gives a re-enable in quick succession the chance to cancel this job before
            // any in-progress rows are deleted.
            delay(1000)
            if (!isActive) {
                if (log.isDebugEnabled) {
                    log.debug("removeInProgressSelfTrackingLocations: cancel")
                }
                return@launch
            }

            log.debug("removeInProgressSelfTrackingLocations: start")
            try {
                realm().use { realm ->
                    val locations = realm.findInProgressTrackingLocations()
                    log.debug("removeInProgressSelfTrackingLocations: will delete; count=${locations.size}")

                    // Deletes all in-progress locations found in one transaction, even when the
                    // count is zero.
                    realm.executeTransaction {
                        locations.deleteAllFromRealm()
                    }
                }
            } catch (e: Throwable) {
                log.error("removeOldTrackingLocations: failed", e)
            }
        }
    }

    // The summary is copied with only deviceState replaced, so the other fields set by other
    // updates are kept.
    private fun didUpdateDeviceTrackingState(state: DeviceTrackingState) {
        val summary = trackingState.value!!.copy(deviceState = state)
        trackingState.onNext(summary)
    }

    // Only cellTrackingEnabled changes; subscribers to trackingState receive the new summary
    // before the log line runs.
    private fun didUpdateCellTrackingEnabled(isEnabled: Boolean) {
        val previous = trackingState.value!!
        val summary = previous.copy(cellTrackingEnabled = isEnabled)
        trackingState.onNext(summary)
        log.debug("didUpdateCellTrackingEnabled: isEnabled=$isEnabled; updated=$summary; previous=$previous")
    }
}
