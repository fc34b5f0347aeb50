/*
 * Keeps the Realm configuration for the current user and opens that Realm for scoped work.
 * setActiveConfig builds a configuration through CoreRealmConfigurationFactory the first time a
 * uid is seen and reuses the cached one afterwards. use opens a Realm from whichever configuration
 * is active, runs the block and closes it. Until setActiveConfig is called, use works on the
 * configuration built for an empty UserContext.
 */
package com.garmevo.db.realm

import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearshared.auth.UserContext

import io.realm.Realm
import io.realm.RealmConfiguration

class ActiveCoreRealmFileManager(private val libraryConfig: AldanexCoreDatabaseLibraryConfiguration) :
    ActiveCoreRealmFileManagerInterface {
    private var activeConfig: RealmConfiguration
    /**
     * Entries are never removed, and the key is the uid alone, so a later UserContext with the
     * same uid reuses the first configuration built for it.
     */
    private val configCacheByUid = mutableMapOf<String, RealmConfiguration>()
    private val emptyUidKey = "emptyUid"
    private val log = LogModule.logger("ActiveCoreRealmFileManager")
    private val maxNumberRealmVersions = 50

    private val realmConfigurationFactory = CoreRealmConfigurationFactory(
        encryptedDataStore = libraryConfig.encryptedDataStore,
        getFileDirectory = libraryConfig.getFileDirectory,
        useInMemoryRealm = libraryConfig.useInMemoryRealm,
        overrideRealmFileName = libraryConfig.overrideRealmFileName
    )

    init {
        activeConfig = realmConfigurationFactory.build(activeUser = UserContext())
    }

    override fun setActiveConfig(activeUser: UserContext) {
        // A null uid shares the emptyUid entry, while an empty-string uid gets its own entry.
        val uidKey = activeUser.uid ?: emptyUidKey
        val cached = configCacheByUid[uidKey]
        if (cached != null) {
            activeConfig = cached
            return
        }
        val resolved = realmConfigurationFactory.build(activeUser = activeUser)
        activeConfig = resolved
        configCacheByUid[uidKey] = resolved
    }

    // Failures are logged and reported; null is returned instead of rethrowing.
    override fun <T> use(block: (Realm) -> T): T? {
        // Opening the Realm happens before the try, so a failure here reaches the caller instead
        // of returning null.
        val realm = Realm.getInstance(activeConfig)
        try {
            realm.use {
                checkValidRealmMemory(it)
                return block(it)
            }
        } catch (t: Throwable) {
            log.error("useRealm: realm or block threw exception;", t)
            libraryConfig.analyticsRecorder?.emitNonFatalException(Exception(t))
            try {
                // realm.use may already have closed the instance, so it is closed here only if it
                // is still open.
                if (!realm.isClosed) {
                    realm.close()
                }
            } catch (closeError: Throwable) {
                log.error("useRealm: unable to close realm after failure", closeError)
                libraryConfig.analyticsRecorder?.emitNonFatalException(Exception(closeError))
            }
            return null
        }
    }

    private fun checkValidRealmMemory(realm: Realm) {
        // Going over 50 active versions is only reported and logged; the block still runs.
        if (realm.numberOfActiveVersions > maxNumberRealmVersions) {
            val numberOfActiveVersionsError = RealmMemoryLeakException(
                "Realm has ${realm.numberOfActiveVersions} active versions"
            )
            libraryConfig.analyticsRecorder?.emitNonFatalException(numberOfActiveVersionsError)
            log.error("checkValidRealmMemory: memory leak detected ", numberOfActiveVersionsError)
        }
    }
    private class RealmMemoryLeakException(override val message: String) : Exception(message)
}
