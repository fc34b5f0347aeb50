package com.garmevo.somewearcore.util

import com.google.protobuf.MessageLite

import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Sets the default provider on this instance and returns the same instance, so it can be chained
 * after a factory.
 */
fun <V, T : AppPreference<V>> T.defaultValue(
    provider: () -> V
): T = this.also {
    it.defaultValueProvider = provider
}

fun AppPreference.Companion.withBoolean(name: String) =
    AppPreference(name, BooleanPreferenceMapper())

fun AppPreference.Companion.withString(name: String) =
    AppPreference(name, StringPreferenceMapper())

fun AppPreference.Companion.withLong(name: String) =
    AppPreference(name, LongPreferenceMapper())

fun AppPreference.Companion.withInt(name: String) =
    AppPreference(name, IntPreferenceMapper())

/**
 * builder parses the stored bytes back into a message.
 */
fun <T : MessageLite> AppPreference.Companion.withProto(
    name: String,
    builder: (ByteArray) -> T
) = AppPreference(name, ProtoPreferenceMapper(builder))

fun <T : MessageLite> AppPreference.Companion.withProtoList(
    name: String,
    builder: (ByteArray) -> T
) = AppPreference(name, ProtoListPreferenceMapper(builder))

/**
 * serializer<T>() is resolved from the reified type. It throws if T has no serializer.
 */
inline fun <reified T> AppPreference.Companion.withObject(name: String) =
    AppPreference(name, SerializablePreferenceMapper(Json.serializersModule.serializer<T>()))

/**
 * Reified so the enum's Class can be given to the mapper despite type erasure.
 */
inline fun <reified V : Enum<V>> AppPreference.Companion.withEnum(name: String) =
    AppPreference(name, EnumPreferenceMapper<V>().apply { clazz = V::class.java })

fun AppPreference.Companion.withStringList(name: String) =
    AppPreference(name, StringListPreferenceMapper())
