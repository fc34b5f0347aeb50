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

/**
 * Stores a value in [SettingsStorage] using a [SettingsMapper].
 *
 * If [value] is `null`, the key will be removed from the settings.
 *
 * @param mapper The [SettingsMapper] responsible for converting the value to settings.
 * @param value The value to save, or `null` to remove the key.
 * @param key The key under which the value should be stored.
 * @param V The type of the value being stored.
 *
 * Example:
 * ```
 * val mapper: SettingsMapper<String> = StringSettingsMapper
 * val settings: SettingsStorage = SettingsStorage()
 *
 * // Store a value
 * settings.putValue(mapper, "John Doe", "username")
 *
 * // Remove a value
 * settings.putValue(mapper, null, "username")
 * ```
 */
fun <V> SettingsStorage.putValue(mapper: SettingsMapper<V>, value: V?, key: String) {
    // mapper.putValue returns Unit, which is non-null, so the elvis branch runs only when value is
    // null. A null value removes the key and never reaches the mapper, so mappers need not handle
    // null.
    value?.let { mapper.putValue(this@putValue, key, value) } ?: removeValue(key)
}

/**
 * Retrieves a value from [SettingsStorage] using a [SettingsMapper].
 *
 * If the key is not found, you can provide a [defaultValue] that will be:
 * - Returned to the caller.
 * - Persisted to the storage under the given [key].
 *
 * @param mapper The [SettingsMapper] responsible for converting the value from settings.
 * @param key The key used to retrieve the value.
 * @param defaultValue Optional lazy provider for a fallback value.
 * @param V The type of the value being retrieved.
 * @return The stored value, or the provided [defaultValue] if the key is not found, or `null`.
 *
 * Example:
 * ```
 * val mapper: SettingsMapper<String> = StringSettingsMapper
 * val settings: SettingsStorage = SettingsStorage()
 *
 * // Read a value, fallback to "Guest" if not present
 * val username: String? = settings.getValue(mapper, "username") { "Guest" }
 *
 * // Read without fallback
 * val password: String? = settings.getValue(mapper, "password")
 * ```
 */
fun <V> SettingsStorage.getValue(
    mapper: SettingsMapper<V>,
    key: String,
    defaultValue: (() -> V?)? = null
): V? =
    mapper.getValue(this@getValue, key)
        ?: defaultValue?.invoke()?.also { value -> // use the default value to store locally
            mapper.putValue(this@getValue, key, value)
        }
