/*
 * Adds SOS-related columns to Message and TrackingLocation, then visits every object of each class
 * and passes "None" for sosEventTypeValue to safeBackfillString.
 */
package com.garmevo.sw.utils.realm

import com.garmevo.sw.model.entities.message.Message
import io.realm.DynamicRealm
import io.realm.FieldAttribute

class RealmMigration18 : RealmMigrationBase(18) {
    override fun migrate(realm: DynamicRealm) {
        val schema = realm.schema

        // Only sosEventTypeValue is marked required and backfilled; sosSessionId is added as a
        // plain String column with no per-object pass.
        schema["Message"]!!.apply {
            if (!hasField(Message::sosSessionId.name)) {
                addField(Message::sosSessionId.name, String::class.java)
            }
            if (!hasField(Message::sosEventTypeValue.name)) {
                addField(
                    Message::sosEventTypeValue.name, String::class.java, FieldAttribute.REQUIRED
                )
            }
        }.transform { obj ->
            obj.safeBackfillString(Message::sosEventTypeValue.name, "None")
        }

        // The column name is taken from Message's property but is applied to the TrackingLocation
        // class.
        schema["TrackingLocation"]!!.apply {
            if (!hasField(Message::sosEventTypeValue.name)) {
                addField(Message::sosEventTypeValue.name, String::class.java, FieldAttribute.REQUIRED)
            }
        }.transform { obj ->
            obj.safeBackfillString(Message::sosEventTypeValue.name, "None")
        }
    }
}
