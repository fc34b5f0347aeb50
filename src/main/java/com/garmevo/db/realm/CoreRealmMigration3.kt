/*
 * Schema step for version 3 that adds a nullable String traceId field to
 * PayloadContentRealmObject.
 */
package com.garmevo.db.realm

import io.realm.DynamicRealm

class CoreRealmMigration3 : CoreRealmMigrationBase(version = 3L) {
    override fun migrate(realm: DynamicRealm) {
        realm.schema
            .get<PayloadContentRealmObject>()
            .addField<String>(PayloadContentRealmObject::traceId)
    }
}
