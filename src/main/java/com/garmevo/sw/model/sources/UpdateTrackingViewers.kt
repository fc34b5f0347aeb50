/*
 * Reconciles stored tracking-viewer contacts against a requested set in one Realm transaction,
 * reporting results through Ref out-parameters.
 */
package com.garmevo.sw.model.sources

import com.garmevo.sw.model.entities.Contact
import com.garmevo.sw.model.entities.Contact.TrackingStatus
import com.garmevo.sw.model.findTrackingViewerContacts

import io.realm.Realm

import kotlin.jvm.internal.Ref

private fun TrackingSourceImpl.updateTrackingViewers(
    realm: Realm,
    viewerIds: Set<String>,
    newViewers: List<Contact>,
    updatedViewers: Ref.ObjectRef<List<Contact>>,
    requiresSend: Ref.BooleanRef,
) {
    // Current viewers whose ids are absent from viewerIds are the ones to revoke.
    val removedViewers = realm
        .findTrackingViewerContacts(true)
        .filterNot { it.id in viewerIds }

    realm.executeTransaction {
        newViewers.forEach {
            // Viewers already delivered need no resend; any other viewer is reset to Connecting
            // and flags a send.
            if (!it.isTrackingViewer || it.trackingStatus != TrackingStatus.Delivered) {
                it.isTrackingViewer = true
                it.trackingStatus = TrackingStatus.Connecting
                requiresSend.element = true
            }
        }
        removedViewers.forEach {
            it.isTrackingViewer = false
            it.trackingStatus = TrackingStatus.Delivered
            requiresSend.element = true
        }

        // Persists both groups; updatedViewers is set only after these changes are applied inside
        // the transaction.
        realm.copyToRealmOrUpdate(newViewers + removedViewers)

        updatedViewers.element = newViewers
    }
}
