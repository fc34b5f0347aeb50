/*
 * Adds an indexed int parcelId column to Message when it is missing, then visits every Message
 * object and passes 0 for that column to safeBackfillIntField.
 */
package com.garmevo.sw.utils.realm

import com.garmevo.sw.model.entities.message.Message
import io.realm.DynamicRealm
import io.realm.FieldAttribute

class RealmMigration2 : RealmMigrationBase(2) {
    override fun migrate(realm: DynamicRealm) {
        val schema = realm.schema
        schema["Message"]!!.apply {
            if (!hasField(Message::parcelId.name)) {
                addField(Message::parcelId.name, Int::class.java, FieldAttribute.INDEXED)
            }
        }.transform { obj ->
            obj.safeBackfillIntField(Message::parcelId.name, 0)
        }
    }
}
