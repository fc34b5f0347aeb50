/*
 * Schema step for version 4 that adds a required Boolean requiresBackhaulAck to
 * HotspotMailSendStrategyRealmObject and sets it to false on every existing row.
 */
package com.garmevo.db.realm

import io.realm.DynamicRealm
import io.realm.FieldAttribute

class CoreRealmMigration4 : CoreRealmMigrationBase(version = 4L) {
    override fun migrate(realm: DynamicRealm) {
        realm.schema
            .get<HotspotMailSendStrategyRealmObject>()
            .addField<Boolean>(HotspotMailSendStrategyRealmObject::requiresBackhaulAck, FieldAttribute.REQUIRED)
            .transform { obj -> obj.setBoolean("requiresBackhaulAck", false) }
    }
}
