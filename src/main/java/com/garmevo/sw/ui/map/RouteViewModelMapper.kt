/*
 * Turns stored routes and incoming tracking locations into the RouteViewModel list shown on the
 * map. Tracking routes are rebuilt per user from new locations. Each user's locations are filtered
 * to visible ones, converted with the nearest heart rate, and tagged with SOS state, health alert
 * and recency; existing entries keep their other fields. Waypoint routes come from updateRoutes,
 * which keeps waypointRouteIdsCache across calls to tell previously mapped waypoints from new
 * ones. applyMeshUpdatesToRouteViewModels refreshes one route's mesh distance and moves that route
 * to the front.
 */
package com.garmevo.sw.ui.map

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.toSeconds
import com.garmevo.somewearshared.source.HasFeatureFlags
import com.garmevo.sw.model.entities.HealthDataRange
import com.garmevo.sw.model.entities.HealthDataRangeCalculator
import com.garmevo.sw.model.entities.Route
import com.garmevo.sw.model.entities.RouteType
import com.garmevo.sw.model.entities.message.SosEventType
import com.garmevo.sw.model.entities.tracking.TrackingLocation
import com.garmevo.sw.model.mappers.toViewModel
import com.garmevo.sw.model.sources.HasMeshSource
import com.garmevo.sw.model.sources.HealthActivityModel
import com.garmevo.sw.model.sources.MeshDistance
import com.garmevo.sw.model.sources.MeshSource
import com.garmevo.sw.ui.contact.toContactId
import com.garmevo.sw.utils.ExpansionStateCalculator
import com.garmevo.sw.utils.RouteExpansionState
import com.garmevo.sw.utils.RouteRecencyUtil
import com.garmevo.sw.utils.extensions.toDate
import com.garmevo.sw.utils.extensions.toInstant
import com.garmevo.sw.utils.extensions.withinSecondsOf
import com.garmevo.sw.viewmodels.HealthDataOrganized
import java.util.Date
import java.util.concurrent.TimeUnit
import com.garmevo.sw.utils.extensions.toBpInstant

typealias RouteResults = List<Route>
typealias RouteList = List<RouteViewModel>

class RouteViewModelMapper : HasFeatureFlags, HasMeshSource {

    // why is this id different from other uses of selfUserId elsewhere?
    private var waypointRouteIdsCache = HashSet<String>()
    // Used as both the grouping key and the route id for tracking locations that have no user. It
    // is this fixed string, not an account id.
    private var selfUserId: String = "selfId"
    // 86400 seconds. An SOS location only counts as active when it falls within this window of
    // now.
    private val oneDayInSeconds = TimeUnit.SECONDS.convert(1L, TimeUnit.DAYS)
    // 1800 seconds. This is the largest gap allowed between a route's newest location and the
    // health sample behind its alert.
    private val healthAlertThresholdSeconds = TimeUnit.SECONDS.convert(30L, TimeUnit.MINUTES).toInt()

    // Rebuilds the tracking route of each user that appears in newLocations, using only that
    // user's new locations. Users with no new locations keep their current route untouched. The
    // result is the tracking routes ordered newest first, followed by the waypoint routes in their
    // current order.
    fun updateRoutesWithNewTrackingLocations(
        newLocations: List<TrackingLocation>,
        currentRoutes: RouteList,
        isCurrentlyTracking: Boolean,
        allHealthActivityModelsSorted: List<HealthActivityModel>,
        isPersonalWorkspaceActive: Boolean
    ): RouteList {
        // Built once per call and shared by every user's conversion for heart-rate and health
        // lookups.
        val healthDataOrganized = HealthDataOrganized(allHealthActivityModelsSorted)

        val waypointRoutes: List<RouteViewModel> = currentRoutes.filter { it.type == RouteType.Waypoint }
        val trackingRoutes: List<RouteViewModel> = currentRoutes.filter { it.type == RouteType.Tracking }

        log.debug("updateRoutesWithNewTrackingLocations: start;waypointRoutes=${waypointRoutes.size}; trackingRoutes=${trackingRoutes.size}; isPersonalWorkspaceActive=${isPersonalWorkspaceActive}; optional Thread: ${Thread.currentThread().name}")

        // Keyed by route id. New tracking routes get ownerId as their id, and ownerId is the same
        // value as the grouping key below, so the id doubles as the user key.
        val userToRouteMap: MutableMap<String, RouteViewModel> =
            trackingRoutes.associateBy { it.id }.toMutableMap()

        // For example, locations from users A, null and A give two groups: "A" with two locations
        // and "selfId" with one.
        val newLocationsGroupedByUserId: Map<String, List<TrackingLocation>> =
            newLocations.groupBy { it.user?.id ?: selfUserId } // Group by user account id

        for ((userAccountId, trackingLocations) in newLocationsGroupedByUserId) {

            val updatedTrackingRoute = convertUserLocationsToTrackingRoute(
                userAccountId,
                trackingLocations,
                userToRouteMap,
                isCurrentlyTracking,
                healthDataOrganized,
                isPersonalWorkspaceActive,
            )
            // A null result means the user is archived or has no convertible locations. In that
            // case the user's old route is removed rather than kept stale.
            if (updatedTrackingRoute != null) {
                userToRouteMap[userAccountId] = updatedTrackingRoute
            } else {
                userToRouteMap.remove(userAccountId)
            }
        }

        // Sorts by the timestamp of each route's first location, descending. first() needs a
        // non-empty list; the converter returns null instead of building a route from an empty
        // converted list.
        return userToRouteMap.values.sortedByDescending { it.locations.first().timestamp } + waypointRoutes
    }

    /**
     * @param userAccountId if userIdOrSelf in user.id, otherwise the current user's id
     * @param unfilteredTrackingLocations unfiltered tracking locations for user with the given userIdOrSelf
     *
     */
    private fun convertUserLocationsToTrackingRoute(
        userAccountId: String,
        unfilteredTrackingLocations: List<TrackingLocation>,
        userToRouteMap: Map<String, RouteViewModel?>,
        isCurrentlyTracking: Boolean,
        healthDataOrganized: HealthDataOrganized?,
        isPersonalWorkspaceActive: Boolean,
    ): RouteViewModel? {
        // Returns null on an empty list, so the caller drops the route.
        if (unfilteredTrackingLocations.isEmpty()) return null

        // not conceivable tl.user is null?
        val user = unfilteredTrackingLocations.first().user
        // Archived users lose their tracking route entirely.
        if (user != null && user.isArchived) {
            return null
        }

        // Matches the key the caller grouped by, so a newly created route's id lines up with
        // userToRouteMap.
        val ownerId = user?.id ?: selfUserId
        // Taken once so every SOS location is checked against the same instant.
        val now = Date()

        // Note the route can be empty or have only these invisible DBS messages
        val visibleLocations = RouteRecencyUtil.filterVisibleLocations(unfilteredTrackingLocations)

        // activeSosLocation will be the first SOS location whose timestamp is within 24 hours of now
        val activeSosLocation =
            visibleLocations.find { it.sosEventType != SosEventType.None && it.timestamp.withinSecondsOf(now, oneDayInSeconds) }
        // Only an Alarm event sets hasActiveSos. sosTimestamp is set by any non-None event found
        // within the 24-hour window.
        val sosAlarmEventExists = activeSosLocation?.sosEventType == SosEventType.Alarm
        val sosTimestamp = activeSosLocation?.timestamp

        // mapNotNull drops locations without a coordinate. The heart-rate lookup uses user?.id, so
        // a location with no user is looked up with null.
        val convertedLocations = visibleLocations.mapNotNull { location ->
            location.toLocationViewModel(
                ownerId,
                healthDataOrganized?.findClosestHeartRateBeforeTimestamp(
                    location.timestamp,
                    user?.id
                )
            )
        }
        // Reached when no location was visible or none had a coordinate.
        if (convertedLocations.isEmpty()) return null

        val ownerUserAccountIdOrNullForSelf = user?.id
        val ownerIdentityType = user?.identityType
        val ownerStandardIcon = user?.styleSettings?.standardIcon
        val ownerName = user?.nameOrContactInfo
        // Looked up by the caller's group key, which is the same value as ownerId.
        val existingRouteEntry = userToRouteMap[userAccountId]
        // A route with no user only counts as the self route while tracking is on.
        val isRouteForSelf = ownerUserAccountIdOrNullForSelf == null && isCurrentlyTracking
        val recency: RouteRecency = RouteRecencyUtil.getRecency(convertedLocations, isPersonalWorkspaceActive)

        // When there is no health data, both healthAlert and healthAlertRange end up null.
        val healthInfoPair = healthDataOrganized?.let {
            findAbnormalRouteHealthInfo(
                ownerUserAccountIdOrNullForSelf,
                convertedLocations.first(),
                healthDataOrganized
            )
        }
        val latestHealthActivityForRouteOwner = healthInfoPair?.first
        val healthAlertLevelForRouteOwner = healthInfoPair?.second

        // An existing route keeps its id, owner name, focus, mute, workspace and viewers. Only the
        // locations and the fields in copy() are replaced.
        return if (existingRouteEntry != null) {
            var newExpansionState = existingRouteEntry.expansionState

            // Personal workspace plus the self route forces Full, whether or not the route is in
            // focus.
            if (isPersonalWorkspaceActive && isRouteForSelf) {
                // If user sets personal workspace, expand your own route
                newExpansionState = RouteExpansionState.Full

            } else if (existingRouteEntry.isInFocus) {
                // Only an in-focus route has its expansion recomputed from the change in location
                // count. Otherwise the previous state is kept.
                newExpansionState = ExpansionStateCalculator.adjustExpansionStateForNewLocations(
                    oldExpansionState = existingRouteEntry.expansionState,
                    oldLocationCount = existingRouteEntry.locations.size,
                    newLocationCount = convertedLocations.size,
                    forceSelfRouteExpanded = isPersonalWorkspaceActive && isRouteForSelf,
                )
            }

            // copy() runs after withNewLocations, so these values override anything
            // withNewLocations set for the same fields.
            existingRouteEntry.withNewLocations(convertedLocations).copy(
                ownerStyleIcon = ownerStandardIcon,
                ownerIdentityType = ownerIdentityType,
                // workspace was already set?
                hasActiveSos = sosAlarmEventExists,
                activeSosDateSent = sosTimestamp,
                healthAlert = latestHealthActivityForRouteOwner,
                healthAlertRange = healthAlertLevelForRouteOwner,
                expansionState = newExpansionState,
                recency = recency,
            )
        } else {

            // A new route starts Uninitialized, unfocused and unmuted. It is shared with the
            // workspace only when the personal workspace is off.
            RouteViewModel(
                id = ownerId,
                ownerId = ownerUserAccountIdOrNullForSelf.toContactId(),
                ownerFullName = ownerName,
                ownerIdentityType = ownerIdentityType,
                ownerStyleIcon = ownerStandardIcon,
                name = "",
                notes = "",
                locations = convertedLocations,
                isSharedWithWorkspace = !isPersonalWorkspaceActive,
                type = RouteType.Tracking,
                workspace = null,
                viewers = emptyList(),
                hasActiveSos = sosAlarmEventExists,
                activeSosDateSent = sosTimestamp,
                healthAlert = latestHealthActivityForRouteOwner,
                healthAlertRange = healthAlertLevelForRouteOwner,
                meshDistance = if (isRouteForSelf) {
                    // Only the self route gets a real mesh distance here.
                    meshSource.getMeshDistance(MeshSource.selfUserId)
                } else {
                    // Other users stay OutOfNetwork until applyMeshUpdatesToRouteViewModels
                    // updates them.
                    MeshDistance.OutOfNetwork
                },
                expansionState = RouteExpansionState.Uninitialized,
                isInFocus = false,
                isMuted = false,
                recency = recency
            )
        }
    }

    // Keeps every current tracking route as it is and rebuilds the waypoint routes only from
    // routeResults. A waypoint in currentRoutes that is missing from routeResults does not appear
    // in the result.
    fun updateRoutes(routeResults: RouteResults, allRoutesInFocus: List<RouteViewModel>, currentRoutes: RouteList): RouteList {
        log.debug("updateRoutes: start, count=${routeResults.size}")

        // Mute state carries over only for waypoints already in waypointRouteIdsCache.
        val mutedRouteIdSet = currentRoutes.filter { it.isMuted }.map { it.id }

        // Preserve all current tracking routes.
        val trackingRoutes = currentRoutes.filter { it.type == RouteType.Tracking }

        // Update our waypoint routes. Start by noting which routes have been removed from db
        val removedRouteIds: Set<String> =
            if (waypointRouteIdsCache.isEmpty()) {

                // Assume the new routes include all those we have already mapped.
                setOf()
            } else {
                // Ids mapped before but missing now. For example, cache {a, b} with results {b, c}
                // gives {a}. On the first call the cache is empty, so nothing counts as removed.
                waypointRouteIdsCache.subtract(routeResults.map { it.id }.toHashSet())
            }

        // Forgets removed ids so they are treated as new if they return.
        waypointRouteIdsCache.removeAll(removedRouteIds)

        // Focus state carries over only for waypoints already in the cache.
        val allInFocusIds = allRoutesInFocus.map { it.id }

        val updatedWaypointRoutes = mutableListOf<RouteViewModel>()
        var skipped = 0

        routeResults.forEach { route ->

            // Force to waypoint route.
            val wpId = route.id

            // Remove deleted routes
            if (wpId in removedRouteIds) {
                waypointRouteIdsCache.apply { remove(wpId) }
            }

            // We only have one location!
            // TODO: we could support more if that was desirable.
            route.locations.firstOrNull()
                .let { loc ->
                    if (loc == null) {
                        // Routes without a location are counted and left out. They are also not
                        // added to the cache.
                        skipped += 1
                        // Leaves only this route's lambda; the loop carries on with the next
                        // route.
                        return@forEach // requires loc != null
                    }

                    // Uses the waypoint id as routeId and attaches no health data.
                    val converted = loc.toLocationViewModel(wpId)!! // requires loc != null
                    val user = route.owner
                    val ownerId = user?.id
                    val ownerName = user?.nameOrContactInfo
                    val ownerIdentityType = user?.identityType
                    val ownerStandardIcon = user?.styleSettings?.standardIcon
                    val workspace = route.workspace?.toViewModel()

                    // Preserve previously added waypoints.
                    updatedWaypointRoutes.add(
                        if (wpId in waypointRouteIdsCache) {

                            RouteViewModel(
                                id = wpId,
                                ownerId = ownerId.toContactId(),
                                ownerFullName = ownerName,
                                ownerIdentityType = ownerIdentityType,
                                ownerStyleIcon = ownerStandardIcon,
                                type = RouteType.Waypoint,
                                name = route.name,
                                notes = route.notes,
                                locations = listOf(converted),
                                isSharedWithWorkspace = route.isSharedWithWorkspace,
                                workspace = workspace,
                                viewers = route.viewers.toList(),
                                hasActiveSos = false,
                                activeSosDateSent = null,
                                healthAlert = null,
                                healthAlertRange = null,
                                meshDistance = null,
                                expansionState = RouteExpansionState.Collapsed,
                                isInFocus = (wpId in allInFocusIds),
                                isMuted = (wpId in mutedRouteIdSet),
                                recency = RouteRecency.Active
                            )

                        } else {

                            RouteViewModel(
                                id = wpId,
                                ownerId = ownerId.toContactId(),
                                ownerFullName = ownerName,
                                ownerIdentityType = ownerIdentityType,
                                ownerStyleIcon = ownerStandardIcon,
                                type = RouteType.Waypoint,
                                name = route.name,
                                notes = route.notes,
                                locations = listOf(converted),
                                isSharedWithWorkspace = route.isSharedWithWorkspace,
                                workspace = workspace,
                                hasActiveSos = false,
                                activeSosDateSent = null,
                                healthAlert = null,
                                healthAlertRange = null,
                                meshDistance = null,
                                expansionState = RouteExpansionState.Collapsed,
                                isInFocus = false,
                                isMuted = false,
                                viewers = route.viewers.toList(),
                                recency = RouteRecency.Active,
                            )
                        }
                    )

                    // Mark as known
                    waypointRouteIdsCache.add(wpId)
                }
        }

        // Tracking routes come first, then waypoints in routeResults order.
        val allRoutes = trackingRoutes + updatedWaypointRoutes
        if (skipped > 0) {
            // Logged once per call with the total count instead of once per route.
            log.debug("updateRoutes: found routes missing locations; numSkipped=$skipped")
        }

        return allRoutes
    }

    // Returns the most recent health sample as of the given location's time, plus the range
    // derived from it. Returns (null, null) when there is no sample or the sample is too old.
    private fun findAbnormalRouteHealthInfo(
        userIdOrNullForSelf: String?,
        mostRecentUserLocation: LocationViewModel,
        healthDataOrganized: HealthDataOrganized
    ): Pair<HealthActivityModel?, HealthDataRange?> {

        val mostRecentHealthDataListed = healthDataOrganized.findMostRecentHealthData(
            userIdOrNullForSelf,
            mostRecentUserLocation.timestamp.toDate()
        )

        // If we have not received health data recently, there will be no indicator
        if (mostRecentHealthDataListed == null) {
            return Pair(null, null)
        }

        // Only show health indicator if health info is not stale
        if (mostRecentUserLocation.timestamp.epochSecond - mostRecentHealthDataListed.timestamp.toSeconds()
                .toInstant().epochSecond > healthAlertThresholdSeconds
        ) {
            // Reached when the location is more than 1800 s after the sample. For example, a
            // location at 12:40:00 and a sample at 12:05:00 differ by 2100 s, so no alert is
            // shown. A sample later than the location gives a negative gap and passes.
            return Pair(null, null)
        }

        val coreTemperature = mostRecentHealthDataListed.coreTemperature
        val healthAlertLevel =
            if (coreTemperature != null) {
                // The alert level is derived only from core temperature, converted to Float.
                HealthDataRangeCalculator.rangeForCoreTemperature(coreTemperature.toFloat())
            } else {
                // TODO have no way to support this without core temperature data.
                HealthDataRange.Warning
            }

        // The sample itself is returned together with the level so the route can show both.
        return Pair(mostRecentHealthDataListed, healthAlertLevel)

    }

    // Finds the first route whose ownerId value equals meshNodeContactId and sets its mesh
    // distance from meshSource for meshNodeUserAccountId. Returns null when no route matches,
    // leaving currentRoutes unchanged.
    fun applyMeshUpdatesToRouteViewModels(
        currentRoutes: List<RouteViewModel>,
        meshNodeContactId: String,
        meshNodeUserAccountId: String,
    ): RouteList? {
        val updatedRoutes: MutableList<RouteViewModel> = currentRoutes.toMutableList()
        log.debug("applyMeshUpdates: start;")
        val indexOfMeshRoute =
            updatedRoutes.indexOfFirst { routeMeshNode -> meshNodeContactId == routeMeshNode.ownerId.value }

        if (indexOfMeshRoute != -1) {
            // Reads from currentRoutes, which has the same order as updatedRoutes at this point,
            // so the index is valid.
            val routeEntryUpdated = currentRoutes[indexOfMeshRoute].copy(
                meshDistance = meshSource.getMeshDistance(
                    meshNodeUserAccountId
                )
            )
            // Removing the entry and inserting it at index 0 moves the updated route to the top of
            // the list.
            updatedRoutes.removeAt(indexOfMeshRoute)
            updatedRoutes.add(0, routeEntryUpdated)

            return updatedRoutes.toList()
        } else {
            log.warn("applyMeshUpdates: skip update userAccountId=$meshNodeContactId; route not found")
        }

        return null
    }

    companion object : Log()
}

/**
 * Returns null when the location has no coordinate, which is how both mappers drop such locations.
 * Altitude and speed are multiplied by 3.28084, and null values stay null.
 */
internal fun TrackingLocation.toLocationViewModel(
    routeId: String,
    healthData: HealthActivityModel? = null
): LocationViewModel? {

    // Locations without coordinates are skipped.
    val coordinate = coordinate ?: return null

    return LocationViewModel(
        routeId = routeId,
        locationId = id,
        coordinate = coordinate,
        // meters to feet
        altitude = altitude?.let { it * 3.28084f },
        speedOverGround = speedOverGround?.let { it * 3.28084f },
        courseOverGround = courseOverGround,
        timestamp = timestamp.toBpInstant(),
        status = status,
        false,
        sentByChannel = sentByChannel,
        healthData = healthData,
    )
}
