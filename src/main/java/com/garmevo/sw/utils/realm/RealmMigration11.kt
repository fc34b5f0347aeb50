/*
 * Replaces the boolean sentBySatellite column on Message and TrackingLocation with a required
 * String sentByChannelValue, copying each object's old flag into it before the flag column is
 * dropped. Both classes go through the same three steps in order: add the column if absent,
 * backfill it object by object, then remove the old field.
 */
package com.garmevo.sw.utils.realm

import com.garmevo.sw.model.entities.message.Message
import com.garmevo.sw.model.entities.tracking.TrackingLocation
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmObjectSchema
import io.realm.RealmSchema

/**
 * Replaces the sentBySatellite flag with a sent-by channel value
 */
class RealmMigration11 : RealmMigrationBase(11) {
    override fun migrate(realm: DynamicRealm) {
        val schema: RealmSchema = realm.schema!!

        var messageSchema: RealmObjectSchema = schema.get("Message")!!
        val messageChannelName = Message::sentByChannelValue.name
        if (!messageSchema.hasField(messageChannelName)) {
            messageSchema = messageSchema.addField(messageChannelName, String::class.java, FieldAttribute.REQUIRED)
        }
        // Runs before the removal because it still reads the old flag; a null or missing flag
        // counts as false, so true becomes "Satellite" and false or null becomes "None".
        messageSchema.transform {
            val previousValue = it.getBooleanOrNull("sentBySatellite") ?: false
            it.safeBackfillString("sentByChannelValue", if (previousValue) "Satellite" else "None")
        }.safeRemoveField("sentBySatellite")

        var trackingSchema: RealmObjectSchema = schema.get("TrackingLocation")!!
        val trackingChannelName = TrackingLocation::sentByChannelValue.name
        if (!trackingSchema.hasField(trackingChannelName)) {
            trackingSchema = trackingSchema.addField(trackingChannelName, String::class.java, FieldAttribute.REQUIRED)
        }
        trackingSchema.transform {
            val previousValue = it.getBooleanOrNull("sentBySatellite") ?: false
            it.safeBackfillString("sentByChannelValue", if (previousValue) "Satellite" else "None")
        }.safeRemoveField("sentBySatellite")
    }
}
