package com.garmevo.sw.utils.realm

import io.realm.DynamicRealm

/**
 * Passes 31 to the base, though the class name also mentions 37.
 */
class RealmMigration31EditedFor37 : RealmMigrationBase(31) {
    override fun migrate(realm: DynamicRealm) {
        // Intentionally empty: this version needs no schema changes
    }
}
