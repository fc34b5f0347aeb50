/*
 * Looks up contacts by any of the given user account ids, phone numbers or emails and marks each
 * as tracking Delivered in one write transaction.
 */
package com.garmevo.sw.model.sources

import com.garmevo.sw.model.entities.Contact
import com.garmevo.sw.model.findContacts

import io.realm.Realm

internal class DidReceiveTrackingViewerPayloadBlock(private val userAccountIds: Array<String>, private val phoneNumbers: Array<String>,
                                                    private val emails: Array<String>) : (Realm) -> Unit {
    override operator fun invoke(realm: Realm) {
        // The lookup runs before the transaction opens.
        val contacts = realm.findContacts(userAccountIds, phoneNumbers, emails)
        realm.executeTransaction {
            contacts.forEach {
                it.trackingStatus = Contact.TrackingStatus.Delivered
            }
        }
    }
}
