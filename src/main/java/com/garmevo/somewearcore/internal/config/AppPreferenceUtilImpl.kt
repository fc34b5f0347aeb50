/*
 * Opens the app's preferences as an encrypted store and migrates older data into it. setup calls
 * getSharedPreferences, which derives the file names, builds the encrypted store and runs each
 * pending migration step in order. setup then keeps the store or throws a typed exception. The
 * applied migration version is kept in a separate unencrypted file, so completed steps are skipped
 * on later setups. The last setup result is remembered so that correctEncryptionKeyError acts only
 * after a failed setup.
 */
package com.garmevo.somewearcore.internal.config

import android.content.Context
import android.content.SharedPreferences
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearcore.util.EncryptedDataStoreImpl
import com.garmevo.somewearcore.util.EncryptionKeyManager
import com.garmevo.somewearcore.util.HasAnalyticsRecorder
import kotlin.jvm.Throws

/**
 * Persists internal configs and user related data (like contacts) in Shared Preferences.
 * Older data lives in unencrypted SharedPreferences (the default).
 *
 * The preferences are now encrypted. This class helps us with the encryption and the migration.
 */
internal class AppPreferenceUtilImpl(private val context: Context) : HasAnalyticsRecorder, AppPreferenceProvider {
    /**
     * Stays null until setup runs; correctEncryptionKeyError acts only when this holds an error
     * result.
     */
    private var setupResult: AppPreferenceSetupResult? = null
    /**
     * Assigned only on a successful setup, so it stays null after either encryption key error.
     */
    override var sharedPreferences: SharedPreferences? = null
    private var unencryptedSharedPreferencesName: String? = null
    private var encryptedSharedPreferencesName: String? = null

    /**
     * For recording preferred storage version and other settings.
     * Always store these values in unencrypted Default share prefs
     */
    private val extraPreferences: SharedPreferences = context.getSharedPreferences(
        "com.garmevo.somewearcore.ExtraAppPreferences",
        Context.MODE_PRIVATE
    )

    /**
     * Records the result before throwing, so the failure is still visible to
     * correctEncryptionKeyError after the exception reaches the caller.
     */
    @Throws(
        AppPreferenceSetupException.EncryptionKeyErrorWhenMigratingPrefs::class,
        AppPreferenceSetupException.EncryptionKeyErrorWhenRetrievingPrefs::class,
    )
    fun setup(context: Context, sdkUserProvidedFileName: String?) {
        LogModule.logger("AppPreferenceUtilImpl").debug("setup")

        val result = getSharedPreferences(context, sdkUserProvidedFileName)
        if (result is AppPreferenceSetupResult.Success) {
            sharedPreferences = result.dataStore
        }
        setupResult = result
        when (result) {
            is AppPreferenceSetupResult.Success -> {
            } // all good
            is AppPreferenceSetupResult.EncryptionKeyErrorWhenRetrievingPrefs ->
                throw AppPreferenceSetupException.EncryptionKeyErrorWhenRetrievingPrefs
            is AppPreferenceSetupResult.EncryptionKeyErrorWhenMigratingPrefs ->
                throw AppPreferenceSetupException.EncryptionKeyErrorWhenMigratingPrefs
        }
    }

    /**
     * Returns an error result instead of throwing when the store can't be built. Example: a
     * provided name "prefs" gives the unencrypted file "prefs" and the encrypted file "prefs.1".
     * With null, both default names are used.
     */
    private fun getSharedPreferences(
        context: Context,
        sdkUserProvidedFileName: String?
    ): AppPreferenceSetupResult {
        unencryptedSharedPreferencesName =
            sdkUserProvidedFileName ?: unencryptedSharedPreferencesDefaultName
        val unencryptedSharedPreferences = context.getSharedPreferences(
            unencryptedSharedPreferencesName,
            Context.MODE_PRIVATE
        )
        // Defaults to 0 on a fresh install, so both migrations run. It is read from one fixed
        // file, whatever file name is passed.
        var savedToVersion = extraPreferences.getInt(dataStoreVersionKey, 0)

        encryptedSharedPreferencesName =
            sdkUserProvidedFileName?.let { "$it.$MigrationVersionEncryption" }
                ?: encryptedSharedPreferencesDefaultName
        // The !! holds because the name is assigned on the line just above.
        val encryptedDataStore = EncryptedDataStoreImpl.buildOrNull(encryptedSharedPreferencesName!!, context)
            ?: return when {
                // The `encryptedDataStore` couldn't be built and the unencrypted preferences
                // haven't been migrated yet, so they are handed back with the error.
                savedToVersion < MigrationVersionEncryption -> {
                    AppPreferenceSetupResult.EncryptionKeyErrorWhenMigratingPrefs(unencryptedSharedPreferences)
                }

                // The `encryptedDataStore` couldn't be built after the migration was already done.
                else -> {
                    AppPreferenceSetupResult.EncryptionKeyErrorWhenRetrievingPrefs
                }
            }
        val sharedPreferences = encryptedDataStore.sharedPreferences

        // Copies the unencrypted data into the encrypted store, then records version 1. It also
        // updates the local value so the next step sees the new version.
        if (savedToVersion < MigrationVersionEncryption) {
            // For migrating from older preferences to encrypted preferences v1
            LogModule.logger("AppPreferenceUtilImpl")
                .debug("getSharedPreferences: migrating to version=$MigrationVersionEncryption")

            encryptedDataStore.migrateFrom(unencryptedSharedPreferences)
            extraPreferences.edit().putInt(dataStoreVersionKey, MigrationVersionEncryption).apply()
            savedToVersion = MigrationVersionEncryption
        }
        // Runs on the encrypted store after the copy above, so keys brought over from the old file
        // are collapsed too.
        if (savedToVersion < MigrationVersionDuplicateUid) {
            LogModule.logger("AppPreferenceUtilImpl")
                .debug("getSharedPreferences: migrating to version=$MigrationVersionDuplicateUid")
            // collapse duplicated user ids in keys
            // <user_id>.<user_id>.<key> -> <user_id>.<key>
            // null.null.<key> -> default.<key>
            val encryptedSharedPreferences = encryptedDataStore.sharedPreferences
            val editor = encryptedSharedPreferences.edit()
            encryptedSharedPreferences.all.entries.forEach { (key, value) ->
                val bits = key.split('.')
                // Keys with fewer than three dot-separated parts are left unchanged.
                if (bits.size >= 3) {
                    val keyPrefix = bits[0]
                    val userId = bits[1]
                    // Only keys whose first two parts match are rewritten. For example,
                    // "abc.xyz.token" keeps its key because the parts differ, which leaves
                    // userIdFinal empty.
                    val userIdFinal = if (keyPrefix == userId) {
                        if (userId == "null") {
                            // replace the null user id with the default one
                            AppPreferenceModule.fallbackUserId
                        } else {
                            userId
                        }
                    } else {
                        ""
                    }

                    if (userIdFinal.isNotEmpty()) {
                        // Example: "abc.abc.token" becomes "abc.token", and "null.null.token"
                        // becomes "default.token". replaceFirst only changes the leading prefix.
                        val newKey = key.replaceFirst("$keyPrefix.$userId.", "$userIdFinal.")
                        // Each value is put under newKey with its own SharedPreferences type. Only
                        // the String elements of a set are kept.
                        if (value is String) {
                            editor.putString(newKey, value)
                        } else if (value is Int) {
                            editor.putInt(newKey, value)
                        } else if (value is Long) {
                            editor.putLong(newKey, value)
                        } else if (value is Boolean) {
                            editor.putBoolean(newKey, value)
                        } else if (value is Float) {
                            editor.putFloat(newKey, value)
                        } else if (value is Set<*>) {
                            editor.putStringSet(newKey, value.filterIsInstance<String>().toSet())
                        }
                        LogModule.logger("AppPreferenceUtilImpl")
                            .debug("getSharedPreferences: migrating key; from=${key}; to=${newKey}")
                        // The old key is removed through the same editor, so the move lands in the
                        // single commit below.
                        editor.remove(key)
                    }
                }
            }
            // use commit here to avoid inconsistent state
            editor.commit()
            // Version 2 is recorded only after the commit call returns.
            extraPreferences.edit().putInt(dataStoreVersionKey, MigrationVersionDuplicateUid).apply()
        }

        // Success is returned whether or not any migration step ran.
        return AppPreferenceSetupResult.Success(sharedPreferences)
    }

    /**
     * Returns early when setup hasn't run or when it succeeded. Otherwise it deletes the encrypted
     * file under the name setup derived and calls nukeKeyWhenAndroidKeyStoreCorrupted with the
     * analytics recorder. The steps don't depend on recoveryAction. Neither setupResult nor
     * sharedPreferences is reset here.
     */
    override fun correctEncryptionKeyError(recoveryAction: DataStoreRecoveryAction) {
        LogModule.logger("AppPreferenceUtilImpl").info("correctEncryptionKeyError: setupResult=$setupResult")

        if (setupResult == null || setupResult is AppPreferenceSetupResult.Success) {
            return
        }
        // A non-null error result means getSharedPreferences already assigned this name.
        val encryptedSharedPreferencesName = encryptedSharedPreferencesName ?: return
        EncryptedDataStoreImpl.delete(encryptedSharedPreferencesName, context)
        EncryptionKeyManager.nukeKeyWhenAndroidKeyStoreCorrupted(analyticsRecorder)
    }

    companion object : Log() {
        private const val extraAppPreferences = "com.garmevo.somewearcore.ExtraAppPreferences"
        /**
         * Key in extraPreferences holding the highest migration version applied: 0, 1 or 2.
         */
        private const val dataStoreVersionKey = "dataStoreVersion"

        // Encrypted files are named {filename}.{version}
        private const val MigrationVersionEncryption = 1 // for migrating non encrypted files to encrypted file {filename}.1

        private const val MigrationVersionDuplicateUid = 2 // for collapsing duplicated user ids in keys
        private const val unencryptedSharedPreferencesDefaultName =
            "com.garmevo.somewearcore.AppPreferences"
        /**
         * The default encrypted name follows the {filename}.{version} rule: the default file name
         * with ".1" appended.
         */
        private const val encryptedSharedPreferencesDefaultName =
            "$unencryptedSharedPreferencesDefaultName.$MigrationVersionEncryption"
    }
}
