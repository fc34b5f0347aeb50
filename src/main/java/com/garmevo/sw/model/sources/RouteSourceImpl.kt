/*
 * Keeps the local Realm store of routes, mostly single-location waypoints, in step with three
 * inputs: payloads from the router service, route lists synced from the relay service, and
 * new-waypoint push notifications. Outbound waypoints are built from a WaypointInfo, saved with a
 * parcel id and queued on the router. Later payloads for that parcel id find the same row and move
 * its location status forward. Server routes are matched to stored ones by data hash, so repeats
 * update in place rather than duplicate. Deletes remove a route's locations before the route
 * itself and leave owner and viewer contacts in place.
 */
package com.garmevo.sw.model.sources

import android.content.Context
import com.aldanex.gen.RouteProto
import com.aldanex.gen.UserProto
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.common.EmailAddress
import com.garmevo.somewearcore.common.PhoneNumber
import com.garmevo.somewearcore.extension.toDate
import com.garmevo.somewearcore.internal.extension.addTo
import com.garmevo.somewearcore.util.TimeUtil
import com.garmevo.somewearcore.util.protoTransform
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.core.api.isTerminal
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.sw.config.HasAldanexDevice
import com.garmevo.sw.model.entities.Contact
import com.garmevo.sw.model.entities.CreateWaypointPayload
import com.garmevo.sw.model.entities.DeleteRoutePayload
import com.garmevo.sw.model.entities.InboundWaypointPayload
import com.garmevo.sw.model.entities.Route
import com.garmevo.sw.model.entities.RouteType
import com.garmevo.sw.model.entities.tracking.TrackingLocation
import com.garmevo.sw.model.entities.tracking.TrackingLocationStatus
import com.garmevo.sw.model.findActiveWorkspace
import com.garmevo.sw.model.findContactByUserAccountId
import com.garmevo.sw.model.findContactsByUserAccountIds
import com.garmevo.sw.model.findContactsWithIds
import com.garmevo.sw.model.findRouteById
import com.garmevo.sw.model.findRouteByParcelId
import com.garmevo.sw.model.findRouteByRouteId
import com.garmevo.sw.model.findRouteByTimestamp
import com.garmevo.sw.model.findRoutes
import com.garmevo.sw.model.findWorkspace
import com.garmevo.sw.model.findWorkspaceFromSelfUserAccount
import com.garmevo.sw.model.mappers.PushNotification
import com.garmevo.sw.model.mappers.toCoordinate
import com.garmevo.sw.model.mappers.toTrackingLocationStatus
import com.garmevo.sw.service.HasRelayService
import com.garmevo.sw.service.HasRouterService
import com.garmevo.sw.service.HasSyncService
import com.garmevo.sw.ui.waypoints.WaypointInfo
import com.garmevo.sw.utils.HasNotificationUtil
import com.garmevo.sw.utils.updateWorkspace
import com.garmevo.sw.utils.extensions.obfuscate
import com.garmevo.sw.utils.extensions.useRealm
import com.garmevo.sw.utils.extensions.verbose
import com.garmevo.sw.utils.realm.HasRealm
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.realm.Realm
import io.realm.RealmList
import kotlinx.coroutines.launch

/**
 * Mixes in the Has* interfaces, from which it reads the contactSource, notificationUtil,
 * relayService and routerService used throughout; every database read and write goes through
 * useRealm.
 */
class RouteSourceImpl(val context: Context) : HasContactSource,
    HasNotificationUtil,
    HasRealm,
    HasRelayService,
    HasRouterService,
    HasAldanexDevice,
    HasSyncService,
    RouteSource {

    /**
     * Emits SyncRequired from processNewWaypointNotification; as a PublishSubject it delivers only
     * to observers already subscribed when the event is sent, with no replay.
     */
    override val events = PublishSubject.create<RouteSource.Event>()

    /**
     * Holds both subscriptions made in start, so they can be disposed of together.
     */
    private val disposable = CompositeDisposable()

    /**
     * Outcome of writing one route response in writeRouteResponseList, keyed there by the response
     * id; SavedNewRoute carries the route so the caller can notify about it.
     */
    sealed class WriteRouteResponseResult {
        object RequiredDataMissing : WriteRouteResponseResult()
        object RouteAlreadyExists : WriteRouteResponseResult()
        data class SavedNewRoute(val route: Route) : WriteRouteResponseResult()
    }

    /**
     * Supplies the log used by every method here.
     */
    companion object : Log()

    /**
     * Nothing is handled until this runs, since both inputs are subscribed here.
     */
    override fun start() {
        log.debug("start")
        /**
         * Each router payload is dispatched by its runtime type to one of three handlers, together
         * with its summary status and delivery channel; any other payload type falls through the
         * when and is dropped.
         */
        routerService.payload.onEach {
            val payload = it.payload
            val summaryStatus = it.summaryStatus
            when (payload) {
                is CreateWaypointPayload -> didReceiveCreateWaypointRoutePayload(payload, summaryStatus, it.deliveredDeviceChannel)
                is InboundWaypointPayload -> didReceiveInboundWaypointPayload(payload, summaryStatus, it.deliveredDeviceChannel)
                is DeleteRoutePayload -> didReceiveDeleteRoutePayload(payload, summaryStatus, it.deliveredDeviceChannel)
            }
        }.addTo(disposable)
        /**
         * Only NewWaypoint pushes are acted on; every other push type is ignored here.
         */
        notificationUtil.pushNotification
            .subscribeBy(
                onNext = { pushMessage ->
                    when (pushMessage) {
                        is PushNotification.NewWaypoint -> Scopes.serial().launch {
                            // Runs inside a coroutine launched on Scopes.serial() rather than
                            // directly in the subscriber callback.
                            processNewWaypointNotification(pushMessage)
                        }
                        else -> {}
                    }
                }
            )
            .addTo(disposable)
    }

    /**
     * Deletes the stored route, then tells the router so other parties can drop it too; an unknown
     * id only logs an error and sends nothing.
     */
    override fun deleteRoute(realmId: String) {
        log.debug("deleteRoute: start; route to delete id=$realmId")
        val route = findRouteById(realmId) ?: run {
            log.error("deleteRoute: failed to find route; realmId=$realmId")
            return
        }
        // Both values are read before the transaction because a managed Realm object can't be read
        // once deleted. Example: a waypoint saved locally but never given a server routeId still
        // has its first location's timestamp, so the delete payload goes out with the timestamp
        // alone.
        val timestampOfFirstLocation = route.locations.firstOrNull()?.timestamp
        val routeId = route.routeId
        useRealm { database ->
            log.debug("deleteRoute: deleting route from database.")
            database.executeTransaction {
                // Locations are unlinked from the route and deleted before the route is removed;
                // the owner and viewer Contact rows stay in the database.
                route.locations.forEach { it.route = null }
                route.locations.deleteAllFromRealm()
                route.deleteFromRealm()
            }
        }
        // The payload needs at least one key to identify the route on the receiving side; with
        // both null the local delete stands alone.
        if (routeId == null && timestampOfFirstLocation == null) {
            // Without a route id or a timestamp there is nothing to send.
            log.debug("deleteRoute: skip send – routeId and timestamp are null")
            return
        }
        val deleteRoutePayload = DeleteRoutePayload.build(
            routeId = routeId,
            timestamp = timestampOfFirstLocation
        )
        log.debug("deleteRoute: sending payload. routeId=${deleteRoutePayload.routeId}, firstLocationTimestamp=${deleteRoutePayload.timestamp}")
        routerService.send(deleteRoutePayload)
    }

    /**
     * Same database removal as deleteRoute, but nothing is sent, so only this device loses the
     * route.
     */
    override fun deleteRouteLocally(id: String) {
        log.debug("deleteRouteLocally: start; route to delete id=$id")
        val route = findRouteById(id)
        if (route != null) {
            useRealm { database ->
                log.debug("deleteRouteLocally: deleting route from database.")
                database.executeTransaction {
                    route.locations.forEach { it.route = null }
                    route.locations.deleteAllFromRealm()
                    route.deleteFromRealm()
                }
            }
        } else {
            log.debug("deleteRouteLocally: route not found in database to delete. id=$id")
        }
    }

    /**
     * Looks up by the local database id, unlike findRouteByRouteId, which matches the
     * server-assigned route id.
     */
    override fun findRouteById(id: String): Route? {
        return useRealm { database ->
            database.findRouteById(id)
        }
    }

    override fun findRouteByRouteId(routeId: String): Route? {
        return useRealm { database ->
            database.findRouteByRouteId(routeId)
        }
    }

    /**
     * Rebuilds the route as a fresh waypoint. It captures name, viewers, coordinate, sharing flag
     * and notes, deletes the old row with its locations, then sends through
     * sendWaypointRouteFromInfo, which stamps the current time and a new parcel id. A route with
     * no first location is left untouched.
     */
    override fun resendRoute(id: String) {
        val route = useRealm { database ->
            database.findRouteById(id)
        }
        val firstLocation = route?.locations?.firstOrNull()
        if (route != null && firstLocation != null) {
            // Viewers without a user account id are dropped here, so they are not carried over to
            // the resent route.
            val viewerIds = route.viewers.mapNotNull { viewerContact ->
                viewerContact.userAccountId
            }
            // Empty notes become null here, and sendWaypointRouteFromInfo turns null back into an
            // empty string.
            val waypointInfo = WaypointInfo(
                name = route.name,
                timestamp = TimeUtil.instance.now(),
                coordinate = firstLocation.coordinate!!,
                viewerIds = viewerIds,
                isSharedWithWorkspace = route.isSharedWithWorkspace,
                notes = route.notes.takeIf { it.isNotEmpty() }
            )
            // The WaypointInfo is built before this delete because the route object can't be read
            // after it.
            useRealm { database ->
                database.executeTransaction {
                    // Manually delete all associated database objects except owner Contact.
                    route.locations.forEach { it.route = null }
                    route.locations.deleteAllFromRealm()
                    route.deleteFromRealm()
                }
            }
            sendWaypointRouteFromInfo(waypointInfo)
        } else {
            log.error("resendRoute: failed because route missing location.")
        }
    }

    /**
     * Builds an unmanaged Route holding one location in Connecting status, attaches the viewer
     * contacts and the active workspace from the database, and hands it to sendWaypointRoute.
     */
    override fun sendWaypointRouteFromInfo(waypointInfo: WaypointInfo) {
        log.trace("sendWaypointRouteFromInfo: viewerIds=${waypointInfo.viewerIds}; isSharedWithWorkspace=${waypointInfo.isSharedWithWorkspace}")
        // The waypointRoute label lets the nested apply on the TrackingLocation point its route
        // back at this outer Route rather than at the location itself.
        val waypointRoute = Route().apply waypointRoute@{
            name = waypointInfo.name
            type = RouteType.Waypoint
            notes = waypointInfo.notes ?: ""
            locations.add(TrackingLocation().apply {
                route = this@waypointRoute
                user = null
                timestamp = waypointInfo.timestamp
                coordinate = waypointInfo.coordinate
                // Connecting is the starting status; router payloads for this parcel id replace it
                // in didReceiveCreateWaypointRoutePayload.
                status = TrackingLocationStatus.Connecting
            })
            isSharedWithWorkspace = waypointInfo.isSharedWithWorkspace
        }
        // Null viewer ids are filtered out before the contact lookup; the result of useRealm is
        // nullable, hence the non-null assertion when passing it on.
        val routeWithObjectFields = useRealm { database ->
            val viewerContacts = database.findContactsWithIds(waypointInfo.viewerIds.filterNotNull().toTypedArray())
            waypointRoute.apply {
                viewers.addAll(viewerContacts)
                updateWorkspace(database.findActiveWorkspace())
            }
        }
        sendWaypointRoute(routeWithObjectFields!!)
    }

    /**
     * Turns the route into a create payload, records the payload's parcel id on the route, stores
     * the route, then queues the payload.
     */
    private fun sendWaypointRoute(route: Route) {
        log.debug("sendWaypointRoute: start.")

        // Create payload
        val payload = route.toCreateWaypointPayload()
        val parcelId = payload.parcelId
        val registeredUserId = payload.routingInfo.outboundRegisteredUserId?.toString()
        // Storing the parcel id is what lets findRouteByParcelId in the payload handlers match
        // later status updates to this row.
        route.parcelId = parcelId
        log.debug(
            "sendWaypointRoute: sending payload. " +
                "parcelId=$parcelId" +
                "; registeredUserId=$registeredUserId" +
                "; routeId=${route.routeId}" +
                "; workspace=${route.workspace?.workspaceId}" +
                "; isSharedWithWorkspace=${route.isSharedWithWorkspace}" +
                "; viewer count=${route.viewers.size}" +
                "; id=${route.id}"
        )

        // Save on the database
        useRealm { database ->
            database.executeTransaction {
                log.debug("sendWaypointRoute: saving waypointRoute to database. parcelId=${route.parcelId}; routeId=${route.id}")
                // The route is written before routerService.send is called, so the row already
                // exists when the payload is queued.
                database.copyToRealmOrUpdate(route)
            }
        }

        // Queue payload for send
        routerService.send(payload)
    }

    /**
     * Pulls every route from the relay service and writes them; a null response or null data
     * writes nothing and raises no error.
     */
    override suspend fun syncRoutes() {
        log.debug("syncRoutes: start.")
        val syncResponse = relayService.routes()
        val routeResponseList = syncResponse?.data
        if (routeResponseList != null) {
            log.debug("syncRoutes: success - will save; count=${routeResponseList.routesList.size}")
            writeRouteResponseList(routeResponseList.routesList)
        }
    }

    /**
     * Writes all route responses to the database conditionally, checking if they are already
     * stored there or not.  Used when processing a list of routes synced from the REST api
     * and when processing a single route in a push notification.
     *
     * @param routeResponses list of routes to the save to the database.
     *
     * @see [WriteRouteResponseResult] is returned for each routeResponse this function
     *          is passed.  Not returned when a route response can't be converted to a Realm
     *          Route object.
     */
    fun writeRouteResponseList(routeResponses: List<RouteProto.RouteResponse>): Map<String, WriteRouteResponseResult> {
        log.debug("writeRouteResponseList: route response count=${routeResponses.size}")
        // If useRealm yields null, the caller gets an empty map instead of results.
        return useRealm { database ->
            val existingRoutes = database.findRoutes().toList()
            log.debug("writeRouteResponseList: existing routes count=${existingRoutes.size}")
            // Stored routes are matched by data hash, not by route id; if two stored routes share
            // a hash, associateBy keeps the last one.
            val sourceRoutesByHash = existingRoutes.associateBy { route ->
                route.dataHash
            }
            var inconvertibleRouteResponses = 0
            var routesMissingLocation = 0
            val updatedRoutes = ArrayList<Route>()
            val newRoutes = ArrayList<Route>()
            val results = mutableMapOf<String, WriteRouteResponseResult>()
            // Each response ends one of four ways: skipped as inconvertible, skipped for lacking a
            // location, saved as new, or merged into an existing route. Only the last two add a
            // result entry.
            for (routeResponse in routeResponses) {
                val routeMinusRelationships = createRouteMinusViewers(routeResponse)
                if (routeMinusRelationships == null) {
                    log.debug("writeRouteResponseList: unable to convert route response to database object; routeResponse.id=${routeResponse.id}")
                    inconvertibleRouteResponses++
                    continue
                }
                val firstLocation = routeMinusRelationships.locations.firstOrNull()
                if (firstLocation == null) {
                    log.debug("writeRouteResponseList: skip writing route because it needs at least one location; routeId=${routeResponse.id}")
                    routesMissingLocation++
                    continue
                }
                // New routes are never added to sourceRoutesByHash, so two responses with the same
                // hash in one call are both saved as new.
                val existingRoute = sourceRoutesByHash[routeMinusRelationships.dataHash]
                if (existingRoute == null) {
                    // Only add new Contact objects to the routeObject when creating the object; never update.
                    val route = populateRouteObjectFields(database, routeMinusRelationships, routeResponse)
                    results[routeResponse.id] = WriteRouteResponseResult.SavedNewRoute(route)
                    newRoutes.add(route)
                } else {
                    results[routeResponse.id] = WriteRouteResponseResult.RouteAlreadyExists
                    // The existing route takes the response's route id, name and notes, and its
                    // locations are replaced wholesale. The new locations are marked Delivered and
                    // attributed to the route's current owner; the old ones are deleted. Viewers
                    // and workspace are not touched on this path.
                    database.executeTransaction {
                        existingRoute.routeId = routeMinusRelationships.routeId
                        existingRoute.name = routeMinusRelationships.name
                        existingRoute.notes = routeMinusRelationships.notes

                        // Update existing Realm objects for the route.
                        val locations = routeMinusRelationships.locations
                        locations.forEach { location ->
                            location.route = existingRoute
                            location.status = TrackingLocationStatus.Delivered
                            location.user = existingRoute.owner
                        }
                        existingRoute.locations.forEach { it.route = null }
                        existingRoute.locations.deleteAllFromRealm()
                        existingRoute.locations.addAll(locations)
                        updatedRoutes.add(existingRoute)
                    }
                }
            }
            // All new and updated routes are written in one transaction after the loop;
            // insertOrUpdate writes each route together with the objects it references.
            database.executeTransaction {
                database.insertOrUpdate(updatedRoutes)
                database.insertOrUpdate(newRoutes)
                log.debug("writeRouteResponseList: end; updatedRoutes=${updatedRoutes.size}, newRoutes=${newRoutes.size}, inconvertibleRouteResponses=$inconvertibleRouteResponses, routesMissingLocation=$routesMissingLocation")
            }
            // Holds entries only for responses that converted and had a location.
            results
        } ?: emptyMap()
    }

    /**
     * convert to database objects and try to extract information from routeResponse from the
     * database or other API.  Does not actually write results to the database.
     * - [RouteType] from [RouteProto.RouteResponse.getType]
     * - owner [Contact] is found by [Contact.userAccountId] from [RouteProto.RouteResponse.getOwner]
     * - or self [Contact], which might not exist, is [null]
     *
     * @param routeResponse response object from the relay api
     *
     * @return a [Route] object containing minimum information to save on the database.  Can be
     *      [null] if unable to convert the [routeResponse] its database object.
     */
    internal fun createRouteMinusViewers(routeResponse: RouteProto.RouteResponse): Route? {
        // Builds an unmanaged Route with one Delivered location from the response. It returns null
        // when the response type has no RouteType, or when a non-self owner can't be resolved to a
        // contact.
        val route = Route()
        route.routeId = routeResponse.id
        route.name = routeResponse.name
        route.notes = routeResponse.notes
        // Shared when the first workspace id is present and non-empty: ["a"] gives true, while []
        // and [""] give false. Only the first entry is checked.
        route.isSharedWithWorkspace = !routeResponse.workspaceIdsList.firstOrNull().isNullOrEmpty()
        val routeResponseType = routeResponse.type
        val routeType = RouteType.fromRouteResponseType(routeResponseType)
        if (routeType == null) {
            log.error("createRoute: could not convert route response type to RouteType, exiting create. routeResponseType=$routeResponseType")
            return null
        }
        route.type = routeType

        val locationResponse = routeResponse.location
        val trackingLocation = TrackingLocation()
        trackingLocation.route = route
        trackingLocation.locationId = locationResponse.id
        trackingLocation.coordinate = locationResponse.coordinate.toCoordinate()!!
        trackingLocation.timestamp = routeResponse.location.timestamp.toDate()
        // Delivered because the route came from the server.
        trackingLocation.status = TrackingLocationStatus.Delivered
        route.locations.add(trackingLocation)

        // Self routes keep a null owner, so notifyDidReceiveRoute never notifies about them.
        if (routeResponse.isSelf) {
            route.owner = null
            return route
        } else {

            // create a shallow contact object to relate to the created route.
            val ownerResponseId = routeResponse.owner.id
            // findOrCreateInboundContact may create the contact. A null result drops the whole
            // route, and writeRouteResponseList counts it as inconvertible.
            val ownerContact = contactSource.findOrCreateInboundContact(userAccountId = ownerResponseId)
            if (ownerContact == null) {
                log.debug("createRoute: skip - could not find an ownerContact for a non-self route; routeResponse.owner.id=$ownerResponseId")
                return null
            }
            route.owner = ownerContact
        }

        return route
    }

    /**
     * Determine the route's workspace and all viewer contacts.  Also, creating [Contact]s for any viewers that
     * don't match an existing database record.
     *
     * Matches all viewers to [Contact] with the [RouteProto.RouteResponse.getViewersList] or
     * [RouteProto.RouteResponse.getOwner] depending on [RouteProto.RouteResponse.getIsSelf].
     *
     * @param database realm database from where to search for [Contact]s
     * @param route [Route] to update and save viewer [Contact]s to for [Route.getViewers].
     * @param routeResponse is used to search
     *
     * @return the given [route].
     *
     * @see ContactSource
     */
    internal fun populateRouteObjectFields(database: Realm, route: Route, routeResponse: RouteProto.RouteResponse): Route {
        // The owner is read before any change and drives the non-self branch below.
        val ownerContact = route.owner
        log.debug("populateRouteViewerFields: isSelf=${routeResponse.isSelf}, owner.id=${ownerContact?.id}, ownerAccountId=${ownerContact?.userAccountId}, viewerIds=${routeResponse.viewersList.map { it.id }}")
        var usersSnapshot = mutableListOf<UserProto.UserResponse>().apply { addAll(routeResponse.viewersList) }

        // Create contacts for the route viewer ids and realm contacts where relevant
        val viewerContacts = when {
            // With no viewers in the response, the contact source is not called at all.
            usersSnapshot.isNotEmpty() -> contactSource.findOrCreateContactsFromResponse(database, usersSnapshot)
            else -> emptyList()
        }

        // Self routes take the workspace linked to the owner's account id and append the response
        // viewers. Other routes take the owner contact's workspace, which is also set on their
        // first location, whose user becomes the owner.
        database.executeTransaction { realm ->
            if (routeResponse.isSelf) {
                // For a self route the owner id is the current user's account, so the workspace is
                // found through that account.
                val workspace = realm.findWorkspaceFromSelfUserAccount(selfUserAccountId = routeResponse.owner.id)
                route.updateWorkspace(workspace)
                route.viewers.addAll(viewerContacts)
            } else {
                // A route with no owner contact ends up with a null workspace.
                val workspace = ownerContact?.workspace
                route.updateWorkspace(workspace)
                route.locations.firstOrNull()?.apply {
                    user = ownerContact
                    updateWorkspace(workspace)
                }

                when {
                    // An empty viewer list on a non-self route leaves the route with no viewers at
                    // all.
                    viewerContacts.isNotEmpty() -> {
                        route.viewers.addAll(viewerContacts)
                    }
                    else -> {
                        // Do the contacts make up the entire viewer list
                        // on the server or just what was synced?
                        route.viewers.clear()
                    }
                }
            }
        }

        return route
    }

    /**
     * Handles create-waypoint payloads in both directions. A route matched by parcel id, or
     * failing that by direction, owner and timestamp, gets its location status updated; with no
     * match, a new route is built and stored.
     */
    private fun didReceiveCreateWaypointRoutePayload(payload: CreateWaypointPayload, summaryStatus: DevicePayloadStatus, deliveredDeviceChannel: DevicePayloadChannel) {
        val parcelId = payload.parcelId
        val registeredUserId = payload.routingInfo.outboundRegisteredUserId?.toString()
        log.debug("didReceiveCreateWaypointRoutePayload: start; parcelId=$parcelId; isOutbound=${payload.isOutbound}, sourceUserId=$registeredUserId, summaryStatus=$summaryStatus; deliveredDeviceChannel=$deliveredDeviceChannel; timestamp=${payload.timestamp.verbose}")
        useRealm { database ->
            var existingRoute = database.findRouteByParcelId(parcelId)
            if (existingRoute == null && payload.wrapsEmptyDto) {
                // The payload carries no data and no route matches its parcel id, so there is
                // nothing to create or update.
                log.error("didReceiveCreateWaypointRoutePayload: skip - payload wraps empty data object and could not be found by parcel id; parcelId=${payload.parcelId}")
                return@useRealm
            }
            if (existingRoute == null) {
                // Fall back to matching on the owner and timestamp from the payload.
                existingRoute = database.findRouteByTimestamp(payload.isOutbound, registeredUserId, payload.timestamp)
            }
            if (existingRoute == null) {
                log.debug("didReceiveCreateWaypointRoutePayload: payload not found in database. Creating new route. parcelId=$parcelId, uid=$registeredUserId")
                val route = createRouteFromCreateWaypointPayload(payload, summaryStatus, deliveredDeviceChannel)
                log.debug("didReceiveCreateWaypointRoutePayload: created new route; id=${route?.id}; workspace=${route?.workspace?.workspaceId}; owner.userAccountId=${route?.owner?.userAccountId}")
                // Null means the payload had no source user id, so nothing is stored and nobody is
                // notified.
                if (route == null) return@useRealm
                database.executeTransaction {
                    database.copyToRealm(route)
                }

                if (!payload.isOutbound && summaryStatus.isTerminal) {
                    // Only notify for inbound payloads in a terminal state.
                    log.debug("didReceiveCreateWaypointRoutePayload: notifying user of new route.")
                    notifyDidReceiveRoute(database, route)
                }
            } else {
                val firstLocation = existingRoute.locations.firstOrNull()
                if (firstLocation == null) {
                    log.error("didReceiveCreateWaypointRoutePayload: route found in database did not have location. Skipping database update.")
                    return@useRealm
                }
                // Writes only when the mapped status differs, so repeated reports cause no
                // transaction. Example: two Delivered reports in a row update the rows once.
                val newStatus = summaryStatus.toTrackingLocationStatus()
                if (newStatus != firstLocation.status) {
                    database.executeTransaction {
                        log.debug("didReceiveCreateWaypointRoutePayload: updating route locations in database; parcelId=$parcelId, routeId=${existingRoute.id}")
                        // Every location of the route gets the new status and delivery channel,
                        // not only the first one.
                        existingRoute.locations.forEach {
                            it.status = newStatus
                            it.sentByChannel = deliveredDeviceChannel
                            database.copyToRealmOrUpdate(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * @return [Route] or [null] if payload cannot be converted for some reason.
     */
    internal fun createRouteFromCreateWaypointPayload(payload: CreateWaypointPayload, summaryStatus: DevicePayloadStatus, deliveredDeviceChannel: DevicePayloadChannel): Route? {
        // Builds an unmanaged waypoint route from the payload, with the parcel id on both route
        // and location so later payloads match it. A source user id of 0 counts as absent: the
        // function returns null and the route is dropped.
        val route = Route()
        route.type = RouteType.Waypoint
        route.name = payload.name
        route.notes = payload.notes ?: ""
        val location = TrackingLocation()
        location.route = route
        location.coordinate = payload.coordinate
        location.timestamp = payload.timestamp
        location.status = summaryStatus.toTrackingLocationStatus()
        location.sentByChannel = deliveredDeviceChannel
        location.user = null
        route.parcelId = payload.parcelId
        location.parcelId = payload.parcelId

        route.locations.add(location)

        // For a non-zero id the result is the route after the block fills in owner, viewers and
        // workspace; the owner stays null if no contact has that account id.
        return payload.sourceUserId.takeIf { it != 0L }?.toString()?.let(routeUserId@ { userId ->
            // Match the owner and viewers against contacts in the local database.
            useRealm { database ->
                val ownerContact = database.findContactByUserAccountId(userId)
                route.owner = ownerContact
                location.user = ownerContact
                val viewerContacts = RealmList<Contact>()
                // Viewers found by account id are inserted at index 0, and email and phone viewers
                // are appended after them. Each email or phone entry adds a contact only when
                // findOrCreateInboundContact returns one.
                viewerContacts.addAll(0, database.findContactsByUserAccountIds(payload.viewerIds.toTypedArray()))

                payload.viewerEmails.forEach { email ->
                    val viewerEmailContact: Contact? = contactSource.findOrCreateInboundContact(email = EmailAddress.buildIfValid(email))
                    viewerEmailContact?.let {
                        viewerContacts.add(it)
                    }
                }
                payload.viewerPhoneNumbers.forEach { phoneNumberString ->
                    val viewerPhoneNumberContact: Contact? = contactSource.findOrCreateInboundContact(phoneNumber = PhoneNumber.buildIfValid(phoneNumberString))
                    viewerPhoneNumberContact?.let {
                        viewerContacts.add(it)
                    }
                }
                route.viewers = viewerContacts

                when {
                    // Only the first workspace id is used; with none, the owner's workspace
                    // applies, or no workspace if there is no owner.
                    payload.workspaceIds.isNotEmpty() -> {
                        workspace@ run {
                            val workspace = database.findWorkspace(payload.workspaceIds.first())
                            route.updateWorkspace(workspace)
                        }
                    }
                    else -> {
                        // When not explicitly shared to a workspace
                        route.updateWorkspace(ownerContact?.workspace)
                    }
                }
            }
            route
        })
    }

    /**
     * Handles an inbound waypoint. It finds the route by parcel id or by owner and timestamp, else
     * builds one from the payload, then moves all its locations to the payload's status and
     * notifies for inbound terminal states.
     */
    private fun didReceiveInboundWaypointPayload(payload: InboundWaypointPayload, summaryStatus: DevicePayloadStatus, deliveredDeviceChannel: DevicePayloadChannel) {
        val parcelId = payload.parcelId
        val sourceUserId = payload.sourceUserId.takeIf { it != 0L }.toString()
        log.debug("didReceiveInboundWaypointPayload: parcelId=$parcelId, summaryStatus=${summaryStatus}deliveredDeviceChannel=$deliveredDeviceChannel; sourceUserId=$sourceUserId, routeName=${payload.name.obfuscate}; isOutbound=${payload.isOutbound}; timestamp=${payload.timestamp.verbose}")
        useRealm { database ->
            var existingRoute = database.findRouteByParcelId(parcelId)
            if (existingRoute == null) {
                // Fall back to matching on the owner and timestamp from the payload.
                existingRoute = database.findRouteByTimestamp(isOutboundMessage = false, sourceUserAccountId = payload.owner.id, timestamp = payload.timestamp)
            }

            if (existingRoute == null) {
                log.debug("didReceiveInboundWaypointPayload: parcelId=$parcelId. Creating new route.")
                // The new route is not written yet; the insertOrUpdate below stores it along with
                // its status.
                existingRoute = createRouteFromInboundWaypointPayload(payload)
            }

            if (existingRoute == null) {
                log.error("didReceiveInboundWaypointPayload: failed to create a WaypointRoute from the payload data. sourceUserId=$sourceUserId; parcelId=$parcelId")
                return@useRealm
            } else {
                val firstLocation = existingRoute.locations.firstOrNull()
                val existingStatus = firstLocation?.status
                // Routes written from a sync or push are stored as Delivered, and a later device
                // status must not overwrite that.
                val routeWasAlreadyReceivedByServer = existingStatus == TrackingLocationStatus.Delivered
                log.debug("didReceiveInboundWaypointPayload: parcelId=$parcelId, existingStatus=$existingStatus, routeWasAlreadyReceivedByServer=$routeWasAlreadyReceivedByServer")
                if (routeWasAlreadyReceivedByServer) {
                    // Keep the `Delivered` status once the route was received from the server.
                    return@useRealm
                }
                val newStatus = summaryStatus.toTrackingLocationStatus()
                // An unchanged status means nothing is written and no notification is sent.
                if (newStatus == existingStatus) {
                    return@useRealm
                }
                database.executeTransaction {
                    existingRoute.locations.forEach {
                        it.status = newStatus
                        it.sentByChannel = deliveredDeviceChannel
                        database.insertOrUpdate(it)
                    }
                    // Stores the route itself too, which covers a route that was only just built
                    // from the payload.
                    database.insertOrUpdate(existingRoute)
                }
                if (!payload.isOutbound && summaryStatus.isTerminal) {
                    // Only notify for inbound payloads in a terminal state.
                    log.debug("didReceiveInboundWaypointPayload: notifying user of route.")
                    notifyDidReceiveRoute(database, existingRoute)
                }
            }
        }
    }

    /**
     * @return [Route] or [null] if payload cannot be converted for some reason.
     */
    internal fun createRouteFromInboundWaypointPayload(payload: InboundWaypointPayload): Route? {
        // Builds an unmanaged waypoint route whose owner, and whose single location's user, is the
        // contact resolved from the payload owner, with that contact's workspace. It returns null
        // when no contact can be found or created. No parcel id or status is set here.
        val route = Route()
        route.type = RouteType.Waypoint
        route.name = payload.name
        route.notes = payload.notes ?: ""
        val ownerResponse = payload.owner
        val ownerContact = contactSource.findOrCreateInboundContact(ownerResponse)
        if (ownerContact == null) {
            log.debug("createRouteFromInboundWaypointPayload: could not convert owner to contact in database; exiting create. ownerResponse.id=${ownerResponse.id}")
            return null
        }
        val location = TrackingLocation()
        location.route = route
        location.coordinate = payload.coordinate
        location.timestamp = payload.timestamp
        location.user = ownerContact
        route.locations.add(location)
        route.owner = ownerContact

        val workspace = ownerContact.workspace
        log.debug("createRouteFromInboundWaypointPayload: ownerResponse.id=${ownerResponse.id}; ownerContact.userAccountId=${ownerContact.id}; workspaceId=${workspace?.workspaceId}")
        route.updateWorkspace(workspace)
        return route
    }

    /**
     * Deletes the route a delete payload names, matching by parcel id, or by source user id and
     * timestamp when the payload has a timestamp; with no match nothing happens and nothing is
     * logged.
     */
    private fun didReceiveDeleteRoutePayload(payload: DeleteRoutePayload, summaryStatus: DevicePayloadStatus, deliveredDeviceChannel: DevicePayloadChannel) {
        val parcelId = payload.parcelId
        // Converted with protoTransform to a nullable string to fit the sourceUserAccountId
        // parameter of findRouteByTimestamp.
        val sourceUserId = protoTransform { payload.sourceUserId.protoIdAsNullableString() }
        log.debug("didReceiveDeleteRoutePayload: parcelId=$parcelId; summaryStatus=$summaryStatus; deliveredDeviceChannel=$deliveredDeviceChannel; sourceUserId=$sourceUserId")
        useRealm { database ->
            var existingRoute = database.findRouteByParcelId(parcelId)
            if (existingRoute == null && payload.wrapsEmptyDto) {
                // The payload carries no data and no route matches its parcel id, so there is
                // nothing to delete.
                log.error("didReceiveDeleteRoutePayload: skip - payload wraps empty data object and could not be found by parcel id; parcelId=${payload.parcelId}")
                return@useRealm
            }
            // The fallback lookup is inbound-only, since isOutboundMessage is false.
            if (existingRoute == null && payload.timestamp != null) {
                existingRoute = database.findRouteByTimestamp(isOutboundMessage = false, sourceUserAccountId = sourceUserId, timestamp = payload.timestamp)
            }
            existingRoute?.let {
                database.executeTransaction {
                    log.debug("didReceiveDeleteRoutePayload: deleting...; existingRoute.id=${existingRoute.id}; existingRoute.routeId=${existingRoute.routeId}")

                    // Manually delete all associated database objects except owner Contact.
                    existingRoute.locations.forEach { it.route = null }
                    existingRoute.locations.deleteAllFromRealm()
                    existingRoute.deleteFromRealm()
                }
            }
        }
    }

    /**
     * Writes the single route from a new-waypoint push through writeRouteResponseList and notifies
     * only if it was newly saved; the push is marked handled in every case.
     */
    internal fun processNewWaypointNotification(pushNotification: PushNotification.NewWaypoint) {
        val pushId = pushNotification.pushId
        val routeResponse = pushNotification.routeResponse
        val routeOwnerId = routeResponse.owner.id
        val routeId = routeResponse.id
        log.debug("processNewWaypointNotification: start; pushId=$pushId, routeId=$routeId, routeOwnerId=$routeOwnerId")

        useRealm { database ->
            val writeResult = writeRouteResponseList(listOf(routeResponse))[routeId]
            when (writeResult) {
                WriteRouteResponseResult.RequiredDataMissing -> {
                    log.debug("processNewWaypointNotification: skip notify because required data is missing; routeId=$routeId")
                    // Asks observers of events to run a full sync.
                    events.onNext(RouteSource.Event.SyncRequired)
                }
                is WriteRouteResponseResult.RouteAlreadyExists -> {
                    log.debug("processNewWaypointNotification: skip notify because route already exists; routeId=$routeId")
                }
                is WriteRouteResponseResult.SavedNewRoute -> {
                    log.debug("processNewWaypointNotification: saved new route; routeId=$routeId")
                    notifyDidReceiveRoute(database, writeResult.route)
                }
                null -> {}
            }
        }

        // Outside useRealm, so the push is marked handled even when nothing was saved.
        notificationUtil.didHandlePush(pushNotification)
    }

    /**
     * Shows a user notification with the route id, name and owner's display name; it is skipped
     * when the database is closed or the route has no owner, as with self routes.
     */
    internal fun notifyDidReceiveRoute(database: Realm, route: Route) {
        log.debug("notifyDidReceiveRoute: start;")
        when {
            // Checked first because reading fields of a managed route needs an open Realm.
            database.isClosed -> {
                log.error("notifyDidReceiveRoute: skip - realm is closed")
            }
            route.owner == null -> {
                log.debug("notifyDidReceiveRoute: skip because owner is nil.")
            }
            else -> {
                val owner = route.owner!!
                notificationUtil.notifyDidReceiveRoute(
                    id = route.id,
                    routeName = route.name,
                    ownerFullName = owner.displayName
                )
            }
        }
    }
}
