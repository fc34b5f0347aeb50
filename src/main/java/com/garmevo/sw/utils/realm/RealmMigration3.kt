/*
 * Removes the isUnread field from the Message class through safeRemoveField.
 */
package com.garmevo.sw.utils.realm

import io.realm.DynamicRealm

class RealmMigration3 : RealmMigrationBase(3) {
    override fun migrate(realm: DynamicRealm) {
        val contactsSchema = realm.schema["Message"]!!
        contactsSchema.safeRemoveField("isUnread")
    }
}
