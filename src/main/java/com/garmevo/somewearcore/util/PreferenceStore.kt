package com.garmevo.somewearcore.util

import android.content.SharedPreferences
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule

/**
 * Keys are prefixed with name. Writes go to preferences when present, otherwise to an in-memory
 * map that lasts only as long as this instance.
 */
class PreferenceStore<V>(
        private val name: String,
        private val preferences: SharedPreferences?,
        private val mapper: PreferenceMapper<V>) {

    // in-memory fallback when no shared preferences are available
    private val valueMap: MutableMap<String, V> by lazy { mutableMapOf<String, V>() }

    /**
     * A null value deletes the key rather than storing null, so a later read returns null.
     */
    fun putValue(key: String, value: V?) {
        val fullKey = buildFullKey(key)
        preferences?.let {
            putValue(preferences, mapper, value, fullKey)
        } ?: run {
            if (value != null) {
                valueMap[fullKey] = value
            } else {
                valueMap.remove(fullKey)
            }
        }
    }

    fun getValue(key: String): V? {
        val fullKey = buildFullKey(key)
        return if (preferences != null) getValue(preferences, mapper, fullKey) else valueMap[fullKey]
    }

    private fun buildFullKey(valueKey: String): String {
        // For example, name "user" and key "token" give "user.token", so stores with different
        // names don't share keys.
        return "$name.$valueKey"
    }

    companion object : Log() {
        fun <V> putValue(sharedPreferences: SharedPreferences, mapper: PreferenceMapper<V>, value: V?, key: String) {
            if (value != null) {
                sharedPreferences.edit().apply {
                    mapper.putValue(this, key, value)
                    apply()
                }
            } else {
                sharedPreferences.edit().remove(key).apply()
            }
        }

        fun <V> getValue(sharedPreferences: SharedPreferences, mapper: PreferenceMapper<V>, key: String, defaultValue: (() -> V)? = null): V? {
            // A missing key and a mapper failure both read as null, so an unreadable entry acts as
            // absent.
            var value: V? =
                    if (!sharedPreferences.contains(key)) {
                        null
                    } else {
                        try {
                            mapper.getValue(sharedPreferences, key)
                        } catch (ex: Throwable) {
                            val logger: Logger = LoggerModule.provider.invoke(this::class.simpleName.orEmpty())
                            logger.error("getValue: failed", ex)
                            null
                        }
                    }

            // store the default so later reads find it
            if (value == null && defaultValue != null) {
                // The default is computed only when the read gave null. A null default is neither
                // returned nor stored.
                defaultValue()?.let {
                    value = it
                    sharedPreferences.edit().apply {
                        mapper.putValue(this, key, it)
                        apply()
                    }
                }
            }

            return value
        }
    }
}
