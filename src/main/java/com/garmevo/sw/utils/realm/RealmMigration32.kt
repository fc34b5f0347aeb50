/*
 * Adds an int standardColorCode column to Workspace when it is absent, then backfills every
 * existing workspace with 0 through a transform over all rows.
 */
package com.garmevo.sw.utils.realm

import com.garmevo.sw.model.entities.Workspace
import io.realm.DynamicRealm

class RealmMigration32 : RealmMigrationBase(32) {
    override fun migrate(realm: DynamicRealm) {
        var workspaceSchema = realm.schema["Workspace"]!!
        if (!workspaceSchema.hasField(Workspace::standardColorCode.name)) {
            // The primitive int type makes the column non-nullable.
            workspaceSchema = workspaceSchema.addField(Workspace::standardColorCode.name, Int::class.javaPrimitiveType!!)
        }
        workspaceSchema.transform { obj ->
            obj.safeBackfillIntField("standardColorCode", 0)
        }
    }
}
