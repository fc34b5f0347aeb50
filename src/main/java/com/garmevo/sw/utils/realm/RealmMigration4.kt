/*
 * Adds an integer integration id to Contact at version 4, then passes every stored Contact through
 * transform to backfill that field with the number of IntegrationTypeNone.
 */
package com.garmevo.sw.utils.realm

import com.aldanex.gen.MessageProto
import com.garmevo.sw.model.entities.Contact
import io.realm.DynamicRealm

class RealmMigration4: RealmMigrationBase(4L) {
    override fun migrate(realm: DynamicRealm) {
        var contactSchema = realm.schema["Contact"]!!
        if (!contactSchema.hasField(Contact::integrationId.name)) {
            // The primitive int type makes this a non-nullable Realm field.
            contactSchema = contactSchema.addField(Contact::integrationId.name, Int::class.javaPrimitiveType!!)
        }
        contactSchema.transform { obj ->
            obj.safeBackfillIntField(Contact::integrationId.name, MessageProto.IntegrationType.IntegrationTypeNone.number)
        }
    }
}
