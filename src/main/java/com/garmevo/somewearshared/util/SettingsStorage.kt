package com.garmevo.somewearshared.util

import android.content.SharedPreferences
import com.garmevo.somewearshared.config.SharedPreferencesConfig

/**
 * Wrapper around [SharedPreferences] for key-value storage.
 *
 * Provides typed `put` and `get` methods for common data types:
 * - [String]
 * - [Int]
 * - [Long]
 * - [Boolean]
 * - [ByteArray] (stored as Base64-encoded strings)
 *
 * Writes go through a [SharedPreferences.Editor] and are applied asynchronously.
 *
 * ### Example usage
 * ```
 * val prefs = SettingsStorage(sharedPreferences)
 *
 * // Write values
 * prefs.put("username", "johnDoe")
 * prefs.put("token", byteArrayOf(0x01, 0x02))
 *
 * // Read values
 * val username = prefs.getString("username")
 * val token = prefs.getByteArray("token")
 *
 * // Remove a key
 * prefs.removeValue("username")
 * ```
 */
class SettingsStorage(private val prefs: SharedPreferences) {
    /**
     * Instances made this way share the one SharedPreferences from SharedPreferencesConfig.
     */
    constructor() : this(SharedPreferencesConfig.sharedPreferences)

    /**
     * Saves a [String] value under [key].
     */
    fun put(key: String, value: String) = prefs.editWith {
        putString(key, value)
    }

    /**
     * Saves a [ByteArray] value under [key].
     *
     * The value is encoded as a Base64 [String] before storage.
     */
    fun put(key: String, value: ByteArray) = prefs.editWith {
        // The bytes are kept as a String, so getString on this key returns the Base64 text rather
        // than the bytes.
        putString(key, value.base64Encode())
    }

    /**
     * Saves a [Boolean] value under [key].
     */
    fun put(key: String, value: Boolean) = prefs.editWith {
        putBoolean(key, value)
    }

    /**
     * Saves a [Long] value under [key].
     */
    fun put(key: String, value: Long) = prefs.editWith {
        putLong(key, value)
    }

    /**
     * Saves an [Int] value under [key].
     */
    fun put(key: String, value: Int) = prefs.editWith {
        putInt(key, value)
    }

    /**
     * Retrieves a [String] value by [key], or `null` if not found.
     */
    fun getString(key: String): String? {
        // A key holding a non-String value makes SharedPreferences throw ClassCastException here.
        if (!prefs.contains(key)) return null
        return prefs.getString(key, null)
    }

    /**
     * Retrieves a [ByteArray] value by [key], or `null` if not found.
     *
     * The value is decoded from Base64.
     */
    fun getByteArray(key: String): ByteArray? {
        if (!prefs.contains(key)) return null
        return prefs.getString(key, null)?.let {
            it.base64Decode()
        }
    }

    /**
     * Retrieves a [Boolean] value by [key], or `null` if not found.
     */
    fun getBoolean(key: String): Boolean? {
        if (!prefs.contains(key)) return null
        // The contains check is what separates a missing key from a stored false. The false
        // default is never returned for an absent key.
        return prefs.getBoolean(key, false)
    }

    /**
     * Retrieves a [Long] value by [key], or `null` if not found.
     */
    fun getLong(key: String): Long? {
        if (!prefs.contains(key)) return null
        // As above, 0 is returned only when 0 was stored.
        return prefs.getLong(key, 0)
    }

    /**
     * Retrieves an [Int] value by [key], or `null` if not found.
     */
    fun getInt(key: String): Int? {
        if (!prefs.contains(key)) return null
        // As above, 0 is returned only when 0 was stored.
        return prefs.getInt(key, 0)
    }

    /**
     * Removes the value associated with [key].
     */
    fun removeValue(key: String) = prefs.editWith {
        remove(key)
    }
}

/**
 * Extension to perform **safe edits** on [SharedPreferences].
 *
 * Ensures that changes are always applied by wrapping them in an [SharedPreferences.Editor].
 *
 * ### Example
 * ```
 * prefs.editWith {
 *     putBoolean("IS_LOGGED_IN", true)
 * }
 * ```
 *
 * @param editBlock action on the [SharedPreferences.Editor]
 */
private inline fun SharedPreferences.editWith(editBlock: SharedPreferences.Editor.() -> Unit) {
    // apply() updates memory at once and writes to disk in the background. Each put is its own
    // edit, so several puts are not applied together.
    edit()
        .apply(editBlock)
        .apply()
}
