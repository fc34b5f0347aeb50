package com.garmevo.sw.utils.realm

import android.content.Context
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.base64Decode
import com.garmevo.somewearcore.extension.base64Encode
import com.garmevo.somewearcore.util.AnalyticsRecorder
import com.garmevo.somewearshared.core.util.EncryptedDataStore
import com.garmevo.somewearcore.util.EncryptedDataStoreImpl
import com.garmevo.somewearcore.util.EncryptionKeyManager
import com.garmevo.somewearcore.util.HasAnalyticsRecorder
import com.garmevo.sw.common.tryOrNull
import java.security.SecureRandom

/**
 * Manager of the local encryption key used to encrypt realm.
 * The key is stored in an [EncryptedDataStore].
 * If the stored key is missing, a new one is generated.
 */
class RealmKeyStore private constructor(context: Context) : HasAnalyticsRecorder {
    private val realmKey = "realmDetail"
    private val dataStore: EncryptedDataStore = checkNotNull(
        value = EncryptedDataStoreImpl.buildOrNull(realmKeyStoreName, context),
        lazyMessage = { "could not initialized encrypted data store" },
    )

    /**
     * returns the global key for realm encryption, generating one if none is stored
     */
    fun getOrCreateGlobalKey(): ByteArray = getExistingGlobalKey() ?: generateGlobalKey()

    private fun getExistingGlobalKey(): ByteArray? {
        // No stored entry yields null, so the caller generates and stores a fresh key.
        val realmKeyEncoded = dataStore.getString(realmKey) ?: return null
        return realmKeyEncoded.base64Decode()
    }

    private fun generateGlobalKey(): ByteArray {
        // Realm encryption keys must be exactly 64 bytes.
        val realmKey = ByteArray(64)
        SecureRandom().nextBytes(realmKey)
        // The key is persisted as a base64 string because the data store holds strings. The raw
        // bytes are returned unchanged.
        realmKey.base64Encode().also {
            dataStore.putString(this.realmKey, it)
        }

        return realmKey
    }

    companion object : Log() {

        /**
         * Construction fails when the encrypted data store cannot be built. This factory is the
         * only way to construct the class.
         */
        operator fun invoke(context: Context): RealmKeyStore? = tryOrNull {
            RealmKeyStore(context)
        }

        /**
         * Deleting the store drops the stored key, so the next getOrCreateGlobalKey call creates a
         * new one. Realms encrypted with the old key can no longer be opened.
         */
        fun nukeGlobalKey(context: Context, analyticsRecorder: AnalyticsRecorder?) {
            log.debug("nukeGlobalKey: start")
            EncryptedDataStoreImpl.delete(realmKeyStoreName, context)
            EncryptionKeyManager.nukeKeyWhenAndroidKeyStoreCorrupted(analyticsRecorder)
        }

        private const val realmKeyStoreName = "com.garmevo.RealmMetadata"
    }
}
