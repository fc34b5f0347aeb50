/*
 * handleMigration runs a subclass's migrate only when the stored version is older than that
 * subclass's version, and logs the step first.
 */
package com.garmevo.sw.utils.realm

import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule
import io.realm.DynamicRealm

abstract class RealmMigrationBase(val version: Long) {

    fun handleMigration(realm: DynamicRealm, oldVersion: Long) {
        // With oldVersion 7, RealmMigration8 runs because 7 < 8, while RealmMigration7 is skipped
        // because 7 < 7 is false.
        if(oldVersion < version) {
            val logger: Logger = LoggerModule.provider(RealmMigrationBase::class.simpleName ?: "")
            logger.debug("handleMigration: Running RealmMigration ${version}")
            migrate(realm)
        }
    }

    abstract fun migrate(realm: DynamicRealm)
}
