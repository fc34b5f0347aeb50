/*
 * Version 7 schema step that links TrackingLocation to Contact through a new "user" object field
 * and adds a nullable String locationId.
 */
package com.garmevo.sw.utils.realm

import com.garmevo.sw.model.entities.tracking.TrackingLocation
import io.realm.DynamicRealm

class RealmMigration7: RealmMigrationBase(7) {
    override fun migrate(realm: DynamicRealm) {
        val schema = realm.schema

        val contactSchema = schema["Contact"]!!
        val trackingLocationSchema = schema["TrackingLocation"]!!

        // Add Contact link
        val updatedTrackingLocationSchema = trackingLocationSchema.addRealmObjectField("user", contactSchema)

        // Add locationId
        if (!updatedTrackingLocationSchema.hasField(TrackingLocation::locationId.name)) {
            // No transform follows, so existing TrackingLocation rows keep a null user link and a
            // null locationId.
            updatedTrackingLocationSchema.addField(TrackingLocation::locationId.name, String::class.java)
        }
    }
}
