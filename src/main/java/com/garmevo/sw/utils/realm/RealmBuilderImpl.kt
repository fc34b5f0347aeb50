/*
 * Gives out Realm instances for the signed-in user, using a separate configuration for each uid,
 * with the empty string standing for no user. setup must be called first. It activates the
 * empty-uid configuration and then follows the auth state, switching the active configuration
 * whenever the uid changes. Each uid's configuration is resolved through getConfiguration and kept
 * in configCacheByUid. A failure stores a fatal-error flag in shared preferences and throws
 * DatabaseSetupException. correctEncryptionKeyError later reads that flag, and for the
 * CorrectEncryptionKeyError action it wipes the metadata and the encrypted Realms.
 */
package com.garmevo.sw.utils.realm

import android.content.Context
import android.content.SharedPreferences
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.util.AnalyticsRecorder
import com.garmevo.somewearcore.util.HasAnalyticsRecorder
import com.garmevo.somewearshared.core.api.ScopeProvider
import com.garmevo.somewearshared.util.HasSharedConnectivityUtil
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.sw.utils.auth.HasAuthUtil
import io.reactivex.disposables.CompositeDisposable
import io.realm.Realm
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RealmBuilderImpl(
    val context: Context,
    scopeProvider: ScopeProvider = Scopes,
) : RealmBuilder, HasAuthUtil, HasSharedConnectivityUtil, HasAnalyticsRecorder {
    /**
     * The companion extends Log, which supplies the log used throughout the class.
     */
    companion object : Log()

    /**
     * The auth-state collection started in setup runs in this scope.
     */
    private val scope: CoroutineScope = scopeProvider.main()

    /**
     * True only while the active configuration has a non-empty uid, meaning a user is signed in;
     * it stays false before setup and while no user is signed in.
     */
    override val onDatabaseChanged = MutableStateFlow(false)

    /**
     * Storage for various metadata related to the use of Realm by the app.
     */
    private val databaseMetadataStore: SharedPreferences by lazy {
        context.getSharedPreferences("com.garmevo.RealmExtraMetadata", Context.MODE_PRIVATE)
    }

    /**
     * Target encryption version: any uid whose stored version is lower (the default is 0) is
     * migrated in getConfiguration.
     */
    private val realmEncryptionVersion = 1

    /**
     * Filled lazily through computeIfAbsent, so each uid is resolved once. When resolution throws,
     * no entry is stored and the next request tries again.
     */
    private val configCacheByUid = ConcurrentHashMap<String,RealmUserConfiguration>()

    /**
     * Null until setup runs; realm() with no argument depends on it being set.
     */
    private var activeConfiguration: RealmUserConfiguration? = null
    private val disposable = CompositeDisposable()

    /**
     * Preferences key for the flag written when resolution fails and read by
     * correctEncryptionKeyError.
     */
    private var fatalErrorKey: String = "fatalError"

    /**
     * The empty uid is activated synchronously here, so a failure to build it throws out of setup
     * itself.
     */
    override fun setup() {
        log.trace("setup")

        setActiveRealmConfigOrThrow("")

        authUtil.authState
            .onEach { state ->
                val uid = (state.signedInUser()?.uid).orEmpty()
                // An auth emission for the uid that is already active does not trigger resolving
                // it again.
                if (activeConfiguration?.uid == uid) {
                    return@onEach
                }
                setActiveRealmConfigOrThrow(uid)
            }
            .launchIn(scope)
    }

    /**
     * When resolution throws, setActiveConfiguration is never reached and the previous active
     * configuration stays in place.
     */
    private fun setActiveRealmConfigOrThrow(uid: String) {
        val config = configCacheByUid.computeIfAbsent(uid) {
            if (log.isDebugEnabled) {
                log.debug("setActiveRealmConfigOrThrow: cache miss, will load; uid=${uid}")
            }
            val result = getConfiguration(uid)
            result.unwrapConfigurationOrThrow()
        }
        setActiveConfiguration(config)
    }

    private fun setActiveConfiguration(value: RealmUserConfiguration?) {
        activeConfiguration = value
        onDatabaseChanged.value = value?.uid?.isNotEmpty() == true
    }

    /**
     * Throws NullPointerException if setup has not run yet.
     */
    override fun realm(): Realm {
        val config = activeConfiguration!!
        return Realm.getInstance(config.realmConfiguration)
    }

    /**
     * Opens a Realm for any uid without changing the active configuration; null is mapped to the
     * empty-uid key, and the cache is shared with setActiveRealmConfigOrThrow.
     */
    override fun realm(uid: String?): Realm {
        val key = uid ?: ""
        val config = configCacheByUid.computeIfAbsent(key) {
            if (log.isDebugEnabled) {
                log.debug("realmForUid: cache miss, will load; uid=${uid}")
            }
            val result = getConfiguration(key)
            result.unwrapConfigurationOrThrow()
        }
        return Realm.getInstance(config.realmConfiguration)
    }

    /**
     * The fatal flag is written with apply before throwing, so correctEncryptionKeyError can find
     * it on a later call.
     */
    private fun GetRealmConfigResult.unwrapConfigurationOrThrow(): RealmUserConfiguration {
        return when (this) {
            is GetRealmConfigResult.Success -> configuration
            is GetRealmConfigResult.ErrorMigratingToEncrypted -> {
                databaseMetadataStore.edit().putBoolean(fatalErrorKey, true).apply()
                throw DatabaseSetupException.MigratingToEncryptedDbFailed
            }
            is GetRealmConfigResult.ErrorRetrievingExistingRealm -> {
                databaseMetadataStore.edit().putBoolean(fatalErrorKey, true).apply()
                throw DatabaseSetupException.RetrievingEncryptedDbFailed
            }
        }
    }

    /**
     * Resolves the Realm configuration for [uid]. When the stored encryption version for the uid is
     * older than [realmEncryptionVersion], the unencrypted Realm is migrated to an encrypted one;
     * otherwise a cached configuration is reused or a new encrypted configuration is created.
     */
    private fun getConfiguration(uid: String): GetRealmConfigResult {

        val isAuthenticated = uid.isNotEmpty()

        log.trace("getConfiguration: start; isAuthenticated=${isAuthenticated}; uid=${uid}")

        // The key is per uid; for example, uid "abc" gives "RealmEncryptionVersion.abc" and no
        // user gives "RealmEncryptionVersion.".
        val metadataKey = "RealmEncryptionVersion.${uid}"
        val currentVersion = databaseMetadataStore.getInt(metadataKey, 0)

        // keep track of migrations between user Realm persistence types
        if (currentVersion < realmEncryptionVersion) {
            val config = UnencryptedRealmUserConfiguration.build(uid)
            log.debug("getConfiguration: migrating from encryptionVersion=${config.encryptionVersion} to ${realmEncryptionVersion}")
            val migratedConfig =
                EncryptedRealmUserConfiguration.migrateFromAnotherRealm(config, context)
                    ?: return GetRealmConfigResult.ErrorMigratingToEncrypted(uid)

            databaseMetadataStore.edit().putInt(metadataKey, realmEncryptionVersion).apply()
            return GetRealmConfigResult.Success(migratedConfig)
        }

        // A configuration already cached for this uid is reused as it is.
        var cachedRealm = configCacheByUid[uid]

        if (cachedRealm != null) {
            log.debug("getConfiguration: reusing realm config from prior login; uid=$uid; cachedConfigInstance=$cachedRealm")
        } else {
            log.debug("getConfiguration: creating new encrypted realm config...")
        }
        // A null encrypted configuration is reported as ErrorRetrievingExistingRealm, which
        // unwrapConfigurationOrThrow turns into RetrievingEncryptedDbFailed.
        if (cachedRealm == null) {
            cachedRealm =
                EncryptedRealmUserConfiguration(context, uid) ?: return GetRealmConfigResult.ErrorRetrievingExistingRealm(
                    uid
                )
        }
        return GetRealmConfigResult.Success(cachedRealm)
    }

    override fun beforeDestroy() {
        disposable.clear()
    }

    /**
     * Result of resolving a uid; Success takes its uid from the configuration it wraps.
     */
    private sealed class GetRealmConfigResult(val uid: String) {
        class Success(
            val configuration: RealmUserConfiguration,
        ) : GetRealmConfigResult(configuration.uid)

        class ErrorMigratingToEncrypted(
            uid: String
        ) : GetRealmConfigResult(uid)

        class ErrorRetrievingExistingRealm(
            uid: String
        ) : GetRealmConfigResult(uid)

    }

    /**
     * Does nothing unless an earlier resolution failure set the fatal flag.
     */
    override fun correctEncryptionKeyError(
        recoveryAction: DatabaseRecoveryAction,
        analyticsRecorder: AnalyticsRecorder?
    ) {
        val errorOccurred = databaseMetadataStore.getBoolean(fatalErrorKey, false)
        log.debug("correctEncryptionKeyError: errorOccurred=${errorOccurred}; recoveryAction=${recoveryAction};")
        if (!errorOccurred) {
            return
        }

        databaseMetadataStore.edit().putBoolean(fatalErrorKey, true).apply()

        when (recoveryAction) {
            DatabaseRecoveryAction.CorrectEncryptionKeyError -> {
                // clear all stored metadata and drop the encryption key along with the encrypted realms
                databaseMetadataStore.edit().clear().apply()
                EncryptedRealmUserConfiguration.destroyEncryptionKeyAndAllEncryptedDeviceRealms(context,
                    analyticsRecorder
                )
            }
            else -> {}
        }

    }
}
