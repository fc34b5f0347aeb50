/*
 * Adds a required String notes column to Route when it is not already present; no transform pass
 * follows, so existing Route objects are not visited here.
 */
package com.garmevo.sw.utils.realm

import com.garmevo.sw.model.entities.Route
import io.realm.DynamicRealm
import io.realm.FieldAttribute

class RealmMigration20 : RealmMigrationBase(20) {
    override fun migrate(realm: DynamicRealm) {
        val schema = realm.schema

        schema["Route"]!!.apply {
            if (!hasField(Route::notes.name)) {
                addField(Route::notes.name, String::class.java, FieldAttribute.REQUIRED)
            }
        }
    }
}
