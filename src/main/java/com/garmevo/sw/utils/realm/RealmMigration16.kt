/*
 * Removes the field that RealmMigration15 reads to pick which messages get a sender, through
 * safeRemoveField.
 */
package com.garmevo.sw.utils.realm

import io.realm.DynamicRealm

/**
 * Drops Message.outgoing.
 */
class RealmMigration16 : RealmMigrationBase(16L) {

    override fun migrate(realm: DynamicRealm) {
        with(realm.schema) {
            val messageSchema = get("Message")!!
            messageSchema.safeRemoveField("outgoing")
        }
    }
}
