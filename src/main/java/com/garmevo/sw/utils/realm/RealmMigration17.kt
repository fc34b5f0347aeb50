/*
 * Adds userAccountName to Workspace and selfCanViewTracking to Contact, each only when that field
 * is missing, so running the step again adds nothing.
 */
package com.garmevo.sw.utils.realm

import com.garmevo.sw.model.entities.Contact
import com.garmevo.sw.model.entities.Workspace
import io.realm.DynamicRealm
import io.realm.FieldAttribute

class RealmMigration17 : RealmMigrationBase(17L) {

    override fun migrate(realm: DynamicRealm) {
        with(realm.schema) {

            // Workspace.userAccountName
            get("Workspace")!!.run {
                Workspace::userAccountName.name.run {
                    if (!hasField(this)) {
                        addField(this, String::class.java, FieldAttribute.REQUIRED)
                    }
                }
            }

            // Contact.selfCanViewTracking
            get("Contact")!!.run {
                Contact::selfCanViewTracking.name.run {
                    if (!hasField(this)) {
                        // javaObjectType is the boxed Boolean, but REQUIRED still makes the column
                        // non-null, as with a primitive boolean field.
                        addField(this, Boolean::class.javaObjectType, FieldAttribute.REQUIRED)
                    }
                }
            }
        }
    }
}
