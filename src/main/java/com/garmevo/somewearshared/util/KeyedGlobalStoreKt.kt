@file:JvmName("KeyedGlobalStoreKt")

package com.garmevo.somewearshared.util

import com.garmevo.somewearshared.auth.AuthProvider
import com.garmevo.somewearshared.service.SharedEnvironmentInfo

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
