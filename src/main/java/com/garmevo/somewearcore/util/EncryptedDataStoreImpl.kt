/*
 * Keeps typed key-value pairs in encrypted SharedPreferences opened with the master key from
 * EncryptionKeyManager. The store is opened during construction, which logs, reports and rethrows
 * on failure; buildOrNull turns that failure into null. Every put with a null value removes the
 * key, and each write is applied asynchronously on a fresh editor. migrateFrom copies a plain
 * preference store into this one and then empties it.
 */
package com.garmevo.somewearcore.util

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.internal.util.tryOrNull
import com.garmevo.somewearshared.core.util.EncryptedDataStore
import com.garmevo.somewearshared.util.LoggerModule

/**
 * An EncryptedDataStore uses encrypted shared preferences under the hood, with a key
 * that is stored in the android key store.
 */
class EncryptedDataStoreImpl(name: String, context: Context) : EncryptedDataStore,
  HasAnalyticsRecorder {

  companion object: Log() {
    fun buildOrNull(name: String, context: Context): EncryptedDataStoreImpl? {
      return tryOrNull { EncryptedDataStoreImpl(name, context) }
    }

    /**
     * Clears the named file through the plain preferences API, which needs no master key, so it
     * can run even when the encrypted store fails to open.
     */
    fun delete(name: String, context: Context) {
      context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().apply()
    }
  }

  private val dataStore: SharedPreferences = try {
    EncryptedSharedPreferences.create(
        context, name,
        EncryptionKeyManager.getOrCreateGlobalKey(context),
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )!!
  } catch (e: Exception) {
    LoggerModule.provider(EncryptedDataStoreImpl::class.simpleName ?: "")
      .error("could not create encrypted shared preferences", e)
    analyticsRecorder?.emitNonFatalException(e)
    // Rethrowing aborts construction, so no half-built store exists.
    throw e
  }

  val sharedPreferences: SharedPreferences
    get() = dataStore

  /**
   * A new Editor is made on each access, so each put or remove is applied separately.
   */
  private val editor get() = dataStore.edit()

  fun migrateFrom(old: SharedPreferences) {
    // Only String, Boolean, Int, Long and string-set entries are copied. Other types, such as
    // Float, are not carried over and are gone once the old store is cleared below.
    old.all.forEach { (key, value) ->
      when (value) {
        is String -> putString(key, value)
        is Boolean -> putBoolean(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Set<*> -> editor.putStringSet(key, value.filterIsInstance<String>().toSet()).apply()
      }
    }
    // Runs only after every entry has been queued into this store.
    old.edit().clear().apply()
  }

  override fun getString(key: String): String? {
    // An empty string is the default for a missing key, so both an absent key and a stored ""
    // return null.
    return dataStore.getString(key, "")?.let {
      if (it.length > 0) {
        return it
      }
      return null
    }
  }

  override fun putString(key: String, value: String?) {
    if (value == null) {
      clearKey(key)
    } else {
      editor.putString(key, value).apply()
    }
  }

  private fun clearKey(key: String) {
    editor.remove(key).apply()
  }

  override fun getInt(key: String): Int? {
    // Int.MIN_VALUE marks a missing key, so storing exactly that value also reads back as null;
    // getLong does the same with Long.MIN_VALUE.
    val int = dataStore.getInt(key, Int.MIN_VALUE)
    if (int == Int.MIN_VALUE) {
      return null
    }
    return int
  }

  override fun putInt(key: String, value: Int?) {
    if (value == null) {
      clearKey(key)
    } else {
      editor.putInt(key, value).apply()
    }
  }

  override fun getLong(key: String): Long? {
    val l = dataStore.getLong(key, Long.MIN_VALUE)
    if (l == Long.MIN_VALUE) {
      return null
    }
    return l
  }

  override fun putLong(key: String, value: Long?) {
    if (value == null) {
      clearKey(key)
    } else {
      editor.putLong(key, value).apply()
    }
  }

  override fun getBoolean(key: String): Boolean? {
    // Booleans have no spare sentinel value, so absence is checked explicitly before reading.
    if (!dataStore.contains(key)) {
      return null
    }
    return dataStore.getBoolean(key, false)
  }

  override fun putBoolean(key: String, value: Boolean?) {
    if (value == null) {
      clearKey(key)
    } else {
      editor.putBoolean(key, value).apply()
    }
  }
}
