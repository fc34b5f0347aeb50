/*
 * Outcome of building the preference store: success carrying the store, or an encryption key
 * error. The migrating variant also keeps the unencrypted preferences, so their data stays
 * reachable.
 */
package com.garmevo.somewearcore.internal.config

import android.content.SharedPreferences

internal sealed class AppPreferenceSetupResult {
    data class Success(val dataStore: SharedPreferences) :
        AppPreferenceSetupResult()
    internal object EncryptionKeyErrorWhenRetrievingPrefs :
        AppPreferenceSetupResult()
    data class EncryptionKeyErrorWhenMigratingPrefs(
        val unencryptedDataStore: SharedPreferences
    ) : AppPreferenceSetupResult()
}
