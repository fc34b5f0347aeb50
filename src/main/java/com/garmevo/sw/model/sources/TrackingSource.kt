package com.garmevo.sw.model.sources

import com.aldanex.gen.TrackingSessionProto
import com.garmevo.somewearshared.core.api.TrackingCoordinate
import com.garmevo.somewearshared.core.api.TrackingFrequency
import com.garmevo.sw.model.entities.Contact
import com.garmevo.sw.model.entities.tracking.TrackingLocation
import io.reactivex.subjects.BehaviorSubject
import io.realm.Realm
import com.garmevo.somewearshared.core.api.ToggleTrackingResult
import com.garmevo.somewearshared.core.common.Coordinate
import com.garmevo.somewearshared.ext.secondsToInstant
import com.garmevo.somewearshared.util.Position
import java.util.Date

interface TrackingSource {
    /**
     * A BehaviorSubject replays the latest summary to each new subscriber.
     */
    val trackingState: BehaviorSubject<TrackingStateSummary>

    fun start()
    fun updateTrackingViewers(viewers: List<Contact>)
    suspend fun toggleTracking(): TrackingSourceToggleResult
    suspend fun updateTrackingFrequency(frequency: TrackingFrequency): Boolean
    fun sendTrackingLocationPayload(coordinate: TrackingCoordinate)
    suspend fun syncTrackingIntervals()
    /**
     * Fetches tracking location payloads for [contactId] and persists them to disk.
     * Returns the list of successfully persisted [TrackingLocation] objects.
     */
    suspend fun syncTrackingLocations(contactId: String?): List<TrackingLocation>?

    /**
     * Requests the tracking access people list from the server and merges the response
     * into the local database.
     */
    suspend fun requestTrackingPeopleSync()

    /**
     * Applies a list of [TrackingSessionProto.TrackingViewerResponse] to the local state.
     *
     * @param realm A live Realm instance opened on the calling thread.
     * @param selfUserAccountId The caller's own userAccountId.
     * @param responses The server-assembled list of per-viewer access responses.
     */
    fun updateTrackingViewersWithResponses(
        realm: Realm,
        selfUserAccountId: String,
        responses: List<TrackingSessionProto.TrackingViewerResponse>
    )
}

/**
 * Maps the status of toggling tracking to TrackingSourceToggleResult
 */
fun ToggleTrackingResult.toTrackingSourceToggleResult(): TrackingSourceToggleResult {
    // This when must be exhaustive, so a new ToggleTrackingResult value must be mapped here before
    // it compiles.
    return when (this) {
        ToggleTrackingResult.Success -> TrackingSourceToggleResult.Success
        ToggleTrackingResult.Disconnected -> TrackingSourceToggleResult.Disconnected
        ToggleTrackingResult.Error -> TrackingSourceToggleResult.Error
    }
}

/**
 * Maps from Position to TrackingCoordinate, using [overrideDate] (truncated to whole seconds)
 * as the timestamp when given, otherwise the position's own timestamp.
 */
fun Position.toTrackingCoordinate(overrideDate: Date? = null): TrackingCoordinate {
    // An override loses sub-second precision: 12.750 s becomes 12 s. Without an override, the
    // position's own timestamp is used.
    val instant = overrideDate?.toInstant()?.epochSecond?.secondsToInstant() ?: timestamp

    // Throws if Coordinate.build returns null for these latitude and longitude values.
    return TrackingCoordinate(Coordinate.build(latitude, longitude)!!, instant, null)
}
