/*
 * Adds a required boolean isSelf field to Contact at version 43, then runs transform over every
 * stored Contact to backfill it with false.
 */
package com.garmevo.sw.utils.realm

import com.garmevo.sw.model.entities.Contact
import io.realm.DynamicRealm
import io.realm.FieldAttribute

class RealmMigration43: RealmMigrationBase(43L) {
    override fun migrate(realm: DynamicRealm) {
        var contactSchema = realm.schema["Contact"]!!
        if (!contactSchema.hasField(Contact::isSelf.name)) {
            contactSchema = contactSchema.addField(Contact::isSelf.name, Boolean::class.javaObjectType, FieldAttribute.REQUIRED)
        }
        contactSchema.transform { obj ->
            obj.safeBackfillBoolean(Contact::isSelf.name, false)
        }
    }
}
