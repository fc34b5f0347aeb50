package com.garmevo.sw.utils.realm

import io.realm.DynamicRealm

class RealmMigration19 : RealmMigrationBase(19) {
    override fun migrate(realm: DynamicRealm) {
        val schema = realm.schema

        // Every Conversation is visited, and those without a recipient are left unchanged.
        schema["Conversation"]!!.transform { obj ->
            val recipient = obj.getObjectOrNull("recipient")
            if (recipient != null) {
                // If we have a recipient, backfill the workspace field
                // with a null workspace.
                obj.safeBackfillObjectField(
                    "workspace", null
                )
            }
        }
    }
}
