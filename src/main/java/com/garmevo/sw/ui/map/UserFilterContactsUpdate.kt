/*
 * Maps a changed contact collection to contact ids, lets the controller adjust its user filter
 * using the changeset, then records those ids on the controller.
 */
package com.garmevo.sw.ui.map

import com.garmevo.sw.model.entities.Contact
import com.garmevo.sw.ui.contact.toContactId
import io.realm.RealmResults
import io.realm.rx.CollectionChange

class UserFilterContactsUpdate(
    private val controller: MapAnnotationController
) {
    suspend fun perform(change: CollectionChange<RealmResults<Contact>>) {
        val contacts = change.collection.map { it.id.toContactId() }

        controller.adjustUserFilterForContacts(
            change.changeset, contacts
        )

        // This runs only after adjustUserFilterForContacts returns, so previousContactIds still
        // holds the earlier ids during that call.
        controller.previousContactIds = contacts
    }
}
