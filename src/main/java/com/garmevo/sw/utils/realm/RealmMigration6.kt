/*
 * Version 6 schema step that adds a nullable readDate to Message and gives existing messages one
 * shared timestamp.
 */
package com.garmevo.sw.utils.realm

import com.garmevo.sw.model.entities.message.Message
import io.realm.DynamicRealm
import java.util.Date

class RealmMigration6: RealmMigrationBase(6) {

    /**
     * The timestamp is taken once, when the instance is built, so every backfilled message gets
     * the same date.
     */
    private val readDate: Date = Date()

    override fun migrate(realm: DynamicRealm) {
        val schema = realm.schema

        var messageSchema = schema["Message"]!!

        if (!messageSchema.hasField(Message::readDate.name)) {
            messageSchema =  messageSchema.addField(Message::readDate.name, Date::class.java)
        }

        messageSchema.transform { obj ->
            obj.safeBackfillDate(Message::readDate.name, readDate)
        }
    }
}
