/*
 * Exposes the resolved preferences, which may be null, and a hook for recovering from encryption
 * key errors.
 */
package com.garmevo.somewearcore.internal.config

import android.content.SharedPreferences

internal interface AppPreferenceProvider {
    val sharedPreferences: SharedPreferences?
    fun correctEncryptionKeyError(recoveryAction: DataStoreRecoveryAction)
}
