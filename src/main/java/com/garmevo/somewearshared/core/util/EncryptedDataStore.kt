/*
 * Defines a store for nullable strings, ints, booleans and longs by key; build() calls
 * instanceProvider, which must be assigned first or the lateinit access throws.
 */
package com.garmevo.somewearshared.core.util

interface EncryptedDataStore {
    fun getString(key: String): String?
    fun getInt(key: String): Int?
    fun getBoolean(key: String): Boolean?
    fun getLong(key: String): Long?
    fun putString(key: String, value: String?)
    fun putInt(key: String, value: Int?)
    fun putBoolean(key: String, value: Boolean?)
    fun putLong(key: String, value: Long?)

    companion object {
        lateinit var instanceProvider: () -> EncryptedDataStore
        fun build() = instanceProvider()
    }
}
