/*
 * Builds a user's Realm configuration with no encryption key. It uses encryption version 0, so the
 * file name has no version prefix: uid "abc" gives "abc.realm". The schema version comes from
 * RealmMigrationConfig, and an older file is upgraded through its handleMigration when opened.
 */
package com.garmevo.sw.utils.realm

import com.garmevo.somewearcore.api.Log
import io.realm.RealmConfiguration

class UnencryptedRealmUserConfiguration(
    override val realmConfiguration: RealmConfiguration,
    override val uid: String
) : RealmUserConfiguration {

    companion object : Log() {

        private const val version = 0

        fun build(uid: String): UnencryptedRealmUserConfiguration {

            fun name(): String {
                return RealmUserConfiguration.fileName(uid, encryptionVersion = version)
            }

            fun realmConfiguration(): RealmConfiguration {
                // Only oldSchemaVersion is passed on; newSchemaVersion is ignored, since the
                // target is RealmMigrationConfig.currentVersion.
                return RealmConfiguration.Builder()
                    .name(name())
                    .schemaVersion(RealmMigrationConfig.currentVersion)
                    .allowWritesOnUiThread(true)
                    .allowQueriesOnUiThread(true)
                    .compactOnLaunch()
                    .migration { realm, oldSchemaVersion, newSchemaVersion ->
                        RealmMigrationConfig.handleMigration(realm, oldSchemaVersion)
                    }
                    .build()
            }
            return UnencryptedRealmUserConfiguration(realmConfiguration(), uid)
        }
    }

    /**
     * Starts at 0, and nothing in this class calls the private setter.
     */
    override var encryptionVersion: Int = version
        private set
}
