/*
 * Version 9 schema step that creates the Workspace class with a required String primary key id and
 * three more required Strings. It then adds a workspace object link to Contact, Conversation and
 * TrackingLocation.
 */
package com.garmevo.sw.utils.realm

import com.garmevo.sw.model.entities.Workspace
import io.realm.DynamicRealm
import io.realm.FieldAttribute

class RealmMigration9: RealmMigrationBase(9) {
    override fun migrate(realm: DynamicRealm) {
        val schema = realm.schema

        // create has no existence check, so this step depends on handleMigration running it only
        // when the stored version is below 9.
        schema.create("Workspace")
            .addField(Workspace::id.name, String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
            .addField(Workspace::workspaceId.name, String::class.java, FieldAttribute.REQUIRED)
            .addField(Workspace::userAccountId.name, String::class.java, FieldAttribute.REQUIRED)
            .addField(Workspace::name.name, String::class.java, FieldAttribute.REQUIRED)


        // The new class is looked up again to serve as the link target; existing rows of the three
        // classes start with a null workspace.
        val workspaceSchema = schema.get("Workspace")!!

        // Add Workspace link
        schema.get("Contact")!!
            .addRealmObjectField("workspace", workspaceSchema)

        // Add Workspace link
        schema.get("Conversation")!!
            .addRealmObjectField("workspace", workspaceSchema)

        // Add Workspace link
        schema.get("TrackingLocation")!!
            .addRealmObjectField("workspace", workspaceSchema)
    }
}
