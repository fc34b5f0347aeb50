/*
 * Adds the uriValue column to the stored Message class during a schema migration.
 */
package com.garmevo.sw.utils.realm

import com.garmevo.sw.model.entities.message.Message
import io.realm.DynamicRealm
import io.realm.RealmObjectSchema
import io.realm.RealmSchema

/**
 * Adds a uri value for messages
 */
class RealmMigration10 : RealmMigrationBase(10) {
    override fun migrate(realm: DynamicRealm) {
        val schema: RealmSchema = realm.schema!!
        val messageSchema: RealmObjectSchema = schema.get("Message")!!
        val uriName = Message::uriValue.name
        if (!messageSchema.hasField(uriName)) {
            // Without REQUIRED the String column is nullable, so existing messages get a null uri,
            // and a rerun finds the field and changes nothing.
            messageSchema.addField(uriName, String::class.java)
        }
    }
}
