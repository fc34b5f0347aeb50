/*
 * Adds two primitive int fields, standardIconCode and identityTypeInt, to Contact when they are
 * absent, then backfills both with 0 on every existing Contact row.
 */
package com.garmevo.sw.utils.realm

import com.garmevo.sw.model.entities.Contact
import io.realm.DynamicRealm

/**
 * Migration to add the standardIconCode and identityTypeInt fields to the Contact Schema
 */
class RealmMigration36: RealmMigrationBase(36) {

    override fun migrate(realm: DynamicRealm) {
        var contact = realm.schema.get("Contact")!!
        if (!contact.hasField(Contact::standardIconCode.name)) {
            contact = contact.addField(Contact::standardIconCode.name, Int::class.javaPrimitiveType!!)
        }
        if (!contact.hasField(Contact::identityTypeInt.name)) {
            contact = contact.addField(Contact::identityTypeInt.name, Int::class.javaPrimitiveType!!)
        }
        // The transform passes literal field names, which must match the property names used by
        // the hasField checks above.
        contact.transform {
            it.safeBackfillIntField("standardIconCode", 0)
            it.safeBackfillIntField("identityTypeInt", 0)
        }

    }
}
