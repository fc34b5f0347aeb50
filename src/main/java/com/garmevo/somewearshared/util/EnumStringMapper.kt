/*
 * Stores an enum as its name string and reads it back through the supplied mapper; a missing key
 * gives null.
 */
package com.garmevo.somewearshared.util

class EnumStringMapper<E : Enum<E>>(val mapper: (String) -> E) : SettingsMapper<E> {
  override fun putValue(storage: SettingsStorage, key: String, value: E) {
    storage.put(key, value.name)
  }

  override fun getValue(storage: SettingsStorage, key: String): E? {
    val stringVal = storage.getString(key) ?: return null
    return mapper(stringVal)
  }
}
