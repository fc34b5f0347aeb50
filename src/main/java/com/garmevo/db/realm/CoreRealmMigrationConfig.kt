/*
 * Holds the registered schema steps sorted by version and passes the opened DynamicRealm through
 * each in ascending order. Each step uses oldVersion to decide whether it applies.
 */
package com.garmevo.db.realm

import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearshared.util.Logger

import io.realm.DynamicRealm

object CoreRealmMigrationConfig {
    private val migrations: List<CoreRealmMigrationBase> = listOf<CoreRealmMigrationBase>(
        CoreRealmMigration2(),
        CoreRealmMigration3(),
        CoreRealmMigration4(),
    ).sortedBy { it.version }

    /**
     * The highest registered version, which is 4 with the steps listed here; last() would throw if
     * the list were empty.
     */
    val currentVersion: Long
        get() = migrations.last().version

    private val log: Logger = LogModule.logger("CoreRealmMigrationConfig")

    fun handleCoreRealmMigration(realm: DynamicRealm, oldVersion: Long) {
        log.debug("handleMigration: will check migration; oldVersion=$oldVersion; currentVersion=$currentVersion")
        migrations.forEach {
            it.handleCoreRealmMigration(
                realm = realm,
                oldVersion = oldVersion,
            )
        }
    }
}
