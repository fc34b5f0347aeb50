package com.garmevo.somewearshared.util

/**
 * Interface for mapping between typed values (`V`) and a [SettingsStorage] backend.
 *
 * Each mapper defines **how to store and retrieve a specific type of value** in settings,
 * using the primitive storage methods (`String`,`Int`, `Long`, `Boolean`, `ByteArray`) of
 * [SettingsStorage].
 *
 * ### Example usage
 * ```
 * val mapper: SettingsMapper<String> = StringSettingsMapper
 * val settings: SettingsStorage = SettingsStorage(sharedPreferences)
 *
 * // Write value
 * settings.putValue(mapper, "John Doe", "username")
 *
 * // Read value
 * val username = settings.getValue(mapper, "username")
 * ```
 *
 * See also:
 * [SettingsStorage] — abstraction over a key-value storage backend.
 * [SettingsMapper] — interface defining how to map a type to SettingsStorage methods.
 * [putValue] and [getValue] Extension functions to use SettingsMapper to re/store value
 * on SettingsStorage in the simplest way possible
 */
interface SettingsMapper<V> {

    /**
     * Retrieves a value for the given [key] from the [storage].
     *
     * @param storage The [SettingsStorage] used for the underlying storage.
     * @param key The key to look up in the settings.
     * @return The value associated with [key], or `null` if not found or unsupported.
     */
    fun getValue(storage: SettingsStorage, key: String): V?

    /**
     * Stores a [value] for the given [key] in the [storage].
     *
     * @param storage The [SettingsStorage] used for the underlying storage.
     * @param key The key to store the value under.
     * @param value The value to save.
     */
    fun putValue(storage: SettingsStorage, key: String, value: V)
}
