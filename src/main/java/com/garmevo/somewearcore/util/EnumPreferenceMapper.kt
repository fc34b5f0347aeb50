/*
 * Stores an enum in SharedPreferences by its name and restores it with Enum.valueOf; build
 * captures the reified class that getValue needs.
 */
package com.garmevo.somewearcore.util

import android.content.SharedPreferences

class EnumPreferenceMapper<T: Enum<T>>: PreferenceMapper<T> {
  companion object {
    inline fun <reified V: Enum<V>> build(): EnumPreferenceMapper<V> {
      val mapper = EnumPreferenceMapper<V>()
      mapper.clazz = V::class.java
      return mapper
    }
  }
  lateinit var clazz: Class<T>

  override fun putValue(editor: SharedPreferences.Editor, key: String, value: T) {
    editor.putString(key, value.name)
  }

  override fun getValue(pref: SharedPreferences, key: String): T {
    // A missing key yields "", which valueOf rejects with IllegalArgumentException.
    return java.lang.Enum.valueOf(clazz, pref.getString(key, "") as String)
  }
}
