/*
 * Adds a String column groupTypeValue to Conversation; when the class also has a workspace field,
 * every existing row is backfilled with Workspace.
 */
package com.garmevo.sw.utils.realm

import io.realm.DynamicRealm

class RealmMigration24 : RealmMigrationBase(24) {
    override fun migrate(realm: DynamicRealm) {
        realm.schema["Conversation"]!!
            .addField("groupTypeValue", String::class.java)
            .transform { obj ->
                if (obj.hasField("workspace")) {
                    obj.safeBackfillString("groupTypeValue", "Workspace")
                }
            }
    }
}
