/*
 * Persists an Instant in SettingsStorage as a long count of epoch milliseconds.
 */
package com.garmevo.somewearshared.util

import kotlinx.datetime.Instant

class InstantSettingsMapper : SettingsMapper<Instant> {

    override fun putValue(storage: SettingsStorage, key: String, value: Instant) {
        storage.put(key, value.toEpochMilliseconds())
    }

    override fun getValue(storage: SettingsStorage, key: String): Instant? {
        val value = storage.getLong(key)
        if (value != null) {
            // Any sub-millisecond part is lost on write; null means no long was stored.
            return Instant.fromEpochMilliseconds(value)
        }
        return null
    }
}
