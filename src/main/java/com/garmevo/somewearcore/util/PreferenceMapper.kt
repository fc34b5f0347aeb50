/*
 * Defines how one value type is written to and read from SharedPreferences by key.
 */
package com.garmevo.somewearcore.util

import android.content.SharedPreferences

interface PreferenceMapper<V> {
    fun putValue(editor: SharedPreferences.Editor, key: String, value: V)
    fun getValue(pref: SharedPreferences, key: String): V?
}
