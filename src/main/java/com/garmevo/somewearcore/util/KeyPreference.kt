package com.garmevo.somewearcore.util

/**
 * Each key is turned into a prefix by prefixBuilder; keys giving the same prefix share one value.
 */
class KeyPreference<KeyType, StoredType>(
    val preference: AppPreference<StoredType>,
    val prefixBuilder: (KeyType) -> String
) {

    fun get(key: KeyType): StoredType? {
        val prefix = prefixBuilder.invoke(key)
        return preference.getValue(prefix)
    }

    fun set(key: KeyType, value: StoredType) {
        val prefix = prefixBuilder.invoke(key)
        preference.putValue(prefix, value)
    }
}
