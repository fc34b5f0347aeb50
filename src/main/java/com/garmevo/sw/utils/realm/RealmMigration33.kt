/*
 * Drops the meshEventTypeValue and meshAssociatedUsers fields from Message, each through
 * safeRemoveField.
 */
package com.garmevo.sw.utils.realm

import io.realm.DynamicRealm

class RealmMigration33 : RealmMigrationBase(33) {
    override fun migrate(realm: DynamicRealm) {
        realm.schema["Message"]!!.safeRemoveField("meshEventTypeValue")
        realm.schema["Message"]!!.safeRemoveField("meshAssociatedUsers")
    }
}
