package com.garmevo.somewearshared.util

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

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

/**
 * Sets a default value provider and returns this.
 */
fun <V, T : GlobalStore<V>> T.defaultValue(provider: () -> V): T {
    // The provider is only stored here and never called, so building a default costs nothing until
    // the store asks for one.
    defaultValueProvider = provider
    // Returning the receiver as its own type T, not GlobalStore<V>, lets this chain after any
    // factory or subclass store such as IdentityStore without a cast.
    return this
}

/**
 * Creates a boolean-valued global store.
 */
fun GlobalStore.Companion.withBoolean(name: String): GlobalStore<Boolean> =
    GlobalStore(name, BooleanSettingsMapper())

/**
 * Creates a string-valued global store.
 */
fun GlobalStore.Companion.withString(name: String): GlobalStore<String> =
    GlobalStore(name, StringSettingsMapper())

/**
 * Creates a long-valued global store.
 */
fun GlobalStore.Companion.withLong(name: String): GlobalStore<Long> =
    GlobalStore(name, LongSettingsMapper())

/**
 * Creates a int-valued global store.
 */
fun GlobalStore.Companion.withInt(name: String): GlobalStore<Int> =
    GlobalStore(name, IntSettingsMapper())

/**
 * Creates a proto-valued global store.
 */
inline fun <reified P : Message<P, *>> GlobalStore.Companion.withProto(
    name: String,
    adapter: ProtoAdapter<P>
): GlobalStore<P> = GlobalStore(name, WireSettingsMapper(adapter::decode))

/**
 * Creates an enum-valued global store.
 */
fun <E : Enum<E>> GlobalStore.Companion.withEnum(name: String, mapper: (String) -> E): GlobalStore<E> =
    GlobalStore(name, EnumStringMapper(mapper))

/**
 * Creates an object-valued global store for a @Serializable object.
 */
inline fun <reified T> GlobalStore.Companion.withObject(name: String): GlobalStore<T> =
    GlobalStore(name, JsonSettingsMapper(Json.Default.serializersModule.serializer<T>()))

/**
 * Creates an object-valued global store for an Instant.
 */
fun GlobalStore.Companion.withInstant(name: String): GlobalStore<Instant> =
    GlobalStore(name, InstantSettingsMapper())
