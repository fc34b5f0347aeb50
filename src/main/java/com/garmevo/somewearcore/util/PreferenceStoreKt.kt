@file:JvmName("PreferenceStoreKt")

package com.garmevo.somewearcore.util

import com.google.protobuf.MessageLite
import com.garmevo.somewearcore.internal.config.AppPreferenceModule

/**
 * Each factory binds the store to AppPreferenceModule.sharedPreferences. When that is null, values
 * live only in the store's memory.
 */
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

/**
 * builder turns the stored bytes back into T. A null result reads as absent.
 */
inline fun <reified T : MessageLite> PreferenceStore.Companion.withProto(
        name: String,
        noinline builder: (ByteArray) -> T?): PreferenceStore<T> {
    return PreferenceStore<T>(name, AppPreferenceModule.sharedPreferences, ProtoPreferenceMapper<T>(builder))
}

inline fun <reified V : Enum<V>> PreferenceStore.Companion.withEnum(name: String): PreferenceStore<V> {
    val sharedPreferences = AppPreferenceModule.sharedPreferences
    val mapper = EnumPreferenceMapper<V>()
    // The mapper needs clazz before any read. The reified V supplies it, so this factory must stay
    // inline.
    mapper.clazz = V::class.java
    return PreferenceStore<V>(name, sharedPreferences, mapper)
}
