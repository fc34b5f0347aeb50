/*
 * Holds an immutable snapshot of one route shown on the map: its owner, locations, sharing, alert
 * and display state. Every change returns a copy. Selection lives as an isSelected flag on each
 * location, matched by locationId, so withNewLocations carries the current selection over to a
 * fresh list and reset clears it. The change checks compare two snapshots so callers can tell
 * whether location annotations or the selected location need refreshing.
 */
package com.garmevo.sw.ui.map

import com.aldanex.gen.StyleProto
import com.aldanex.gen.UserProto
import com.garmevo.sw.model.entities.Contact
import com.garmevo.sw.model.entities.HealthDataRange
import com.garmevo.sw.model.entities.RouteType
import com.garmevo.sw.model.entities.tracking.TrackingLocationStatus
import com.garmevo.sw.model.mappers.NotificationInfo
import com.garmevo.sw.model.sources.HealthActivityModel
import com.garmevo.sw.model.sources.MeshDistance
import com.garmevo.sw.ui.contact.ContactId
import com.garmevo.sw.utils.RouteExpansionState
import java.util.Date

data class RouteViewModel(
    val id: String,
    val type: RouteType,
    val ownerId: ContactId,
    val ownerFullName: String?,
    val ownerIdentityType: UserProto.IdentityType? = null,
    val ownerStyleIcon: StyleProto.StyleSettings.Icon? = null,
    val name: String,
    val notes: String,
    val locations: List<LocationViewModel>,
    val isSharedWithWorkspace: Boolean,
    val workspace: WorkspaceViewModel?,
    val viewers: List<Contact>,
    val hasActiveSos: Boolean,
    val activeSosDateSent: Date?,
    val healthAlert: HealthActivityModel?,
    val healthAlertRange: HealthDataRange?,
    val meshDistance: MeshDistance?,
    val expansionState: RouteExpansionState,
    val isInFocus: Boolean,
    val isMuted: Boolean,
    val recency: RouteRecency,
) {
    val isSelfRoute: Boolean get() = ownerId == ContactId.self
    /**
     * If several locations are flagged, the first in list order is returned.
     */
    val selectedLocation: LocationViewModel? get() = locations.find { it.isSelected }
    val isActive: Boolean get() = recency == RouteRecency.Active

    val isOnX: Boolean get() = notes.startsWith(NotificationInfo.ExternalWaypoint.onxNotesPrefix)

    fun withNewLocations(locations: List<LocationViewModel>): RouteViewModel {
        // Selection is matched by locationId, so if the selected location is absent from the new
        // list, nothing ends up selected. With no current selection, the new list is taken as
        // given.
        val locationsWithSelection = selectedLocation?.let { locationsWithSelection(locations, it) }
            ?: locations

        // Throws IllegalArgumentException on an empty list; the check runs after selection is
        // applied.
        require(locationsWithSelection.isNotEmpty()) { "creating a route must have at least one location" }

        return copy(locations = locationsWithSelection)
    }

    fun withOwnerFullName(name: String): RouteViewModel {
        // Skips allocating a copy when the name is unchanged.
        return if (ownerFullName == name) this else copy(ownerFullName = name)
    }

    /**
     * Checks if there are any changes between this route model and [other] that
     * affect the annotations of the route's locations.
     */
    fun hasLocationAnnotationChange(other: RouteViewModel): Boolean {
        // A different id always yields false, however much the other fields differ.
        return id == other.id && (
                recency != other.recency ||
                expansionState != other.expansionState ||
                isMuted != other.isMuted ||
                isInFocus != other.isInFocus ||
                hasActiveSos != other.hasActiveSos ||
                healthAlert != other.healthAlert ||
                meshDistance != other.meshDistance ||
                locations != other.locations
            )
    }

    fun hasSelectedLocationChange(other: RouteViewModel): Boolean {
        // Only the other route's selected location is inspected; this route's own state plays no
        // part. The result is false when other has no selected location.
        return other.selectedLocation?.status in arrayOf(TrackingLocationStatus.Connecting, TrackingLocationStatus.Sending)
    }

    /**
     * Passing null clears the flag on every location.
     */
    fun selectLocation(location: LocationViewModel?) = copy(
        locations = locationsWithSelection(locations, location),
    )

    fun locationWithId(locationId: String) = locations.find { it.locationId == locationId }

    fun reset(isTrackingInPersonalWorkspace: Boolean): RouteViewModel {
        // Waypoints keep their selection and expansion state; only focus and mute are cleared.
        if (this.type == RouteType.Waypoint) {
            return copy(
                isInFocus = false,
                isMuted = false,
            )
        }

        // Example: a self route tracked in the personal workspace becomes Full, any other
        // initialized route becomes Collapsed, and Uninitialized stays Uninitialized.
        val expansionState = if (expansionState != RouteExpansionState.Uninitialized) {
            when {
                isSelfRoute && isTrackingInPersonalWorkspace -> RouteExpansionState.Full
                else -> RouteExpansionState.Collapsed
            }
        } else {
            RouteExpansionState.Uninitialized
        }

        return copy(
            locations = locationsWithSelection(locations, null),
            expansionState = expansionState,
            isInFocus = false,
            isMuted = false,
        )
    }

    private fun locationsWithSelection(locations: List<LocationViewModel>, selected: LocationViewModel?) = locations.map {
        // Every location is rebuilt through with, including those whose flag does not change.
        it.with(isSelected = selected != null && it.locationId == selected.locationId)
    }
}
