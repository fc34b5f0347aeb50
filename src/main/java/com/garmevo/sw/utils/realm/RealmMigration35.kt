package com.garmevo.sw.utils.realm

import io.realm.DynamicRealm

/**
 * Migration to add the userInitiatedCancel field to the Message Schema
 */
class RealmMigration35: RealmMigrationBase(35) {

    override fun migrate(realm: DynamicRealm) {
        val message = realm.schema.get("Message")!!

        if (!message.hasField("userInitiatedCancel")) {
            // The primitive type makes the field non-nullable, unlike a boxed Boolean.
            message.addField("userInitiatedCancel", Boolean::class.javaPrimitiveType!!)
        }
    }

}
