package com.garmevo.somewearcore.util

import android.content.SharedPreferences

/**
 * An implementation of [PreferenceMapper] for handling [String] values.
 *
 * This class plugs directly into the standard [android.content.SharedPreferences] API.
 */
class StringPreferenceMapper : PreferenceMapper<String> {
    override fun putValue(editor: SharedPreferences.Editor, key: String, value: String) {
        editor.putString(key, value)
    }

    /**
     * A missing key reads as an empty string, so absent and stored-empty values look the same.
     */
    override fun getValue(pref: SharedPreferences, key: String) = pref.getString(key, "")
}
