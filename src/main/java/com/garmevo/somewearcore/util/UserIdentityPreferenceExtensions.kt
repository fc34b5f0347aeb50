/*
 * Provides the same factory functions for UserIdentityPreference, whose keys carry the signed-in
 * user's uid prefix (or "default") and whose subjects re-emit when the auth state changes. Each
 * function pairs a key name with a new mapper for one value type. Java callers see these as static
 * methods of UserIdentityPreferenceKt.
 */
@file:JvmName("UserIdentityPreferenceKt")

package com.garmevo.somewearcore.util

import com.google.protobuf.MessageLite
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

inline fun UserIdentityPreference.Companion.withBoolean(name: String) =
    UserIdentityPreference(name, BooleanPreferenceMapper())

inline fun UserIdentityPreference.Companion.withString(name: String) =
    UserIdentityPreference(name, StringPreferenceMapper())

inline fun UserIdentityPreference.Companion.withLong(name: String) =
    UserIdentityPreference(name, LongPreferenceMapper())

inline fun UserIdentityPreference.Companion.withInt(name: String) =
    UserIdentityPreference(name, IntPreferenceMapper())

inline fun <reified T : MessageLite> UserIdentityPreference.Companion.withProto(
    name: String,
    noinline builder: (ByteArray) -> T
) = UserIdentityPreference(name, ProtoPreferenceMapper(builder))

/**
 * The builder is noinline because it is kept as a value by the list mapper rather than called
 * here.
 */
inline fun <reified T : MessageLite> UserIdentityPreference.Companion.withProtoList(
    name: String,
    noinline builder: (ByteArray) -> T
) = UserIdentityPreference(name, ProtoListPreferenceMapper(builder))


inline fun <reified T> UserIdentityPreference.Companion.withObject(name: String) =
    UserIdentityPreference(
        name,
        SerializablePreferenceMapper(
            Json.serializersModule.serializer<T>()
        )
    )

/**
 * clazz is set from the reified V because erasure hides V from the mapper at runtime, so only this
 * inline call site can supply the enum's Class.
 */
inline fun <reified V : Enum<V>> UserIdentityPreference.Companion.withEnum(name: String) =
    UserIdentityPreference(name,
        EnumPreferenceMapper<V>().apply { clazz = V::class.java }
    )
