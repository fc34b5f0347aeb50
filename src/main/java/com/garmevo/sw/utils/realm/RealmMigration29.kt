/*
 * Adds speedOverGround and courseOverGround Float columns to TrackingLocation, each only when not
 * already present. The boxed Float type without REQUIRED makes the columns nullable, so existing
 * locations hold null rather than 0.
 */
package com.garmevo.sw.utils.realm

import com.garmevo.sw.model.entities.tracking.TrackingLocation
import io.realm.DynamicRealm

class RealmMigration29 : RealmMigrationBase(29) {
    override fun migrate(realm: DynamicRealm) {
        var trackingSchema = realm.schema["TrackingLocation"]!!
        if (!trackingSchema.hasField(TrackingLocation::speedOverGround.name)) {
            trackingSchema = trackingSchema.addField(TrackingLocation::speedOverGround.name, Float::class.javaObjectType)
        }
        if (!trackingSchema.hasField(TrackingLocation::courseOverGround.name)) {
            trackingSchema.addField(TrackingLocation::courseOverGround.name, Float::class.javaObjectType)
        }
    }
}
