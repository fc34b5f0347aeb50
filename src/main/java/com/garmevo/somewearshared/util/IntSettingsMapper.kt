/*
 * Passes Int settings straight through to the storage's put and getInt calls, with no conversion.
 */
package com.garmevo.somewearshared.util

class IntSettingsMapper : SettingsMapper<Int> {
    override fun putValue(storage: SettingsStorage, key: String, value: Int) =
        storage.put(key, value)

    override fun getValue(storage: SettingsStorage, key: String) = storage.getInt(key)
}
