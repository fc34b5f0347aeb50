/*
 * Builds an encrypted Realm configuration for one user, and moves an unencrypted Realm into
 * encrypted form. Construction gets the global key from the key store, builds the configuration,
 * clears the key bytes and opens the Realm for a test query. Any failure throws, and the
 * companion's invoke turns that into null plus a non-fatal report. Migration writes an encrypted
 * copy under the same file name the constructor computes, builds a configuration on that copy, and
 * deletes the source only after the copy passes the test query.
 */
package com.garmevo.sw.utils.realm

import android.content.Context
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.filesharing.db.FileSharingRealmObjects
import com.garmevo.somewearcore.util.AnalyticsRecorder
import com.garmevo.somewearcore.util.HasAnalyticsRecorder
import com.garmevo.somewearshared.core.util.HasEnvironmentUtil
import com.garmevo.sw.model.findAllWorkspaces
import io.realm.Realm
import io.realm.RealmConfiguration
import java.io.File
import java.util.Arrays

/**
 * Facilitates realm use with encryption.
 */
class EncryptedRealmUserConfiguration private constructor(context: Context, override val uid: String) :
    RealmUserConfiguration,
    HasAnalyticsRecorder,
    HasEnvironmentUtil {

    override val encryptionVersion = version

    /**
     * An empty uid counts as unauthenticated; the flag only appears in the debug log.
     */
    private val isAuthenticated = uid.isNotEmpty()
    /**
     * exitInit returns Nothing, so a missing key store aborts construction and the property keeps
     * a non-null type.
     */
    private val realmKeyStore = RealmKeyStore(context) ?: exitInit("unable to get realm key store")
    override val realmConfiguration: RealmConfiguration

    init {
        val globalKey = realmKeyStore.getOrCreateGlobalKey()
        // The name comes from the uid, the environment domain and the encryption version, the same
        // inputs migrate uses for its destination file, so a migrated copy is the file opened
        // here.
        val realmName = RealmUserConfiguration.fileName(uid, environmentUtil.environmentInfo.domain, version)

        try {
            // create config
            realmConfiguration = RealmConfiguration.Builder()
                .name(realmName)
                .modules(Realm.getDefaultModule() as Any, FileSharingRealmObjects())
                .schemaVersion(RealmMigrationConfig.currentVersion)
                .allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true)
                .compactOnLaunch()
                .migration { realm, oldVersion, _ ->
                    RealmMigrationConfig.handleMigration(realm, oldVersion)
                }
                .encryptionKey(globalKey)
                .apply {
                    // The builder is told to delete the file when a migration is needed only once
                    // the schema version is at least 42.
                    if (RealmMigrationConfig.currentVersion >= 42) {
                        deleteRealmIfMigrationNeeded()
                    }
                }
                .build()
        } catch (e: Exception) {
            log.error("init: failed to build realm", e)
            // Because exitInit returns Nothing, the compiler accepts that realmConfiguration stays
            // unassigned on this path.
            exitInit("Realm builder exception")
        }

        // zero out global key; this object is no longer needed
        Arrays.fill(globalKey, 0)

        log.debug("did build Realm configuration; encryptionVersion=$encryptionVersion; isAuthenticated=$isAuthenticated")
        // Opening and querying the Realm here makes a wrong key or an unreadable file fail
        // construction instead of showing up at first use.
        if (!testRealmValid(realmConfiguration)) {
            exitInit("realm created from this configuration is not valid")
        }
    }

    private fun exitInit(message: String): Nothing {
        // log and abort initialization
        log.error(message)
        throw IllegalStateException(message)
    }

    companion object: Log(), HasAnalyticsRecorder, HasEnvironmentUtil {
        /**
         * Catches every exception from construction, including the IllegalStateException from
         * exitInit, and returns null, so callers must handle a null configuration.
         */
        operator fun invoke(context: Context, uid: String) = try {
            EncryptedRealmUserConfiguration(context, uid)
        } catch (e: Exception) {
            log.error("Failed to initialize Realm configuration: ", e)
            analyticsRecorder?.emitNonFatalException(e)
            null
        }

        fun migrateFromAnotherRealm(
            unencryptedRealmConfig: UnencryptedRealmUserConfiguration,
            context: Context
        ): EncryptedRealmUserConfiguration? {
            log.debug("createFromAnotherRealm: start; isAuthenticated=${unencryptedRealmConfig.uid.isNotEmpty()}")

            // write encrypted copy of realm
            val encryptedCopyWasWritten = migrate(context, unencryptedRealmConfig)
            // A failed copy returns null before any configuration is built, and the unencrypted
            // source is left in place.
            if (!encryptedCopyWasWritten) {
                return null
            }

            // create realm configuration from encrypted copy
            val realmConfiguration = invoke(
                context = context,
                uid = unencryptedRealmConfig.uid
            )
            // The constructor already ran this test; a null configuration or a failed check yields
            // null and keeps the source Realm.
            return if (realmConfiguration?.let { testRealmValid(it.realmConfiguration) } == true) {
                // delete source realm; we finally have a working encrypted copy
                try {
                    // A failure while deleting the source is only logged and reported; the
                    // encrypted configuration is still returned.
                    Realm.getInstance(unencryptedRealmConfig.realmConfiguration).close()
                    Realm.deleteRealm(unencryptedRealmConfig.realmConfiguration)
                } catch (e: Exception) {
                    log.error("Exception deleting unencrypted realm", e)
                    analyticsRecorder?.emitNonFatalException(e)
                }
                realmConfiguration
            } else {
                // destination realm is not valid; do not allow the flow to continue
                null
            }
        }

        /**
         * Returns false when the key store is unavailable or the copy throws, and true only after
         * the encrypted file was written.
         */
        private fun migrate(context: Context, unencryptedRealmConfig: UnencryptedRealmUserConfiguration): Boolean {
            val realmKeyStore = RealmKeyStore(context) ?: run {
                log.error("unable to get realm key store")
                return false
            }
            val filename = RealmUserConfiguration.fileName(
                unencryptedRealmConfig.uid,
                environmentUtil.environmentInfo.domain,
                version
            )
            val filePath = "${context.filesDir.absolutePath}/$filename"
            val newRealmFile = File(filePath)
            // An existing destination is removed first, because Realm's writeEncryptedCopyTo does
            // not overwrite an existing file.
            if (newRealmFile.exists()) {
                log.warn("Encrypted realm file already exists; deleting...")
                newRealmFile.delete()
            }
            try {
                val globalKey = realmKeyStore.getOrCreateGlobalKey()
                try {
                    Realm.getInstance(unencryptedRealmConfig.realmConfiguration).use { oldRealm ->
                        oldRealm.writeEncryptedCopyTo(newRealmFile, globalKey)
                    }
                } finally {
                    // Cleared in finally, so the key bytes are wiped even when the copy throws.
                    Arrays.fill(globalKey, 0)
                }
            } catch (e: Exception) {
                log.error(
                    "error writing encrypted copy of realm; source=${unencryptedRealmConfig.realmConfiguration.file.name}",
                    e
                )
                analyticsRecorder?.emitNonFatalException(e)
                return false
            }
            return true
        }

        /**
         * Serves both as encryptionVersion and as an input to the Realm file name.
         */
        private const val version = 1

        /**
         * Destroy the encryption key and delete all encrypted realm files in the app directory.
         */
        fun destroyEncryptionKeyAndAllEncryptedDeviceRealms(context: Context, analyticsRecorder: AnalyticsRecorder?) {
            log.debug("destroyEncryptionKeyAndAllDeviceRealms: start")

            // destroy encryption key
            RealmKeyStore.nukeGlobalKey(context, analyticsRecorder)

            // delete all realms
            context.filesDir
                .listFiles()
                .toList()
                .forEach { file ->
                    val r = Regex("(\\d_[a-zA-Z0-9]+).realm(.note|.lock|.management)?")
                    // For example, 1_abc.realm, 1_abc.realm.lock and the 1_abc.realm.management
                    // directory match, while a name without a digit-and-underscore prefix does
                    // not.
                    if (r.matches(file.name)) {
                        if (file.isDirectory) {
                            // The entries of a matching directory are deleted first, because
                            // File.delete fails on a non-empty directory.
                            file.listFiles()!!.forEach { it.delete() }
                        }
                        file.delete()
                    }
                }
        }

        /**
         * Test that a Realm configuration is usable.
         */
        private fun testRealmValid(realmConfiguration: RealmConfiguration): Boolean {
            return try {
                // use closes the instance after the test query; any exception from opening or
                // querying returns false and is reported.
                Realm.getInstance(realmConfiguration).use { realm ->
                    val rval = realm.findAllWorkspaces()
                    log.debug("testRealmValid: successfully executed test query; count=${rval.size}")
                }
                true
            } catch (e: Exception) {
                log.error("testRealmValid: failed to open or query realm", e)
                analyticsRecorder?.emitNonFatalException(e)
                false
            }
        }
    }
}
