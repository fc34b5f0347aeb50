/*
 * Writes and reads Long values in SharedPreferences through PreferenceMapper.
 */
package com.garmevo.somewearcore.util

import android.content.SharedPreferences

class LongPreferenceMapper : PreferenceMapper<Long> {
    override fun putValue(editor: SharedPreferences.Editor, key: String, value: Long) {
        editor.putLong(key, value)
    }

    override fun getValue(pref: SharedPreferences, key: String): Long {
        // A missing key reads as 0, the same as a stored 0.
        return pref.getLong(key, 0)
    }
}
