package com.garmevo.somewearshared.util

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Stores a value as its JSON text in a String slot, written and read with [serializer].
 */
class JsonSettingsMapper<T>(
    val serializer: KSerializer<T>,
) : SettingsMapper<T> {
    override fun putValue(storage: SettingsStorage, key: String, value: T) =
        storage.put(key, Json.encodeToString(serializer, value))

    override fun getValue(storage: SettingsStorage, key: String): T? =
        storage.getString(key)?.let { Json.decodeFromString(serializer, it) }
}
