/*
 * Copies the coordinates of a successful location lookup onto a message, then inserts or updates
 * that message, all in a single Realm transaction.
 */
package com.garmevo.sw.model.sources

import com.garmevo.sw.model.entities.message.Message
import com.garmevo.sw.utils.LocationUtil
import io.realm.Realm

/**
 * Executes a transaction on [realm] to update the [message] with
 * new location coordinates from [locationResult].
 */
internal class SendLocationMessageTransaction(
    private val message: Message,
    private val locationResult: LocationUtil.LocationResult,
) : Function1<Realm, Unit> {
    override fun invoke(realm: Realm) {
        realm.executeTransaction {
            message.apply {
                // The result is cast to Success, so callers must pass only a successful lookup.
                val locationSuccess = locationResult as LocationUtil.LocationResult.Success
                longitude = locationSuccess.location.longitude
                latitude = locationSuccess.location.latitude
            }

            realm.copyToRealmOrUpdate(message)
        }
    }
}
