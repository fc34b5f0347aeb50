package com.garmevo.somewearshared.util

import com.garmevo.somewearshared.auth.AuthProvider
import com.garmevo.somewearshared.service.SharedEnvironmentInfo

class KeyedGlobalStore<KeyType, StoredType>(
    val preference: GlobalStore<StoredType>,
    val prefixBuilder: (KeyType) -> String
) {

    /**
     * The built prefix is the whole key name, so two keys that give the same prefix read the same
     * slot.
     */
    operator fun get(key: KeyType) = preference.getValue(prefixBuilder(key))

    operator fun set(key: KeyType, value: StoredType?) = preference.putValue(prefixBuilder(key), value)
}

/**
 * Keys the store by environment domain. The prefix is the domain + "_", or empty when the domain is empty.
 */
fun <T> GlobalStore<T>.keyByEnvironment() = KeyedGlobalStore<SharedEnvironmentInfo, T>(this) {
    "${it.domain}${if (it.domain.isEmpty()) "" else "_"}"
}

/**
 * Keys the store by user uid. The prefix is the user uid + ".", or "default." without a uid.
 */
fun <T> GlobalStore<T>.keyByAuthUser() = KeyedGlobalStore<AuthProvider.User?, T>(this) {
    "${it?.uid.let { uid -> if (uid.isNullOrEmpty()) "default" else uid }}."
}
