/*
 * Stores and reads Long settings by passing the key and value straight to the storage's put and
 * getLong.
 */
package com.garmevo.somewearshared.util

/** Default mapper for Long values. */
class LongSettingsMapper : SettingsMapper<Long> {
    override fun putValue(storage: SettingsStorage, key: String, value: Long) {
        storage.put(key, value)
    }

    override fun getValue(storage: SettingsStorage, key: String): Long? {
        return storage.getLong(key)
    }

}
