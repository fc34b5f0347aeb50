/*
 * Builds an in-memory Realm for tests, using the app's current schema version and migration
 * handler. setup must run before realm(), because realm() reads the lateinit configuration. The
 * recovery and teardown hooks do nothing.
 */
package com.garmevo.sw.utils

import com.garmevo.somewearcore.util.AnalyticsRecorder
import com.garmevo.sw.utils.realm.DatabaseRecoveryAction
import com.garmevo.sw.utils.realm.RealmBuilder
import com.garmevo.sw.utils.realm.RealmMigrationConfig
import io.realm.Realm
import io.realm.RealmConfiguration
import kotlinx.coroutines.flow.MutableStateFlow

class TestRealmBuilder : RealmBuilder {

    /**
     * Nothing here ever changes this, so it stays false.
     */
    override val onDatabaseChanged: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private lateinit var realmTestConfig : RealmConfiguration

    override fun setup() {
        // An in-memory Realm loses its data once all of its instances are closed.
        realmTestConfig = RealmConfiguration
            .Builder()
            .inMemory()
            .schemaVersion(RealmMigrationConfig.currentVersion)
            ?.name("aldanex-test-realm")
            ?.migration { realm, oldVersion, _ -> RealmMigrationConfig.handleMigration(realm, oldVersion) }
            ?.build()!!
    }

    override fun correctEncryptionKeyError(recoveryAction: DatabaseRecoveryAction, analyticsRecorder: AnalyticsRecorder?) { }
    override fun beforeDestroy() { }
    override fun realm(uid: String?): Realm = TODO("Not yet implemented")
    /**
     * Each call opens a Realm instance that the caller must close.
     */
    override fun realm(): Realm = Realm.getInstance(realmTestConfig)

}
