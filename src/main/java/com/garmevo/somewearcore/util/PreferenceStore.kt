/*
 * Keeps typed values under keys prefixed with a store name. When SharedPreferences is given,
 * values are written through a PreferenceMapper; otherwise they go to an in-memory map. Instance
 * methods build the full key and pass the work to the companion's putValue/getValue, so code
 * holding a raw SharedPreferences can reuse the same logic. Writing null removes the key in both
 * backends. The with* companion extensions pick a mapper per type and take their SharedPreferences
 * from AppPreferenceModule.
 */
package com.garmevo.somewearcore.util

import android.content.SharedPreferences
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule
import com.google.protobuf.MessageLite
import com.garmevo.somewearcore.internal.config.AppPreferenceModule

class PreferenceStore<V>(
        private val name: String,
        private val preferences: SharedPreferences?,
        private val mapper: PreferenceMapper<V>) {

    // in-memory fallback when no shared preferences are available
    private val valueMap: MutableMap<String, V> by lazy { mutableMapOf<String, V>() }

    /**
     * A null value deletes the entry instead of storing null. When preferences exist, the whole
     * write goes through the companion helper.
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
        // No default supplier is passed here, so a missing or unreadable entry simply yields null.
        return if (preferences != null) getValue(preferences, mapper, fullKey) else valueMap[fullKey]
    }

    /**
     * Example: name "settings" and key "theme" give "settings.theme", so stores with different
     * names never share entries in one preferences file.
     */
    private fun buildFullKey(valueKey: String): String {
        return "$name.$valueKey"
    }

    companion object : Log() {
        fun <V> putValue(sharedPreferences: SharedPreferences, mapper: PreferenceMapper<V>, value: V?, key: String) {
            if (value != null) {
                sharedPreferences.edit().apply {
                    mapper.putValue(this, key, value)
                    // apply() writes to disk asynchronously, but later reads from the same
                    // SharedPreferences see the change at once.
                    apply()
                }
            } else {
                sharedPreferences.edit().remove(key).apply()
            }
        }

        fun <V> getValue(sharedPreferences: SharedPreferences, mapper: PreferenceMapper<V>, key: String, defaultValue: (() -> V)? = null): V? {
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
                // A default supplier that returns null leaves the value null and writes nothing.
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

inline fun PreferenceStore.Companion.withBoolean(name: String): PreferenceStore<Boolean> {
    return PreferenceStore<Boolean>(name, AppPreferenceModule.sharedPreferences, BooleanPreferenceMapper())
}

inline fun PreferenceStore.Companion.withString(name: String): PreferenceStore<String> {
    return PreferenceStore<String>(name, AppPreferenceModule.sharedPreferences, StringPreferenceMapper())
}

inline fun PreferenceStore.Companion.withLong(name: String): PreferenceStore<Long> {
    return PreferenceStore<Long>(name, AppPreferenceModule.sharedPreferences, LongPreferenceMapper())
}

inline fun PreferenceStore.Companion.withInt(name: String): PreferenceStore<Int> {
    return PreferenceStore<Int>(name, AppPreferenceModule.sharedPreferences, IntPreferenceMapper())
}

inline fun <reified T : MessageLite> PreferenceStore.Companion.withProto(
        name: String,
        noinline builder: (ByteArray) -> T?): PreferenceStore<T> {
    return PreferenceStore<T>(name, AppPreferenceModule.sharedPreferences, ProtoPreferenceMapper<T>(builder))
}

inline fun <reified V : Enum<V>> PreferenceStore.Companion.withEnum(name: String): PreferenceStore<V> {
    val sharedPreferences = AppPreferenceModule.sharedPreferences
    val mapper = EnumPreferenceMapper<V>()
    // V is reified so its Class can be handed to the mapper before the store is built.
    mapper.clazz = V::class.java
    return PreferenceStore<V>(name, sharedPreferences, mapper)
}
