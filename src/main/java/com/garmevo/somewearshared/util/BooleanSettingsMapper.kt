/*
 * Reads and writes Boolean settings under a key by passing straight through to SettingsStorage's
 * put and getBoolean.
 */
package com.garmevo.somewearshared.util

class BooleanSettingsMapper : SettingsMapper<Boolean> {
    override fun putValue(
        storage: SettingsStorage,
        key: String,
        value: Boolean,
    ) {
        storage.put(key, value)
    }

    override fun getValue(
        storage: SettingsStorage,
        key: String,
    ): Boolean? = storage.getBoolean(key)
}
