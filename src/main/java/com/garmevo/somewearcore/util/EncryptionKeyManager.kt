/*
 * Supplies the AES-256-GCM master key used by the encrypted stores, and can delete that key from
 * the Android keystore to recover when the keystore is corrupted.
 */
package com.garmevo.somewearcore.util

import android.content.Context

import androidx.security.crypto.MasterKey

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.util.LoggerModule

import java.security.KeyStore

class EncryptionKeyManager {
  companion object: Log() {
    private const val androidKeyStore = "AndroidKeyStore"

    fun getOrCreateGlobalKey(context: Context): MasterKey {
      // A Builder given no alias uses MasterKey.DEFAULT_MASTER_KEY_ALIAS, the same entry the nuke
      // method deletes, and build creates the key if it is absent.
      return MasterKey.Builder(context)
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        .build()
    }

    /**
     * When the [androidKeyStore] becomes corrupted, any calls to EncryptedSharedPreferences will
     * throw an exception. Deletes the master key from the [androidKeyStore].
     */
    fun nukeKeyWhenAndroidKeyStoreCorrupted(analyticsRecorder: AnalyticsRecorder?): Boolean {
      LoggerModule.provider(EncryptionKeyManager.Companion::class.simpleName ?: "")
        .error("nukeKeyWhenAndroidKeyStoreCorrupted: start")
      return try {
        val ks = KeyStore.getInstance(androidKeyStore)
        // load(null) must be called before the Android keystore can be queried or changed.
        ks.load(null /* no param */)
        ks.deleteEntry(MasterKey.DEFAULT_MASTER_KEY_ALIAS)
        true
      } catch (e: Exception) {
        LoggerModule.provider(EncryptionKeyManager.Companion::class.simpleName ?: "")
          .error("nukeKeyWhenAndroidKeyStoreCorrupted: Unable to delete master key")
        analyticsRecorder?.emitNonFatalException(e)
        // Returning false instead of throwing gives callers a result either way.
        false
      }
    }
  }
}
