/*
 * Schema migration step that adds a required String identityId field to Workspace, skipping the
 * add when the field already exists, so a rerun changes nothing.
 */
package com.garmevo.sw.utils.realm

import com.garmevo.sw.model.entities.Workspace
import io.realm.DynamicRealm
import io.realm.FieldAttribute

class RealmMigration13: RealmMigrationBase(13) {

    override fun migrate(realm: DynamicRealm) {
        with(realm.schema) {
            get("Workspace")!!.run {
                Workspace::identityId.name.run {
                    if (!hasField(this))
                        addField(this, String::class.java, FieldAttribute.REQUIRED)
                }
            }
        }
    }
}
