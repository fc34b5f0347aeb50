package com.garmevo.sw.model.sources

import com.aldanex.gen.TrackingSessionProto
import com.garmevo.somewearshared.core.api.TrackingCoordinate
import com.garmevo.somewearshared.core.api.TrackingFrequency
import com.garmevo.sw.model.entities.Contact
import com.garmevo.sw.model.entities.tracking.TrackingLocation

import io.reactivex.subjects.BehaviorSubject
import io.realm.Realm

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
