/*
 * Version 5 schema step: Contact gains a required trackingStatusValue String and TrackingLocation
 * gains an indexed Int parcelId. After each field is added, transform visits every existing row of
 * that class to backfill "None" and 0 respectively.
 */
package com.garmevo.sw.utils.realm

import com.garmevo.sw.model.entities.Contact
import com.garmevo.sw.model.entities.tracking.TrackingLocation
import io.realm.DynamicRealm
import io.realm.FieldAttribute

class RealmMigration5: RealmMigrationBase(5) {
    override fun migrate(realm: DynamicRealm) {
        val schema = realm.schema

        var contactSchema = schema["Contact"]!!
        if (!contactSchema.hasField(Contact::trackingStatusValue.name)) {
            // REQUIRED makes the column non-null, which is why every existing row is passed
            // through the transform below right after the field is added.
            contactSchema = contactSchema.addField(Contact::trackingStatusValue.name, String::class.java, FieldAttribute.REQUIRED)
        }

        contactSchema.transform { obj ->
            obj.safeBackfillString(Contact::trackingStatusValue.name, "None")
        }

        val trackingLocationSchema = schema["TrackingLocation"]!!
        // The returned schema is kept, so the parcelId check, add and transform below all build on
        // the result of this call.
        var updatedTrackingLocationSchema = trackingLocationSchema.setRequiredIfNeeded(TrackingLocation::statusValue.name, true)

        // Add a new property ParcelId: Int
        if (!updatedTrackingLocationSchema.hasField(TrackingLocation::parcelId.name)) {
            updatedTrackingLocationSchema = updatedTrackingLocationSchema.addField(
                TrackingLocation::parcelId.name,
                Int::class.javaPrimitiveType!!,
                FieldAttribute.INDEXED
            )
        }

        updatedTrackingLocationSchema.transform { obj ->
            obj.safeBackfillIntField(TrackingLocation::parcelId.name, 0)
        }
    }
}
