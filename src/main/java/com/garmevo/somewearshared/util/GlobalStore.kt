package com.garmevo.somewearshared.util

open class GlobalStore<V>(val name: String, private val mapper: SettingsMapper<V>) {

  internal var defaultValueProvider: (() -> V)? = null

  private val storage: SettingsStorage by lazy { SettingsStorage() }

  /**
   * Rebuilt on each access since namePrefix is open and may change per subclass.
   */
  private val key: String get() = namePrefix() + name

  open fun namePrefix(): String = ""

  var value: V?
    get() {
      return storage.getValue(mapper, key, defaultValueProvider)
    }
    set(v) {
      storage.putValue(mapper, v, key)
    }

  /**
   * Full key is prefix + namePrefix() + name; a null prefix gives the same key as value uses.
   */
  private fun key(prefix: String?): String {
    return buildString {
      prefix?.let { append(it) }
      append(key)
    }
  }

  /**
   * Example: prefix "a_", namePrefix "" and name "x" read key "a_x".
   */
  fun getValue(prefix: String?): V? {
    val key = key(prefix)
    return storage.getValue(mapper, key, defaultValueProvider)
  }

  fun putValue(prefix: String?, value: V?) {
    val key = key(prefix)
    storage.putValue(mapper, value, key)
  }

  companion object
}
