/*
 * Version 44 schema step that adds a nullable String localId field to both Contact and Workspace.
 * Both class lookups use !!, so a database without either class throws here.
 */
package com.garmevo.sw.utils.realm

import com.garmevo.sw.model.entities.Contact
import com.garmevo.sw.model.entities.Workspace
import io.realm.DynamicRealm

class RealmMigration44 : RealmMigrationBase(44) {
    override fun migrate(realm: DynamicRealm) {
        // Add `localId` to Contact if missing
        (realm.schema.get("Contact")!!).apply {
            // Since REQUIRED is not passed, the column is nullable and existing contacts start
            // with null localId.
            if (!hasField(Contact::localId.name)) addField(Contact::localId.name, String::class.java)
        }

        // Add `localId` to Workspace likewise
        (realm.schema.get("Workspace")!!).apply {
            if (!hasField(Workspace::localId.name)) addField(Workspace::localId.name, String::class.java)
        }
    }
}
