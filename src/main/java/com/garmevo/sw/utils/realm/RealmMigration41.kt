/*
 * At version 41, reruns the hotspot id type backfill with the same "Irrelevant" value over every
 * stored MessageChannelStateImpl.
 */
package com.garmevo.sw.utils.realm

import io.realm.DynamicRealm

class RealmMigration41: RealmMigrationBase(41L) {
    override fun migrate(realm: DynamicRealm) {
        realm.schema["MessageChannelStateImpl"]!!
            .transform { obj ->
                obj.safeBackfillString("hotspotIdTypeValue", "Irrelevant")
            }
    }
}
