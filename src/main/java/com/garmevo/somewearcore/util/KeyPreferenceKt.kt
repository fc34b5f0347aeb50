@file:JvmName("KeyPreferenceKt")

package com.garmevo.somewearcore.util

import com.garmevo.somewearshared.service.SharedEnvironmentInfo

fun <T> AppPreference<T>.keyByEnvironment() : KeyPreference<SharedEnvironmentInfo, T> {
    return KeyPreference(this) {
        // A domain of "dev" gives "dev_"; an empty domain adds no prefix.
        if (it.domain.isEmpty()) {
            ""
        } else {
            "${it.domain}_"
        }
    }
}
