/*
 * Adds a nullable byte-array mesh key field to the existing Workspace class at version 39,
 * skipping it when already present.
 */
package com.garmevo.sw.utils.realm

import com.garmevo.sw.model.entities.Workspace
import io.realm.DynamicRealm

class RealmMigration39: RealmMigrationBase(39L) {
    override fun migrate(realm: DynamicRealm) {
        val workspaceSchema = realm.schema["Workspace"]!!
        if (!workspaceSchema.hasField(Workspace::meshKey.name)) {
            workspaceSchema.addField(Workspace::meshKey.name, ByteArray::class.java)
        }
    }
}
