/*
 * Classifies a route by the age of its newest location, and trims tracking locations to those
 * close in time to the newest one. Both methods read their limits from RouteRecencyTimeLimit.
 * getRecency trusts its caller to pass the list newest first, while filterVisibleLocations sorts
 * its own input.
 */
package com.garmevo.sw.utils

import com.garmevo.somewearcore.api.Log
import com.garmevo.sw.model.entities.tracking.TrackingLocation
import com.garmevo.sw.ui.map.LocationViewModel
import com.garmevo.sw.ui.map.RouteRecency
import com.garmevo.sw.ui.map.RouteRecencyTimeLimit
import com.garmevo.sw.utils.extensions.toBpInstant
import com.garmevo.sw.utils.extensions.toDate
import org.threeten.bp.Instant

object RouteRecencyUtil : Log() {
    fun getRecency(
        routeLocationsTimestampDesc: List<LocationViewModel>,
        isPersonalWorkspaceActive: Boolean,
        now: Instant = Instant.now(),
    ): RouteRecency {
        // The personal-workspace check comes before any list access, so an empty list is fine on
        // this path only.
        if (isPersonalWorkspaceActive) return RouteRecency.Static
        // Both limits are read from nullable holders, and !! throws if either holder has no value
        // yet.
        val staleToActiveTimeLimitSeconds = RouteRecencyTimeLimit.activeToStaleTimeLimitSeconds.value!!.toLong()
        val staleToOldTimeLimitSeconds = RouteRecencyTimeLimit.staleToOldTimeLimitSeconds.value!!.toLong()

        val activeTimeLimit = now.minusSeconds(staleToActiveTimeLimitSeconds)
        val oldTimeLimit = now.minusSeconds(staleToOldTimeLimitSeconds)

        // first() throws on an empty list, and it is the latest location only because the caller
        // sorted the list descending.
        val latestTimestamp = routeLocationsTimestampDesc.first().timestamp

        // With limits of 300 s and 3600 s at 12:00:00, a timestamp of 11:58 gives Active, 11:30
        // gives Stale and 10:00 gives Old. A timestamp exactly on a limit is not "after" it, so it
        // drops to the next tier.
        return if (latestTimestamp.isAfter(activeTimeLimit)) {
            RouteRecency.Active
        } else if (latestTimestamp.isAfter(oldTimeLimit)) {
            RouteRecency.Stale
        } else {
            RouteRecency.Old
        }
    }

    fun filterVisibleLocations(locations: List<TrackingLocation>): List<TrackingLocation> {
        if (locations.isEmpty()) return emptyList()

        // Sort locations by most recent
        val sorted = locations.sortedByDescending { it.timestamp }
        val latest = sorted.first()

        // Compute the threshold timestamp
        val invisibleTimeLimitSeconds = RouteRecencyTimeLimit.invisibleTimeLimitSeconds
        // The threshold is the newest timestamp minus the limit, converted back to Date for
        // comparison. For example, newest 10:00 with a limit of 3600 s gives 09:00.
        val threshold = latest.timestamp.toBpInstant().minusSeconds(invisibleTimeLimitSeconds).toDate()

        // Date.after is strict, so a location exactly at the threshold is dropped. The result
        // keeps the newest-first order.
        return sorted.filter {
            it.timestamp.after(threshold)
        }
    }
}
