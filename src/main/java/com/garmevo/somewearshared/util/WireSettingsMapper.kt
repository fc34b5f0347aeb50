/*
 * Saves Wire messages as their encoded bytes and rebuilds them with the supplied builder function
 * when read back.
 */
package com.garmevo.somewearshared.util

import com.squareup.wire.Message

class WireSettingsMapper<T : Message<T, *>>(
    val builder: (ByteArray) -> T,
) : SettingsMapper<T> {
    override fun putValue(
        storage: SettingsStorage,
        key: String,
        value: T,
    ) {
        // The message's own adapter does the encoding, so no separate adapter has to be passed in.
        val encoded = value.adapter.encode(value)
        storage.put(key, encoded)
    }

    override fun getValue(
        storage: SettingsStorage,
        key: String,
    ): T? {
        val bytes = storage.getByteArray(key)
        // A missing key returns null without calling the builder.
        return if (bytes == null) {
            null
        } else {
            builder(bytes)
        }
    }
}
