package com.garmevo.somewearcore.util

import android.content.SharedPreferences
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Stores a value as its JSON text; a missing key reads as null.
 */
class SerializablePreferenceMapper<T>(private val serializer: KSerializer<T>) : PreferenceMapper<T> {
    override fun putValue(editor: SharedPreferences.Editor, key: String, value: T) {
        editor.putString(key, Json.encodeToString(serializer, value))
    }

    override fun getValue(pref: SharedPreferences, key: String): T? =
        pref.getString(key, null)?.let { Json.decodeFromString(serializer, it) }
}
