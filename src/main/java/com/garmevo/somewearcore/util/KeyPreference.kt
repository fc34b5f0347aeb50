/*
 * Wraps an AppPreference so that each value is read and written under a prefix built from a key.
 * keyByEnvironment builds one whose prefix comes from the environment's domain.
 */
package com.garmevo.somewearcore.util

import com.garmevo.somewearshared.service.SharedEnvironmentInfo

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

fun <T> AppPreference<T>.keyByEnvironment() : KeyPreference<SharedEnvironmentInfo, T> {
    return KeyPreference(this) {
        // An empty domain gives an empty prefix, and a domain "prod" gives "prod_".
        if (it.domain.isEmpty()) {
            ""
        } else {
            "${it.domain}_"
        }
    }
}
