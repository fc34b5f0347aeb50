/*
 * Version 8 schema step that adds a primitive boolean sentBySatellite to Message and to
 * TrackingLocation, each only when absent; existing rows read false.
 */
package com.garmevo.sw.utils.realm

import io.realm.DynamicRealm

class RealmMigration8: RealmMigrationBase(8) {
    override fun migrate(realm: DynamicRealm) {
        val schema = realm.schema

        val messageSchema = schema["Message"]!!
        // The field name is a literal here, so renaming an entity property will not change it.
        if (!messageSchema.hasField("sentBySatellite")) {
            messageSchema.addField("sentBySatellite", Boolean::class.javaPrimitiveType!!)
        }

        val trackingLocationSchema = schema["TrackingLocation"]!!
        if (!trackingLocationSchema.hasField("sentBySatellite")) {
            trackingLocationSchema.addField("sentBySatellite", Boolean::class.javaPrimitiveType!!)
        }
    }
}
