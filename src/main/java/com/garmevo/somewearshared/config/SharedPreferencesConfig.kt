/*
 * Holds a process-wide SharedPreferences that starts as an in-memory store until setup swaps in
 * another.
 */
package com.garmevo.somewearshared.config

import android.content.SharedPreferences

object SharedPreferencesConfig {
    var sharedPreferences : SharedPreferences = InMemorySharedPreferences()

    fun setup(sharedPreferences: SharedPreferences) {
        this.sharedPreferences = sharedPreferences
    }
}
