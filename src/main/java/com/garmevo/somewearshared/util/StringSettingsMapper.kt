/*
 * Stores and reads plain string settings by passing each key and value straight to the storage's
 * string put and get.
 */
package com.garmevo.somewearshared.util

class StringSettingsMapper : SettingsMapper<String> {
    override fun putValue(
        storage: SettingsStorage,
        key: String,
        value: String,
    ) = storage.put(key, value)

    override fun getValue(
        storage: SettingsStorage,
        key: String,
    ): String? = storage.getString(key)
}
