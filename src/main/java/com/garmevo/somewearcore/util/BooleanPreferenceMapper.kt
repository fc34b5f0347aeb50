/*
 * Writes and reads Boolean values for the PreferenceMapper contract; a missing key reads as false.
 */
package com.garmevo.somewearcore.util

import android.content.SharedPreferences

class BooleanPreferenceMapper : PreferenceMapper<Boolean> {
    override fun putValue(editor: SharedPreferences.Editor, key: String, value: Boolean) {
        editor.putBoolean(key, value)
    }
    override fun getValue(pref: SharedPreferences, key: String) =
        pref.getBoolean(key, false)
}
