/*
 * Adds a non-nullable boolean isSharedWithWorkspace column to Route only when it is missing, so
 * existing routes read false.
 */
package com.garmevo.sw.utils.realm

import com.garmevo.sw.model.entities.Route
import io.realm.DynamicRealm

class RealmMigration27 : RealmMigrationBase(27) {
    override fun migrate(realm: DynamicRealm) {
        val routeSchema = realm.schema["Route"]!!
        if (!routeSchema.hasField(Route::isSharedWithWorkspace.name)) {
            routeSchema.addField(Route::isSharedWithWorkspace.name, Boolean::class.javaPrimitiveType!!)
        }
    }
}
