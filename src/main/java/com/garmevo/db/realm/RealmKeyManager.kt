/*
 * Supplies a persistent key. The first request generates 64 random bytes with SecureRandom and
 * stores them base64-encoded in the encrypted store under a fixed name; later requests decode and
 * return that stored value.
 */
package com.garmevo.db.realm

import com.garmevo.somewearcore.extension.base64Decode
import com.garmevo.somewearcore.extension.base64Encode
import com.garmevo.somewearshared.core.util.EncryptedDataStore
import com.garmevo.somewearcore.util.HasAnalyticsRecorder

import java.security.SecureRandom

internal class RealmKeyManager(private val dataStore: EncryptedDataStore) : HasAnalyticsRecorder {
    private val realmKey = "com.garmevo.db.realm.detailKey"

    fun getOrCreateGlobalKey(): ByteArray {
        return getExistingGlobalKey() ?: generateGlobalKey()
    }

    private fun getExistingGlobalKey(): ByteArray? {
        // Only a missing entry leads to generating a new key; a present entry is decoded without
        // checking its length.
        val existingKeyString = dataStore.getString(realmKey) ?: return null

        return existingKeyString.base64Decode()
    }

    private fun generateGlobalKey(): ByteArray {
        val keyBytes = ByteArray(64)
        val random = SecureRandom()
        random.nextBytes(keyBytes)
        val keyString = keyBytes.base64Encode()

        dataStore.putString(realmKey, keyString)
        return keyBytes
    }
}
