/*
 * Keeps preferences in a concurrent map in memory. Reads cast the stored value to the requested
 * type and fall back to the default when it is absent or of another type. Writes are buffered in
 * an Editor and reach the map only when commit or apply runs.
 */
package com.garmevo.somewearshared.config

import android.content.SharedPreferences
import java.util.concurrent.ConcurrentHashMap

/**
 * Provides an in-memory implementation of `SharedPreferences`.
 */
class InMemorySharedPreferences : SharedPreferences {
    /**
     * ConcurrentHashMap rejects null values, so a missing key is the only empty state.
     */
    private val map: ConcurrentHashMap<String, Any> = ConcurrentHashMap<String, Any>()

    /**
     * Returns a copy, so callers cannot change stored preferences through the result.
     */
    override fun getAll(): Map<String, *> = map.toMutableMap()

    @Suppress("UNCHECKED_CAST")
    override fun getString(key: String, defValue: String?): String? =
        map[key].run { this as? String } ?: defValue

    /**
     * A stored set is rebuilt keeping only its String elements, so {"a", 1} reads back as {"a"} in
     * a new set.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String>? =
        map[key].run { this as? MutableSet<String> }?.mapNotNull { it as? String }?.toMutableSet() ?: defValues

    /**
     * A key stored with another type yields defValue, so a value put with putLong and read with
     * getInt returns defValue.
     */
    override fun getInt(key: String, defValue: Int): Int =
        map[key].run { this as? Int } ?: defValue

    override fun getLong(key: String?, defValue: Long): Long =
        map[key].run { this as? Long } ?: defValue

    override fun getFloat(key: String?, defValue: Float): Float =
        map[key].run { this as? Float } ?: defValue

    override fun getBoolean(key: String?, defValue: Boolean): Boolean =
        map[key].run { this as? Boolean } ?: defValue

    override fun contains(key: String?): Boolean = map.containsKey(key)

    override fun edit(): SharedPreferences.Editor = Editor(this)

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?): Unit =
        TODO("Not yet implemented")

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?): Unit =
        TODO("Not yet implemented")

    class Editor(val parent: InMemorySharedPreferences) : SharedPreferences.Editor {
        // Pending writes by key; a value that is this editor itself marks the key for removal.
        private val changes: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
        private var cleared = false

        private fun applyChanges() {
            // The clear runs before the buffered changes, so puts made in the same edit survive
            // whether they came before or after clear.
            if (cleared) parent.map.clear()
            cleared = false
            for ((key, value) in changes) {
                // Identity check against the removal marker set by remove; any other value
                // overwrites the stored one.
                if (value === this) parent.map.remove(key) else parent.map[key] = value
            }
            changes.clear()
        }

        override fun putString(key: String, value: String?): SharedPreferences.Editor {
            // A null value only discards a pending change for this key; the stored value is left
            // as it is.
            if (value == null) {
                changes.remove(key)
            } else {
                changes[key] = value
            }
            return this
        }

        override fun putStringSet(key: String, values: MutableSet<String>?): SharedPreferences.Editor {
            if (values == null) {
                changes.remove(key)
            } else {
                changes[key] = values
            }
            return this
        }

        override fun putInt(key: String, value: Int): SharedPreferences.Editor {
            changes[key] = value
            return this
        }

        override fun putLong(key: String, value: Long): SharedPreferences.Editor {
            changes[key] = value
            return this
        }

        override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
            changes[key] = value
            return this
        }

        override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
            changes[key] = value
            return this
        }

        override fun remove(key: String): SharedPreferences.Editor {
            // The editor itself is the removal marker because the map cannot hold null; a later
            // put for the same key replaces it.
            changes[key] = this
            return this
        }

        override fun clear(): SharedPreferences.Editor {
            cleared = true
            return this
        }

        override fun commit(): Boolean {
            // Applies a pending clear, then merges pending changes over existing keys and drops
            // removed keys. Then empties the buffer so the editor can be reused.
            applyChanges()
            return true
        }

        override fun apply() {
            // Runs synchronously, exactly as commit does.
            applyChanges()
        }
    }
}
