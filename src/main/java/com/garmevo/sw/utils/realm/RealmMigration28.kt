/*
 * Adds a boolean isArchived column to Contact and an isMemberOf column to Workspace, each only
 * when missing. It then runs a transform over every row of each class to backfill them.
 */
package com.garmevo.sw.utils.realm

import com.garmevo.sw.model.entities.Contact
import com.garmevo.sw.model.entities.Workspace
import io.realm.DynamicRealm

class RealmMigration28 : RealmMigrationBase(28) {
    override fun migrate(realm: DynamicRealm) {
        var contactSchema = realm.schema["Contact"]!!
        if (!contactSchema.hasField(Contact::isArchived.name)) {
            contactSchema = contactSchema.addField(Contact::isArchived.name, Boolean::class.javaPrimitiveType!!)
        }
        // Every existing contact is marked as not archived.
        contactSchema
            .transform { obj ->
                obj.safeBackfillBoolean("isArchived", false)
            }

        var workspaceSchema = realm.schema["Workspace"]!!
        if (!workspaceSchema.hasField(Workspace::isMemberOf.name)) {
            workspaceSchema = workspaceSchema.addField(Workspace::isMemberOf.name, Boolean::class.javaPrimitiveType!!)
        }
        // Existing workspaces get true rather than the primitive default of false, so each stored
        // workspace starts with isMemberOf set.
        workspaceSchema
            .transform { obj ->
                obj.safeBackfillBoolean("isMemberOf", true)
            }
    }
}
