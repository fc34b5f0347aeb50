/*
 * Adds an indexed String identityId column to Contact when it is missing, and adds a search index
 * on the existing userAccountId column.
 */
package com.garmevo.sw.utils.realm

import com.garmevo.sw.model.entities.Contact
import io.realm.DynamicRealm
import io.realm.FieldAttribute

class RealmMigration23 : RealmMigrationBase(23) {
    override fun migrate(realm: DynamicRealm) {
        val schema = realm.schema

        schema["Contact"]!!.apply {
            if (!hasField(Contact::identityId.name)) {
                addField(Contact::identityId.name, String::class.java, FieldAttribute.INDEXED)
            }
            addIndex(Contact::userAccountId.name)
        }
    }
}
