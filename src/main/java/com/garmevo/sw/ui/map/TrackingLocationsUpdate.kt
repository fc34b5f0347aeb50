/*
 * Holds one Realm collection change and, when perform runs, passes its current collection to
 * controller.handleNewTrackingLocations; the changeset is not used.
 */
package com.garmevo.sw.ui.map

import com.garmevo.sw.model.entities.tracking.TrackingLocation
import io.realm.RealmResults
import io.realm.rx.CollectionChange

class TrackingLocationsUpdate(
    private val controller: MapAnnotationController,
    private val change: CollectionChange<RealmResults<TrackingLocation>>
) {
    suspend fun perform() {
        controller.handleNewTrackingLocations(change.collection)
    }
}
