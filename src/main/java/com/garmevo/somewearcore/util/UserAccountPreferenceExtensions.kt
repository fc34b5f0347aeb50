/*
 * Provides factory functions on UserAccountPreference's companion that pair a key name with the
 * mapper for one value type: primitives, protobuf messages or lists of them, serializable objects
 * and enums. Each call builds a new preference with its own new mapper. Java callers see these as
 * static methods of UserAccountPreferenceKt.
 */
@file:JvmName("UserAccountPreferenceKt")

package com.garmevo.somewearcore.util

import com.google.protobuf.MessageLite
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

inline fun UserAccountPreference.Companion.withBoolean(name: String) =
    UserAccountPreference(name, BooleanPreferenceMapper())

inline fun UserAccountPreference.Companion.withString(name: String) =
    UserAccountPreference(name, StringPreferenceMapper())

inline fun UserAccountPreference.Companion.withLong(name: String) =
    UserAccountPreference(name, LongPreferenceMapper())

inline fun UserAccountPreference.Companion.withInt(name: String) =
    UserAccountPreference(name, IntPreferenceMapper())

/**
 * builder must be noinline because it is passed to the mapper's constructor as a value rather than
 * called inside this inline body.
 */
inline fun <reified T : MessageLite> UserAccountPreference.Companion.withProto(
    name: String,
    noinline builder: (ByteArray) -> T
) = UserAccountPreference(name, ProtoPreferenceMapper(builder))

inline fun <reified T : MessageLite> UserAccountPreference.Companion.withProtoList(
    name: String,
    noinline builder: (ByteArray) -> T
) = UserAccountPreference(name, ProtoListPreferenceMapper(builder))


/**
 * serializer<T>() looks up T's serializer in the default Json module at the call site, so it
 * throws if T has none.
 */
inline fun <reified T> UserAccountPreference.Companion.withObject(name: String) =
    UserAccountPreference(
        name,
        SerializablePreferenceMapper(
            Json.serializersModule.serializer<T>()
        )
    )

inline fun <reified V : Enum<V>> UserAccountPreference.Companion.withEnum(name: String) =
    UserAccountPreference(name,
        EnumPreferenceMapper<V>().apply { clazz = V::class.java }
    )
